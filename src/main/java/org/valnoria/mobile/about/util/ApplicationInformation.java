package org.valnoria.mobile.about.util;

import java.io.Serializable;

/**
 * Immutable holder; buildTime is stored as given, null included.
 */
public final class ApplicationInformation implements Serializable {
    public final String buildTime;

    public ApplicationInformation(String buildTime) {
        this.buildTime = buildTime;
    }
}
