/*
 * Extends NavigationAction with a navigate method that takes a NavController and a callback
 * accepting further actions, and returns a boolean.
 */
package org.valnoria.mobile.navigation;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface NavigationActionRoute extends NavigationAction {
    boolean navigate(NavController navController, Function1<? super NavigationAction, Unit> action);
}
