/*
 * Compose screen for viewing a patriarchal blessing PDF. PatriarchalBlessingViewerScreen resolves
 * its view models and lays out the app scaffold with a navigation trail, menu items and content.
 * It also wires the UI state's flows to dialog, navigation, print and screen-capture handlers.
 * PatriarchalBlessingViewerContent collects the PDF path from the UI state and shows the pages in
 * a spaced column once a path exists. Both functions follow the Compose restart protocol: change
 * bits in $dirty decide whether the body runs or is skipped, and a stored block re-runs the
 * function with its original arguments.
 */
package org.valnoria.ldssa.ux.patriarchalblessing.pdfviewer;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.Arrangement$SpacedAligned;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.glance.ImageKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.CreationExtras$Empty;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.navigation.NavController;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.math.MathKt;

import kotlinx.coroutines.flow.StateFlow;

import okio.Path;

import org.valnoria.ldssa.ui.compose.HtmlTextKt;
import org.valnoria.ldssa.ux.NavTrailTitleBarKt;
import org.valnoria.ldssa.ux.image.ImageViewerScreenKt$$ExternalSyntheticLambda8;
import org.valnoria.ldssa.ux.language.LanguageSelectionScreenKt$$ExternalSyntheticLambda0;
import org.valnoria.ldssa.ux.main.MainActivity$$ExternalSyntheticLambda7;
import org.valnoria.ldssa.ux.main.MainScreenKt$$ExternalSyntheticLambda1;
import org.valnoria.ldssa.ux.main.MainScreenKt$$ExternalSyntheticLambda4;
import org.valnoria.ldssa.ux.main.MainViewModel;
import org.valnoria.ldssa.ux.main.MainViewModel$$ExternalSyntheticLambda27;
import org.valnoria.ldssa.ux.search.SearchViewModel$$ExternalSyntheticLambda38;
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogKt;
import org.valnoria.mobile.ui.compose.navigation.HandleNavigationKt;
import org.valnoria.mobile.ui.ext.ContextExtKt;
import org.valnoria.pdf.PdfPageKt;
import org.valnoria.seescore.SeeScorePageKt$$ExternalSyntheticLambda6;
import org.slf4j.helpers.Util;

public abstract class PatriarchalBlessingPdfViewerScreenKt {
    /**
     * Composable lambda built once during class initialization and passed as the first argument of
     * every scaffold call, so recomposition never recreates it.
     */
    public static final ComposableLambdaImpl navTrailLambda;

    static {
        MainViewModel$$ExternalSyntheticLambda27 mainViewModel$$ExternalSyntheticLambda27 = new MainViewModel$$ExternalSyntheticLambda27(12);
        ComposableLambdaImpl navTrail = new ComposableLambdaImpl(mainViewModel$$ExternalSyntheticLambda27, false, 497592366);
        navTrailLambda = navTrail;
    }

    public static final void PatriarchalBlessingViewerContent(PatriarchalBlessingPdfViewerUiState uiState, Function0 onPageClick, ComposerImpl $composer, int $changed) {
        $composer.startRestartGroup(1862533251);
        // The change bits for uiState sit in bits 1-3 (4 changed, 2 same), and those for
        // onPageClick sit in bits 4-6 (32 changed, 16 same).
        int $dirty = $changed | ($composer.changedInstance(uiState) ? 4 : 2) | ($composer.changedInstance(onPageClick) ? 32 : 16);
        // Mask 19 checks the force bit and the two "same" bits. With both arguments unchanged and
        // $changed 0, $dirty is 18 and the body may be skipped. If onPageClick changes, $dirty is
        // 34, 34 & 19 = 2, and the body runs.
        if ($composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            // Collected with lifecycle awareness; the value stays null until the UI state
            // publishes a file path.
            Path pdfFile = (Path) ImageKt.collectAsStateWithLifecycle(uiState.pdfFileFlow, $composer, 0).getValue();
            // Both branches open a replace group under different keys, so Compose keeps the empty
            // and loaded states apart. The single end(false) below closes whichever group was
            // opened.
            if (pdfFile == null) {
                $composer.startReplaceGroup(45797790);
            } else {
                $composer.startReplaceGroup(45797791);
                File file = pdfFile.toFile();
                Arrangement$SpacedAligned spacedBy = Arrangement.spacedBy_0680j_4(8);
                // True only when the caller reported a new onPageClick instance (bits read 32).
                boolean onPageClickChanged = ($dirty & 112) == 32;
                Object value = $composer.rememberedValue();
                // The click wrapper is rebuilt when onPageClick changed or nothing was remembered
                // yet. Otherwise the page column keeps receiving the same callback instance.
                if (onPageClickChanged || value == Composer$Companion.Empty) {
                    value = new MainScreenKt$$ExternalSyntheticLambda4(4, onPageClick);
                    $composer.updateRememberedValue(value);
                }
                PdfPageKt.PdfPageColumn_8r3B23s(file, null, 0L, false, spacedBy, (Function0) value, $composer, 221184);
            }
            $composer.end(false);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScopeImpl recomposeScope = $composer.endRestartGroup();
        if (recomposeScope != null) {
            // The restart block re-runs the function with the original uiState, onPageClick and
            // $changed when only this scope is invalidated.
            recomposeScope.block = new MainActivity$$ExternalSyntheticLambda7(uiState, onPageClick, $changed, 9);
        }
    }

    public static final void PatriarchalBlessingViewerScreen(NavController navController, PatriarchalBlessingPdfViewerViewModel vm, MainViewModel mainViewModel, ComposerImpl $composer, int $changed) {
        $composer.startRestartGroup(1542966935);
        // Adding 144 marks both view model parameters as unchanged (16 for the second slot, 128
        // for the third), so only navController's bits and the force bit can make the body run.
        int $dirty = $changed | ($composer.changedInstance(navController) ? 4 : 2) | 144;
        PatriarchalBlessingPdfViewerViewModel viewModel;
        MainViewModel mainViewModel2;
        // Mask 147 covers the force bit and the three "same" bits. For example, $changed 0 with
        // the same navController gives 2 | 144 = 146, and the body may be skipped.
        if ($composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            $composer.startDefaults();
            int $dirty2;
            // A forced restart with valid defaults reuses the view models it was called with
            // instead of looking them up again.
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                mainViewModel2 = mainViewModel;
                // The value -1009 clears bits 4-9, dropping the change state of both view model
                // slots; for example, 146 & -1009 = 2.
                $dirty2 = $dirty & -1009;
                viewModel = vm;
            } else {
                // Default view models: the screen's own from the current store owner, the main one from the hosting activity
                ViewModelStoreOwner current = LocalViewModelStoreOwner.getCurrent($composer);
                // Composing without any view model store owner is an error here rather than a
                // silent fallback.
                if (current == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                HiltViewModelFactory factory = MathKt.createHiltViewModelFactory(current, $composer);
                // An owner with no default factory gets empty creation extras.
                CreationExtras extras = current instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras()
                        : CreationExtras$Empty.INSTANCE;
                viewModel = (PatriarchalBlessingPdfViewerViewModel) Util.get(current,
                        Reflection.getOrCreateKotlinClass(PatriarchalBlessingPdfViewerViewModel.class), null, factory, extras);
                ComponentActivity activity = ContextExtKt.requireActivity((Context) $composer.consume(AndroidCompositionLocals_androidKt.LocalContext));
                HiltViewModelFactory activityFactory = MathKt.createHiltViewModelFactory(activity, $composer);
                CreationExtras activityExtras = activity != null ? activity.getDefaultViewModelCreationExtras()
                        : CreationExtras$Empty.INSTANCE;
                mainViewModel2 = (MainViewModel) Util.get(activity, Reflection.getOrCreateKotlinClass(MainViewModel.class),
                        null, activityFactory, activityExtras);
                // Same masking as in the reuse path, so both paths hand HandleNavigation the same
                // form of bits.
                $dirty2 = $dirty & -1009;
            }
            $composer.endDefaults();
            PatriarchalBlessingPdfViewerUiState uiState = viewModel.uiState;
            List appBarMenuItems = uiState.appBarMenuItems;
            boolean navControllerChanged = $composer.changedInstance(navController);
            Object value = $composer.rememberedValue();
            NeverEqualPolicy empty = Composer$Companion.Empty;
            // onNavigateUp is rebuilt only when a different navController instance arrives, which
            // keeps the scaffold's up callback stable across recompositions.
            if (navControllerChanged || value == empty) {
                value = new LanguageSelectionScreenKt$$ExternalSyntheticLambda0(navController, 5);
                $composer.updateRememberedValue(value);
            }
            Function0 onNavigateUp = (Function0) value;
            StateFlow fullScreenModeFlow = uiState.fullScreenModeFlow;
            // The two remembered lambdas capture, in turn, the menu items and the UI state
            // together with the main view model. rememberComposableLambda keeps each lambda's
            // identity across recompositions.
            ComposableLambdaImpl rememberedLambda = Expect_jvmKt.rememberComposableLambda(758051806,
                    new ImageViewerScreenKt$$ExternalSyntheticLambda8(16, appBarMenuItems), $composer);
            ComposableLambdaImpl rememberedLambda2 = Expect_jvmKt.rememberComposableLambda(-1452381405,
                    new SeeScorePageKt$$ExternalSyntheticLambda6(6, uiState, mainViewModel2), $composer);
            NavTrailTitleBarKt.MainAppScaffoldWithNavBar_DN9VUoc(navTrailLambda, null, false, null, onNavigateUp, false,
                    false, fullScreenModeFlow, rememberedLambda, null, 0, rememberedLambda2, $composer, 100663302, 48, 1646);
            // After the scaffold, handlers react to the UI state's dialog flow, to navigation
            // events from the view model, to print requests and to screen capture.
            InputDialogKt.HandleDialogUiState(uiState.dialogUiStateFlow, null, $composer, 0);
            // Shifting by 3 moves navController's bits from slot 0 (bits 1-3) to slot 1 (bits
            // 4-6), where HandleNavigation takes it. For example, a changed navController gives 4
            // << 3 = 32, and 32 & 112 = 32.
            HandleNavigationKt.HandleNavigation(viewModel, navController, $composer, $dirty2 << 3 & 112);
            HtmlTextKt.HandlePrintPdf(uiState.printPdfFlow, $composer, 0);
            boolean uiStateChanged = $composer.changedInstance(uiState);
            Object captureScreenHandler = $composer.rememberedValue();
            // The capture handler is tied to the uiState instance and is rebuilt only when that
            // instance changes.
            if (uiStateChanged || captureScreenHandler == empty) {
                captureScreenHandler = new SearchViewModel$$ExternalSyntheticLambda38(uiState, 3);
                $composer.updateRememberedValue(captureScreenHandler);
            }
            NavTrailTitleBarKt.HandleCaptureScreenState((Function1) captureScreenHandler, $composer, 0);
        } else {
            $composer.skipToGroupEnd();
            // When the body is skipped, the passed view models are kept so that the restart block
            // below receives the same ones.
            viewModel = vm;
            mainViewModel2 = mainViewModel;
        }
        RecomposeScopeImpl recomposeScope = $composer.endRestartGroup();
        if (recomposeScope != null) {
            // The restart block captures the resolved view models and the original $changed, so a
            // re-run of this scope gets those view models back instead of null.
            recomposeScope.block = new MainScreenKt$$ExternalSyntheticLambda1(navController, $changed, viewModel, mainViewModel2, 6);
        }
    }
}
