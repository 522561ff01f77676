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

    private SensorManager GpsTrackingNumberApp_sensorManager;
    private float[] GpsTrackingNumberApp_gravity, GpsTrackingNumberApp_geomagnetic;
    private ImageView GpsTrackingNumberApp_needle;
    private TextView GpsTrackingNumberApp_heading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass_window);

        GpsTrackingNumberApp_sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        GpsTrackingNumberApp_needle = findViewById(R.id.img_needle);
        GpsTrackingNumberApp_heading = findViewById(R.id.txt_heading);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GpsTrackingNumberApp_sensorManager.registerListener(this,
                GpsTrackingNumberApp_sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        GpsTrackingNumberApp_sensorManager.registerListener(this,
                GpsTrackingNumberApp_sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        GpsTrackingNumberApp_sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            GpsTrackingNumberApp_gravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            GpsTrackingNumberApp_geomagnetic = event.values.clone();
        }
        float[] rotation = new float[9];
        if (GpsTrackingNumberApp_gravity != null && GpsTrackingNumberApp_geomagnetic != null
                && SensorManager.getRotationMatrix(rotation, null, GpsTrackingNumberApp_gravity, GpsTrackingNumberApp_geomagnetic)) {
            float[] orientation = new float[3];
            SensorManager.getOrientation(rotation, orientation);
            float degrees = (float) ((Math.toDegrees(orientation[0]) + 360) % 360);
            GpsTrackingNumberApp_needle.setRotation(-degrees);
            GpsTrackingNumberApp_heading.setText(Math.round(degrees) % 360 + "°");
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
