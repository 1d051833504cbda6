/*
 * Preference screen plus the shared key names, text-size limits and static helpers for reading and
 * writing the default SharedPreferences. While the screen exists, it listens for changes: a
 * lock-orientation change re-applies orientation through ActivityDisplayUtil, and toggling
 * indexing enables or disables the two dependent indexing options. The manage-mode helpers are
 * static, so other components can use them without opening the screen.
 */
package org.valnoria.ldssa;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import org.valnoria.ldssa.util.ActivityDisplayUtil;

public class Preferences extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
	
	/**
	 * Keys under which values are stored in the default SharedPreferences; findPreference also
	 * looks up the indexing entries by these names, so they must match the preferences resource.
	 */
	public static final String KEY_DONTDIM_MODE = "dontdim_mode";
    public static final String KEY_FULLSCREEN_MODE = "fullscreen_mode";
    public static final String KEY_NIGHT_MODE = "night_mode";
    public static final String KEY_CHAPTER_ZOOM_CONTROLS = "zoom_controls";
    public static final String KEY_FONT_STYLE = "font_style";
    public static final String KEY_TEXT_SIZE = "font_size";
    public static final String KEY_JUSTIFY_TEXT = "justify_text";
    public static final String KEY_USE_FASTSCROLL = "use_fastscroll";
    public static final String KEY_FASTSCROLL_THRESHOLD = "fastscroll_threshold";
    public static final String KEY_TILT_AUTO = "tilt_scroll";
    public static final String KEY_CATALOG_REFRESH_INTERVAL = "catalog_refresh_interval";
    public static final String KEY_CATALOG_LAST_REFRESH_DATE = "catalog_last_refresh_date";
    public static final String KEY_CELLULAR_USE_MODE = "cellular_use_mode";
    public static final String KEY_LOCK_ORIENTATION = "lock_orientation";
    public static final String KEY_INSTALLED_LIBRARY_LOCATION = "installed_library_location";
    public static final String KEY_INDEXING_ENABLED = "indexing_enabled";
    public static final String KEY_INDEXING_ANYTIME = "indexing_anytime";
    public static final String KEY_INDEXING_POWER = "indexing_power";
    public static final String KEY_MANAGE_LIBRARY_LANGUAGE = "manage_library_language";
    public static final String KEY_MANAGE_LIBRARY_MODE = "manage_library_mode";

	public static final String PREFS_NAME = "LDSSAPrefs";
	
	/**
	 * Text-size bounds and defaults; DEFAULT_TEXT_SIZE 15 lies inside the 8 to 30 range.
	 */
	public static final int MIN_TEXT_SIZE = 8;
    public static final int MAX_TEXT_SIZE = 30;
	public static final int DEFAULT_TEXT_SIZE = 15;
	public static final int DEFAULT_FOOTNOTE_TEXT_SIZE = 15;
    public static final int DEFAULT_FASTSCROLL_THRESHOLD = 8;
	/**
	 * Static, so the value last returned by ActivityDisplayUtil.updateOrientation carries over to
	 * later instances of this screen; -1 is the starting value passed in before any update.
	 */
	private static int mLockOrientation = -1;
	
	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);

        addPreferencesFromResource(R.xml.preferences);
        SharedPreferences mPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Registered here and unregistered in onDestroy, so changes are handled only while this
        // activity exists.
        mPreferences.registerOnSharedPreferenceChangeListener(this);
        mLockOrientation = ActivityDisplayUtil.updateOrientation(this, mLockOrientation);
        // Applies the stored indexing flag at once, because the listener fires only on later
        // changes.
        updateIndexingPreferences();
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		SharedPreferences mPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		mPreferences.unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		// Keys are compared ignoring case; any key other than these two is ignored here.
		if(key.equalsIgnoreCase(KEY_LOCK_ORIENTATION)){
			mLockOrientation = ActivityDisplayUtil.updateOrientation(this, mLockOrientation);
		} else if (key.equalsIgnoreCase(KEY_INDEXING_ENABLED)) {
            updateIndexingPreferences();
        }
	}
	
	/**
	 * returns the current manage mode (true) or read mode (false)
	 * @param context
	 */
	public static boolean isManageMode(Context context){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Defaults to true, so manage mode is assumed until setManageMode has stored a value.
		Boolean isManageMode = prefs.getBoolean(KEY_MANAGE_LIBRARY_MODE, 
				true);
		
		return isManageMode;
	}
	
	/**
	 * Saves the preference for manage (true) or read mode (false)
	 * @param context
	 * @param isManageMode
	 */
	public static void setManageMode(Context context, Boolean isManageMode){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	    SharedPreferences.Editor editor = prefs.edit();
	    // Passing null fails when the Boolean is unboxed here; commit writes synchronously, and
	    // its success result is ignored.
	    editor.putBoolean(KEY_MANAGE_LIBRARY_MODE, isManageMode);
		editor.commit();	
	}

    private void updateIndexingPreferences() {
        // Defaults to false, so the anytime and power options start disabled until indexing is
        // turned on.
        boolean indexEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(KEY_INDEXING_ENABLED, false);

        Preference indexAnytime = findPreference(KEY_INDEXING_ANYTIME);
        indexAnytime.setEnabled(indexEnabled);

        Preference indexPower = findPreference(KEY_INDEXING_POWER);
        indexPower.setEnabled(indexEnabled);
    }
}
