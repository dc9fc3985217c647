/*
 * Serializable record for one transaction line, with every value held as a String and set only
 * through the setters. Each key constant mirrors its field name one to one.
 * ServiceDetailActivity's nested listener interface passes objects of this type.
 */
package app.lanvitia.com.lanvitia.entity;

import java.io.Serializable;

public class Transaction implements Serializable {

    /**
     * Unlike the constants in Fuel and Kendaraan, these keys are static but not final, so any code
     * can reassign them at run time and change the key every later reader sees.
     */
    public static String ID_TRANSAKSI = "id_transaksi";
    public static String KODE_TRANSAKSI = "kode_transaksi";
    public static String ID_PRODUK = "id_produk";
    public static String HARGA_SATUAN = "harga_satuan";
    public static String JUMLAH = "jumlah";
    public static String SUM_HARGA = "sum_harga";
    public static String TANGGAL = "tanggal";
    public static String NAMA_PRODUK = "nama_produk";
    public static String JENIS = "jenis";

    private String id_transaksi;
    private String kode_transaksi;
    private String id_produk;
    private String harga_satuan;
    private String jumlah;
    /**
     * sum_harga is stored as given and never computed from harga_satuan and jumlah; for example,
     * setting jumlah from 2 to 3 leaves sum_harga unchanged.
     */
    private String sum_harga;
    private String tanggal;
    private String nama_produk;
    private String jenis;

    public String getId_transaksi() {
        return id_transaksi;
    }

    public void setId_transaksi(String id_transaksi) {
        this.id_transaksi = id_transaksi;
    }

    public String getKode_transaksi() {
        return kode_transaksi;
    }

    public void setKode_transaksi(String kode_transaksi) {
        this.kode_transaksi = kode_transaksi;
    }

    public String getId_produk() {
        return id_produk;
    }

    public void setId_produk(String id_produk) {
        this.id_produk = id_produk;
    }

    public String getHarga_satuan() {
        return harga_satuan;
    }

    public void setHarga_satuan(String harga_satuan) {
        this.harga_satuan = harga_satuan;
    }

    public String getJumlah() {
        return jumlah;
    }

    public void setJumlah(String jumlah) {
        this.jumlah = jumlah;
    }

    public String getSum_harga() {
        return sum_harga;
    }

    public void setSum_harga(String sum_harga) {
        this.sum_harga = sum_harga;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getNama_produk() {
        return nama_produk;
    }

    public void setNama_produk(String nama_produk) {
        this.nama_produk = nama_produk;
    }

    public String getJenis() {
        return jenis;
    }

    public void setJenis(String jenis) {
        this.jenis = jenis;
    }
}
