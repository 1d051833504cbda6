/*
 * Resolves where the app keeps a named file: under a "gospel-library" folder on mounted external
 * storage, otherwise in the app's database directory. getSdCardInstance picks one of two lazily
 * created singletons by SDK level, and each subclass supplies the external base directory. getFile
 * creates the target folder if it is absent. It then stores that folder's absolute path in default
 * shared preferences under "installed_library_location".
 */
package org.valnoria.ldssa.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.File;

public abstract class SdCardUtil {

    public static final String APPLICATION_DIRECTORY_NAME = "gospel-library";
    
	private static final String TAG = "ldssa.SdCardUtil";
    /**
     * initModelInformation compares these with Build.MODEL, ignoring case. A match sends getFile
     * to "/sdcard" instead of the per-SDK directory.
     */
    public static String[] modelsThatClearAppData = {"htc glacier", "droid2 global"};
    
    public static boolean isModelThatClearsAppData = false;
    
        
    public static SdCardUtil getSdCardInstance(){
    	// SDK "7" or lower uses the public external storage root; "8" and up use the app-specific
    	// external files directory.
    	if (Integer.parseInt(Build.VERSION.SDK) <= 7){
    		return PreFroyoSDUtil.Holder.sInstance;
    	} 
   		return FroyoAndBeyondSDUtil.Holder.sInstance;
    	
    }

    public abstract File getExternalStorageDir(Context context);

    private static void initModelInformation(Context context){
        
        for( String model : modelsThatClearAppData ){
            if( Build.MODEL.equalsIgnoreCase( model )){
                isModelThatClearsAppData = true;
                break;
            }
        }

    }
    
    public static File getFile(String fileName, Context context){
    	File fileDir = null;
    	File file = null;
    	initModelInformation(context);
    	// Example: for "library.db" on a mounted card with no model match, the result is <external
    	// files dir>/gospel-library/library.db.
    	if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
    		if (SdCardUtil.isModelThatClearsAppData){
    			fileDir = new File("/sdcard");
    		}else{
	    		try{
	    			fileDir = SdCardUtil.getSdCardInstance().getExternalStorageDir(context);
	    		}catch (Exception e){
	    			// Any exception from the per-SDK lookup falls back to "/sdcard".
	    			fileDir = new File("/sdcard");
	    		}
    		}
    		fileDir = new File(fileDir, APPLICATION_DIRECTORY_NAME);
    		file = new File(fileDir, fileName);    		    		
        }else {
	    	// Without mounted storage, the file sits in the database directory, and that directory
	    	// is the path that gets recorded.
	    	file = context.getDatabasePath(fileName);
	    	fileDir = new File(file.getParent());    	
        }
    	
		if (!fileDir.exists()){
			fileDir.mkdirs();
		}

	    //Return the install location for the library
	    updateInstalledLocationSharedPref (context, fileDir.getAbsolutePath());
    	
    	return file;
    }
    
    private static void updateInstalledLocationSharedPref (Context context, String installPath){
	    // Get the shared preferences and add the install location to the shared preferences.        
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
    	String sharedPrefInstallPath = sharedPref.getString("installed_library_location", null);

    	// Check to see if the install path was set and if so is the same.
    	if (sharedPrefInstallPath != null && sharedPrefInstallPath.compareToIgnoreCase(installPath) != 0) {
    		Log.e(TAG, "Install Location is different. Was : " + sharedPrefInstallPath + " is : " + installPath);
    	} 
		
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putString("installed_library_location", installPath);
		editor.commit();
    }
    
    private static class FroyoAndBeyondSDUtil extends SdCardUtil {
        /**
         * Lazy load singleton instance for versions 8 and above
         */
        private static class Holder{
            /**
             * Created when Holder is first touched, which is the first getSdCardInstance call that
             * selects this class.
             */
            private static final FroyoAndBeyondSDUtil sInstance = new FroyoAndBeyondSDUtil();
        }

        private FroyoAndBeyondSDUtil(){}
        
        @Override
        public File getExternalStorageDir(Context context){
            return context.getExternalFilesDir(null);
        }
    }
    
    private static class PreFroyoSDUtil extends SdCardUtil{
        /**
         * Lazy load singleton instance for versions 7 and below
         */
        private static class Holder{
            private static final PreFroyoSDUtil sInstance = new PreFroyoSDUtil();
        }
        
        private PreFroyoSDUtil(){}
        
        @Override
        public File getExternalStorageDir(Context context){
            return Environment.getExternalStorageDirectory();
        }
    }

}
