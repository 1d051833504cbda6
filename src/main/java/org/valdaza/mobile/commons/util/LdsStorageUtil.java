/*
 * Static helpers that report storage sizes in bytes through StatFs, returning 0 in place of a size
 * when the directory is missing or cannot be read.
 */
package org.valdaza.mobile.commons.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public final class LdsStorageUtil {
    public static long getTotalInternalStorageSize() {
        long size;
        File dataDirectory = Environment.getDataDirectory();
        // A missing data directory yields 0 instead of reaching StatFs.
        if (dataDirectory.exists()) {
            String absolutePath = dataDirectory.getAbsolutePath();
            StatFs statFs = new StatFs(absolutePath);
            // Total capacity of the filesystem that holds the directory, not its free space.
            size = statFs.getTotalBytes();
        } else {
            size = 0;
        }
        return size;
    }

    public static long getTotalExternalStorageSize() {
        long size;
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        // Same shape as the internal version: exists gates the StatFs call, and a missing external
        // directory reports 0.
        if (externalStorageDirectory.exists()) {
            String absolutePath = externalStorageDirectory.getAbsolutePath();
            StatFs statFs = new StatFs(absolutePath);
            size = statFs.getTotalBytes();
        } else {
            size = 0;
        }
        return size;
    }

    /**
     * Bytes available to the app on external storage, or 0 when the directory is null or StatFs
     * cannot read it.
     */
    public static long getAvailableExternalStorageSize() {
        long size;
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        if (externalStorageDirectory != null) {
            try {
                // StatFs throws IllegalArgumentException for a path it cannot stat, which the
                // catch below turns into 0.
                StatFs statFs = new StatFs(externalStorageDirectory.getPath());
                // getAvailableBytes counts only the blocks free to apps, which can be fewer than
                // the free total.
                size = statFs.getAvailableBytes();
            } catch (IllegalArgumentException e) {
                size = 0;
            }
        } else {
            size = 0;
        }
        return size;
    }
}
