package org.valnoria.ldssa;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

/**
 * Helpers shared by the activities
 */
public class Util {
	private static final String TAG = "ldssa.Util";

	/**
	 * Logs the error and tells the user what failed. The activity stays open.
	 * 
	 * @param activity the activity that failed
	 * @param e the error
	 * @param messageId string resource describing what failed
	 */
	public static void displayError(Activity activity, Throwable e, int messageId) {
		Log.e(TAG, activity.getString(messageId), e);
		new AlertDialog.Builder(activity)
			.setMessage(messageId)
			.setPositiveButton(R.string.ok, null)
			.create()
			.show();
	}
}
