package org.valnoria.ldssa.util;

import android.content.Intent;

public final class NavRouteOrIntent {
    public final String navRoute;
    public final Intent intent;

    // Bit 1 of defaultsMask clears navRoute, bit 2 clears intent
    public NavRouteOrIntent(int defaultsMask, String navRoute, Intent intent) {
        if ((defaultsMask & 1) != 0) {
            navRoute = null;
        }
        if ((defaultsMask & 2) != 0) {
            intent = null;
        }
        this.navRoute = navRoute;
        this.intent = intent;
        // Mask 3, two nulls, or a null left by the mask all end up here, so an instance always has
        // at least one target.
        if (this.navRoute == null && this.intent == null) {
            throw new IllegalArgumentException("Either navRoute or intent must be set");
        }
    }
}
