package org.valnoria.mobile.about.util;

import java.io.Serializable;

/**
 * Immutable holder; buildTime is stored as given, null included.
 */
public final class ApplicationInformation implements Serializable {
    public final String buildTime;

    /**
     * The app's name, as the older feedback form names it in its thank-you message; null when built
     * from the build time alone.
     */
    public final String name;

    public ApplicationInformation(String buildTime) {
        this.buildTime = buildTime;
        this.name = null;
    }

    /**
     * The older form's details: the version date is the build time that the feedback report shows.
     * The version, API level and package are not kept (the report gives the running app's).
     */
    public ApplicationInformation(String appName, String appVersion, int apiLevel, String appVersionDate,
            String packageName) {
        this.buildTime = appVersionDate;
        this.name = appName;
    }
}
