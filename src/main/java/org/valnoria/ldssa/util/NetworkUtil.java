package org.valnoria.ldssa.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

public class NetworkUtil {
	
	/**
	 * Wifi always counts. Mobile or WiMAX counts only when the "cellular_use_mode" preference is
	 * true, and that preference defaults to false.
	 */
	public static boolean areNetworksUp(Context context)
	{
		// If wifi is up then there are networks and return true
		if (isNetworkUp(context, ConnectivityManager.TYPE_WIFI)) {
			return true;
		} else {
    		// Get the shared preferences
    		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

    		// Use the mobile or WiMAX network only if the user allows cellular use
    		if (prefs.getBoolean("cellular_use_mode", false) == true && (isNetworkUp(context, ConnectivityManager.TYPE_MOBILE) || isNetworkUp(context, ConnectivityManager.TYPE_WIMAX))) {
        		return true;
    		} else {
    			return false;
    		}
    	}
	}

	/**
	 * Returns false when the connectivity service or the info for that type is missing, for
	 * example on a device with no WiMAX radio.
	 */
	private static boolean isNetworkUp(Context context, int networkType) 
	{
		// Initialize
		boolean retValue = false;
		
		// Get the connectivity manager
		ConnectivityManager connectManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectManager != null) {
			// Get the information on the network
			NetworkInfo netwInfo = connectManager.getNetworkInfo(networkType);
			if (netwInfo != null) {
				retValue = netwInfo.isConnected();
			}
		}
		
		return retValue;
	}
	
    /**
     * Ignores the cellular preference, unlike areNetworksUp.
     */
    public static boolean isCellularUp(Context context) {
        return isNetworkUp(context, ConnectivityManager.TYPE_MOBILE)  ||
        		isNetworkUp(context, ConnectivityManager.TYPE_WIMAX);
     }
}
