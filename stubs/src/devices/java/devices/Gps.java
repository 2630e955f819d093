// Stand-in for the phone's GPS receiver, played through Robolectric's location shadow: it switches
// location on and hands each fix it is given (latitude, longitude, the time it was taken) to the
// GPS provider's listeners, as the receiver does: with the satellites it used, an altitude, and the
// speed and bearing from its last fix (the location library takes a fix without satellites, or with
// neither speed, bearing nor altitude, for a mock). The library hands a fix on only once the phone's
// clock shows its interval has passed, so the caller lets the clock run between fixes.
package devices;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;

public class Gps {

    private final LocationManager locations;
    private Location last;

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
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos()); // when the receiver took it
        fix.setAltitude(12);
        if (last != null && time > last.getTime()) {
            fix.setSpeed(last.distanceTo(fix) * 1000f / (time - last.getTime()));
            fix.setBearing(last.bearingTo(fix));
        }
        Bundle extras = new Bundle();
        extras.putInt("satellites", 8);
        fix.setExtras(extras);
        last = fix;
        shadowOf(locations).simulateLocation(fix);
    }
}
