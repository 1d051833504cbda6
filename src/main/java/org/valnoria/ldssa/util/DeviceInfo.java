/*
 * Reads the telephony device id and builds a user-agent string from a product name, its version
 * and Android build fields.
 */
package org.valnoria.ldssa.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class DeviceInfo {

	public static String getDeviceId(Context context) {
		TelephonyManager mgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = mgr.getDeviceId();
		return deviceId;
	}

	public static String getUserAgent(String product, String productVersion) {
		String versionRelease = Build.VERSION.RELEASE;
		String versionIncremental = Build.VERSION.INCREMENTAL;
		String model = Build.MODEL;
		String manufacturer = "unknown";
		// Build.VERSION.SDK is a string and is parsed here; at level 3 or below the manufacturer
		// stays "unknown".
		if (Integer.parseInt(Build.VERSION.SDK) > 3) {
			manufacturer = Build.MANUFACTURER;
		}

		// For product "App" and version "1.0" this gives "App 1.0 / Android " followed by release,
		// incremental, manufacturer and model, separated as shown.
		String userAgent = product + " " + productVersion + " / Android " + versionRelease + " " + versionIncremental + " / " + manufacturer + " " + model;
		return userAgent;
	}

}
