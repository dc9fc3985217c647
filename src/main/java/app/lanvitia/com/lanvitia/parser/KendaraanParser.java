/*
 * Maps the "data" array of vehicle records in a JSON reply into Kendaraan objects and replaces the
 * shared vehicle list in PersistenceObject with the result. Returns true after the whole array is
 * read. Text that cannot be parsed, a missing or non-array "data" member, or an element that is
 * not an object throws a JSONException, which is caught and gives false.
 */
package app.lanvitia.com.lanvitia.parser;

import app.lanvitia.com.lanvitia.entity.Kendaraan;
import app.lanvitia.com.lanvitia.instance.PersistenceObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class KendaraanParser {

    public static final String DATA = "data";
    private List<Kendaraan> kendaraans;
    private String errMessage;
    private Kendaraan kendaraan;

    public boolean parseFromString(String result){
        boolean success = false;
        try {
            JSONObject jsonObj = new JSONObject(result);
            JSONArray jsonDatas = jsonObj.getJSONArray(DATA);

            // An empty array empties the shared vehicle list.
            if (jsonDatas != null) {
                setKendaraans(new ArrayList<Kendaraan>());
                for (int i = 0; i < jsonDatas.length(); i++) {

                    JSONObject jsonKendaraan = jsonDatas.getJSONObject(i);

                    // Each record gets a new object, and this field keeps only the last one built.
                    // Absent keys become empty strings through optString rather than failing the
                    // record.
                    kendaraan = new Kendaraan();

                    kendaraan.setIdcustomer(jsonKendaraan.optString("idcustomer"));
                    kendaraan.setIdkendaraan(jsonKendaraan.optString("idkendaraan"));
                    kendaraan.setNopol(jsonKendaraan.optString("nopol"));
                    kendaraan.setPabrikan(jsonKendaraan.optString("pabrikan"));
                    kendaraan.setTahun(jsonKendaraan.optString("tahun"));
                    kendaraan.setKilometer(jsonKendaraan.optString("kilometer"));
                    kendaraan.setNm_pemilik_stnk(jsonKendaraan.optString("nm_pemilik_stnk"));
                    // The owner's phone number comes from the "nomor_hp" key, not from a key that
                    // matches the setter's name.
                    kendaraan.setNomor_hp_pemilik(jsonKendaraan.optString("nomor_hp"));
                    kendaraan.setEmail_pemilik(jsonKendaraan.optString("email_pemilik"));

                    getKendaraans().add(kendaraan);

                }
                // Written only after the loop, so a failed element leaves the shared list
                // unchanged.
                PersistenceObject.getInstance().setKendaraanList(getKendaraans());
            }
            success = true;
        }catch (Exception e){

        }

        return success;
    }

    public List<Kendaraan> getKendaraans() {
        return kendaraans;
    }

    public void setKendaraans(List<Kendaraan> kendaraans) {
        this.kendaraans = kendaraans;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }
}
