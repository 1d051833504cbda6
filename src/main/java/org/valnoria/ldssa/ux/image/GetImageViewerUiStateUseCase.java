package org.valnoria.ldssa.ux.image;

import org.valnoria.ldssa.model.db.userdata.languagenotifications.LanguageNotificationUri;

public final class GetImageViewerUiStateUseCase {

    public GetImageViewerUiStateUseCase() {
    }

    public GetImageViewerUiStateUseCase(int ignored) {
    }

    /**
     * Linear scan of the enum values. Returns the first entry whose uri equals the argument, or
     * null if none does. A null argument throws.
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
            if (uri.equals(languageNotificationUri.uri)) {
                break;
            }
            i++;
        }
        return languageNotificationUri;
    }

    /**
     * An unknown uri yields 0, so it can't be told apart from an entry whose position is 0.
     */
    public static int getPosition(String uri) {
        LanguageNotificationUri byUri = getByUri(uri);
        if (byUri != null) {
            return byUri.position;
        }
        return 0;
    }
}
