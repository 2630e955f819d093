// Stand-in for the phone's GPS receiver, played through Robolectric's location shadow: it switches
// location on and hands each fix it is given (latitude, longitude, the time it was taken) to the
// GPS provider's listeners, as the receiver does.
package devices;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class Gps {

    private final LocationManager locations;

    public Gps(Context context) {
        locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    public void fix(double latitude, double longitude, long time) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5f);
        fix.setTime(time);
        shadowOf(locations).simulateLocation(fix);
    }
}
