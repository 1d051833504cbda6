/*
 * Delegates the image viewer's share or print action to
 * ImageViewerImageActionsKt.shareOrPrintImage, and maps a URI string to a LanguageNotificationUri
 * constant or its position.
 */
package org.valnoria.ldssa.ux.image;

import androidx.activity.ComponentActivity;
import org.valdaza.mobile.commons.data.ImageAssetId;
import org.valnoria.ldssa.shared.model.db.userdata.languagenotifications.LanguageNotificationUri;
import org.valnoria.ldssa.util.AnalyticsUtil;
import org.valnoria.ldssa.util.ShareUtil;

/**
 * The share and print actions of the image viewer.
 */
public final class GetImageViewerUiStateUseCase {
    private AnalyticsUtil analyticsUtil;
    private ShareUtil shareUtil;

    /**
     * Leaves both utilities null, so invoke then passes a null ShareUtil to shareOrPrintImage; the
     * int constructor below does the same.
     */
    public GetImageViewerUiStateUseCase() {
    }

    public GetImageViewerUiStateUseCase(AnalyticsUtil analyticsUtil, ShareUtil shareUtil) {
        this.analyticsUtil = analyticsUtil;
        this.shareUtil = shareUtil;
    }

    /**
     * Shares (handleShare) or prints the image, once it has loaded.
     */
    public void invoke(ComponentActivity activity, String title, ImageAssetId imageAssetId, boolean handleShare) {
        ImageViewerImageActionsKt.shareOrPrintImage(activity, shareUtil, title, imageAssetId, handleShare);
    }

    public GetImageViewerUiStateUseCase(int ignored) {
    }

    /**
     * Linear scan of the enum values returning the first constant whose getUri equals uri, or null
     * when none matches; a null uri throws NullPointerException at uri.equals unless the enum has
     * no constants.
     */
    public static LanguageNotificationUri getByUri(String uri) {
        LanguageNotificationUri languageNotificationUri;
        LanguageNotificationUri[] values = LanguageNotificationUri.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                languageNotificationUri = null;
                break;
            }
            languageNotificationUri = values[i];
            if (uri.equals(languageNotificationUri.getUri())) {
                break;
            }
            i++;
        }
        return languageNotificationUri;
    }

    public static int getPosition(String uri) {
        LanguageNotificationUri byUri = getByUri(uri);
        // An unknown URI gives 0, the same as the first constant's ordinal, so callers cannot tell
        // the two apart from the result.
        if (byUri != null) {
            return byUri.ordinal();
        }
        return 0;
    }
}
