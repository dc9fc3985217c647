/*
 * Serializable vehicle record that MobilDetailActivity receives as an Intent extra, and whose
 * constants name the form parameters that activity posts. Every value, the year and kilometre
 * reading included, is a String, which is what lets the activity pass them straight to setText.
 * Fields change only through the setters, and nothing is validated.
 */
package app.lanvitia.com.lanvitia.entity;

import java.io.Serializable;

public class Kendaraan implements Serializable {

    public static final String IDKENDARAAN = "idkendaraan";
    public static final String IDCUSTOMER = "idcustomer";
    public static final String NOPOL = "nopol";
    public static final String PABRIKAN = "pabrikan";
    public static final String TAHUN = "tahun";
    public static final String KILOMETER = "kilometer";
    public static final String NM_PEMILIK_STNK = "nm_pemilik_stnk";
    /**
     * The key here is "nomor_hp" while the matching field and accessors use nomor_hp_pemilik, so
     * the constant and the field names differ.
     */
    public static final String NOMOR_HP = "nomor_hp";
    public static final String EMAIL_PEMILIK = "email_pemilik";

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing
     * or renaming fields changes it.
     */
    private String idkendaraan;
    private String idcustomer;
    private String nopol;
    private String pabrikan;
    private String tahun;
    private String kilometer;
    private String nm_pemilik_stnk;
    private String nomor_hp_pemilik;
    private String email_pemilik;

    public String getIdkendaraan() {
        return idkendaraan;
    }

    public void setIdkendaraan(String idkendaraan) {
        this.idkendaraan = idkendaraan;
    }

    public String getIdcustomer() {
        return idcustomer;
    }

    public void setIdcustomer(String idcustomer) {
        this.idcustomer = idcustomer;
    }

    public String getNopol() {
        return nopol;
    }

    public void setNopol(String nopol) {
        this.nopol = nopol;
    }

    public String getPabrikan() {
        return pabrikan;
    }

    public void setPabrikan(String pabrikan) {
        this.pabrikan = pabrikan;
    }

    public String getTahun() {
        return tahun;
    }

    public void setTahun(String tahun) {
        this.tahun = tahun;
    }

    public String getKilometer() {
        return kilometer;
    }

    public void setKilometer(String kilometer) {
        this.kilometer = kilometer;
    }

    public String getNm_pemilik_stnk() {
        return nm_pemilik_stnk;
    }

    public void setNm_pemilik_stnk(String nm_pemilik_stnk) {
        this.nm_pemilik_stnk = nm_pemilik_stnk;
    }

    public String getNomor_hp_pemilik() {
        return nomor_hp_pemilik;
    }

    public void setNomor_hp_pemilik(String nomor_hp_pemilik) {
        this.nomor_hp_pemilik = nomor_hp_pemilik;
    }

    public String getEmail_pemilik() {
        return email_pemilik;
    }

    public void setEmail_pemilik(String email_pemilik) {
        this.email_pemilik = email_pemilik;
    }
}
