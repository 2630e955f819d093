// Stand-in for the phone's step counter, played through Robolectric's sensor shadow: it puts a
// step-counter sensor on the phone and, as its wearer walks, sends the count since the phone
// started to whoever listens, as the hardware sensor does.
package devices;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

public class StepSensor {

    private final SensorManager sensors;
    private final Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
    private int count;

    public StepSensor(Context context) {
        sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(sensor);
    }

    /** The wearer takes these steps; listeners hear the new total. */
    public void walk(int steps) {
        count += steps;
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor).setValues(new float[]{count}).setTimestamp(System.nanoTime()).build(), sensor);
    }
}
