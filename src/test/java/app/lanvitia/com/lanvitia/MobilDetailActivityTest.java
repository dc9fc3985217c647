/*
 * Checks the vehicle detail screen. Opened with a Kendaraan extra, it fills every field from it; a
 * save after the kilometer is edited posts the whole vehicle to the server and closes the screen.
 * Opened without an extra, it starts empty and Cancel closes it.
 */
package app.lanvitia.com.lanvitia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import app.lanvitia.com.lanvitia.entity.Kendaraan;
import app.lanvitia.com.lanvitia.instance.Account;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MobilDetailActivityTest {

    /**
     * New per test through Host.start, so kendaraans counts only this test's posts.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void shownVehicleIsSavedAndCancelCloses() throws Exception {
        // Set directly because the posted idcustomer comes from Account, not from the Kendaraan.
        Account.getInstance().setIdcustomer("7");
        Kendaraan kendaraan = new Kendaraan();
        kendaraan.setIdkendaraan("3");
        kendaraan.setNopol("B 1234 CD");
        kendaraan.setPabrikan("Toyota");
        kendaraan.setTahun("2015");
        kendaraan.setKilometer("40000");
        kendaraan.setNm_pemilik_stnk("Budi");
        kendaraan.setNomor_hp_pemilik("0812");
        kendaraan.setEmail_pemilik("budi@example.com");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MobilDetailActivity.class).putExtra("kendaraan", kendaraan);
        MobilDetailActivity activity = Robolectric.buildActivity(MobilDetailActivity.class, intent).setup().get();

        assertEquals("B 1234 CD", text(activity, R.id.editTextPlatNo));
        // The manufacturer shows as the spinner's selected item, so "Toyota" must be one of the
        // spinner's entries.
        assertEquals("Toyota", ((Spinner) activity.findViewById(R.id.spinnerPabrikan)).getSelectedItem());
        assertEquals("2015", text(activity, R.id.editTextTahun));
        assertEquals("40000", text(activity, R.id.editTextKilometer));
        assertEquals("Budi", text(activity, R.id.editTextNamaPemilikSTNK));
        assertEquals("0812", text(activity, R.id.editTexNoHP));
        assertEquals("budi@example.com", text(activity, R.id.editEmailPemilik));

        ((EditText) activity.findViewById(R.id.editTextKilometer)).setText("45000");
        // Only the kilometer changed, so every other posted value must still equal what the extra
        // supplied.
        activity.findViewById(R.id.buttonSave).performClick();
        // Waits for the background save, which ends with the screen finishing.
        Host.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        Map<String, String> expected = new HashMap<>();
        expected.put("idkendaraan", "3");
        expected.put("idcustomer", "7");
        expected.put("nopol", "B 1234 CD");
        expected.put("pabrikan", "Toyota");
        expected.put("tahun", "2015");
        expected.put("kilometer", "45000");
        expected.put("nm_pemilik_stnk", "Budi");
        // The phone number set through setNomor_hp_pemilik is posted under the key nomor_hp.
        expected.put("nomor_hp", "0812");
        expected.put("email_pemilik", "budi@example.com");
        assertEquals(1, server.kendaraans.size());
        // Copied into a HashMap so equality compares contents, whatever map type the server keeps.
        assertEquals(expected, new HashMap<>(server.kendaraans.get(0)));

        // No extra at all: the screen must start without a vehicle rather than fail.
        MobilDetailActivity empty = Robolectric.buildActivity(MobilDetailActivity.class).setup().get();
        assertEquals("", text(empty, R.id.editTextPlatNo));
        // Cancel closes the screen with no server round trip, so no waitFor is needed.
        empty.findViewById(R.id.buttonCancel).performClick();
        assertTrue(empty.isFinishing());
    }

    private static String text(MobilDetailActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }
}
