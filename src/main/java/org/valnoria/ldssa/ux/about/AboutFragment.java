package org.valnoria.ldssa.ux.about;

import androidx.compose.material3.MenuKt$$ExternalSyntheticLambda1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.CreationExtras$Empty;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.navigation.NavController;

import kotlin.Unit;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import kotlin.jvm.internal.Reflection;
import kotlin.math.MathKt;

import org.valnoria.ldssa.ui.theme.ThemeKt;
import org.slf4j.helpers.Util;

public final class AboutFragment extends Hilt_AboutFragment {
    @Override
    public final void ComposeScreen(NavController navController, Composer composer, int changed) {
        composer = composer.startRestartGroup(-302805775);
        // Compose change flags for the controller and this fragment
        int dirty = (composer.changedInstance(navController) ? 4 : 2) | changed | (composer.changedInstance(this) ? 32 : 16);
        // 0x13 masks the force bit and both unchanged bits. A result of 18 means nothing changed
        // and nothing is forced, so the body may be skipped.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.getCurrent(composer);
            // No view model can be scoped without an owner, so this fails at once.
            if (viewModelStoreOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            HiltViewModelFactory viewModelFactory = MathKt.createHiltViewModelFactory(viewModelStoreOwner, composer);
            // Owners without a default factory fall back to empty creation extras.
            CreationExtras creationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras()
                    : CreationExtras$Empty.INSTANCE;
            AboutViewModel aboutViewModel = (AboutViewModel) Util.get(viewModelStoreOwner,
                    Reflection.getOrCreateKotlinClass(AboutViewModel.class), null, viewModelFactory, creationExtras);
            ThemeKt.AppTheme(false,
                    Expect_jvmKt.rememberComposableLambda(1414867048,
                    new MenuKt$$ExternalSyntheticLambda1(aboutViewModel, this, navController, 24), composer), composer, 384, 3);
        } else {
            // Skipping keeps the previously composed content as it was.
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Lets the scope rerun this method with the same arguments when it is invalidated.
            endRestartGroup.updateScope((scopeComposer, force) -> {
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
