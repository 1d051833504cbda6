/*
 * A progress state holding the bytes read so far and the content length; the constructor takes
 * bytes read before content length.
 */
package org.valnoria.mobile.download.direct;

public final class DirectDownloadProgress$Downloading extends DirectDownloadProgress {
    public final long contentLength;

    public final long totalBytesRead;

    public DirectDownloadProgress$Downloading(long totalBytesRead, long contentLength) {
        this.totalBytesRead = totalBytesRead;
        this.contentLength = contentLength;
    }
}
