package org.valnoria.ldsaccount.ui.compose.shared;

import android.content.Intent;
import android.os.Bundle;

import kotlinx.coroutines.flow.ReadonlyStateFlow;

/**
 * Implementations expose a read-only state flow and carry out navigate and resetNavigate.
 */
public interface SignInViewModelNavigation {

    ReadonlyStateFlow getNavigationActionFlow();

    void navigate(Intent intent, Bundle options, boolean finish);

    void resetNavigate(SignInNavigationAction action);
}
