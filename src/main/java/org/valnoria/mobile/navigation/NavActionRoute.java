package org.valnoria.mobile.navigation;

import androidx.navigation.NavController;
import androidx.room.InvalidationTracker$implementation$1;

/**
 * A NavAction that performs its own navigation on a NavController, given a navigationLog.
 */
public interface NavActionRoute extends NavAction {

    boolean navigate(NavController navController, InvalidationTracker$implementation$1 navigationLog);

}
