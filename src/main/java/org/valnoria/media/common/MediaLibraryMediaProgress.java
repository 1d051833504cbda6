/*
 * Immutable pair of a position and a duration, with equality, hashing and text built from both
 * fields.
 */
package org.valnoria.media.common;

public final class MediaLibraryMediaProgress {
    public final long position;
    public final long duration;

    public MediaLibraryMediaProgress(long position, long duration) {
        this.position = position;
        this.duration = duration;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof org.valnoria.media.common.MediaLibraryMediaProgress)) {
            return false;
        }

        org.valnoria.media.common.MediaLibraryMediaProgress progress = (org.valnoria.media.common.MediaLibraryMediaProgress)obj;
        if (this.position != progress.position) {
            return false;
        }
        return this.duration == progress.duration;
    }

    public int hashCode() {
        long j = this.position;
        // Each long is folded to an int by XORing its upper and lower halves; for example,
        // position 5 and duration 10 give 5 * 31 + 10 = 165.
        int i = ((int)(j ^ (j >>> 32))) * 31;
        long j2 = this.duration;
        return i + ((int)(j2 ^ (j2 >>> 32)));
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MediaLibraryMediaProgress(position=");
        sb.append(this.position);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(')');
        // For example, position 5 and duration 10 print as MediaLibraryMediaProgress(position=5,
        // duration=10).
        return sb.toString();
    }
}
