package org.valnoria.ldssa;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;
import android.webkit.WebView;

import java.util.List;

public class TiltScrollListener implements SensorEventListener {

	private static final float THRESHOLD_SLOW = 15;
	private static final float THRESHOLD_MEDIUM = 25;
	private static final float THRESHOLD_FAST = 35;
	private static final float THRESHOLD_VERY_FAST = 45;
	private static final int SCROLL_SLOW = 1;
	private static final int SCROLL_MEDIUM = 5;
	private static final int SCROLL_FAST = 10;
	private static final int SCROLL_VERY_FAST = 25;

	private int mBasePitch = 0;
	private int mBaseRoll = 0;
	// "Current" for "Current Tilt" means we just read the value
	private int mCurrentTilt;
	private Context mContext;
	private WebView mWebView;
	private int mEventValueIndex;
	private Display mDisplay;
	private int mPreviousOrientation;
	private boolean mCalibrated = false;
	private SensorManager mSensorManager;

	private boolean mTiltOn = false;

	public TiltScrollListener(Context context, WebView webView) {
		mContext = context;
		mWebView = webView;
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		mDisplay = wm.getDefaultDisplay();
	}

	public float getCurrentTilt() {
		return mCurrentTilt;
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public void onSensorChanged(SensorEvent event) {

		// Orientation might be this:
		// Surface.ROTATION_0 = Portrait
		// Surface.ROTATION_90 = Landscape
		// Surface.ROTATION_180 = Flipped Portrait
		// Surface.ROTATION_270 = Flipped Landscape

		int orientation = mDisplay.getOrientation();
		// Only rotations 0 and 90 are handled. Flipped portrait and flipped landscape are read as
		// portrait.
		if (orientation != Surface.ROTATION_0 && orientation != Surface.ROTATION_90) {
			orientation = Surface.ROTATION_0;
		}
		// If the orientation changed, then it needs recalibrating
		if (orientation != mPreviousOrientation) {
			mCalibrated = false;
			mPreviousOrientation = orientation;
		}
		// The event values correspond to the raw orientation values in the
		// array, which has 3 items
		mEventValueIndex = orientation + 1; // PO:1 LS:2
		// Orientation sensor values are azimuth, pitch and roll. Index 1 (pitch) is used in
		// portrait and index 2 (roll) in landscape.
		mCurrentTilt = (int) event.values[mEventValueIndex];

		// If calibrating then get the starting values
		if (!mCalibrated) {
			// Both bases are taken from the first event after calibration is reset, so the
			// starting pose counts as "level".
			mBasePitch = (int) event.values[1];
			mBaseRoll = (int) event.values[2];
			mCalibrated = true;
		}

		// Scroll the web view only while tilt scrolling is on
		if (mTiltOn) {
			int currentY = mWebView.getScrollY();
			int scrollDelta = getScrollSpeed(event);

			// Don't flip-scroll beyond top of page
			if (scrollDelta + currentY < 0) {
				// This clamps the scroll at the page top. For example, currentY 3 with delta -10
				// becomes -3.
				scrollDelta = -currentY;
			}
			// Don't bother scrolling at all if the delta is 0
			if (scrollDelta != 0) {
				// This value MUST be multiplied by 20 to have the correct
				// effect!
				mWebView.flingScroll(0, (scrollDelta) * 20);
			}
		}

	}

	private int getScrollSpeed(SensorEvent event) {

		int scrollDir = 1;
		int rotationChange;
		// Use the absolute value. It's up to this method and the flingScroll()
		// to pick the direction
		rotationChange = (int) Math.abs(mBasePitch - event.values[1]);
		if (rotationChange > 180) {
			rotationChange = 360 - rotationChange;
		}

		if (mEventValueIndex == 2) {
			// If it's landscape, the pitch isn't trusted after 150 degrees
			// or so--at that point we use the roll value
			// converted to a 360 scale

			if (rotationChange < 150) {
				rotationChange = Math.abs(mBaseRoll - mCurrentTilt);
				scrollDir = (mBaseRoll < mCurrentTilt) ? -1 : 1;
			} else {
				// The roll is shifted onto a 360 scale so it can be compared past the point where
				// pitch is used. For example, a base roll of 80 becomes -10.
				int baseRoll360 = mBaseRoll - 90;
				int currentRoll360 = -mCurrentTilt - 270;
				rotationChange = Math.abs(baseRoll360 - currentRoll360);
				scrollDir = (baseRoll360 < currentRoll360) ? -1 : 1;
				if (rotationChange > 180) {
					rotationChange = 180 - (rotationChange - 180);
					// Past the top the direction flips
					scrollDir = -scrollDir;
				}
			}
		} else {
			scrollDir = (mBasePitch < mCurrentTilt) ? 1 : -1;
		}

		// Degrees map to speed bands: under 15 gives 0, 15–24 gives 1, 25–34 gives 5, 35–44 gives
		// 10, and 45 or more gives 25.
		if (rotationChange < THRESHOLD_SLOW) {
			rotationChange = 0;
		} else if (rotationChange < THRESHOLD_MEDIUM) {
			rotationChange = SCROLL_SLOW;
		} else if (rotationChange < THRESHOLD_FAST) {
			rotationChange = SCROLL_MEDIUM;
		} else if (rotationChange < THRESHOLD_VERY_FAST) {
			rotationChange = SCROLL_FAST;
		} else {
			rotationChange = SCROLL_VERY_FAST;
		}

		// For example, a 30-degree forward tilt gives 5, which the caller flings as 100.
		return scrollDir * rotationChange;
	}

	// Public methods for turning sensor monitoring on and off
	// Handles calibrate here
	public void startListening(boolean calibrate) {
		// Calls while tilt scrolling is already on do nothing, including the calibrate request.
		if (!mTiltOn) {
			mTiltOn = true;
			register();
			if (calibrate) {
				mCalibrated = false;
			}
		}
	}

	public void stopListening() {
		if (mTiltOn) {
			mTiltOn = false;
			unregister();
		}
	}

	// Internal methods for turning sensor monitoring on and off
	void register() {
		// Start listening for events if we're not already
		if (mSensorManager == null) {
			// A fresh registration always recalibrates, whatever startListening was asked.
			mCalibrated = false;
			mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);

			// Listen to the first orientation sensor, if any
			int sensorType = Sensor.TYPE_ORIENTATION;
			List<Sensor> orientSensors = mSensorManager.getSensorList(sensorType);
			if (orientSensors.size() > 0) {
				// Without an orientation sensor no events arrive and nothing scrolls. The fastest
				// rate means a fling on every event.
				mSensorManager.registerListener(this, orientSensors.get(0),
						SensorManager.SENSOR_DELAY_FASTEST);
			}

		}
	}

	// Unregister
	void unregister() {
		if (mSensorManager != null) {
			mSensorManager.unregisterListener(this);
			// Clearing the manager makes the next register fetch it again and recalibrate.
			mSensorManager = null;
		}
	}

}
