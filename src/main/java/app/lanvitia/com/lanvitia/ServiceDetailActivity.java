/*
 * Read-only screen that shows one service transaction passed as a Trans under the "service" extra,
 * copying seven of its values into text views. The views are looked up and filled only when that
 * extra is present on a first creation, so without it they keep whatever the layout gives them.
 */
package app.lanvitia.com.lanvitia;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import app.lanvitia.com.lanvitia.entity.Trans;
import app.lanvitia.com.lanvitia.entity.Transaction;

public class ServiceDetailActivity extends ParentActivity {
    private Trans trans;

    private TextView textKodeTransaksi, textTanggal, textTotalHarga,
            textNoPolisi, textNamaPelanggan, textPetugas, textMekanik;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // On recreation with saved state this block is skipped, so trans stays null and the text
        // views are neither looked up nor set here.
        if (savedInstanceState == null) {
            trans = (Trans) getIntent().getSerializableExtra("service");
            if (trans != null) {

                textKodeTransaksi = findViewById(R.id.textKodeTransaksi);
                textKodeTransaksi.setText(trans.getKode_transaksi());

                textTanggal = findViewById(R.id.textTanggal);
                textTanggal.setText(trans.getTanggal());

                textTotalHarga = findViewById(R.id.textTotalHarga);
                textTotalHarga.setText(trans.getTotal_harga());

                textNoPolisi = findViewById(R.id.textNoPolisi);
                textNoPolisi.setText(trans.getNopolis());

                textNamaPelanggan = findViewById(R.id.textNamaPelanggan);
                textNamaPelanggan.setText(trans.getNama_pelanggan());

                textPetugas = findViewById(R.id.textPetugas);
                textPetugas.setText(trans.getPetugas());

                textMekanik = findViewById(R.id.textMekanik);
                textMekanik.setText(trans.getMekanik());
            }

        }

    }

    /**
     * A single-method callback that hands a Transaction item to whoever implements it.
     */
    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(Transaction item);
    }
}
