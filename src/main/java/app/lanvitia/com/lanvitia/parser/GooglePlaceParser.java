/*
 * Reads a place-search reply, whose places sit in a "results" array, into GooglePlace objects. The
 * list is stored both here and as the shared places list in PersistenceObject. Returns true after
 * the whole array is read, and false when any JSON step throws.
 */
package app.lanvitia.com.lanvitia.parser;

import app.lanvitia.com.lanvitia.entity.GooglePlace;
import app.lanvitia.com.lanvitia.instance.PersistenceObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GooglePlaceParser {

    public static final String DATA = "results";
    private List<GooglePlace> googlePlaceList;
    private String errMessage;
    private GooglePlace googlePlace;

    public boolean parseFromString(String result){
        boolean success = false;
        try {
            JSONObject jsonObj = new JSONObject(result);
            JSONArray jsonDatas = jsonObj.getJSONArray(DATA);

            // An empty array stores an empty place list, so no earlier search's places stay.
            if (jsonDatas != null) {
                googlePlaceList = new ArrayList<>();
                for (int i = 0; i < jsonDatas.length(); i++) {

                    JSONObject jsonPlace = jsonDatas.getJSONObject(i);
                    googlePlace = new GooglePlace();
                    googlePlace.setId(jsonPlace.optString("id"));
                    googlePlace.setNama(jsonPlace.optString("name"));
                    // Unlike the optString fields, geometry and its location object are required:
                    // getJSONObject throws if either is missing, which fails the whole parse and
                    // returns false.
                    JSONObject location = jsonPlace.getJSONObject("geometry");
                    JSONObject geoLocation = location.getJSONObject("location");
                    // optString turns the numeric coordinates into text, so a lat of -6.2 is
                    // stored as "-6.2".
                    googlePlace.setLat(geoLocation.optString("lat"));
                    googlePlace.setLon(geoLocation.optString("lng"));
                    googlePlace.setAlamat(jsonPlace.optString("vicinity"));

                    getGooglePlaceList().add(googlePlace);

                }
                // Reached only if every place parsed; after a failure the shared list keeps its
                // earlier value.
                PersistenceObject.getInstance().setGooglePlacesList(getGooglePlaceList());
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

    public List<GooglePlace> getGooglePlaceList() {
        return googlePlaceList;
    }

    public void setGooglePlaceList(List<GooglePlace> googlePlaceList) {
        this.googlePlaceList = googlePlaceList;
    }
}
