/*
 * Contract for a view model that drives navigation: it accepts intents or routes, can pop the back
 * stack to a route, exposes actions as a read-only state flow and takes a NavAction back through
 * resetNavigate.
 */
package org.valnoria.mobile.navigation;

import android.content.Intent;
import android.os.Bundle;

import kotlinx.coroutines.flow.ReadonlyStateFlow;

public interface ViewModelNav {

    void navigate(Intent navigationAction, Bundle navExtras, boolean firstPane);

    ReadonlyStateFlow getNavigationActionFlow();

    void resetNavigate(NavAction navAction);

    void navigate_ygR_SGE(String route, boolean currentPane);

    void popBackStack_3LVlRwE(String route, boolean isInclusive);
}
