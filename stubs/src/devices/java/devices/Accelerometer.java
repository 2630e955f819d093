// Stand-in for the phone's accelerometer, played through Robolectric's sensor shadow: it puts an
// accelerometer on the phone and, as its holder shakes it, sends the readings (m/s² on x, y and z,
// gravity on z) to whoever listens, one every 60 ms of the wall clock, as the hardware sensor does.
package devices;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;

import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

public class Accelerometer {

    private final SensorManager sensors;
    private final Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

    public Accelerometer(Context context) {
        sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(sensor);
    }

    /** The phone, held still, is swung hard from side to side a few times. */
    public void shake() throws InterruptedException {
        float[] swings = {0, 15, -15, 15, -15};
        for (float x : swings) {
            Thread.sleep(60);
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
                    .setValues(new float[]{x, 0, SensorManager.GRAVITY_EARTH})
                    .setTimestamp(SystemClock.elapsedRealtimeNanos()).build(), sensor);
        }
    }
}
