/*
 * Downloads a URL's body as text, or as a parsed JSON object, over HttpURLConnection.
 * getAsJSONobject calls getAsString, which opens the connection through createConnection, unwraps
 * a gzip or zlib body and reads it as UTF-8 with convertStreamToString. createConnection sets both
 * timeouts from the per-instance value and sends a User-agent built from the installed package's
 * version name. Failures surface as WebServiceException: anything during the fetch is tagged
 * OTHER, while a body that does not parse as JSON is tagged INVALID_DATA.
 */
package org.valnoria.ldssa.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpConnection {
    private final static String TAG = "ldssa.HttpConnection";
    private Context context;
    private final static int TIMEOUT_DEFAULT = 20000; //20 seconds
    /**
     * Milliseconds, used for both the connect and the read timeout of each request; the
     * two-argument constructor replaces it.
     */
    private int timeout = TIMEOUT_DEFAULT;
    
       
    public HttpConnection(Context context){
    	this.context = context;
    }
    
    public HttpConnection(Context context, int timeout){
    	this.context = context;
    	this.timeout = timeout;
    }
        
    
    /**
     * Returns the whole decoded response body. Any exception while connecting, decoding or
     * reading, including a malformed URL, is rethrown as a WebServiceException of type OTHER.
     */
    public String getAsString(String url) throws WebServiceException {
    	String result = null;
    	InputStream inputStream = null;
    	HttpURLConnection conn = null;
    	
    	
    	try{
	        // Name lookup before connecting, skipped on API level 7
	        try { 
	        	// Build.VERSION.SDK is a string; if parsing fails, the catch below only logs, so
	        	// the request still goes ahead.
	        	int currentapiVersion = Integer.parseInt(Build.VERSION.SDK);
	        	if (currentapiVersion != Build.VERSION_CODES.ECLAIR_MR1){
	        		// The resolved address is discarded and a failed lookup is only logged; the
	        		// connection opened below resolves the host on its own.
	        		InetAddress.getByName(new URL(url).getHost());
	        	}
	        } catch (Exception e1) {
	            Log.i(TAG, "InetAddress.getByName Exception:"+e1.getMessage());
	        }
			
	        long beginTime = System.currentTimeMillis();
			
	        conn = createConnection(url, true);
	        inputStream = conn.getInputStream();
	        String contentEncoding = conn.getHeaderField("Content-Encoding");
	        // The header match ignores case, so "GZIP" also selects the gzip decoder.
	        if (contentEncoding != null && contentEncoding.equalsIgnoreCase("gzip"))
	        	inputStream = new GZIPInputStream(inputStream);
	        else if ((contentEncoding != null && contentEncoding.equalsIgnoreCase("deflate")) || url.toLowerCase().endsWith(".zlib")){
	        	// Reached for a deflate header, or with no such header when the URL ends in
	        	// ".zlib" in any case, for example "data.ZLIB".
	        	inputStream = new InflaterInputStream(inputStream);
	        }
	        
	        result = convertStreamToString(inputStream);
			Log.d(TAG, "Time to get url as String " + Long.toString(System.currentTimeMillis()-beginTime));
    	} catch (Exception e) {
    		throw new WebServiceException(WebServiceException.ErrorType.OTHER, e);
		} finally {
			if (conn != null){
	    		conn.disconnect();
	    	}
	        if(inputStream != null)
	        {
	            try {
	                // Close the inputstream
	                inputStream.close();
	            } catch (IOException e) {
	            	Log.e(TAG,"unable to close inputStream", e);
	            }
	        }
		}	        
    		
        return result;
    }
        
    public JSONObject getAsJSONobject(String url) throws WebServiceException {
    	String jsonString = null;
    	jsonString = getAsString(url);
    	JSONObject result = null;
    	if (jsonString ==null){
    		throw new WebServiceException(
        			WebServiceException.ErrorType.INVALID_DATA, "null returned from call to URL:" + url);
    	}else{
    		long beginTime = System.currentTimeMillis();
			try {
				// An empty body "" is not a JSON object, so it ends up as INVALID_DATA.
				result = new JSONObject(jsonString);
				
			} catch (JSONException e) {
				throw new WebServiceException(
	        			WebServiceException.ErrorType.INVALID_DATA, e);
			}
			Log.d(TAG, "Time to convert JSONOBject " + Long.toString(System.currentTimeMillis()-beginTime));
    	}
    	return result;
    }
       
    
    /**
     * Only builds and configures the connection; no request goes out until getAsString asks for
     * the input stream. With getGzip false, no Accept-Encoding header is sent.
     */
    private HttpURLConnection createConnection(String url, boolean getGzip) throws Exception{
    	
    	URL u = new URL (url);
		HttpURLConnection conn = (HttpURLConnection) u.openConnection();
		
		conn.setConnectTimeout(timeout);
		conn.setReadTimeout(timeout);
		
		conn.setRequestProperty("Content-Type",
				"application/json; charset=utf-8");
		conn.setRequestProperty("Accept-Charset", "UTF-8,*");
	
        String userAgent = getUserAgent();
		conn.setRequestProperty("User-agent", userAgent);	 
		
		if (getGzip){
			// Responses are decoded in getAsString: gzip by the header, zlib by a deflate header or a
			// ".zlib" URL suffix.
			conn.setRequestProperty("Accept-Encoding", "gzip, deflate");
		}

		return conn;
    }
    
    /**
     * Always decodes as UTF-8 and closes the given stream. A null stream gives "". A read error is
     * logged and then thrown.
     */
    public String convertStreamToString(InputStream is) throws IOException {
    	
        String result="";
        if (is != null) {
            Writer writer = new StringWriter();
 
            char[] buffer = new char[1024];
            try {
                Reader reader = new BufferedReader(
                        new InputStreamReader(is, "UTF-8"));
                int n;
                // Copies in chunks of up to 1024 chars until read returns -1 at the end of the
                // stream.
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } catch (IOException e){
            	Log.e(TAG, "EXCEPTION", e);
            	throw e;
            }
            finally {
                is.close();
            }
            result = writer.toString();
        }
        return result;   
    }
  
    private String getUserAgent() {
    	PackageInfo pInfo;
		try {
			// Flag 0 asks only for the basic package info, which is enough to read versionName.
			pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			// Unchecked, so the callers' throws clauses stay unchanged; inside getAsString it is
			// still caught and wrapped as OTHER.
			throw new LRuntimeException (e);
		}
    	String version = pInfo.versionName;	
    	String userAgent = DeviceInfo.getUserAgent("Gospel_Library", version);
    	return userAgent;
    }
  
}
