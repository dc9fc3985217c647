/*
 * Acts as the app's in-memory cache of lists loaded from the server, in one lazily created
 * instance shared by all callers. The parsers build a new list on each successful parse and pass
 * it to the matching setter, so a setter replaces the whole list rather than merging into it.
 * Getters return the stored list itself, so a change made by one caller shows up for every other
 * caller.
 */
package app.lanvitia.com.lanvitia.instance;

import app.lanvitia.com.lanvitia.entity.Lanvitia;
import app.lanvitia.com.lanvitia.entity.Fuel;
import app.lanvitia.com.lanvitia.entity.GooglePlace;
import app.lanvitia.com.lanvitia.entity.Kendaraan;
import app.lanvitia.com.lanvitia.entity.Spbu;
import app.lanvitia.com.lanvitia.entity.Trans;

import java.util.ArrayList;
import java.util.List;

public class PersistenceObject {

    public static PersistenceObject instance;
    /**
     * The vehicle, service and fuel lists start empty; the three lists below start null and stay
     * null until their parser first stores one.
     */
    private List<Kendaraan> kendaraanList = new ArrayList<>();
    private List<Trans> serviceList = new ArrayList<>();
    private List<Fuel> fuelList = new ArrayList<>();
    private List<Lanvitia> lanvitiaList;
    private List<Spbu> spbuList;
    private List<GooglePlace> googlePlacesList;

    public static PersistenceObject getInstance(){
        if(instance==null){
            instance = new PersistenceObject();
        }
        return instance;
    }

    public List<Kendaraan> getKendaraanList() {
        return kendaraanList;
    }

    /**
     * Stores the reference as given, so the parser that passed it keeps pointing at the same list.
     */
    public void setKendaraanList(List<Kendaraan> kendaraanList) {
        this.kendaraanList = kendaraanList;
    }

    public List<Trans> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<Trans> serviceList) {
        this.serviceList = serviceList;
    }

    public List<Fuel> getFuelList() {
        return fuelList;
    }

    public void setFuelList(List<Fuel> fuelList) {
        this.fuelList = fuelList;
    }

    public List<Lanvitia> getLanvitiaList() {
        return lanvitiaList;
    }

    public void setLanvitiaList(List<Lanvitia> lanvitiaList) {
        this.lanvitiaList = lanvitiaList;
    }

    public List<Spbu> getSpbuList() {
        return spbuList;
    }

    public void setSpbuList(List<Spbu> spbuList) {
        this.spbuList = spbuList;
    }

    public List<GooglePlace> getGooglePlacesList() {
        return googlePlacesList;
    }

    public void setGooglePlacesList(List<GooglePlace> googlePlacesList) {
        this.googlePlacesList = googlePlacesList;
    }
}
