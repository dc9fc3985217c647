/*
 * Support shared by the screen tests. start resets every process-wide singleton and opens the
 * server; giveLocation grants permission and plants a GPS fix; waitFor pumps the main looper while
 * background work runs; DeviceGeocoder replaces the platform geocoder. Call start before any
 * parsing, because it discards whatever was cached.
 */
package app.lanvitia.com.lanvitia;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import app.lanvitia.com.lanvitia.helper.SessionControl;
import app.lanvitia.com.lanvitia.instance.Account;
import app.lanvitia.com.lanvitia.instance.PersistenceObject;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.StandInServer;

/**
 * What the device and the app's other screens give these screens on Robolectric: a fresh process
 * state with the stand-in server on the port of the app's URLs, a location, and time for the
 * background tasks.
 */
public class Host {

    public static StandInServer start() throws Exception {
        // Clears the static instances so that no account, vehicle or station data from an earlier
        // test remains.
        PersistenceObject.instance = null;
        Account.instance = null;
        // The client, cookie store and context are cleared too, which drops any session cookie and
        // any routing an earlier test installed.
        SessionControl.setHttpclient(null);
        SessionControl.setCookieStore(null);
        SessionControl.setHttpContext(null);
        // The CSV is the station list this server serves.
        return new StandInServer(8765, "stubs/stations.csv");
    }

    /** Location permission and a last known fix, as a device with GPS has them. */
    public static void giveLocation(double lat, double lng) {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // Planted as GPS's last known location, so a screen that asks for it gets the fix at once,
        // without waiting for updates.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Runs the main looper until done holds or ten seconds pass, while tasks run in the background. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of a 10 ms sleep, which makes the ten seconds; it returns quietly on
        // timeout, so callers assert afterwards.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            // Idling runs the callbacks posted to the main thread, including results that
            // background tasks deliver there.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The device's geocoder: the address at a fix is the fix itself. Use with @Config(shadows). */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // maxResults is ignored: there is always exactly one address, with the given
            // coordinates and no other fields set.
            Address address = new Address(Locale.US);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return Collections.singletonList(address);
        }
    }
}
