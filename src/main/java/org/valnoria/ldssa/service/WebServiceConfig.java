/*
 * Keeps the web service URL templates and a uid flag in the app's default SharedPreferences.
 * setFromJSONObject copies each known key found in a downloaded JSON config into preferences and
 * commits them together. Each getter reads the stored value, or a built-in default when that key
 * was never stored, then fills in placeholders such as @format with the caller's arguments. Until
 * setFromJSONObject has run, every getter returns its default.
 */
package org.valnoria.ldssa.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class WebServiceConfig {
	private static final String TAG = "ldssa.WebServiceConfig";
	
	public static final String CONFIG_URL = "https://api.example/mobile/gospellibrary/android/config.json";
	
	public static final String FORMAT_JSON = "json";
	public static final String FORMAT_XML = "xml";

	/**
	 * Placeholder tokens in the URL templates. They contain no regex metacharacters, so
	 * String.replaceAll matches them literally.
	 */
	private static final String FORMAT_KEY = "@format";
	private static final String LANGUAGE_KEY = "@language";
	private static final String PLATFORM_KEY = "@platform";
	private static final String FOLDER_KEY = "@folder";

	private static final String AUTH_URL_DEFAULT_URL = "https://portal.example/login.html";
	private static final String LANGUAGE_QUERY_DEFAULT_URL = "http://api.example/glweb?action=languages.query&format=@format";
	private static final String PLATFORMS_QUERY_DEFAULT_URL = "http://api.example/glweb?action=platforms.query&format=@format";
	private static final String CATALOG_QUERY_DEFAULT_URL = "http://api.example/glweb?action=catalog.query&languageid=@language&platformid=@platform&format=@format";
	private static final String CATALOG_QUERY_MODIFIED_DEFAULT_URL = "http://api.example/glweb?action=catalog.query.modified&languageid=@language&platformid=@platform&format=@format";
	private static final String CATALOG_QUERY_FOLDER_DEFAULT_URL = "http://api.example/glweb?action=catalog.query.folder&languageid=@language&platformid=@platform&folderid=@folder&format=@format";
	private static final String SIGNOUT_URL_DEFAULT_URL = "http://portal.example/global?signmeout";

	/**
	 * Each key is both the JSON field name read in setFromJSONObject and the preference key read
	 * by the getters, so one name links the remote config to the stored value.
	 */
	private static String authUrlKey = "auth-url";
	private static String signoutUrlKey = "signout-url";
	private static String languageQueryKey = "languages.query";
	private static String platformsQueryKey = "platforms.query";
	private static String catalogQueryKey = "catalog.query";
	private static String catalogQueryModifiedKey = "catalog.query.modified";
	private static String catalogQueryFolderKey = "catalog.query.folder";
	private static String enableUidKey = "enable_uid";

	private SharedPreferences prefs;
	
	public WebServiceConfig(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}
	
	/**
	 * Each key is handled on its own. A key missing from the JSON throws JSONException, which is
	 * caught and logged, so that preference keeps whatever value it had before while the other
	 * keys still update. All changes go into one editor and are written by the single commit at
	 * the end.
	 */
	public void setFromJSONObject(JSONObject jobj) {
		SharedPreferences.Editor ed = prefs.edit();
		
		try {
			String val = jobj.getString(authUrlKey);
			ed.putString(authUrlKey, val);
		} catch (JSONException e) {
			Log.d(TAG, "WebServiceUri not found:" + authUrlKey);
		}
		try {
			String val = jobj.getString(signoutUrlKey);
			ed.putString(signoutUrlKey, val);
		} catch (JSONException e) {
			Log.d(TAG, "WebServiceUri not found:" + signoutUrlKey);
		}
		try {
			String val = jobj.getString(languageQueryKey);
			ed.putString(languageQueryKey, val);
		} catch (JSONException e) {
			Log.d(TAG, "WebServiceUri not found:" + languageQueryKey);
		}
		try {
			String val = jobj.getString(platformsQueryKey);
			ed.putString(platformsQueryKey, val);
		} catch (JSONException e) {
			Log.d(TAG, "WebServiceUri not found:" + platformsQueryKey);
		}
		try {
			String val = jobj.getString(catalogQueryKey);
			ed.putString(catalogQueryKey , val);
		} catch (JSONException e) {
			Log.d(TAG, "WebServiceUri not found:" + catalogQueryKey);
		}
		try {
			String val = jobj.getString(catalogQueryModifiedKey);
			ed.putString(catalogQueryModifiedKey, val);
		} catch (JSONException e) {
			Log.d(TAG, "WebServiceUri not found:" + catalogQueryModifiedKey);
		}
		try {
			String val = jobj.getString(catalogQueryFolderKey);
			ed.putString(catalogQueryFolderKey, val);
		} catch (JSONException e) {
			Log.d(TAG, "WebServiceUri not found:" + catalogQueryFolderKey);
		}
		try {
			// The flag arrives as text and goes through Boolean.parseBoolean. Only "true", in any
			// letter case, stores true, and any other text such as "yes" or "1" stores false.
			String val = jobj.getString(enableUidKey);
			ed.putBoolean(enableUidKey, Boolean.parseBoolean(val));
		} catch (JSONException e) {
			Log.d(TAG, "WebServiceUri not found:" + enableUidKey);
		}
		// commit writes synchronously, so getters called after this method returns already see the
		// new values.
		ed.commit();
	}

	public String getAuthUrl() {
		String temp = prefs.getString(authUrlKey, AUTH_URL_DEFAULT_URL);
		return temp;
	}
	
	public String getSignoutUrl() {
		String temp = prefs.getString(signoutUrlKey, SIGNOUT_URL_DEFAULT_URL);
		return temp;
	}
	
	/**
	 * With the default template, getLanguageQuery("json") returns the URL ending in "format=json".
	 */
	public String getLanguageQuery(String format) {
		String temp = prefs.getString(languageQueryKey, LANGUAGE_QUERY_DEFAULT_URL);
		return temp.replaceAll(FORMAT_KEY, format);
	}
	
	public String getPlatformsQuery(String format) {
		String temp = prefs.getString(platformsQueryKey, PLATFORMS_QUERY_DEFAULT_URL);
		return temp.replaceAll(FORMAT_KEY, format);
	}
	
	/**
	 * Placeholders are replaced in the order language, platform, format. With languageId 1,
	 * platformId 17 and "xml", the default template ends "languageid=1&platformid=17&format=xml".
	 * A null Integer argument throws NullPointerException at toString.
	 */
	public String getCatalogQuery(Integer languageId, Integer platformId, String format) {
		String temp = prefs.getString(catalogQueryKey, CATALOG_QUERY_DEFAULT_URL);
		temp = temp.replaceAll(LANGUAGE_KEY, languageId.toString());
		temp = temp.replaceAll(PLATFORM_KEY, platformId.toString());
		return temp.replaceAll(FORMAT_KEY, format);
	}
	
	public String getCatalogQueryModified(Integer languageId, Integer platformId, String format) {
		String temp = prefs.getString(catalogQueryModifiedKey, CATALOG_QUERY_MODIFIED_DEFAULT_URL);
		temp = temp.replaceAll(LANGUAGE_KEY, languageId.toString());
		temp = temp.replaceAll(PLATFORM_KEY, platformId.toString());
		return temp.replaceAll(FORMAT_KEY, format);
	}
	
	public String getCatalogQueryFolder(Integer languageId, Integer platformId, Integer folderId, String format) {
		String temp = prefs.getString(catalogQueryFolderKey, CATALOG_QUERY_FOLDER_DEFAULT_URL);
		temp = temp.replaceAll(LANGUAGE_KEY, languageId.toString());
		temp = temp.replaceAll(PLATFORM_KEY, platformId.toString());
		temp = temp.replaceAll(FOLDER_KEY, folderId.toString());
		return temp.replaceAll(FORMAT_KEY, format);
	}
	
	/**
	 * Returns true when the config never supplied enable_uid.
	 */
	public boolean isUidEnabled() {
		return prefs.getBoolean(enableUidKey, true);
	}
}
