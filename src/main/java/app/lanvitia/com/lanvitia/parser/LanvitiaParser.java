/*
 * Builds Lanvitia entries, with id, nama, lat, lon and alamat as text, from the "data" array of a
 * reply. The list is published as the shared Lanvitia list in PersistenceObject. Returns true only
 * when the whole array is read; any JSON exception is caught and gives false.
 */
package app.lanvitia.com.lanvitia.parser;

import app.lanvitia.com.lanvitia.entity.Lanvitia;
import app.lanvitia.com.lanvitia.instance.PersistenceObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LanvitiaParser {

    public static final String DATA = "data";
    private List<Lanvitia> lanvitias;
    private String errMessage;
    private Lanvitia lanvitia;

    public boolean parseFromString(String result){
        boolean success = false;
        try {
            JSONObject jsonObj = new JSONObject(result);
            JSONArray jsonDatas = jsonObj.getJSONArray(DATA);

            // An empty array stores an empty list, in this parser and in the shared cache.
            if (jsonDatas != null) {
                setLanvitias(new ArrayList<Lanvitia>());
                for (int i = 0; i < jsonDatas.length(); i++) {

                    JSONObject jsonLanvitia = jsonDatas.getJSONObject(i);
                    lanvitia = new Lanvitia();
                    // An array such as [{"id":"1"},{"id":"2","nama":"A"}] gives two entries in
                    // array order, with missing keys stored as empty strings.
                    lanvitia.setId(jsonLanvitia.optString("id"));
                    lanvitia.setNama(jsonLanvitia.optString("nama"));
                    lanvitia.setLat(jsonLanvitia.optString("lat"));
                    lanvitia.setLon(jsonLanvitia.optString("lon"));
                    lanvitia.setAlamat(jsonLanvitia.optString("alamat"));

                    getLanvitias().add(lanvitia);
                }
                // Because this follows the loop, a failure partway leaves the shared list as
                // before, which may be null if none was ever stored.
                PersistenceObject.getInstance().setLanvitiaList(getLanvitias());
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

    public List<Lanvitia> getLanvitias() {
        return lanvitias;
    }

    public void setLanvitias(List<Lanvitia> lanvitias) {
        this.lanvitias = lanvitias;
    }
}
