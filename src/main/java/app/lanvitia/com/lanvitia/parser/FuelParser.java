/*
 * Turns a JSON reply whose "data" member is an array of fuel records into Fuel objects. The list
 * is kept in this parser and also replaces the shared fuel list in PersistenceObject. Returns true
 * once the whole array is read. Returns false if the text is not a JSON object, has no "data"
 * array, or has an element that is not an object, since the exception is caught here.
 */
package app.lanvitia.com.lanvitia.parser;

import app.lanvitia.com.lanvitia.entity.Fuel;
import app.lanvitia.com.lanvitia.instance.PersistenceObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FuelParser {

    private Fuel fuel;
    private List<Fuel> fuels;
    private String errMessage;

    public static final String DATA = "data";

    public boolean parseFromString(String result){
        boolean success = false;
        try {
            JSONObject jsonObj = new JSONObject(result);
            JSONArray jsonDatas = jsonObj.getJSONArray(DATA);

            // An empty array empties the shared fuel list, so no other vehicle's entries stay.
            if (jsonDatas != null) {
                setFuels(new ArrayList<Fuel>());
                for (int i = 0; i < jsonDatas.length(); i++) {

                    JSONObject jsonFuel = jsonDatas.getJSONObject(i);

                    // A key missing from a record does not fail the parse, because optString falls
                    // back to an empty string. For example,
                    // {"data":[{"idfuelhistory":"7","bensin":"10"}]} yields one Fuel with those
                    // two values, all its other fields empty, and a result of true.
                    fuel = new Fuel();
                    fuel.setIdfuelhistory(jsonFuel.optString("idfuelhistory"));
                    fuel.setIdkendaraan(jsonFuel.optString("idkendaraan"));
                    fuel.setBensin(jsonFuel.optString("bensin"));
                    fuel.setGas(jsonFuel.optString("gas"));
                    fuel.setKm_meter(jsonFuel.optString("km_meter"));
                    fuel.setHistory_date(jsonFuel.optString("history_date"));
                    // The plate number is read from the "nopol" key.
                    fuel.setPlat_no(jsonFuel.optString("nopol"));
                    fuel.setBensin_harga(jsonFuel.optString("bensin_harga"));
                    fuel.setGas_harga(jsonFuel.optString("gas_harga"));
                    fuel.setCatatan(jsonFuel.optString("catatan"));
                    fuel.setTgl_pengisian(jsonFuel.optString("tgl_pengisian"));
                    fuel.setSpbu(jsonFuel.optString("spbu"));

                    getFuels().add(fuel);
                }

                // Runs only after every element has parsed, so a failure partway leaves the shared
                // list as it was while this parser's list holds the entries read so far.
                PersistenceObject.getInstance().setFuelList(getFuels());
            }
            success = true;
        }catch (Exception e){

        }

        return success;
    }

    public List<Fuel> getFuels() {
        return fuels;
    }

    public void setFuels(List<Fuel> fuels) {
        this.fuels = fuels;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }
}
