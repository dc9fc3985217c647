/*
 * Converts the "data" array of service records in a reply into Trans objects with thirteen text
 * fields each, and replaces the shared service list in PersistenceObject with them. Returns true
 * when the whole array is read. Returns false when parsing throws, for example on text that is not
 * JSON or a "data" member that is not an array.
 */
package app.lanvitia.com.lanvitia.parser;

import app.lanvitia.com.lanvitia.entity.Trans;
import app.lanvitia.com.lanvitia.instance.PersistenceObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServiceParser {

    public static final String DATA = "data";
    private List<Trans> transes;
    private String errMessage;
    private Trans trans;

    public boolean parseFromString(String result){
        boolean success = false;
        try {
            JSONObject jsonObj = new JSONObject(result);
            JSONArray jsonDatas = jsonObj.getJSONArray(DATA);

            // An empty array empties the shared service list.
            if (jsonDatas != null) {
                // A fresh list on each call keeps records from an earlier parse on the same
                // instance out of this result.
                setTranses(new ArrayList<Trans>());
                for (int i = 0; i < jsonDatas.length(); i++) {

                    JSONObject jsonTrans = jsonDatas.getJSONObject(i);

                    // Every key is read with optString, so a record with only id_trans still
                    // yields a Trans with its other twelve fields as empty strings.
                    trans = new Trans();

                    trans.setId_trans(jsonTrans.optString("id_trans"));
                    trans.setKode_transaksi(jsonTrans.optString("kode_transaksi"));
                    trans.setBayar(jsonTrans.optString("bayar"));
                    trans.setKembali(jsonTrans.optString("kembali"));
                    trans.setMekanik(jsonTrans.optString("mekanik"));
                    trans.setNama_pelanggan(jsonTrans.optString("nama_pelanggan"));
                    trans.setNomesin(jsonTrans.optString("nomesin"));
                    trans.setNopolis(jsonTrans.optString("nopolis"));
                    trans.setNorangka(jsonTrans.optString("norangka"));
                    trans.setPetugas(jsonTrans.optString("petugas"));
                    trans.setTanggal(jsonTrans.optString("tanggal"));
                    trans.setTotal_harga(jsonTrans.optString("total_harga"));
                    trans.setType(jsonTrans.optString("type"));

                    getTranses().add(trans);

                }
                // Set after the loop, so the shared list changes only when every record has
                // parsed; a failure leaves the parser's own list partly filled.
                PersistenceObject.getInstance().setServiceList(getTranses());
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

    public List<Trans> getTranses() {
        return transes;
    }

    public void setTranses(List<Trans> transes) {
        this.transes = transes;
    }
}
