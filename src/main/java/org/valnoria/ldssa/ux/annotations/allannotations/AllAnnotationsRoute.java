package org.valnoria.ldssa.ux.annotations.allannotations;

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute;

public final class AllAnnotationsRoute extends SimpleNavFragmentRoute {
    /**
     * Shared route instance, registered under the route string "allAnnotations".
     */
    public static final AllAnnotationsRoute INSTANCE = new AllAnnotationsRoute("allAnnotations");

    public AllAnnotationsRoute(String str) {
        super(str);
    }
}
