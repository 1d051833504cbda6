/*
 * Holds one immutable reading of a download: the platform download id plus status, progress and
 * reason codes, compared and hashed over all four fields.
 */
package org.valnoria.mobile.download;

/**
 * A snapshot of the progress of a download
 */
public final class DownloadProgress {

    public final long androidDownloadId;

    public final int statusId;

    public final int progress;

    public final int reasonId;

    /**
     * Parameters come in a different order from the fields: status, progress and reason first,
     * then the download id last.
     */
    public DownloadProgress(int statusId, int progress, int reasonId, long androidDownloadId) {
        this.androidDownloadId = androidDownloadId;
        this.statusId = statusId;
        this.progress = progress;
        this.reasonId = reasonId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof DownloadProgress)) {
            return false;
        }

        DownloadProgress that = (DownloadProgress) o;

        // The id is compared first, then each int field in turn, and the first difference makes
        // the objects unequal.
        if (androidDownloadId != that.androidDownloadId) {
            return false;
        }
        if (statusId != that.statusId) {
            return false;
        }
        if (progress != that.progress) {
            return false;
        }
        return reasonId == that.reasonId;
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves, as Long.hashCode
        // does; e.g. id 1 gives 1, and id 2^32 also gives 1. Each int field is then mixed in with
        // the usual multiplier of 31.
        int result = (int) (androidDownloadId ^ (androidDownloadId >>> 32));
        result = 31 * result + statusId;
        result = 31 * result + progress;
        result = 31 * result + reasonId;
        return result;
    }

    @Override
    public final String toString() {
        return "DownloadProgress("
                + "androidDownloadId=" + androidDownloadId
                + ", statusId=" + statusId
                + ", progress=" + progress
                + ", reasonId=" + reasonId
                + ")";
    }

}
