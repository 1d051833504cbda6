/*
 * Contract for a navigation-bar view model: it accepts intents, exposes a read-only navigator flow
 * and takes a navigator back through resetNavigate.
 */
package org.valnoria.mobile.navigation;

import android.content.Intent;

import kotlinx.coroutines.flow.ReadonlyStateFlow;

public interface ViewModelNavBar {

    ReadonlyStateFlow getNavigatorFlow();

    void navigate(Intent navigationAction);

    void resetNavigate(ViewModelNavBarNavigator navAction);
}
