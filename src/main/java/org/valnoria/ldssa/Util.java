package org.valnoria.ldssa;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

/**
 * Helpers shared by the activities
 */
public class Util {
	private static final String TAG = "ldssa.Util";

	/**
	 * Logs the error, tells the user what failed and closes the activity, which cannot show its
	 * content.
	 * 
	 * @param activity the activity that failed
	 * @param e the error
	 * @param messageId string resource describing what failed
	 */
	public static void displayError(Activity activity, Throwable e, int messageId) {
		Log.e(TAG, activity.getString(messageId), e);
		Toast.makeText(activity, messageId, Toast.LENGTH_LONG).show();
		activity.finish();
	}
}
