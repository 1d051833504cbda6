/*
 * Holds a sync progress state made of an int progressTextResId and an active flag, compared and
 * hashed by both fields and set only through the flag-decoding constructor.
 */
package org.valnoria.ldssa.sync.unitprogram;

public final class UnitProgramSyncProgress {
    public final boolean active;
    public final int progressTextResId;

    public UnitProgramSyncProgress() {
        this(0, 9);
    }

    public UnitProgramSyncProgress(int progressTextResId) {
        this(progressTextResId, 8);
    }

    /**
     * Bit 1 of flags forces progressTextResId to 0 and bit 8 sets active; other bits are ignored.
     * The no-argument form passes 9, giving id 0 and active true; the one-argument form passes 8,
     * keeping the id with active true.
     */
    public UnitProgramSyncProgress(int progressTextResId, int flags) {
        progressTextResId = (flags & 1) != 0 ? 0 : progressTextResId;
        boolean z = (flags & 8) != 0;
        this.progressTextResId = progressTextResId;
        this.active = z;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof UnitProgramSyncProgress) && this.progressTextResId == ((UnitProgramSyncProgress) obj).progressTextResId && this.active == ((UnitProgramSyncProgress) obj).active;
        }
        return true;
    }

    public final int hashCode() {
        // Example: id 2 with active true gives 2 * 29791 + 1231 = 60813; 1231 and 1237 are the
        // values Boolean.hashCode returns for true and false.
        return this.progressTextResId * 29791 + (this.active ? 1231 : 1237);
    }
    public final String toString() {
        return "UnitProgramSyncProgress(progressTextResId=" + this.progressTextResId + ", maxProgress=0, progress=0, active=" + this.active + ")";
    }
}
