/*
 * Base type that the Enqueued, Downloading and DownloadComplete progress states extend.
 */
package org.valnoria.mobile.download.direct;

public abstract class DirectDownloadProgress {
}
