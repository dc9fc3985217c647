/*
 * Walks the fuel screen once and prints each step instead of asserting. It parses a login and a
 * one-vehicle list, gives a fix, opens the screen with "server" as the bbm extra, lists the
 * markers, taps one, types a fuel amount and price, accepts the picker's preset date and saves.
 * There is no Host.start call, so the server must already be listening on port 8765.
 */
package app.lanvitia.com.lanvitia;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.lanvitia.com.lanvitia.instance.Account;
import app.lanvitia.com.lanvitia.parser.KendaraanParser;
import app.lanvitia.com.lanvitia.parser.LoginParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's example, against the stand-in server that is already running: the caller's part
 * (customer id and vehicle list), then the fuel screen with the server's stations. It prints what
 * the screen shows, picks the first station and saves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.DeviceGeocoder.class)
public class Example {

    @Test
    public void recordFuelFill() throws Exception {
        LoginParser login = new LoginParser();
        login.parseFromString("{\"idcustomer\":\"7\"}");
        // Stored in Account so the saved record carries customer 7.
        Account.getInstance().setIdcustomer(login.getIdcustomer());
        // Only one vehicle, so the spinner's selected item is that plate.
        new KendaraanParser().parseFromString("{\"data\":[{\"idkendaraan\":\"3\",\"nopol\":\"B 1234 CD\"}]}");
        Host.giveLocation(-6.1754, 106.8272);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddBbmActivity.class).putExtra("bbm", "server");
        AddBbmActivity activity = Robolectric.buildActivity(AddBbmActivity.class, intent).setup().get();
        // Waits for the map fragment before its markers are read.
        Host.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.map) != null);
        System.out.println("Screen: " + activity.getSupportActionBar().getTitle());
        System.out.println("Vehicle: " + ((Spinner) activity.findViewById(R.id.spinnerPlatNo)).getSelectedItem());
        ViewGroup map = (ViewGroup) activity.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        for (int i = 0; i < map.getChildCount(); i++) {
            // Marker text contains line breaks; replacing them prints each marker on one line.
            System.out.println("Marker: " + ((TextView) map.getChildAt(i)).getText().toString().replace('\n', ' '));
        }

        // Taps the second marker, then prints what the tap put into the station field.
        map.getChildAt(1).performClick();
        System.out.println("Station: " + ((EditText) activity.findViewById(R.id.editTextSPBU)).getText());
        ((EditText) activity.findViewById(R.id.editTextBensin)).setText("30");
        ((EditText) activity.findViewById(R.id.editTextBensinHarga)).setText("10000");
        // Opens the date picker; it is accepted below without any change to its preset date.
        activity.findViewById(R.id.editTextTanggal).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the picker's callback so the field holds the date before it is printed.
        ShadowLooper.idleMainLooper();
        System.out.println("Date: " + ((EditText) activity.findViewById(R.id.editTextTanggal)).getText());
        activity.findViewById(R.id.buttonSave).performClick();
        // Returns after ten seconds even if the save never completes, so the printed flag shows
        // whether the screen closed.
        Host.waitFor(activity::isFinishing);
        System.out.println("Saved, screen closed: " + activity.isFinishing());
    }
}
