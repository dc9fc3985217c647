/*
 * Builds a vehicle edit screen whose fields are filled from an Intent extra and sent back as form
 * parameters. onCreate wires the views, loads a fixed manufacturer list into the spinner and
 * copies the passed vehicle into the fields. onClick reads the fields back into name-value pairs
 * keyed by the Kendaraan constants, and onTaskComplete ends the flow. The kendaraan field is the
 * only state shared between onCreate and onClick, and whether it is null decides if an existing id
 * is sent.
 */
package app.lanvitia.com.lanvitia;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import app.lanvitia.com.lanvitia.entity.Kendaraan;
import app.lanvitia.com.lanvitia.instance.Account;
import app.lanvitia.com.lanvitia.task.AsyncTaskCompleteListener;
import app.lanvitia.com.lanvitia.task.SyncDataTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Form for one vehicle. When started with a Kendaraan under the "kendaraan" extra, it shows that
 * vehicle's data. Save posts the form through SyncDataTask, and onTaskComplete then closes the
 * screen.
 */
public class MobilDetailActivity  extends ParentActivity implements View.OnClickListener, AsyncTaskCompleteListener<String> {
    private EditText editTextPlatNo, editTextTahun, editTextKilometer,
    editTextNamaPemilikSTNK, editTexNoHP, editEmailPemilik;
    private Spinner spinnerPabrikan;
    private Button buttonSave, buttonCancel;
    /**
     * Set only on a fresh start from the intent extra; null means the form describes a vehicle
     * with no id yet, and onClick then leaves IDKENDARAAN out of the post.
     */
    private Kendaraan kendaraan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobil_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar is called after setSupportActionBar, so it returns the action bar
        // backed by the toolbar just installed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        editTextPlatNo = findViewById(R.id.editTextPlatNo);
        spinnerPabrikan = findViewById(R.id.spinnerPabrikan);
        editTextTahun = findViewById(R.id.editTextTahun);
        editTextKilometer = findViewById(R.id.editTextKilometer);
        editTextNamaPemilikSTNK = findViewById(R.id.editTextNamaPemilikSTNK);
        editTexNoHP = findViewById(R.id.editTexNoHP);
        editEmailPemilik = findViewById(R.id.editEmailPemilik);

        buttonSave = findViewById(R.id.buttonSave);
        buttonCancel = findViewById(R.id.buttonCancel);

        // Both buttons share this activity as their listener; onClick tells them apart by
        // comparing the view instance.
        buttonSave.setOnClickListener(this);
        buttonCancel.setOnClickListener(this);

        //spinner dropdown
        List<String> categories = new ArrayList<String>();
        // Spinner positions are indexes into this list, so a new vehicle starts on position 0
        // (Audi). Both the selection made further down in onCreate and the text sent from onClick
        // depend on these exact strings.
        categories.add("Audi");
        categories.add("BMW");
        categories.add("Chery");
        categories.add("Chevrolet");
        categories.add("Daihatsu");
        categories.add("Ferrari");
        categories.add("Ford");
        categories.add("Fiat");
        categories.add("Geely");
        categories.add("General Motors");
        categories.add("Hino");
        categories.add("Honda");
        categories.add("Hummer");
        categories.add("Hyundai");
        categories.add("Infinity");
        categories.add("Isuzu");
        categories.add("Jaguar");
        categories.add("Jeep");
        categories.add("Kia");
        categories.add("Lada");
        categories.add("Lamborghini");
        categories.add("Lancia");
        categories.add("Land Rover");
        categories.add("Lexus");
        categories.add("Lincoln");
        categories.add("Lotus");
        categories.add("Mazda");
        categories.add("Mercedes-Benz");
        categories.add("Mercury");
        categories.add("Mini");
        categories.add("Mitsubishi");
        categories.add("Nissan");
        categories.add("Opel");
        categories.add("Renault");
        categories.add("Subaru");
        categories.add("Suzuki");
        categories.add("Tata");
        categories.add("Timor");
        categories.add("Texmaco");
        categories.add("Toyota");
        categories.add("Volkswagen");
        categories.add("Volvo");

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);
        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spinnerPabrikan.setAdapter(dataAdapter);

        // The extra is read only on a first creation; when the activity is recreated with saved
        // state this block is skipped and kendaraan stays null.
        if (savedInstanceState == null) {
            kendaraan = (Kendaraan) getIntent().getSerializableExtra("kendaraan");
            if (kendaraan != null) {
                editTextPlatNo.setText(kendaraan.getNopol());
                // indexOf matches the stored pabrikan exactly, case included: a stored "BMW" gives
                // position 1, while a name not in the list gives -1.
                spinnerPabrikan.setSelection(categories.indexOf(kendaraan.getPabrikan()));
                // Tahun and kilometer are Strings in Kendaraan, so setText receives text here
                // rather than an int that it would treat as a resource id.
                editTextTahun.setText(kendaraan.getTahun());
                editTextKilometer.setText(kendaraan.getKilometer());
                editTextNamaPemilikSTNK.setText(kendaraan.getNm_pemilik_stnk());
                editTexNoHP.setText(kendaraan.getNomor_hp_pemilik());
                editEmailPemilik.setText(kendaraan.getEmail_pemilik());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity against the two buttons set up in onCreate; a click from
        // any other view does nothing.
        if (v == buttonSave) {
            // The dialog stays up until onTaskComplete hides it.
            showProgressDialog();
            List<NameValuePair> postParameters = new ArrayList<NameValuePair>();
            // A new vehicle has no id yet; the server gives it one.
            if (kendaraan != null) {
                postParameters.add(new BasicNameValuePair(Kendaraan.IDKENDARAAN, kendaraan.getIdkendaraan()));
            }
            // The customer id comes from the Account singleton and is sent for new and existing
            // vehicles alike.
            postParameters.add(new BasicNameValuePair(Kendaraan.IDCUSTOMER, Account.getInstance().getIdcustomer()));
            postParameters.add(new BasicNameValuePair(Kendaraan.NOPOL, editTextPlatNo.getText().toString()));
            // getSelectedItem has an item to return because the list is never empty; the
            // manufacturer is sent as its display name.
            postParameters.add(new BasicNameValuePair(Kendaraan.PABRIKAN, spinnerPabrikan.getSelectedItem().toString()));
            postParameters.add(new BasicNameValuePair(Kendaraan.TAHUN, editTextTahun.getText().toString()));
            postParameters.add(new BasicNameValuePair(Kendaraan.KILOMETER, editTextKilometer.getText().toString()));
            postParameters.add(new BasicNameValuePair(Kendaraan.NM_PEMILIK_STNK, editTextNamaPemilikSTNK.getText().toString()));
            // The phone number goes out under the key "nomor_hp", while Kendaraan keeps it in
            // nomor_hp_pemilik.
            postParameters.add(new BasicNameValuePair(Kendaraan.NOMOR_HP, editTexNoHP.getText().toString()));
            postParameters.add(new BasicNameValuePair(Kendaraan.EMAIL_PEMILIK, editEmailPemilik.getText().toString()));

            // The activity fills both of the first two arguments; as the AsyncTaskCompleteListener
            // it receives onTaskComplete. The same URL resource is used whether or not an id is
            // included.
            SyncDataTask syncDataTask = new SyncDataTask(this, this, postParameters,
                    getResources().getString(R.string.URL_ADD_KENDARAAN));
            syncDataTask.execute();
        } else if (v == buttonCancel) {
            // Cancel closes the screen without posting anything.
            finish();
        }
    }

    @Override
    public void onTaskComplete(String result) {
        // The result string is not examined: the dialog is hidden and the screen closed whatever
        // came back.
        hideProgressDialog();
        finish();
    }
}
