/*
 * Pulls the customer id out of the top-level "idcustomer" member of a login reply and keeps it on
 * this parser; nothing is written to shared state.
 */
package app.lanvitia.com.lanvitia.parser;

import org.json.JSONObject;

public class LoginParser {

    private String idcustomer;
    private String errMessage;

    public boolean parseFromString(String result){
        boolean success = false;
        try {
            JSONObject jsonObj = new JSONObject(result);

            // A missing key still counts as success, with an empty id; only text that is not a
            // JSON object returns false.
            this.setIdcustomer(jsonObj.optString("idcustomer"));

            success = true;
        }catch (Exception e){

        }

        return success;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }


    public String getIdcustomer() {
        return idcustomer;
    }

    public void setIdcustomer(String idcustomer) {
        this.idcustomer = idcustomer;
    }
}
