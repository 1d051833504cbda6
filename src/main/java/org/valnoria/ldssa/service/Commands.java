/*
 * Fetches JSON from web-service URLs and turns it into catalog data, language lists or a
 * catalog-modified string. Each method asks a fresh WebServiceConfig for its URL and reads the
 * response through a new HttpConnection. Catalog requests go through getCatalogFromUrl and then
 * parseCatalogJSON. Failures other than WebServiceException are wrapped as INVALID_DATA, except in
 * downloadConfig, which only logs them.
 */
package org.valnoria.ldssa.service;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.valnoria.ldssa.service.data.CatalogData;
import org.valnoria.ldssa.service.data.LanguageData;
import org.valnoria.ldssa.util.BookDisplayOrderUtil;
import org.valnoria.ldssa.util.HttpConnection;
import org.valnoria.ldssa.util.WebServiceException;

public class Commands{

	private static final String TAG = "ldssa.Commands";
	
	private Context context;
	
	/**
	 * Holds the instance created by the first getInstance call; the public constructor can still
	 * create other instances.
	 */
	private static Commands commandSingleton = null;
	
	public Commands(Context context){
		this.context = context;
	}
	
	/**
	 * Only the first call's context is kept; the context passed in later calls is ignored once the
	 * instance exists.
	 */
	public static Commands getInstance(Context context){
		if (commandSingleton == null){
			commandSingleton = new Commands(context);
		}
		
		return commandSingleton;
	}
	
	/**
	 * Passes the fetched JSON to a new WebServiceConfig through setFromJSONObject. Any exception,
	 * including network and parse failures, is logged and swallowed, so the caller cannot tell
	 * whether the configuration was updated.
	 */
	public void downloadConfig(){
		String url = "https://app-config.example/mobile/android/config.json";
		Log.i(TAG, "Requesting config file from:"+url);	
		try{		
			HttpConnection connection = new HttpConnection(context);
			JSONObject obj = connection.getAsJSONobject(url);
			WebServiceConfig config = new WebServiceConfig(context);
			config.setFromJSONObject(obj);
		}catch (Exception e){
			Log.e("Error:", "Problem retrieving configuration data from server", e);
		}
	}

	public String getCatalogModified(Integer languageID, Integer platformID) throws WebServiceException{
		// A missing language (null or -1) fails with an unchecked exception rather than
		// WebServiceException, while a missing platform (null or -1) falls back to 0.
		if (languageID == null || languageID == -1) throw new RuntimeException("getCatalogModified called without languageID parameter");
		if (platformID == null || platformID == -1) platformID = 0;
		String url = (new WebServiceConfig(context)).getCatalogQueryModified(languageID, platformID, "json");
		Log.i(TAG, url);
		try{
			HttpConnection connection = new HttpConnection(context);			
			JSONObject jObject = connection.getAsJSONobject(url);
			String catalogModified = jObject.getString("catalog_modified");
			return catalogModified;
		}catch(WebServiceException e ){
			throw e;
		}catch (Exception e){
			Log.e("Error:", "Could not parse catalog modified date", e);
			throw new WebServiceException(WebServiceException.ErrorType.INVALID_DATA, e);
		}	
	}
	
	public CatalogData getCatalogFolder(Integer languageID, Integer platformID, Integer catalogFolderID) throws WebServiceException{
		if (languageID == null || languageID == -1) throw new RuntimeException("getCatalogFolder called without languageID parameter");
		if (platformID == null || platformID == -1) platformID = 0;
		WebServiceConfig config = new WebServiceConfig(context);
		String url;
		// A null folder id asks for the whole catalog of the language and platform instead of one
		// folder.
		if (catalogFolderID != null) {
			url = config.getCatalogQueryFolder(languageID, platformID, catalogFolderID, "json");
		}else{
			url = config.getCatalogQuery(languageID, platformID, "json");
		}
		return getCatalogFromUrl(url, languageID);
	}
	
	/**
	 * Builds one LanguageData per element of the "languages" array, in array order. This catch
	 * covers WebServiceException from the connection too, so every failure here is reported as
	 * INVALID_DATA.
	 */
	public List<LanguageData> getLanguages() throws WebServiceException{
		List<LanguageData> result = new ArrayList<LanguageData>();
		
		String url = (new WebServiceConfig(context)).getLanguageQuery("json");
		Log.i(TAG, url);
		String response = "";
		try{
			HttpConnection connection = new HttpConnection(context);
			JSONObject jObject = connection.getAsJSONobject(url);
			JSONArray languages = jObject.getJSONArray("languages");
			for (int i = 0; i < languages.length(); i++) { 
				LanguageData language = new LanguageData(languages.getJSONObject(i));
				result.add(language);

			}
			
			return result;
		}catch(Exception e){
			Log.e(TAG, "Could not parse result", e);
			Log.e(TAG, "Language JSON : "+response);
			throw new WebServiceException(WebServiceException.ErrorType.INVALID_DATA, e);
		}
	}

	/**
	 * Returns null when there is no "catalog" key. Throws an unchecked exception when the catalog
	 * JSON cannot be parsed.
	 */
	private CatalogData parseCatalogJSON(JSONObject obj, Integer languageId){
		CatalogData data = null;
		JSONObject jsonObject;
		try{
			if (obj.has("catalog")){
				jsonObject = obj.getJSONObject("catalog");
				// The timing logged below covers only the CatalogData construction, not the
				// download.
				long beginTime = System.currentTimeMillis();
				// A new BookDisplayOrderUtil is created for each parse and handed to CatalogData.
				BookDisplayOrderUtil bdoUtil = new BookDisplayOrderUtil();
				
				data = new CatalogData(jsonObject, languageId, bdoUtil, null);
				Log.d(TAG, "Time to parse content as folders in ms "+Long.toString(System.currentTimeMillis()-beginTime));
			}
		}catch (JSONException e){
			Log.e(TAG, "Unable to parse JSON response from the server. \n"+e.toString());
			throw new RuntimeException(e);
		}
		return data;
	}
	
	/**
	 * The timing here covers both the download and the parse of one catalog response.
	 */
	private CatalogData getCatalogFromUrl(String url, Integer languageId) throws WebServiceException{
		Log.i(TAG, url);
		try{
			long beginTime = System.currentTimeMillis();
			HttpConnection connection = new HttpConnection(context);

			JSONObject obj = connection.getAsJSONobject(url);
			// parseCatalogJSON rethrows parse errors unchecked, reported below as INVALID_DATA.
			// A null here therefore means a missing "catalog" key.
			CatalogData results = parseCatalogJSON(obj, languageId);
			Log.i(TAG, "Time to parse entire content in ms "+Long.toString(System.currentTimeMillis()-beginTime));
			return results;	
		}catch(WebServiceException e){
			Log.e("Error:", "Could not parse result", e);
			throw e;
		}catch (Exception e){
			Log.e("Error:", "Could not parse result", e);
			throw new WebServiceException(WebServiceException.ErrorType.INVALID_DATA, e);
		}		
		
	}
	
}
