/*
 * Turns accelerometer readings into a screen angle in degrees and passes it to one listener at a
 * time, through a lazily created shared instance. start registers the sensor listener and stores
 * the callback. From then on, each reading updates the static orientationDirection and hands the
 * angle on, until stop unregisters the sensor listener. A later start replaces the earlier
 * callback.
 */
package com.selrifen.musicapp.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * @desc 重力感应 旋转屏幕
 */
public class ScreenRotateUtils {

    /**
     * Gravity along the device's x axis; above zero the device is turned left, below zero right.
     */
    public static float orientationDirection;

    private static ScreenRotateUtils instance;
    private OrientationChangeListener listener;

    private final SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = -event.values[0];
            float y = -event.values[1];
            float z = -event.values[2];
            int orientation = -1;
            // Same angle as OrientationEventListener: 0 upright, 90 turned right, 270 turned left;
            // -1 while the device lies flat.
            if ((x * x + y * y) * 4 >= z * z) {
                // Held upright, values[1] is about 9.8, so y is -9.8; atan2(9.8, 0) is 90 and the
                // angle is 0.
                orientation = 90 - Math.round((float) Math.toDegrees(Math.atan2(-y, x)));
                // Folds the result into 0..359. Since 90 minus atan2 can drop to -90, that case
                // becomes 270.
                orientation = (orientation % 360 + 360) % 360;
            }
            // Stores the raw x reading, not the negated one used above.
            orientationDirection = event.values[0];
            if (listener != null) {
                listener.orientationChange(orientation);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public static ScreenRotateUtils getInstance() {
        if (instance == null) {
            instance = new ScreenRotateUtils();
        }
        return instance;
    }

    /**
     * Reports the accelerometer's angle to listener until stop; pair them, e.g. in onResume and onPause.
     */
    public void start(Context context, OrientationChangeListener listener) {
        this.listener = listener;
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    public void stop(Context context) {
        ((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(sensorEventListener);
    }

    public interface OrientationChangeListener {
        void orientationChange(int orientation);
    }
}
