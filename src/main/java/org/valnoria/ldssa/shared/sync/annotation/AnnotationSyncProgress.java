package org.valnoria.ldssa.shared.sync.annotation;

public final class AnnotationSyncProgress {

    /**
     * Null when bit 1 of the defaults mask is set, so readers must allow a missing type.
     */
    public final AnnotationSyncProgressType annotationSyncProgressType;
    public final int maxProgress;
    public final int progress;
    public final boolean active;

    // Each set bit of defaultsMask replaces the matching argument with its default.
    public AnnotationSyncProgress(AnnotationSyncProgressType annotationSyncProgressType, int maxProgress, int progress, int defaultsMask) {
        annotationSyncProgressType = (defaultsMask & 1) != 0 ? null : annotationSyncProgressType;
        maxProgress = (defaultsMask & 2) != 0 ? 0 : maxProgress;
        progress = (defaultsMask & 4) != 0 ? 0 : progress;
        // active has no argument. Bit 8 makes it true, otherwise it is false. For example, mask 15
        // gives a null type, 0, 0 and true.
        boolean active = (defaultsMask & 8) != 0;
        this.annotationSyncProgressType = annotationSyncProgressType;
        this.maxProgress = maxProgress;
        this.progress = progress;
        this.active = active;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnnotationSyncProgress)) {
            return false;
        }
        AnnotationSyncProgress annotationSyncProgress = (AnnotationSyncProgress) obj;
        // The type is compared by reference. progress is not checked against maxProgress anywhere
        // here.
        return this.annotationSyncProgressType == annotationSyncProgress.annotationSyncProgressType && this.maxProgress == annotationSyncProgress.maxProgress && this.progress == annotationSyncProgress.progress && this.active == annotationSyncProgress.active;
    }

    public final int hashCode() {
        AnnotationSyncProgressType annotationSyncProgressType = this.annotationSyncProgressType;
        // The null check keeps hashing working for a defaulted null type, which adds 0.
        return Boolean.hashCode(this.active) + ((((annotationSyncProgressType == null ? 0 : annotationSyncProgressType.hashCode()) * 31 + this.maxProgress) * 31 + this.progress) * 31);
    }

    public final String toString() {
        return "AnnotationSyncProgress(annotationSyncProgressType=" + this.annotationSyncProgressType + ", maxProgress=" + this.maxProgress + ", progress=" + this.progress + ", active=" + this.active + ")";
    }
}
