/*
 * Serializable holder for one fuel-history record, with every value kept as a String and changed
 * only through the setters. The public constants give the key name for each field. Being
 * Serializable, a record can be put into an Intent extra the same way MobilDetailActivity receives
 * a Kendaraan. No field is parsed or validated, so numbers, prices and dates are stored exactly as
 * they were set.
 */
package app.lanvitia.com.lanvitia.entity;

import java.io.Serializable;

public class Fuel implements Serializable {

    public static final String IDFUELHISTORY = "idfuelhistory";
    public static final String IDKENDARAAN = "idkendaraan";
    public static final String KM_METER = "km_meter";
    public static final String BENSIN = "bensin";
    public static final String GAS = "gas";
    public static final String BENSIN_HARGA = "bensin_harga";
    public static final String GAS_HARGA = "gas_harga";
    public static final String CATATAN = "catatan";
    public static final String HISTORY_DATE = "history_date";
    public static final String TGL_PENGISIAN = "tgl_pengisian";
    public static final String SPBU = "spbu";
    /**
     * Every key matches its field's name except this one: the plat_no field is paired with the key
     * "nopol", the same key Kendaraan uses for its plate number, so code mapping keys to fields
     * must special-case it.
     */
    public static final String PLAT_NO = "nopol";

    private String bensin;
    private String km_meter;
    private String gas;
    private String plat_no;
    private String idfuelhistory;
    private String idkendaraan;
    private String bensin_harga;
    private String gas_harga;
    private String catatan;
    private String history_date;
    /**
     * tgl_pengisian and history_date are separate fields with no format enforced on either, so
     * setting one never changes the other.
     */
    private String tgl_pengisian, spbu;

    public String getIdfuelhistory() {
        return idfuelhistory;
    }

    public void setIdfuelhistory(String idfuelhistory) {
        this.idfuelhistory = idfuelhistory;
    }

    public String getIdkendaraan() {
        return idkendaraan;
    }

    public void setIdkendaraan(String idkendaraan) {
        this.idkendaraan = idkendaraan;
    }

    public String getKm_meter() {
        return km_meter;
    }

    public void setKm_meter(String km_meter) {
        this.km_meter = km_meter;
    }

    public String getGas() {
        return gas;
    }

    public void setGas(String gas) {
        this.gas = gas;
    }

    public String getPlat_no() {
        return plat_no;
    }

    public void setPlat_no(String plat_no) {
        this.plat_no = plat_no;
    }

    public String getBensin() {
        return bensin;
    }

    public void setBensin(String bensin) {
        this.bensin = bensin;
    }

    public String getHistory_date() {
        return history_date;
    }

    public void setHistory_date(String history_date) {
        this.history_date = history_date;
    }

    public String getCatatan() {
        return catatan;
    }

    public void setCatatan(String catatan) {
        this.catatan = catatan;
    }

    public String getBensin_harga() {
        return bensin_harga;
    }

    public void setBensin_harga(String bensin_harga) {
        this.bensin_harga = bensin_harga;
    }

    public String getGas_harga() {
        return gas_harga;
    }

    public void setGas_harga(String gas_harga) {
        this.gas_harga = gas_harga;
    }

    public String getTgl_pengisian() {
        return tgl_pengisian;
    }

    public void setTgl_pengisian(String tgl_pengisian) {
        this.tgl_pengisian = tgl_pengisian;
    }

    public String getSpbu() {
        return spbu;
    }

    public void setSpbu(String spbu) {
        this.spbu = spbu;
    }
}
