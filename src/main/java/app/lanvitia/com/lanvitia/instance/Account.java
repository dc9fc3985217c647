/*
 * Holds the signed-in Google account and the customer id for the whole app in one lazily created
 * instance; both values stay null until they are set.
 */
package app.lanvitia.com.lanvitia.instance;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class Account {

    /**
     * Public and not final, so code can also replace or clear the shared instance directly.
     */
    public static Account instance;

    private GoogleSignInAccount signInAccount;
    private String idcustomer;

    public static Account getInstance(){
        if(instance==null){
            instance = new Account();
        }
        return instance;
    }


    public GoogleSignInAccount getSignInAccount() {
        return signInAccount;
    }

    public void setSignInAccount(GoogleSignInAccount signInAccount) {
        this.signInAccount = signInAccount;
    }

    public String getIdcustomer() {
        return idcustomer;
    }

    public void setIdcustomer(String idcustomer) {
        this.idcustomer = idcustomer;
    }
}
