/*
 * Compose entry point for the about screen. On each run it resolves an AboutViewModel from the
 * current view model store owner through Hilt's factory. It then renders AboutScreen inside the
 * app theme, passing that model, this fragment and the nav controller. It follows Compose's
 * restart group protocol: it skips the body when its inputs are unchanged and registers itself so
 * it can be rerun alone.
 */
package org.valnoria.ldssa.ux.about;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.hilt.navigation.compose.HiltViewModelKt;

import kotlin.jvm.internal.Reflection;

import org.valnoria.ldssa.ui.theme.ThemeKt;

public final class AboutFragment extends Hilt_AboutFragment {
    @Override
    public final void ComposeScreen(NavController navController, Composer composer, int changed) {
        composer = composer.startRestartGroup(-302805775);
        // Compose change flags for the controller and this fragment
        int dirty = (composer.changedInstance(navController) ? 4 : 2) | changed | (composer.changedInstance(this) ? 32 : 16);
        // The mask keeps bits 1, 2 and 16; a result of 18 means both inputs compare the same and
        // no run is forced, which is the only case that may skip.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
            // Fails at once when the composition supplies no owner, since the view model has no
            // store to live in.
            if (viewModelStoreOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            ViewModelProvider.Factory viewModelFactory = HiltViewModelKt.createHiltViewModelFactory(viewModelStoreOwner, composer, 0);
            // Uses the owner's default creation extras when it offers them, and an empty set
            // otherwise.
            CreationExtras creationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras()
                    : CreationExtras.Empty.INSTANCE;
            // Taken from the owner's store, so later compositions get the same instance for as
            // long as the owner lives.
            AboutViewModel aboutViewModel = (AboutViewModel) ViewModelKt.get(viewModelStoreOwner,
                    Reflection.getOrCreateKotlinClass(AboutViewModel.class), null, viewModelFactory, creationExtras);
            ThemeKt.AppTheme(false,
                    (Function2) Expect_jvmKt.rememberComposableLambda(1414867048,
                    (Function2<Composer, Integer, Unit>) (contentComposer, contentChanged) -> {
                        // The theme content passes the view model, this fragment and the
                        // controller straight through to the screen.
                        AboutScreenKt.AboutScreen(aboutViewModel, this, navController, contentComposer, 0);
                        return Unit.INSTANCE;
                    }, composer), composer, 384, 3);
        } else {
            // Nothing changed, so the previously emitted group is kept as it is.
            composer.skipToGroupEnd();
        }
        // The restart lambda reruns this method with the same controller, and ORing in bit 1
        // forces the body to execute.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((scopeComposer, force) -> {
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
