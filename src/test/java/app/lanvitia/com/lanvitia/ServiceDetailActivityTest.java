/*
 * Puts a Trans in the "service" extra, opens the detail screen and recreates it, then checks that
 * seven text views show the transaction's values. A press of the up arrow must then close the
 * screen through ParentActivity's home handling.
 */
package app.lanvitia.com.lanvitia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.lanvitia.com.lanvitia.entity.Trans;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceDetailActivityTest {

    @Test
    public void showsTheTransactionAndUpCloses() {
        Trans trans = new Trans();
        trans.setKode_transaksi("TRX-01");
        trans.setTanggal("2026-03-05");
        trans.setTotal_harga("250000");
        trans.setNopolis("B 1234 CD");
        trans.setNama_pelanggan("Budi");
        trans.setPetugas("Sari");
        trans.setMekanik("Joko");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceDetailActivity.class).putExtra("service", trans);
        // Shown as well after a rotation recreates the screen.
        ServiceDetailActivity activity = Robolectric.buildActivity(ServiceDetailActivity.class, intent).setup().recreate().get();

        // ids and shown are parallel arrays: shown[i] is the text expected in the view ids[i].
        int[] ids = {R.id.textKodeTransaksi, R.id.textTanggal, R.id.textTotalHarga, R.id.textNoPolisi,
                R.id.textNamaPelanggan, R.id.textPetugas, R.id.textMekanik};
        String[] shown = {"TRX-01", "2026-03-05", "250000", "B 1234 CD", "Budi", "Sari", "Joko"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], ((TextView) activity.findViewById(ids[i])).getText().toString());
        }
        // The home item reaches ParentActivity.onOptionsItemSelected, which calls finish.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
