/*
 * A progress state with no fields, signalling a completed direct download.
 */
package org.valnoria.mobile.download.direct;

public final class DirectDownloadProgress$DownloadComplete extends DirectDownloadProgress {
}
