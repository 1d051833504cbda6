/*
 * Shows a one-button alert with the app name as its title and the installed version in its
 * message.
 */
package org.valnoria.ldssa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * The about box: application name and version
 */
public class AboutDialog {
	private static final String TAG = "ldssa.AboutDialog";

	public static void aboutDialog(Context context) {
		// Stays empty when the package lookup fails, so the dialog still shows, with a blank
		// version.
		String versionName = "";
		try {
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, "unable to read the version", e);
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(android.R.drawable.ic_menu_info_details);
		builder.setTitle(R.string.app_name);
		builder.setMessage(context.getString(R.string.about_version, versionName));
		// A null listener means OK just dismisses the dialog.
		builder.setPositiveButton(R.string.ok, null);
		builder.create().show();
	}
}
