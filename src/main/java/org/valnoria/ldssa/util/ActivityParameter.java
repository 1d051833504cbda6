/*
 * Reads and writes named activity parameters, trying the saved instance state first and then the
 * activity's intent extras. Getters return null when neither gives a value; setters write to the
 * saved state when it is given and always to the intent extras. Exceptions raised while reading or
 * writing the extras, such as a NullPointerException on an intent without extras, are swallowed.
 */
package org.valnoria.ldssa.util;

import android.app.Activity;
import android.os.Bundle;

public class ActivityParameter {

	/**
	 * The value from saved state is cast outside the try; only the extras lookup has its
	 * exceptions caught and turned into null.
	 */
	public static Activity getActivity(Activity activity, Bundle savedInstanceState, String parameterName) {
		Activity activityReference = null;
		
        if(savedInstanceState != null) {
        	activityReference = (Activity)savedInstanceState.get(parameterName); 
        }

        if (activityReference == null) {
        	try {
        		Bundle extras = activity.getIntent().getExtras();
        		activityReference = (Activity)extras.get(parameterName);
        	}
        	catch (Exception e) {
        	}
        }
        
        return activityReference;
	}
	
	/**
	 * Null comes back only when the key is absent from saved state and the intent has no extras at
	 * all (the NullPointerException is caught). Extras that lack the key give 0, since getInt
	 * defaults to it.
	 */
	public static Integer getInt(Activity activity, Bundle savedInstanceState, String parameterName) {
		Integer parameter = null;
		
        if(savedInstanceState != null) {
        	// Bundle.getInt gives 0 for an absent key, so the key is checked first and the extras
        	// are read when it is absent.
        	parameter = savedInstanceState.containsKey(parameterName) ? savedInstanceState.getInt(parameterName) : null; 
        }

        if (parameter == null) {
        	try {
        		Bundle extras = activity.getIntent().getExtras();
        		parameter = extras.getInt(parameterName);
        	}
        	catch (Exception e) {
        	}
        }
        
        return parameter;
	}
	
	/**
	 * Same as getInt: extras without the key give 0L, and missing extras give null.
	 */
	public static Long getLong(Activity activity, Bundle savedInstanceState, String parameterName) {
		Long parameter = null;
		
        if(savedInstanceState != null) {
        	// As in getInt, an absent key gives 0, so the key is checked first.
        	parameter = savedInstanceState.containsKey(parameterName) ? savedInstanceState.getLong(parameterName) : null; 
        }

        if (parameter == null) {
        	try {
        		Bundle extras = activity.getIntent().getExtras();
        		parameter = extras.getLong(parameterName);
        	}
        	catch (Exception e) {
        	}
        }
        
        return parameter;
	}
	
	public static String getString(Activity activity, Bundle savedInstanceState, String parameterName) {
		String parameter = null;
		
        if(savedInstanceState != null) {
        	// getString already returns null for an absent key, so no containsKey test is needed
        	// before falling back.
        	parameter = savedInstanceState.getString(parameterName); 
        }

        if (parameter == null) {
        	try {
        		Bundle extras = activity.getIntent().getExtras();
        		parameter = extras.getString(parameterName);
        	}
        	catch (Exception e) {
        	}
        }
        
        return parameter;
	}
	
	/**
	 * handled is never set, so the value always goes to the extras as well; missing extras are
	 * created.
	 */
	public static void setInt(Activity activity, Bundle savedInstanceState, String parameterName, int value) {
		boolean handled = false;
		
        if(savedInstanceState != null) {
        	savedInstanceState.putInt(parameterName, value);
        }
        
        if (!handled) {
        	try {
        		activity.getIntent().putExtra(parameterName, value);
        	}
        	catch (Exception e) {
        	}
        }

	}
	
	/**
	 * As in setInt, the value is written to both places.
	 */
	public static void setLong(Activity activity, Bundle savedInstanceState, String parameterName, long value) {
		boolean handled = false;
		
        if(savedInstanceState != null) {
        	savedInstanceState.putLong(parameterName, value);
        }
        
        if (!handled) {
        	try {
        		activity.getIntent().putExtra(parameterName, value);
        	}
        	catch (Exception e) {
        	}
        }

	}
	
	/**
	 * As in setInt; a null value is stored as a null string in both places.
	 */
	public static void setString(Activity activity, Bundle savedInstanceState, String parameterName, String value) {
		boolean handled = false;
		
        if(savedInstanceState != null) {
        	savedInstanceState.putString(parameterName, value);
        }
        
        if (!handled) {
        	try {
        		activity.getIntent().putExtra(parameterName, value);
        	}
        	catch (Exception e) {
        	}
        }

	}

}
