/*
 * A NavAction that carries out its own navigation on a NavController, given a callback that
 * receives NavActions, and returns a boolean result.
 */
package org.valnoria.mobile.navigation;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface NavActionRoute extends NavAction {

    boolean navigate(NavController navController, Function1<? super NavAction, Unit> navigationLog);

}
