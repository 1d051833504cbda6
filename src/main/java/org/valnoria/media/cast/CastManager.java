/*
 * Holds an optional CastContext and reports whether a cast session is connected. A null context, a
 * null session manager or no current session each give false.
 */
package org.valnoria.media.cast;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;

public final class CastManager {

    public boolean castEnabled;
    public CastContext castContext;

    public final boolean isConnected() {
        CastContext it = castContext;
        if (it != null) {
            // getSessionManager checks that it runs on the main thread.
            SessionManager sessionManager = it.getSessionManager();
            Session session = sessionManager != null ? sessionManager.getCurrentCastSession() : null;
            if (session != null) {
                return session.isConnected();
            }
        }
        return false;
    }
}
