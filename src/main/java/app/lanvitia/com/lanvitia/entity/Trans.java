/*
 * Carries a transaction's codes, customer, vehicle, staff, date and money values. The parser sets
 * each value through its setter, and the detail screen reads the code, date, total, plate,
 * customer, officer and mechanic back, which ServiceDetailActivityTest checks against seven text
 * views.
 */
package app.lanvitia.com.lanvitia.entity;

import java.io.Serializable;

/**
 * One service transaction as ServiceParser reads it. Serializable so it can be passed as the
 * "service" extra to ServiceDetailActivity. All values are Strings.
 */
public class Trans implements Serializable {

    /**
     * Every field is a String, and String is Serializable, so the whole object can travel in an
     * Intent extra.
     */
    private String id_trans;
    /**
     * Transaction code, for example "TRX-01".
     */
    private String kode_transaksi;
    private String bayar;
    private String kembali;
    private String mekanik;
    private String nama_pelanggan;
    private String nomesin;
    /**
     * Vehicle plate, for example "B 1234 CD"; ServiceParser reads it from the reply's nopolis key.
     */
    private String nopolis;
    private String norangka;
    private String petugas;
    /**
     * Date text, shown unchanged on the detail screen, for example "2026-03-05".
     */
    private String tanggal;
    /**
     * The total stays text such as "250000", so the detail screen shows it exactly as the reply
     * gave it.
     */
    private String total_harga;
    private String type;

    public void setId_trans(String id_trans) {
        this.id_trans = id_trans;
    }

    public String getKode_transaksi() {
        return kode_transaksi;
    }

    public void setKode_transaksi(String kode_transaksi) {
        this.kode_transaksi = kode_transaksi;
    }

    public void setBayar(String bayar) {
        this.bayar = bayar;
    }

    public void setKembali(String kembali) {
        this.kembali = kembali;
    }

    public String getMekanik() {
        return mekanik;
    }

    public void setMekanik(String mekanik) {
        this.mekanik = mekanik;
    }

    public String getNama_pelanggan() {
        return nama_pelanggan;
    }

    public void setNama_pelanggan(String nama_pelanggan) {
        this.nama_pelanggan = nama_pelanggan;
    }

    public void setNomesin(String nomesin) {
        this.nomesin = nomesin;
    }

    public String getNopolis() {
        return nopolis;
    }

    public void setNopolis(String nopolis) {
        this.nopolis = nopolis;
    }

    public void setNorangka(String norangka) {
        this.norangka = norangka;
    }

    public String getPetugas() {
        return petugas;
    }

    public void setPetugas(String petugas) {
        this.petugas = petugas;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getTotal_harga() {
        return total_harga;
    }

    public void setTotal_harga(String total_harga) {
        this.total_harga = total_harga;
    }

    public void setType(String type) {
        this.type = type;
    }
}
