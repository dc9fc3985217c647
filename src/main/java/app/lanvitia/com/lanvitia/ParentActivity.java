/*
 * Subclasses get a progress dialog that is built on first use and then reused, and the action
 * bar's home item finishes the screen; every other menu item goes on to the superclass.
 */
package app.lanvitia.com.lanvitia;

import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Base of the app's screens: one progress dialog per screen, and the up arrow that each screen
 * turns on closes it.
 */
public class ParentActivity extends AppCompatActivity {

    /**
     * Created by the first showProgressDialog call and kept after that, so repeated shows reuse
     * one dialog and never stack several.
     */
    private ProgressDialog progressDialog;

    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading...");
        }
        progressDialog.show();
    }

    public void hideProgressDialog() {
        // A hide before any show does nothing, because no dialog exists yet.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow's item id; returning true marks the tap as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
