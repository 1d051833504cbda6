package org.valnoria.mobile.navigation;

import androidx.navigation.NavController;
import androidx.paging.Pager$flow$1;

public interface NavigationActionRoute extends NavigationAction {
    /**
     * Each implementation decides what its boolean result means; nothing here constrains it.
     */
    boolean navigate(NavController navController, Pager$flow$1 action);
}
