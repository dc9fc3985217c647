/*
 * Turns the "data" array of SPBU records in a reply into Spbu objects, and stores the list here
 * and as the shared SPBU list in PersistenceObject. Returns true after the whole array is read,
 * and false if any JSON call throws.
 */
package app.lanvitia.com.lanvitia.parser;

import app.lanvitia.com.lanvitia.entity.Spbu;
import app.lanvitia.com.lanvitia.instance.PersistenceObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SpbuParser {

    public static final String DATA = "data";
    private List<Spbu> spbus;
    private String errMessage;
    private Spbu spbu;

    public boolean parseFromString(String result){
        boolean success = false;
        try {
            JSONObject jsonObj = new JSONObject(result);
            JSONArray jsonDatas = jsonObj.getJSONArray(DATA);

            // An empty array stores an empty SPBU list, so no earlier lookup's stations stay.
            if (jsonDatas != null) {
                setSpbus(new ArrayList<Spbu>());
                for (int i = 0; i < jsonDatas.length(); i++) {

                    JSONObject jsonSpbu = jsonDatas.getJSONObject(i);
                    spbu = new Spbu();
                    // Each field is copied as text with optString, so a numeric lat such as 110.4
                    // becomes "110.4" and a missing key becomes an empty string.
                    spbu.setId(jsonSpbu.optString("id"));
                    spbu.setNama(jsonSpbu.optString("nama"));
                    spbu.setLat(jsonSpbu.optString("lat"));
                    spbu.setLon(jsonSpbu.optString("lon"));
                    spbu.setAlamat(jsonSpbu.optString("alamat"));

                    getSpbus().add(spbu);
                }
                // Runs only if no element failed, so after a failure the shared list keeps its
                // previous value, which may be null.
                PersistenceObject.getInstance().setSpbuList(getSpbus());
            }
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

    public List<Spbu> getSpbus() {
        return spbus;
    }

    public void setSpbus(List<Spbu> spbus) {
        this.spbus = spbus;
    }
}
