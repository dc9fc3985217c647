/*
 * Drives the fuel-fill screen end to end on Robolectric against a local StandInServer. Each test
 * starts from a reset process with customer 7 and two vehicles cached, then gives or withholds a
 * location. recordFill is the shared path: it picks a station from the map's markers, fills the
 * form, saves, and checks the record the server received. The tests differ in the "bbm" extra,
 * which selects the Places search or the app's server as the station source, and in what happens
 * without permission or a fix.
 */
package app.lanvitia.com.lanvitia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.lanvitia.com.lanvitia.helper.SessionControl;
import app.lanvitia.com.lanvitia.instance.Account;
import app.lanvitia.com.lanvitia.parser.KendaraanParser;
import app.lanvitia.com.lanvitia.parser.LoginParser;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpHost;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.impl.client.DefaultHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.DeviceGeocoder.class)
public class AddBbmActivityTest {

    /**
     * A new server per test, so fuels holds only the posts made by the current test.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Must run before the parsing below, because it clears Account and the other process-wide
        // state that the parsing fills.
        server = Host.start();
        LoginParser loginParser = new LoginParser();
        // Parsed the way a login reply is, then copied into Account, so the saved fill carries
        // idcustomer 7.
        loginParser.parseFromString("{\"idcustomer\":\"7\"}");
        Account.getInstance().setIdcustomer(loginParser.getIdcustomer());
        // Caches two plates; recordFill selects spinner position 1, so the post carries
        // idkendaraan 4.
        new KendaraanParser().parseFromString("{\"data\":[{\"idkendaraan\":\"3\",\"nopol\":\"B 1234 CD\"},"
                + "{\"idkendaraan\":\"4\",\"nopol\":\"D 42 XY\"}]}");
    }

    @After
    public void tearDown() {
        // Releases port 8765 so that the next test's server can bind it.
        server.stop();
    }

    @Test
    public void placesStationFillIsPosted() throws Exception {
        // The Places URL is fixed in the code: the session's client takes it to the stand-in.
        DefaultHttpClient client = new DefaultHttpClient();
        client.setRoutePlanner((target, request, context) -> new HttpRoute(new HttpHost("127.0.0.1", 8765)));
        // Installed after Host.start has cleared the client, so this one is what SessionControl
        // hands out for the rest of the test.
        SessionControl.setHttpclient(client);

        // Three stations lie within 1000 m of the fix, plus the "Your Location" marker.
        recordFill("spbu", 4, "SPBU Shell Kebon Sirih");
        // The chosen Places result's id, "2", is what arrives as id_spbu.
        assertEquals(expectedFill("SPBU Shell Kebon Sirih", "2"), new HashMap<>(server.fuels.get(0)));
    }

    @Test
    public void serverStationFillIsPostedWithoutExtra() throws Exception {
        // A null "bbm" extra lists the server's stations, and the map shows seven markers.
        AddBbmActivity activity = recordFill(null, 7, "SPBU Pertamina Dago");
        assertEquals(expectedFill("SPBU Pertamina Dago", "6"), new HashMap<>(server.fuels.get(0)));
        // The hidden dialog comes back on a tap of the station field.
        activity.findViewById(R.id.editTextSPBU).performClick();
        // The same "SPBU"-tagged fragment that recordFill saw hidden is showing again.
        assertTrue(((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SPBU")).getDialog().isShowing());
    }

    @Test
    public void locationTroubleIsTold() throws Exception {
        // No location permission has been granted yet, so the screen toasts instead of looking up
        // stations.
        Robolectric.buildActivity(AddBbmActivity.class).setup();
        Host.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Do not have permission to GPS", ShadowToast.getTextOfLatestToast());
        // Whatever dialog was shown last is closed by the time the toast appears.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Coarse permission only, and no fix has been given in this test, so the screen gets past
        // the permission toast but finds no location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<AddBbmActivity> controller = Robolectric.buildActivity(AddBbmActivity.class).setup();
        Host.waitFor(() -> "Location Not found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Location Not found", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Save without a date and a station is refused, not crashed on.
        controller.get().findViewById(R.id.buttonSave).performClick();
        // The date and the station are still empty, so the save is refused with this toast.
        assertEquals("Choose the vehicle, the date and the gas station", ShadowToast.getTextOfLatestToast());
        // The screen is not finishing, which shows that nothing was posted.
        assertFalse(controller.get().isFinishing());

        // With a fix, a tap on the station field looks up the server's stations again, and their
        // dialog outlives a rotation.
        Host.giveLocation(-6.1754, 106.8272);
        // The fix came after the screen started, so this tap is what triggers the station lookup.
        controller.get().findViewById(R.id.editTextSPBU).performClick();
        Host.waitFor(() -> controller.get().getSupportFragmentManager().findFragmentById(R.id.map) != null);
        // Destroys and recreates the activity, as a rotation does.
        controller.recreate();
        // Waits until the recreated screen's progress dialog has been dismissed, meaning its
        // loading has ended.
        Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && !ShadowDialog.getLatestDialog().isShowing());
        ViewGroup map = (ViewGroup) controller.get().getSupportFragmentManager().findFragmentById(R.id.map).getView();
        // Seven markers again: the recreated map was refilled rather than left empty.
        assertEquals(7, map.getChildCount());
        assertTrue(((DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("SPBU")).getDialog().isShowing());
    }

    /**
     * Records one fill at the fix (-6.1754, 106.8272) and returns the finished screen. bbm is the
     * station-source extra, markers is the expected marker count, and station is the name to tap.
     * The method asserts the count, the filled field, the hidden dialog, the date text and a
     * single post.
     */
    private AddBbmActivity recordFill(String bbm, int markers, String station) throws Exception {
        Host.giveLocation(-6.1754, 106.8272);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddBbmActivity.class).putExtra("bbm", bbm);
        AddBbmActivity activity = Robolectric.buildActivity(AddBbmActivity.class, intent).setup().get();
        Host.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.map) != null);

        ViewGroup map = (ViewGroup) activity.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        assertEquals(markers, map.getChildCount());
        for (int i = 0; i < map.getChildCount(); i++) {
            // startsWith because a marker's text holds more than the name; Example prints it with
            // line breaks.
            if (((TextView) map.getChildAt(i)).getText().toString().startsWith(station)) {
                map.getChildAt(i).performClick();
            }
        }
        assertEquals(station, ((EditText) activity.findViewById(R.id.editTextSPBU)).getText().toString());
        // Tapping a marker fills the station field and hides the station dialog.
        assertFalse(((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SPBU")).getDialog().isShowing());

        ((Spinner) activity.findViewById(R.id.spinnerPlatNo)).setSelection(1);
        ((EditText) activity.findViewById(R.id.editTextGas)).setText("10");
        ((EditText) activity.findViewById(R.id.editTextGasHarga)).setText("5000");
        ((EditText) activity.findViewById(R.id.editTextBensin)).setText("20");
        ((EditText) activity.findViewById(R.id.editTextBensinHarga)).setText("10000");
        ((EditText) activity.findViewById(R.id.editTextKilometer)).setText("12345");
        ((EditText) activity.findViewById(R.id.editTextCatatan)).setText("full tank");
        // Opens the date picker, which is the latest dialog right after the tap.
        activity.findViewById(R.id.editTextTanggal).performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so 2 means March: the field shows 05-03-2026 and the post sends
        // 20260305.
        datePicker.updateDate(2026, 2, 5);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the picker's callback, posted to the main looper, before the field is read.
        ShadowLooper.idleMainLooper();
        assertEquals("05-03-2026", ((EditText) activity.findViewById(R.id.editTextTanggal)).getText().toString());

        activity.findViewById(R.id.buttonSave).performClick();
        // Keeps the looper running while the save's background post completes and the screen
        // finishes.
        Host.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(1, server.fuels.size());
        return activity;
    }

    /**
     * The exact form the server must have stored; kilometer and km_meter both carry 12345, the one
     * value typed into editTextKilometer.
     */
    private static Map<String, String> expectedFill(String station, String idSpbu) {
        Map<String, String> fill = new HashMap<>();
        fill.put("idfuelhistory", "1");
        fill.put("idkendaraan", "4");
        fill.put("idcustomer", "7");
        fill.put("gas", "10");
        fill.put("bensin", "20");
        fill.put("kilometer", "12345");
        fill.put("km_meter", "12345");
        fill.put("gas_harga", "5000");
        fill.put("bensin_harga", "10000");
        fill.put("catatan", "full tank");
        // yyyyMMdd on the wire, unlike the field's dd-MM-yyyy.
        fill.put("tgl_pengisian", "20260305");
        fill.put("spbu", station);
        fill.put("id_spbu", idSpbu);
        return fill;
    }
}
