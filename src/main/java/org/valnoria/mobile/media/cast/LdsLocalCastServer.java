package org.valnoria.mobile.media.cast;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.devbrackets.android.playlistcore.util.SafeWifiLock;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import timber.log.Timber;

/**
 * A fairly generic local HTTP webserver which can be used to stream videos from
 * the local device to Cast devices.  Based on NanoHttpd
 *
 * @see fi.iki.elonen.NanoHTTPD
 */
public class LdsLocalCastServer extends NanoHTTPD {
    /**
     * The server listens on 8080, and getCurrentUrl builds the link with this port.
     */
    private static final int PORT = 8080;
    private static final String FILE_PREFIX = "file://";
    private static final String RANGE_HEADER_KEY = "range";
    private static final String HTML_MIME_TYPE = "text/html";

    private volatile InputStream fileInputStream = null;
    private String filePath = null;
    private String mimeType;
    private WifiManager wifiManager;
    private SafeWifiLock wifiLock;

    public LdsLocalCastServer(Context context) {
        super(PORT);

        // The application context is used so the server keeps no reference to a shorter-lived
        // context.
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    @Override
    public void stop() {
        super.stop();

        if (wifiLock != null) {
            wifiLock.release();
        }

        //Make sure the file input stream is properly cleaned up
        closeStream();
        // Clearing the path makes getCurrentUri and getCurrentUrl return null until the next
        // start.
        filePath = null;

        Timber.d("Server stopped");
    }

    @Override
    public Response serve(IHTTPSession session) {
        return serve(session.getUri(), session.getMethod(), session.getHeaders(), session.getParms(), null);
    }

    @Override
    public Response serve(String uri, Method method, Map<String, String> headers, Map<String, String> parms, Map<String, String> files) {
        String currentUri = getCurrentUri();
        // Only the hashed path of the current file is served, and every other URI gets a 404.
        if (currentUri != null && currentUri.equals(uri)) {
            String range = null;

            //Get the range header entry, if present
            for (Map.Entry<String, String> headerEntry : headers.entrySet()) {
                // The key is matched case-sensitively against the lowercase "range".
                if (RANGE_HEADER_KEY.equals(headerEntry.getKey())) {
                    range = headerEntry.getValue();
                    break;
                }
            }

            //Grab the appropriate response
            Response response = null;
            if (range == null) {
                response = getFullResponse(mimeType);
            } else {
                response = getPartialResponse(mimeType, range);
            }

            // A failed attempt to open the file in getFullResponse shows up here as a 404.
            if (response == null) {
                response = newFixedLengthResponse(Response.Status.NOT_FOUND, mimeType, "File not found");
            }

            //Finally return the response
            return response;
        }

        Timber.d("Unable to serve request for uri: %s", uri);

        return newFixedLengthResponse(Response.Status.NOT_FOUND, mimeType, "File not found");
    }

    /**
     * Attempts to start the server with the given <code>filePath</code>
     * and <code>mimeType</code>
     *
     * @param filePath The path to the file to serve
     * @param mimeType The type of file being served
     * @return The URL of the file on the server
     */
    public String start(String filePath, String mimeType) {
        // A running server is stopped first so the port is free and the old stream is closed
        // before switching files.
        if (isRunning()) {
            stop();
        }

        this.mimeType = mimeType;
        updateFilePath(filePath);

        // A null path returns null without starting the server.
        if (this.filePath == null) {
            return null;
        }

        try {
            start();
            // The lock is taken only after start() succeeds, so an IOException leaves it
            // unacquired.
            if (wifiLock != null) {
                wifiLock.acquire();
            }

            Timber.d("Server started");

            // This can still be null, with the server running, when there is no Wi-Fi address.
            return getCurrentUrl();
        } catch (IOException e) {
            Timber.e(e, "Error starting server");
        }

        return null;
    }

    private void updateFilePath(String filePath) {
        this.filePath = filePath;

        if (this.filePath == null) {
            return;
        }

        if (this.filePath.length() > FILE_PREFIX.length() && this.filePath.regionMatches(true, 0, FILE_PREFIX, 0, FILE_PREFIX.length())) {
            this.filePath = this.filePath.substring(FILE_PREFIX.length());

            if (!this.filePath.startsWith("/")) {
                this.filePath = "/" + this.filePath;
            }
        }
    }

    /**
     * Sets the <code>wifiLock</code> which will be acquired when the server
     * is started and released when the server is stopped
     *
     * @param wifiLock The wifi lock used to conserve resources
     */
    public void setWiFiLock(SafeWifiLock wifiLock) {
        this.wifiLock = wifiLock;
    }

    public boolean isRunning() {
        return isAlive();
    }

    /**
     * Returns the current url of the file being served, or null
     * if the server isn't running
     *
     * @return The current URL, or null if the server isn't running
     */
    public String getCurrentUrl() {
        if (!isRunning() || filePath == null) {
            return null;
        }

        String ipAddress = getWifiIPAddress();
        if (ipAddress == null) {
            return null;
        }

        return "http://" + ipAddress + ":" + PORT + getCurrentUri();
    }

    public String getCurrentUri() {
        if (!isRunning() || filePath == null) {
            return null;
        }

        return "/" + getHash(filePath);
    }

    private void closeStream() {
        if (fileInputStream == null) {
            return;
        }

        try {
            fileInputStream.close();
        } catch (IOException e) {
            Timber.w(e, "Unable to close fileInputStream");
        }
    }

    private String getWifiIPAddress() {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) {
            return null;
        }

        int ip = wifiInfo.getIpAddress();

        //Make sure we have an IP address
        if (ip == 0) {
            return null;
        }

        //Take apart the IP address
        byte[] ipAddress = new byte[4];
        ipAddress[0] = (byte) (ip & 0xff);
        ipAddress[1] = (byte) ((ip >> 8) & 0xff);
        ipAddress[2] = (byte) ((ip >> 16) & 0xff);
        ipAddress[3] = (byte) ((ip >> 24) & 0xff);

        //Convert the IP address into a readbale ip "xxx.xxx.xxx.xxx"
        return (ipAddress[0] & 0xFF) + "." + (ipAddress[1] & 0xFF) + "." + (ipAddress[2] & 0xFF) + "." + (ipAddress[3] & 0xFF);
    }

    /**
     * Uses a simple algorithm to create a hash for the file at the provided uri
     *
     * @param uri The file uri
     * @return the hash for the file
     */
    private String getHash(String uri) {
        // The int hash is widened to long before the add, so the sum is always positive and the
        // hex has no sign. For example, hashCode -2147483648 gives 999, which is "3e7".
        return Long.toHexString(uri.hashCode() + 2147484647L);
    }

    private Response getFullResponse(String mimeType) {
        // Only the latest stream is held for stop(); a stream handed out for an earlier request is
        // left open so its response can finish, and it is closed once that response is sent.
        try {
            File file = new File(filePath);
            fileInputStream = new FileInputStream(file);
            return newFixedLengthResponse(Response.Status.OK, mimeType, fileInputStream, file.length());
        } catch (Exception e) {
            Timber.e(e, "Unable to serve full Response");
        }

        return null;
    }

    private Response getPartialResponse(String mimeType, String rangeHeader) {
        if (filePath == null || rangeHeader == null) {
            return null;
        }

        File file = new File(filePath);

        //Make sure the file exists
        if (!file.exists()) {
            Timber.d("Range not satisfiable: %s, file doesn't exist %s", rangeHeader, filePath);

            return newFixedLengthResponse(Response.Status.RANGE_NOT_SATISFIABLE, HTML_MIME_TYPE, rangeHeader);
        }

        //Calculate the start and end
        String trimmedRange = rangeHeader.trim();
        if (!trimmedRange.regionMatches(true, 0, "bytes=", 0, "bytes=".length())) {
            Timber.d("Range not satisfiable: %s", rangeHeader);
            return newFixedLengthResponse(Response.Status.RANGE_NOT_SATISFIABLE, HTML_MIME_TYPE, rangeHeader);
        }

        String range = trimmedRange.substring("bytes=".length());
        long fileLength = file.length();
        long start = 0;
        long end = fileLength - 1;

        try {
            // "bytes=-N" asks for the last N bytes. With fileLength 1000, "bytes=-100" gives
            // start 900 and end 999.
            if (range.startsWith("-")) {
                start = fileLength - Long.parseLong(range.substring("-".length()));
            } else {
                // "bytes=500-" splits to ["500"], so end stays at the last byte. An empty number,
                // or a list such as "0-1,5-6", fails to parse and gets a 416.
                String[] parts = range.split("-");
                start = Long.parseLong(parts[0]);

                if (parts.length > 1) {
                    end = Long.parseLong(parts[1]);
                }
            }
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            Timber.d("Range not satisfiable: %s", rangeHeader);
            return newFixedLengthResponse(Response.Status.RANGE_NOT_SATISFIABLE, HTML_MIME_TYPE, rangeHeader);
        }

        // Out-of-file bounds are clamped. With fileLength 1000, "bytes=-5-2000" is not reached
        // here, but "bytes=0-5000" becomes 0-999.
        start = Math.max(start, 0);
        end = Math.min(end, fileLength - 1);
        long partialLength = end - start + 1;

        //Check valid range
        if (end < start) {
            Timber.d("Range not satisfiable: %s", rangeHeader);
            return newFixedLengthResponse(Response.Status.RANGE_NOT_SATISFIABLE, HTML_MIME_TYPE, rangeHeader);
        }

        //Grab a stream to the file
        try {
            fileInputStream = new FileInputStream(filePath);
            // The stream is moved to start so the body begins at the first requested byte.
            fileInputStream.skip(start);

            Response response = newFixedLengthResponse(Response.Status.PARTIAL_CONTENT, mimeType, fileInputStream, fileLength);
            response.addHeader("Content-Length", "" + partialLength);
            response.addHeader("Content-Range", "bytes " + start + "-" + end + "/" + fileLength);
            response.addHeader("Content-Type", mimeType);

            return response;
        } catch (Exception e) {
            Timber.e(e, "Unable to serve partial Response");
        }

        return newFixedLengthResponse(Response.Status.RANGE_NOT_SATISFIABLE, HTML_MIME_TYPE, rangeHeader);
    }
}
