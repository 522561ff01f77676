/*
 * Shows a compass needle and heading from the accelerometer and magnetometer. Both sensors are
 * registered in onResume and released in onPause. onSensorChanged keeps the latest reading of each
 * sensor. Once both are present, it derives the azimuth and turns the needle against it.
 */
package velledor.livemobiletracker.window.activities_window.route_window.compass_window;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import velledor.livemobiletracker.window.R;

public class CompassActivity_window extends AppCompatActivity implements SensorEventListener {

    private SensorManager sensorManager;
    /**
     * Null until the first event of each sensor arrives; no heading is shown before both are set.
     */
    private float[] gravity, geomagnetic;
    private ImageView needle;
    private TextView heading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass_window);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        needle = findViewById(R.id.img_needle);
        heading = findViewById(R.id.txt_heading);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Copied because the framework may reuse the event's array for later events.
            gravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values.clone();
        }
        float[] rotation = new float[9];
        if (gravity != null && geomagnetic != null
                && SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            float[] orientation = new float[3];
            SensorManager.getOrientation(rotation, orientation);
            // The azimuth comes in radians between -π and π. For -π/2, toDegrees gives -90, and
            // (-90 + 360) % 360 gives 270.
            float degrees = (float) ((Math.toDegrees(orientation[0]) + 360) % 360);
            // Turning by the negative heading keeps the needle pointing north as the phone turns.
            needle.setRotation(-degrees);
            // The second modulo turns a value that rounds up to 360, such as 359.7, into 0.
            heading.setText(Math.round(degrees) % 360 + "°");
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
