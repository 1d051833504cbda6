/*
 * Holds the Android DownloadManager given at construction in a public final field, rejecting null
 * before storing it.
 */
package org.valnoria.mobile.download;

import android.app.DownloadManager;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadManagerQueryUtil {
    public final DownloadManager androidDownloadManager;

    public DownloadManagerQueryUtil(DownloadManager downloadManager) {
        // A null manager throws here, with the message naming androidDownloadManager.
        Intrinsics.checkNotNullParameter(downloadManager, "androidDownloadManager");
        this.androidDownloadManager = downloadManager;
    }
}
