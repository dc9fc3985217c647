/*
 * Reads the line items of one service transaction from the "data" array of a reply into
 * Transaction objects, using key names taken from Transaction's constants. Unlike the other list
 * parsers, it keeps the result only on itself and writes nothing to PersistenceObject. Returns
 * true once the array is read, and false on any caught JSON exception.
 */
package app.lanvitia.com.lanvitia.parser;

import app.lanvitia.com.lanvitia.entity.Transaction;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServiceDetailParser {

    public static final String DATA = "data";
    private List<Transaction> transes;
    private String errMessage;
    private Transaction trans;

    public boolean parseFromString(String result){
        boolean success = false;
        try {
            JSONObject jsonObj = new JSONObject(result);
            JSONArray jsonDatas = jsonObj.getJSONArray(DATA);

            // Only a non-empty array replaces transes. An empty one still returns true but leaves
            // the field as it was, which is null on a fresh parser, so callers should check
            // getTranses for null.
            if (jsonDatas.length() > 0) {
                setTranses(new ArrayList<Transaction>());
                for (int i = 0; i < jsonDatas.length(); i++) {

                    JSONObject jsonTransaction = jsonDatas.getJSONObject(i);

                    trans = new Transaction();

                    trans.setId_transaksi(jsonTransaction.optString(Transaction.ID_TRANSAKSI));
                    trans.setKode_transaksi(jsonTransaction.optString(Transaction.KODE_TRANSAKSI));
                    trans.setHarga_satuan(jsonTransaction.optString(Transaction.HARGA_SATUAN));
                    trans.setId_produk(jsonTransaction.optString(Transaction.ID_PRODUK));
                    trans.setJenis(jsonTransaction.optString(Transaction.JENIS));
                    trans.setJumlah(jsonTransaction.optString(Transaction.JUMLAH));
                    trans.setSum_harga(jsonTransaction.optString(Transaction.SUM_HARGA));
                    trans.setNama_produk(jsonTransaction.optString(Transaction.NAMA_PRODUK));
                    trans.setTanggal(jsonTransaction.optString(Transaction.TANGGAL));

                    // If a failure happens partway, transes holds the items read before it.
                    getTranses().add(trans);

                }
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

    public List<Transaction> getTranses() {
        return transes;
    }

    public void setTranses(List<Transaction> transes) {
        this.transes = transes;
    }
}
