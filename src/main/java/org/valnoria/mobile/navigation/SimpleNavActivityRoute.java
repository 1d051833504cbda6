/*
 * Abstract route whose route string is always signin and whose optional label resource id is
 * resolved through the activity's string resources.
 */
package org.valnoria.mobile.navigation;

import org.valnoria.ldssa.ux.main.MainActivity;

public abstract class SimpleNavActivityRoute {
    public final String routeDefinition;
    /**
     * Initialized to null and final, so getLabel on this class returns null.
     */
    public final Integer labelId = null;

    public SimpleNavActivityRoute() {
        this.routeDefinition = "signin";
    }

    public final String getLabel(MainActivity mainActivity) {
        Number number = this.labelId;
        // A null id yields a null label without any resource lookup.
        return number != null ? mainActivity.getString(number.intValue()) : null;
    }
}
