/*
 * Static helpers that report storage sizes in bytes by reading file-system statistics with StatFs,
 * for the external storage root and the data directory; each returns 0 when its directory is
 * unavailable.
 */
package org.valnoria.mobile.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public final class LdsStorageUtil {
    public static long getAvailableExternalStorageSize() {
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        if (externalStorageDirectory != null) {
            // StatFs throws IllegalArgumentException for a path it cannot read, which is mapped to
            // 0 here.
            try {
                StatFs statFs = new StatFs(externalStorageDirectory.getPath());
                return statFs.getAvailableBytes();
            } catch (IllegalArgumentException e) {
                return 0L;
            }
        }
        return 0L;
    }

    public static long getTotalExternalStorageSize() {
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        if (externalStorageDirectory.exists()) {
            StatFs statFs = new StatFs(externalStorageDirectory.getAbsolutePath());
            return statFs.getTotalBytes();
        }
        return 0L;
    }

    public static long getTotalInternalStorageSize() {
        File dataDirectory = Environment.getDataDirectory();
        if (dataDirectory.exists()) {
            return new StatFs(dataDirectory.getAbsolutePath()).getTotalBytes();
        }
        return 0L;
    }
}
