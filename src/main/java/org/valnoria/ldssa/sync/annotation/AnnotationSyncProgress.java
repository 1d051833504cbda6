/*
 * Immutable snapshot of annotation sync progress: a text resource id, a maximum, a current count
 * and an active flag. Equality and hashing compare all four fields, so a change to any one yields
 * a distinct value.
 */
package org.valnoria.ldssa.sync.annotation;

import androidx.compose.animation.core.Animation;

public final class AnnotationSyncProgress {
    public final int progressTextResId;
    public final int maxProgress;
    public final int progress;
    public final boolean active;

    // Each set bit in defaultsMask replaces the matching argument with its default; bit 8 marks the sync as active.
    public AnnotationSyncProgress(int progressTextResId, int maxProgress, int progress, int defaultsMask) {
        int resolvedTextResId = (defaultsMask & 1) != 0 ? 0 : progressTextResId;
        int resolvedMaxProgress = (defaultsMask & 2) != 0 ? 0 : maxProgress;
        int resolvedProgress = (defaultsMask & 4) != 0 ? 0 : progress;
        // active has no parameter of its own. Mask 8 keeps all three ints and sets active true.
        // Mask 15 zeroes the ints and still sets active true. Mask 0 keeps the ints and sets
        // active false.
        boolean resolvedActive = (defaultsMask & 8) != 0;
        this.progressTextResId = resolvedTextResId;
        this.maxProgress = resolvedMaxProgress;
        this.progress = resolvedProgress;
        this.active = resolvedActive;
    }

    @Override
    public final String toString() {
        return Animation.m("AnnotationSyncProgress(progressTextResId=", this.progressTextResId, ", maxProgress=",
                this.maxProgress, ", progress=").append(this.progress).append(", active=").append(this.active)
                .append(")").toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AnnotationSyncProgress)) {
            return false;
        }
        AnnotationSyncProgress other = (AnnotationSyncProgress) o;
        // Checks fields in declaration order and returns false at the first mismatch.
        if (this.progressTextResId != other.progressTextResId) {
            return false;
        }
        if (this.maxProgress != other.maxProgress) {
            return false;
        }
        if (this.progress != other.progress) {
            return false;
        }
        return this.active == other.active;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 before adding the next field. For example,
        // (0, 0, 0, false) hashes to 1237.
        int result = this.progressTextResId;
        result = (31 * result) + this.maxProgress;
        result = (31 * result) + this.progress;
        result = (31 * result) + (this.active ? 1231 : 1237);
        return result;
    }
}
