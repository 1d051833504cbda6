package org.valnoria.ldssa.shared.analytics;

import android.os.Bundle;
import androidx.media3.common.MediaItem;
import org.valdaza.mobile.analytics.AnalyticEvent;

/**
 * The app's analytics: events and screens go to every reporting backend that is switched on.
 */
public interface Analytics {

    void setChurchAccountId(String churchAccountId);

    void logAnalytic(AnalyticEvent analyticEvent);

    void logScreen(String screenName);

    /**
     * A media item of the player was shared to another app as a file.
     */
    default void logShareToAppExternalMediaItem(MediaItem mediaItem) {
        Bundle extras = mediaItem.mediaMetadata.extras;
        String language = extras != null ? extras.getString("locale") : null;
        String uri = extras != null ? extras.getString("itemUri") : null;
        logAnalytic(ContentAnalytics.INSTANCE.contentShared("Media", language, "Media Item", "Share To App External", uri != null ? uri : mediaItem.mediaId));
    }
}
