/*
 * Records one fuel purchase for a chosen vehicle and posts it to the server. On creation it reads
 * the device's last known location and geocodes it into lat and lng, then asks either the Google
 * Places nearby search or the server's station list for stations around that point. A successful
 * parse opens MapDialogFragment, which draws the stations as markers from PersistenceObject's
 * lists. Tapping a station's info window hands the station back through setGooglePlace or
 * setSpbuVigasPlace. Save needs a vehicle, a date and that station; it then sends the form through
 * SyncDataTask, and the screen closes when the task completes.
 */
package app.lanvitia.com.lanvitia;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import app.lanvitia.com.lanvitia.entity.GooglePlace;
import app.lanvitia.com.lanvitia.entity.Kendaraan;
import app.lanvitia.com.lanvitia.entity.Spbu;
import app.lanvitia.com.lanvitia.instance.Account;
import app.lanvitia.com.lanvitia.instance.PersistenceObject;
import app.lanvitia.com.lanvitia.parser.GooglePlaceParser;
import app.lanvitia.com.lanvitia.parser.SpbuParser;
import app.lanvitia.com.lanvitia.task.AsyncTaskCompleteListener;
import app.lanvitia.com.lanvitia.task.SyncDataTask;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Serves as the click listener for both buttons and both tappable fields, and as the completion
 * listener for the save request; the two station lookups have their own listeners.
 */
public class AddBbmActivity extends ParentActivity implements View.OnClickListener, AsyncTaskCompleteListener<String> {

    private EditText editTextGas;
    private EditText editTextGasHarga;
    private EditText editTextBensin;
    private EditText editTextBensinHarga;
    private EditText editTextKilometer;
    private EditText editTextCatatan;


    private Spinner spinnerPlatNo;
    private Button buttonCancel;
    private Button buttonSave;

    /**
     * Geocoded position of the device, written by the lookup before its request is sent and read
     * by the map dialog for its "Your Location" marker; both stay 0.0 until a geocode succeeds.
     */
    private double lat;
    private double lng;
    private Geocoder geocoder;
    private List<Address> addressList = null;
    private EditText editTextSPBU;
    private EditText editTextTanggal;
    /**
     * Display format for the picked date; the posted date is formatted separately as yyyyMMdd.
     */
    private SimpleDateFormat dateFormatter;
    private SimpleDateFormat postDateFormatter;

    private DatePickerDialog datePickerDialog;
    /**
     * Stays null until a date is picked, and save refuses to run while it is null.
     */
    private Calendar newDate;

    /**
     * Station chosen from the Google Places results; save uses it only while bbm is "spbu".
     */
    private GooglePlace mGooglePlace;

    /**
     * Kept across lookups so that repeated results reuse one dialog instead of stacking new ones.
     */
    private MapDialogFragment dialogFragment;

    /**
     * Picks the station source: "spbu", in any letter case, means the Places search, and any other
     * value, including null, means the server station list.
     */
    private String bbm="spbu";
    /**
     * Station chosen from the server list; save uses it whenever bbm is not "spbu".
     */
    private Spbu spbu;

    private static final String KEY = "YOUR_GOOGLE_PLACES_API_KEY";
    private static final String TYPES = "gas_station";
    /**
     * Search radius, which the Places nearby search reads in meters; the same value is also sent
     * to the server list URL.
     */
    private static final int PROXIMITY_RADIUS = 1000;
    private String bestProvider;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds the form, fills the vehicle spinner and then starts the station lookup chosen by
        // the "bbm" extra.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bbm);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        spinnerPlatNo= findViewById(R.id.spinnerPlatNo);
        editTextGas = findViewById(R.id.editTextGas);
        editTextGasHarga = findViewById(R.id.editTextGasHarga);
        editTextBensin = findViewById(R.id.editTextBensin);
        editTextBensinHarga = findViewById(R.id.editTextBensinHarga);
        editTextKilometer= findViewById(R.id.editTextKilometer);
        editTextCatatan= findViewById(R.id.editTextCatatan);

        editTextSPBU = findViewById(R.id.editTextSPBU);

        editTextTanggal = findViewById(R.id.editTextTanggal);
        // TYPE_NULL keeps the soft keyboard from opening, so the field is filled only by the date
        // picker opened in onClick.
        editTextTanggal.setInputType(InputType.TYPE_NULL);
        editTextTanggal.setOnClickListener(this);

        buttonSave = findViewById(R.id.buttonSave);
        buttonCancel = findViewById(R.id.buttonCancel);

        buttonSave.setOnClickListener(this);
        buttonCancel.setOnClickListener(this);
        editTextSPBU.setOnClickListener(this);

        // The spinner lists each vehicle's plate number; save later turns the chosen plate back
        // into a vehicle id. With no stored vehicles the spinner stays empty and save stops at its
        // check.
        List<String> list = new ArrayList<String>();
        if(PersistenceObject.getInstance().getKendaraanList()!=null){
            for(Kendaraan k : PersistenceObject.getInstance().getKendaraanList()){
                list.add(k.getNopol());
            }
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPlatNo.setAdapter(dataAdapter);



        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        setDateTimeField();
        // A recreated screen takes back its restored map dialog, so a lookup adds no second one.
        dialogFragment = (MapDialogFragment) getSupportFragmentManager().findFragmentByTag("SPBU");
        try{
            // Only an extra equal to "spbu" selects the Places search. Any other extra, or none,
            // is copied into bbm and selects the server list, so bbm can become null here. An
            // exception thrown while starting either lookup is caught, and the form stays open
            // without a station list.
            if(getIntent().getStringExtra("bbm")!=null&&getIntent().getStringExtra("bbm").equalsIgnoreCase("spbu")) {
                showLocation();
            } else {
                bbm=getIntent().getStringExtra("bbm");
                showLocationVigas();
            }
        } catch (Exception ex){

        }
    }

    /**
     * Queues the lookup on this thread's Handler, so it runs after onCreate returns. The progress
     * dialog is hidden on every failure path here, or later by locationPlaceListener.
     */
    private void showLocation(){

        Handler handler = new Handler();
        handler.post(new Runnable() {
            public void run() {
                showProgressDialog();
                LocationManager lm;
                lm = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
                Criteria criteria = new Criteria();
                // The provider is chosen with no criteria and enabled=false, so a disabled
                // provider can be returned; its stale fix is then used, or null is handled below.
                bestProvider = lm.getBestProvider(criteria, false);

                // The lookup stops only when both fine and coarse location are denied; either
                // grant is enough to go on.
                if (ActivityCompat.checkSelfPermission(AddBbmActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(AddBbmActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(AddBbmActivity.this,"Do not have permission to GPS", Toast.LENGTH_LONG).show();
                    hideProgressDialog();
                } else {
                    // Reads a cached fix and does not request a fresh one, so a device with no
                    // recent fix gets the "Location Not found" toast.
                    Location locations = lm.getLastKnownLocation(bestProvider);
                    if(locations == null){
                        Toast.makeText(AddBbmActivity.this,"Location Not found", Toast.LENGTH_LONG).show();
                        hideProgressDialog();
                    } else {
                        geocoder = new Geocoder(AddBbmActivity.this);
                        try {
                            // Asks for at most one address. An empty result makes get(0) throw,
                            // which the catch below turns into the same "Location Not found"
                            // toast.
                            addressList = geocoder.getFromLocation(locations.getLatitude(),locations.getLongitude(),1);
                            // The stored coordinates are the geocoded address's, not the raw
                            // fix's.
                            lat=addressList.get(0).getLatitude();
                            lng=addressList.get(0).getLongitude();

                            // For lat 1.5 and lng 2.25 the query begins
                            // "location=1.5,2.25&radius=1000&types=gas_station".
                            StringBuilder googlePlacesUrl =
                                    new StringBuilder("https://maps.googleapis.com/maps/api/place/nearbysearch/json?");
                            googlePlacesUrl.append("location=").append(lat).append(",").append(lng);
                            googlePlacesUrl.append("&radius=").append(PROXIMITY_RADIUS);
                            googlePlacesUrl.append("&types=").append(TYPES);
                            googlePlacesUrl.append("&sensor=true");
                            googlePlacesUrl.append("&key=" + KEY);

                            // The task carries no POST parameters, and its result goes to
                            // locationPlaceListener.
                            SyncDataTask syncDataTask = new SyncDataTask(AddBbmActivity.this,locationPlaceListener, null,
                                    googlePlacesUrl.toString());
                            syncDataTask.execute();
                        } catch (Exception ex){
                            Toast.makeText(AddBbmActivity.this,"Location Not found", Toast.LENGTH_LONG).show();
                            hideProgressDialog();
                        }
                    }
                }
            }
        });

    }

    /**
     * Same flow as showLocation, but sends the query to the server's station list URL and hands
     * the result to locationVigasListener.
     */
    private void showLocationVigas(){

        Handler handler = new Handler();
        handler.post(new Runnable() {
            public void run() {
                showProgressDialog();
                LocationManager lm;
                lm = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
                Criteria criteria = new Criteria();
                bestProvider = lm.getBestProvider(criteria, false);

                if (ActivityCompat.checkSelfPermission(AddBbmActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(AddBbmActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(AddBbmActivity.this,"Do not have permission to GPS", Toast.LENGTH_LONG).show();
                    hideProgressDialog();
                } else {
                    Location locations = lm.getLastKnownLocation(bestProvider);
                    if(locations == null){
                        Toast.makeText(AddBbmActivity.this,"Location Not found", Toast.LENGTH_LONG).show();
                        hideProgressDialog();
                    } else {
                        geocoder = new Geocoder(AddBbmActivity.this);
                        try {
                            addressList = geocoder.getFromLocation(locations.getLatitude(),locations.getLongitude(),1);
                            lat=addressList.get(0).getLatitude();
                            lng=addressList.get(0).getLongitude();

                            // Same query parameters as the Places search, appended after "?" to
                            // the URL_LIST_SPBU resource.
                            StringBuilder spbuUrl =
                                    new StringBuilder(getResources().getString(R.string.URL_LIST_SPBU)+"?");
                            spbuUrl.append("location=").append(lat).append(",").append(lng);
                            spbuUrl.append("&radius=").append(PROXIMITY_RADIUS);
                            spbuUrl.append("&types=").append(TYPES);
                            spbuUrl.append("&sensor=true");
                            spbuUrl.append("&key=" + KEY);

                            SyncDataTask syncDataTask = new SyncDataTask(AddBbmActivity.this,locationVigasListener, null,
                                    spbuUrl.toString());
                            syncDataTask.execute();
                        } catch (Exception ex){
                            Toast.makeText(AddBbmActivity.this,"Location Not found", Toast.LENGTH_LONG).show();
                            hideProgressDialog();
                        }
                    }
                }
            }
        });

    }


    /**
     * Handles the Places search reply: hides the progress dialog, and only when GooglePlaceParser
     * accepts the reply opens the map dialog under the "SPBU" tag. A reply that fails to parse
     * shows nothing.
     */
    private AsyncTaskCompleteListener<String> locationPlaceListener = new AsyncTaskCompleteListener<String>() {
        @Override
        public void onTaskComplete(String result) {
            try{
                hideProgressDialog();
                GooglePlaceParser gpp = new GooglePlaceParser();
                if(gpp.parseFromString(result)){
                    FragmentManager fragmentManager = AddBbmActivity.this.getSupportFragmentManager();
                    // A dialog found by tag in onCreate, or made by an earlier lookup, is reused
                    // here.
                    if(dialogFragment==null){
                        dialogFragment = new MapDialogFragment();
                    }
                    // show() on a fragment that is already added would add it a second time, so it
                    // is skipped then.
                    if(!dialogFragment.isAdded()) {
                        dialogFragment.show(fragmentManager, "SPBU");
                    }
                }
            } catch (Exception ex){
                ex.printStackTrace();
            }
        }
    };

    /**
     * Handles the server station list reply like locationPlaceListener, but parses it with
     * SpbuParser.
     */
    private AsyncTaskCompleteListener<String> locationVigasListener = new AsyncTaskCompleteListener<String>() {
        @Override
        public void onTaskComplete(String result) {
            try{
                hideProgressDialog();
                SpbuParser spbuParser = new SpbuParser();
                if(spbuParser.parseFromString(result)){
                    FragmentManager fragmentManager = AddBbmActivity.this.getSupportFragmentManager();
                    if(dialogFragment==null){
                        dialogFragment = new MapDialogFragment();
                    }
                    if(!dialogFragment.isAdded()) {
                        dialogFragment.show(fragmentManager, "SPBU");
                    }
                }
            } catch (Exception ex){
                ex.printStackTrace();
            }
        }
    };

    /**
     * Builds the date picker once, opening on today's date; it is shown on each tap of the date
     * field.
     */
    private void setDateTimeField() {

        Calendar newCalendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                newDate = Calendar.getInstance();
                // The picker's month is zero-based, as Calendar.set expects, so it is passed on
                // unchanged.
                newDate.set(year, monthOfYear, dayOfMonth);
                editTextTanggal.setText(dateFormatter.format(newDate.getTime()));
            }

        },newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

    }

    /**
     * Completion of the save request: the screen closes whatever the result string holds.
     */
    @Override
    public void onTaskComplete(String result) {
        hideProgressDialog();
        finish();
    }


    @Override
    public void onClick(View v) {
        // Save reads the station field that matches bbm, so a station picked from one source is
        // never posted under the other.
        if(v== buttonSave){
            GooglePlace station = "spbu".equalsIgnoreCase(bbm) ? getGooglePlace() : spbu;
            // The spinner is empty when no vehicles were stored, so this check also keeps
            // getIdKendaraanByNoPol from walking a missing list.
            if(spinnerPlatNo.getSelectedItem()==null || newDate==null || station==null){
                Toast.makeText(this,"Choose the vehicle, the date and the gas station", Toast.LENGTH_LONG).show();
                return;
            }
            showProgressDialog();
            List<NameValuePair> postParameters = new ArrayList<NameValuePair>();

            // The plate shown in the spinner is turned back into its vehicle id; the id is null
            // when no stored vehicle has that plate.
            postParameters.add(new BasicNameValuePair("idkendaraan", getIdKendaraanByNoPol(spinnerPlatNo.getSelectedItem().toString())));
            postParameters.add(new BasicNameValuePair("idcustomer", Account.getInstance().getIdcustomer()));


                postParameters.add(new BasicNameValuePair("gas",
                        editTextGas.getText().toString()));
                postParameters.add(new BasicNameValuePair("bensin",
                       editTextBensin.getText().toString()));

                postParameters.add(new BasicNameValuePair("kilometer",
                        editTextKilometer.getText().toString()));
            postParameters.add(new BasicNameValuePair("gas_harga",
                    editTextGasHarga.getText().toString()));
            postParameters.add(new BasicNameValuePair("bensin_harga",
                    editTextBensinHarga.getText().toString()));

            postParameters.add(new BasicNameValuePair("catatan",
                    editTextCatatan.getText().toString()));
            // The date is posted as yyyyMMdd, whereas the field shows dd-MM-yyyy.
            postDateFormatter = new SimpleDateFormat("yyyyMMdd", Locale.US);
            postParameters.add(new BasicNameValuePair("tgl_pengisian",
                    postDateFormatter.format(newDate.getTime())));

            postParameters.add(new BasicNameValuePair("spbu",
                    editTextSPBU.getText().toString()));

            // id_spbu comes from the place stored by setGooglePlace, or by setSpbuVigasPlace for
            // the server station list.
            postParameters.add(new BasicNameValuePair("id_spbu", station.getId()));


            // This activity is the listener, so onTaskComplete above hides the progress dialog and
            // closes the screen.
            SyncDataTask syncDataTask = new SyncDataTask(this,this, postParameters,
                    getResources().getString(R.string.URL_ADD_FUEL));
            syncDataTask.execute();

        } else if(v == buttonCancel){
            finish();
        } else if(v == editTextTanggal){
            // The picker reopens on the last date picked, or on today's date if none has been
            // picked.
            datePickerDialog.show();
        } else if(v == editTextSPBU){
            // A dialog that was hidden is shown again without a new query. Only when no dialog
            // exists yet does a new lookup run, from this screen's station source.
            if(dialogFragment!=null && dialogFragment.getDialog() != null) {
                dialogFragment.getDialog().show();
            } else if("spbu".equalsIgnoreCase(bbm)) {
                showLocation();
            } else {
                showLocationVigas();
            }
        }
    }

    /**
     * Returns the id of the first vehicle whose plate equals nopol exactly, or null when none
     * does. The stored list must be present, since it is walked without a null check.
     */
    private String getIdKendaraanByNoPol(String nopol){
        String idkendaraan=null;
        for(Kendaraan k : PersistenceObject.getInstance().getKendaraanList()){
            if(nopol.equals(k.getNopol())){
                idkendaraan=k.getIdkendaraan();
                break;
            }
        }
        return idkendaraan;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    public GooglePlace getGooglePlace() {
        return mGooglePlace;
    }

    /**
     * The place is stored even when it is null or has no name; the field text changes only when a
     * name exists, so the previous text stays otherwise.
     */
    public void setGooglePlace(GooglePlace mGooglePlace) {
        this.mGooglePlace = mGooglePlace;
        if(editTextSPBU!=null&&this.getGooglePlace()!=null && this.getGooglePlace().getNama()!=null) {
            editTextSPBU.setText(this.getGooglePlace().getNama());
        }
    }

    /**
     * Same rule as setGooglePlace, but stores the chosen server station in spbu.
     */
    public void setSpbuVigasPlace(Spbu spbu){
        this.spbu=spbu;
        if(editTextSPBU!=null&&spbu!=null && spbu.getNama()!=null) {
            editTextSPBU.setText(spbu.getNama());
        }
    }

    /**
     * A public static class, as the support library requires of a fragment that it adds. It reads
     * lat, lng and bbm and calls the setters above through its activity.
     */
    public static class MapDialogFragment extends DialogFragment implements OnMapReadyCallback {

        private Button buttonClose;

        private GoogleMap mMap;

        /**
         * The hosting activity must be an AddBbmActivity, or this cast throws.
         */
        private AddBbmActivity host() {
            return (AddBbmActivity) getActivity();
        }

        /**
         * Replaces the default dialog so that a back press keeps the fragment added; isAdded then
         * stays true, and onClick can reopen the same dialog with its markers.
         */
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // Back press only hides the dialog so it can be shown again later
            return new Dialog(getActivity(), getTheme()){
                @Override
                public void onBackPressed() {
                    MapDialogFragment.this.getDialog().hide();
                }
            };
        }

        /**
         * Inflates the popup and asks the map fragment for its map; markers are drawn in
         * onMapReady.
         */
        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.maps_popup, container, false);
            // The map fragment is looked up in the activity's fragment manager, not in this
            // dialog's child manager.
            SupportMapFragment mapFragment =
                    (SupportMapFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(this);
            buttonClose = rootView.findViewById(R.id.buttonClose);
            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MapDialogFragment.this.getDialog().hide();
                }
            });

            // getDialog is not null here because onCreateDialog runs before onCreateView when the
            // fragment is shown as a dialog.
            getDialog().setTitle("Choose the Gas station");

            return rootView;
        }


        /**
         * Sets up the map once it is ready: a marker at the host's lat and lng, markers for each
         * station in the list picked by bbm, and a click handler that maps a tapped info window
         * back to its station.
         */
        public void onMapReady(GoogleMap googleMap) {
            mMap = googleMap;
            // When the dialog comes from a lookup listener, the lookup has already passed its
            // location permission check.
            mMap.setMyLocationEnabled(true);

            mMap.getUiSettings().setCompassEnabled(true);
            mMap.getUiSettings().setZoomControlsEnabled(true);
            mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(Marker marker) {
                    // The tapped marker is matched to a list entry by exact equality with the
                    // coordinates parsed again from that entry's strings, the same strings the
                    // station markers were made from.
                    boolean found=false;
                    if("spbu".equalsIgnoreCase(host().bbm)) {
                        if (PersistenceObject.getInstance().getGooglePlacesList() != null) {
                            for (int i = 0; i < PersistenceObject.getInstance().getGooglePlacesList().size(); i++) {
                                GooglePlace gp = PersistenceObject.getInstance().getGooglePlacesList().get(i);
                                LatLng ll = new LatLng(Double.parseDouble(gp.getLat()), Double.parseDouble(gp.getLon()));
                                if (marker.getPosition().latitude == ll.latitude && marker.getPosition().longitude == ll.longitude) {
                                    host().setGooglePlace(gp);
                                    found=true;
                                    break;
                                }
                            }
                        }
                    } else {
                        if (PersistenceObject.getInstance().getSpbuList() != null) {
                            for (int i = 0; i < PersistenceObject.getInstance().getSpbuList().size(); i++) {
                                Spbu gp = PersistenceObject.getInstance().getSpbuList().get(i);
                                LatLng ll = new LatLng(Double.parseDouble(gp.getLat()), Double.parseDouble(gp.getLon()));
                                if (marker.getPosition().latitude == ll.latitude && marker.getPosition().longitude == ll.longitude) {
                                    host().setSpbuVigasPlace(gp);
                                    found=true;
                                    break;
                                }
                            }
                        }
                    }

                    // A tap on the "Your Location" info window finds no entry, so the dialog stays
                    // open.
                    if(found){
                        MapDialogFragment.this.getDialog().hide();
                    }
                }
            });
            // If no geocode has succeeded this marker sits at 0,0.
            LatLng ll = new LatLng(host().lat,host().lng);
            mMap.addMarker(new MarkerOptions().position(ll).title("Your Location"));
            mMap.moveCamera(CameraUpdateFactory.newLatLng(ll));
            // Places results lie within the 1000 meter radius, so the camera zooms in close to
            // level 15. For the server list it zooms out to level 1.
            if("spbu".equalsIgnoreCase(host().bbm)) {
                mMap.animateCamera(CameraUpdateFactory.zoomTo(15));
                if (PersistenceObject.getInstance().getGooglePlacesList() != null) {
                    for (int i = 0; i < PersistenceObject.getInstance().getGooglePlacesList().size(); i++) {
                        GooglePlace gp = PersistenceObject.getInstance().getGooglePlacesList().get(i);
                        LatLng stationLatLng = new LatLng(Double.parseDouble(gp.getLat()), Double.parseDouble(gp.getLon()));
                        mMap.addMarker(new MarkerOptions().position(stationLatLng).title(gp.getNama()).snippet(gp.getAlamat()));
                    }
                }
            } else {
                // Each station in the server list gets a marker titled with its name and with its
                // address as the snippet. A station whose coordinate strings do not parse as
                // numbers throws here.
                mMap.animateCamera(CameraUpdateFactory.zoomTo(1));
                if (PersistenceObject.getInstance().getSpbuList() != null) {
                    for (int i = 0; i < PersistenceObject.getInstance().getSpbuList().size(); i++) {
                        Spbu gp = PersistenceObject.getInstance().getSpbuList().get(i);
                        LatLng stationLatLng = new LatLng(Double.parseDouble(gp.getLat()), Double.parseDouble(gp.getLon()));
                        mMap.addMarker(new MarkerOptions().position(stationLatLng).title(gp.getNama()).snippet(gp.getAlamat()));
                    }
                }
            }
        }
    }

}
