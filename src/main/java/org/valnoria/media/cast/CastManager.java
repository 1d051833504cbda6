package org.valnoria.media.cast;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.common.internal.zzae;

public final class CastManager {

    public boolean castEnabled;
    public CastContext castContext;

    /**
     * Returns false when there is no castContext, no session manager, or no current cast session.
     * castEnabled is not consulted.
     */
    public final boolean isConnected() {
        CastContext it = castContext;
        if (it != null) {
            zzae.checkMainThread();
            SessionManager sessionManager = it.zzg;
            Session session = sessionManager != null ? sessionManager.getCurrentCastSession() : null;
            if (session != null) {
                return session.isConnected();
            }
        }
        return false;
    }
}
