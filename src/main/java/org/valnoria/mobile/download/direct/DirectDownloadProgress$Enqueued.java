/*
 * A shared progress state for an enqueued download; every instance of this class compares equal
 * and returns one fixed hash, so comparison works even without using INSTANCE.
 */
package org.valnoria.mobile.download.direct;

public final class DirectDownloadProgress$Enqueued extends DirectDownloadProgress {
    public static final DirectDownloadProgress$Enqueued INSTANCE = new DirectDownloadProgress$Enqueued();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DirectDownloadProgress$Enqueued)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1435794910;
    }

    public final String toString() {
        return "Enqueued";
    }
}
