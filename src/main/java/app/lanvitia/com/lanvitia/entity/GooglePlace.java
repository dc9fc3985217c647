/*
 * Holds an id, name, latitude, longitude and address, which the parsers fill through the setters
 * and the screens read through the getters; Lanvitia and Spbu extend it without adding fields.
 */
package app.lanvitia.com.lanvitia.entity;

/**
 * A place from the Google Places nearby search, as GooglePlaceParser reads it. Coordinates are
 * kept as the Strings the reply gave.
 */
public class GooglePlace {

    private String id;
    private String nama;
    /**
     * Holds text even when the reply had a JSON number: ParserTest expects "-6.183" from a lat of
     * -6.183.
     */
    private String lat;
    private String lon;
    /**
     * GooglePlaceParser fills this from the reply's vicinity key, and the server parsers fill it
     * from alamat.
     */
    private String alamat;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getAlamat() {
        return alamat;
    }

    public void setAlamat(String alamat) {
        this.alamat = alamat;
    }
}
