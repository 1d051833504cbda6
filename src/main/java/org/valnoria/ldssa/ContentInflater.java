/*
 * Decompresses zlib-compressed byte arrays into one of three forms: UTF-8 text wrapped in a
 * minimal HTML page, plain UTF-8 text, or raw bytes. Each method wraps the input in an
 * InflaterInputStream, copies it through a 4096-element buffer until read returns -1, and closes
 * the stream afterwards. Only the HTML variant catches read failures and turns them into an error
 * page; the other two pass the IOException to the caller.
 */
package org.valnoria.ldssa;

import android.text.Html;
import android.text.SpannedString;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.text.MessageFormat;
import java.util.zip.InflaterInputStream;

/**
 * Utility methods for parsing content
 */
public class ContentInflater {
    private final static String TAG = "ldssa.HtmlContentInflater";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * inflateHtml puts these around the decoded markup, but not around the error page, which is a
     * complete document of its own.
     */
    public static final String HTML_PREFIX = "<html><head></head>";
    public static final String HTML_SUFFIX = "</html>";

    // Params: 0- Exception text
    public static final String HTML_ERROR = "<html><head/><body>Unable to inflate HTML content: {0}</body></html>";

    public static String inflateHtml(byte[] rawContent) {
        Reader stringReader = new InputStreamReader(new InflaterInputStream(
                new ByteArrayInputStream(rawContent)), UTF8);
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(HTML_PREFIX);
        char[] buffer = new char[4096];
        int sizeRead;
        try {
            while ((sizeRead = stringReader.read(buffer)) != -1) {
                stringBuilder.append(buffer, 0, sizeRead);
            }
        } catch (IOException ex) {
            Log.e(TAG, "Unable to inflate HTML content", ex);
            // Discards the prefix and any partly decoded text so the caller gets only the error
            // page; Html.toHtml escapes the exception text before it fills {0}.
            stringBuilder.setLength(0);
            stringBuilder.append(MessageFormat.format(HTML_ERROR,
                    Html.toHtml(new SpannedString(ex.toString()))));
            return stringBuilder.toString();
        } finally {
            try {
                stringReader.close();
            } catch (IOException ex) {
                Log.w(TAG, "Unable to close HTML content reader", ex);
            }
        }
        stringBuilder.append(HTML_SUFFIX);

        return stringBuilder.toString();
    }

    /**
     * Truncated or non-zlib input surfaces as an IOException from read, which propagates after the
     * reader is closed.
     */
    public static String inflateText(byte[] rawContent) throws IOException {
            Reader stringReader = new InputStreamReader(new InflaterInputStream(
                    new ByteArrayInputStream(rawContent)), UTF8);
            StringBuilder stringBuilder = new StringBuilder();

            char[] buffer = new char[4096];
            int sizeRead;
            try {
                while ((sizeRead = stringReader.read(buffer)) != -1) {
                    stringBuilder.append(buffer, 0, sizeRead);
                }
            } finally {
                stringReader.close();
            }

            return stringBuilder.toString();
    }

    /**
     * Same copy loop as inflateText but without charset decoding, so the caller gets exactly the
     * inflated bytes.
     */
    public static byte[] inflateBinary(byte[] rawContent) throws IOException {
        InputStream is = new InflaterInputStream(new ByteArrayInputStream(rawContent));
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int sizeRead;
        try {
            while ((sizeRead = is.read(buffer)) != -1) {
                baos.write(buffer, 0, sizeRead);
            }
        } finally {
            is.close();
        }
        return baos.toByteArray();
    }
}
