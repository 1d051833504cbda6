/*
 * Exposes one shared instance, INSTANCE, that carries no state or behavior.
 */
package org.valnoria.ldssa.ui.navigation;

public final class SignInRoute {
    public static final SignInRoute INSTANCE = new SignInRoute();
}
