/*
 * Applies the "lock_orientation" preference to an activity: when it differs from the caller's
 * cached value or the activity's requested orientation, 0 becomes landscape, 1 portrait and
 * anything else sensor.
 */
package org.valnoria.ldssa.util;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ActivityDisplayUtil {

    public static int updateOrientation(Activity activity, int mLockOrientation) {
        SharedPreferences mPreferences = PreferenceManager.getDefaultSharedPreferences(activity);

        // The preference is stored as a string; the default "-1" selects sensor, and non-numeric
        // text makes parseInt throw NumberFormatException.
        int lockOrientation = Integer.parseInt(mPreferences.getString("lock_orientation", String.valueOf(-1)));
        // The second test catches an activity whose orientation differs while the cache matches.
        // With the default -1, which never equals 4, every call reaches setActivityOrientation,
        // which then skips the unchanged set.
        if (lockOrientation != mLockOrientation || lockOrientation != activity.getRequestedOrientation()) {
            mLockOrientation = lockOrientation;
            setActivityOrientation(activity, mLockOrientation);
        }

        // The caller keeps the returned value as its cache for the next call.
        return mLockOrientation;
    }

    private static void setActivityOrientation(Activity activity, int preferenceOrientation) {
        if (preferenceOrientation == 0) {
            if (activity.getRequestedOrientation() != 0)
            	activity.setRequestedOrientation(0); // landscape
        } else if (preferenceOrientation == 1) {
            if (activity.getRequestedOrientation() != 1)
            	activity.setRequestedOrientation(1); // portrait
        } else {
            if (activity.getRequestedOrientation() != 4)
            	activity.setRequestedOrientation(4); // sensor
        }
    }

}
