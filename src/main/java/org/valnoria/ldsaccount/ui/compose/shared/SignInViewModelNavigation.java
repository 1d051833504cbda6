/*
 * Contract for a sign-in navigation source: a StateFlow of navigation actions, navigate taking an
 * intent, option bundle and finish flag, and resetNavigate taking an action.
 */
package org.valnoria.ldsaccount.ui.compose.shared;

import android.content.Intent;
import android.os.Bundle;

import kotlinx.coroutines.flow.StateFlow;

public interface SignInViewModelNavigation {

    StateFlow<SignInNavigationAction> getNavigationActionFlow();

    void navigate(Intent intent, Bundle options, boolean finish);

    void resetNavigate(SignInNavigationAction action);
}
