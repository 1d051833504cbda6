/*
 * Holds static helpers of two unrelated kinds: Compose functions for a developer search settings
 * screen and for classifying window size, and routines that read and write 32-bit integers in big-
 * or little-endian byte order. Both settings composables follow one pattern. Each computes dirty
 * bits, then runs or skips its body, then remembers event handlers keyed on the instance they
 * capture, and then registers a restart block. rememberWindowSize measures the window in dp and
 * caches its size class in the composition. The byte helpers share no state. Each touches exactly
 * four bytes starting at off, and each getter reads back what the matching setter wrote.
 */
package org.tukaani.xz.common

import android.content.res.Configuration
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.compose.animation.core.Animation
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.DynamicProvidableCompositionLocal
import androidx.compose.runtime.NeverEqualPolicy
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.Modifier
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.`CreationExtras$Empty`
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.navigation.NavController
import androidx.window.layout.WindowInfoTrackerImpl
import androidx.window.layout.`WindowMetricsCalculator$Companion`
import androidx.window.layout.util.BoundsHelperApi16Impl
import androidx.window.layout.util.BoundsHelperApi30Impl
import androidx.window.layout.util.DensityCompatHelper
import androidx.window.layout.util.DensityCompatHelperApi34Impl
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import kotlin.math.MathKt
import kotlinx.coroutines.flow.ReadonlyStateFlow
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.ux.NavTrailTitleBarKt
import org.valnoria.ldssa.ux.language.`LanguageSelectionScreenKt$$ExternalSyntheticLambda0`
import org.valnoria.ldssa.ux.settings.dev.`DevSearchSettingsFragmentKt$$ExternalSyntheticLambda3`
import org.valnoria.ldssa.ux.settings.dev.`DevSearchSettingsFragmentKt$$ExternalSyntheticLambda5`
import org.valnoria.ldssa.ux.settings.dev.DevSearchSettingsViewModel
import org.valnoria.ldssa.ux.studyplans.plans.`StudyPlansFragment$$ExternalSyntheticLambda0`
import org.valnoria.ldssa.ux.studyplans.plans.`StudyPlansScreenKt$$ExternalSyntheticLambda1`
import org.valnoria.media.data.MediaLibraryPlayerStyleType
import org.valnoria.mobile.about.ux.about.`AcknowledgementsKt$$ExternalSyntheticLambda4`
import org.valnoria.mobile.ui.compose.WindowSize
import org.valnoria.mobile.ui.compose.WindowSizeClass
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogKt
import org.valnoria.mobile.ui.compose.material3.setting.Setting
import org.slf4j.helpers.Util

// R8 merged these statics of the program into xz's ByteArrayView; they keep a name of their own so that xz's ByteArrayView stays xz's.
abstract class ByteArrayViewStatics {
    companion object {

        /**
         * Draws the developer search settings as a vertically scrolling column: a "Search" header,
         * a clickable row-limit entry, a clickable server-type entry fed by model's state flow,
         * and a spell-check switch bound to another flow. It runs inside a restart group so it can
         * be recomposed on its own.
         */
        @JvmStatic
        fun DevSearchSettingsContent(model: DevSearchSettingsViewModel, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(-1175876044)
            // dirty gets 4 when model is a different instance from the last composition and 2
            // otherwise, merged with the caller's bits. For example, an unchanged model with
            // changed = 0 gives 2, so (dirty and 3) != 2 is false and the body may be skipped.
            val dirty = (if (composer.changedInstance(model)) 4 else 2) or changed
            if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                // The scroll position starts at 0 and is remembered, so the column keeps its
                // offset across recompositions.
                val scrollState: ScrollState = ImageKt.rememberScrollState(0, 1, composer)
                val modifier: Modifier = ImageKt.`scroll$default`(`Modifier$Companion`.`$$INSTANCE`, scrollState, true)
                val measurePolicy: ColumnMeasurePolicy =
                    ColumnKt.columnMeasurePolicy(Arrangement.Top, `Alignment$Companion`.Start, composer, 0)
                val compositeKeyHashCode = composer.compositeKeyHashCode
                // Folds the 64-bit composite key hash into an Int by xoring its high and low
                // halves; for example, 0x0000000100000002 gives 1 xor 2 = 3.
                val keyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                val localMap: PersistentCompositionLocalMap = composer.currentCompositionLocalScope()
                val materializedModifier: Modifier = ZIndexModifierKt.materializeModifier(composer, modifier)
                val constructor = `ComposeUiNode$Companion`.Constructor

                // Column layout node emitted inline
                composer.startReusableNode()
                // A node is created only on first insertion and reused after that, so the
                // properties set below must be applied in both cases.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                AnchoredGroupPath.set_impl(composer, measurePolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, localMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                val setCompositeKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                // The key hash is written only when inserting or when the remembered value differs
                // from keyHash, so an unchanged hash is not rewritten on every recomposition.
                if (composer.inserting || composer.rememberedValue() != Integer.valueOf(keyHash)) {
                    Animation.m(keyHash, composer, keyHash, setCompositeKeyHash)
                }
                AnchoredGroupPath.set_impl(composer, materializedModifier, `ComposeUiNode$Companion`.SetModifier)

                val setting = Setting.INSTANCE
                setting.Header("Search", composer, 6)

                // Empty marks a slot that was never remembered. Each handler below is rebuilt when
                // it sees Empty or when model is a new instance, so a new model never keeps
                // callbacks bound to the old one.
                val empty: NeverEqualPolicy = `Composer$Companion`.Empty
                val rowLimitChanged = composer.changedInstance(model)
                var rowLimitClick = composer.rememberedValue()
                if (rowLimitChanged || rowLimitClick === empty) {
                    // This handler differs from the server-type handler below only in its second
                    // argument: 0 here and 1 there.
                    rowLimitClick = `DevSearchSettingsFragmentKt$$ExternalSyntheticLambda3`(model, 0)
                    composer.updateRememberedValue(rowLimitClick)
                }
                setting.Clickable(
                    "Force Search Query Row Limit", "Setting to 0 will ignore. Default: 10000",
                    rowLimitClick as () -> Unit, composer, 54, 4
                )

                val currentSearchServerTypeTextFlow: ReadonlyStateFlow = model.currentSearchServerTypeTextFlow
                val serverTypeChanged = composer.changedInstance(model)
                var serverTypeClick = composer.rememberedValue()
                if (serverTypeChanged || serverTypeClick === empty) {
                    serverTypeClick = `DevSearchSettingsFragmentKt$$ExternalSyntheticLambda3`(model, 1)
                    composer.updateRememberedValue(serverTypeClick)
                }
                setting.Clickable("Search Server Type", currentSearchServerTypeTextFlow, serverTypeClick as () -> Unit, composer, 6)

                val searchSpellCheckEnabledFlow: ReadonlyStateFlow = model.searchSpellCheckEnabledFlow
                val spellCheckChanged = composer.changedInstance(model)
                var spellCheckChange = composer.rememberedValue()
                if (spellCheckChanged || spellCheckChange === empty) {
                    spellCheckChange = `DevSearchSettingsFragmentKt$$ExternalSyntheticLambda5`(model, 0)
                    composer.updateRememberedValue(spellCheckChange)
                }
                setting.Switch(
                    "Enable Spell Check", searchSpellCheckEnabledFlow, null,
                    "Requires Search Server Type set to INT", spellCheckChange as (Boolean) -> Unit, composer, 3078, 20
                )
                // Closes the column node opened by startReusableNode.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            // When a scope is returned, its block is set to a lambda capturing model and changed,
            // and that block is what recomposes this group later.
            val scope: RecomposeScopeImpl? = composer.endRestartGroup()
            if (scope != null) {
                scope.block = `StudyPlansScreenKt$$ExternalSyntheticLambda1`(model, changed, 21)
            }
        }

        /**
         * Shows search settings inside a scaffold titled "Search" with a back action, then passes
         * the view model's dialog state flow to the dialog handler. The viewModel argument is kept
         * only when the caller's bits mark it as supplied; otherwise a Hilt view model is fetched
         * from the current store owner.
         */
        @JvmStatic
        fun DevSearchSettingsScreen(
            navController: NavController,
            viewModel: DevSearchSettingsViewModel,
            composer: ComposerImpl,
            changed: Int,
        ) {
            composer.startRestartGroup(1654201822)
            // 0x10 is always set. With an unchanged navController and changed = 0, dirty is 2 or
            // 0x10 = 18, and 18 and 0x13 is still 18, so the comparison with 18 is false.
            val dirty = changed or (if (composer.changedInstance(navController)) 4 else 2) or 0x10
            val resolvedViewModel: DevSearchSettingsViewModel
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                composer.startDefaults()
                // Bit 1 of changed, together with defaults that are still valid, means the
                // caller's viewModel is kept and default evaluation is skipped.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    resolvedViewModel = viewModel
                } else {
                    // Default: Hilt view model from the current ViewModelStoreOwner
                    val owner: ViewModelStoreOwner = LocalViewModelStoreOwner.getCurrent(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    // The factory is built from the same owner that the view model is requested
                    // from below.
                    val factory: HiltViewModelFactory = MathKt.createHiltViewModelFactory(owner, composer)
                    // Owners that supply default creation extras pass them on; any other owner
                    // gets the empty extras instead, so creation always receives an extras object.
                    val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        `CreationExtras$Empty`.INSTANCE
                    }
                    resolvedViewModel = Util.get(owner, DevSearchSettingsViewModel::class, null, factory, extras) as DevSearchSettingsViewModel
                }
                composer.endDefaults()
                // onBack is rebuilt only on first composition or when navController is a different
                // instance; otherwise the remembered lambda is reused.
                val controllerChanged = composer.changedInstance(navController)
                var onBack = composer.rememberedValue()
                if (controllerChanged || onBack === `Composer$Companion`.Empty) {
                    onBack = `LanguageSelectionScreenKt$$ExternalSyntheticLambda0`(navController, 20)
                    composer.updateRememberedValue(onBack)
                }
                // The content lambda is remembered under a fixed key and captures
                // resolvedViewModel, so it sees the same instance as the dialog handler below.
                NavTrailTitleBarKt.MainAppScaffoldWithNavBar_ODZMSsk(
                    "Search", null, null, false, null, onBack as () -> Unit,
                    false, true, null, null, null, 0,
                    Expect_jvmKt.rememberComposableLambda(
                        324712049,
                        `AcknowledgementsKt$$ExternalSyntheticLambda4`(resolvedViewModel, 8), composer
                    ),
                    composer, 12582918, 384, 3934
                )
                InputDialogKt.HandleDialogUiState(resolvedViewModel.dialogUiStateFlow, null, composer, 0)
            } else {
                composer.skipToGroupEnd()
                // On the skip path the passed viewModel is kept, so resolvedViewModel is assigned
                // on every path before the restart block reads it.
                resolvedViewModel = viewModel
            }
            val scope: RecomposeScopeImpl? = composer.endRestartGroup()
            if (scope != null) {
                // The restart block captures resolvedViewModel rather than viewModel, so a later
                // recomposition reuses the instance fetched here.
                scope.block = `StudyPlansFragment$$ExternalSyntheticLambda0`(navController, resolvedViewModel, changed, 3)
            }
        }

        /**
         * Reads four bytes from off as a big-endian Int. For example, 0x12 0x34 0x56 0x78 gives
         * 0x12345678, and a first byte of 0xFF gives a negative result. off must leave four bytes
         * in buf, or the array access throws.
         */
        @JvmStatic
        fun getIntBE(buf: ByteArray, off: Int): Int {
            // The first byte needs no 0xff mask, because shl 24 pushes its sign-extension bits out
            // of the Int. The other three bytes are masked so that a negative byte cannot set
            // higher bits.
            val high = (buf[off].toInt() shl 24) or
                ((buf[off + 1].toInt() and 0xff) shl 16) or
                ((buf[off + 2].toInt() and 0xff) shl 8)
            return (buf[off + 3].toInt() and 0xff) or high
        }

        /**
         * Reads four bytes from off as a little-endian Int, so 0x78 0x56 0x34 0x12 gives
         * 0x12345678. Here the last byte is the unmasked one, since it lands in the top 8 bits.
         */
        @JvmStatic
        fun getIntLE(buf: ByteArray, off: Int): Int {
            val low = (buf[off].toInt() and 0xff) or
                ((buf[off + 1].toInt() and 0xff) shl 8) or
                ((buf[off + 2].toInt() and 0xff) shl 16)
            return (buf[off + 3].toInt() shl 24) or low
        }

        /**
         * Classifies the activity's current window, measured in dp, as COMPACT, MEDIUM or
         * EXPANDED. The result stays remembered until the size classes or the configuration
         * change.
         */
        @JvmStatic
        fun rememberWindowSize(activity: ComponentActivity, composer: ComposerImpl): WindowSize {
            val localConfiguration: DynamicProvidableCompositionLocal = AndroidCompositionLocals_androidKt.LocalConfiguration
            val configuration = composer.consume(localConfiguration) as Configuration
            composer.consume(localConfiguration)
            val density = composer.consume(CompositionLocalsKt.LocalDensity) as Density
            val windowMetricsCalculatorCompat: WindowInfoTrackerImpl = `WindowMetricsCalculator$Companion`.windowMetricsCalculatorCompat
            val sdkInt = Build.VERSION.SDK_INT
            // The bounds helper is chosen by platform level, with one branch each for 34 and up,
            // 30 to 33, and anything below 30.
            val boundsHelper = if (sdkInt >= 34) {
                DensityCompatHelperApi34Impl.`INSTANCE$1`
            } else if (sdkInt >= 30) {
                BoundsHelperApi30Impl.`INSTANCE$1`
            } else {
                BoundsHelperApi16Impl.`INSTANCE$5`
            }
            // Window bounds are read from the current window metrics, turned into a Compose rect
            // size, and converted to dp using the composition's density.
            val dpSize: Long = density.toDpSize_k_rfVVM(
                ColorKt.toComposeRect(
                    boundsHelper
                        .currentWindowMetrics(activity, windowMetricsCalculatorCompat.windowBackend as DensityCompatHelper)
                        ._bounds
                        .toRect()
                ).getSize_NH_jbRc()
            )

            val width = DpSize.getWidth_D9Ej5fM(dpSize)
            // A negative width throws IllegalArgumentException; a width of zero is accepted and
            // falls in Compact.
            if (width.compareTo(0f) < 0) {
                throw IllegalArgumentException("Width must not be negative")
            }
            // A width under 600 dp is Compact, under 840 dp is Medium, and anything else is
            // Expanded; for example, 700 dp is Medium.
            val widthClass = if (width.compareTo(600f) < 0) {
                "Compact"
            } else if (width.compareTo(840f) < 0) {
                "Medium"
            } else {
                "Expanded"
            }

            val height = DpSize.getHeight_D9Ej5fM(dpSize)
            if (height.compareTo(0f) < 0) {
                throw IllegalArgumentException("Height must not be negative")
            }
            // A height under 480 dp is Compact, under 900 dp is Medium, and anything else is
            // Expanded; for example, 360 dp is Compact.
            val heightClass = if (height.compareTo(480f) < 0) {
                "Compact"
            } else if (height.compareTo(900f) < 0) {
                "Medium"
            } else {
                "Expanded"
            }

            // Non-short-circuit or makes both changed calls run, so each key is recorded in its
            // own slot every time. The size is recomputed when either the class pair or the
            // configuration differs.
            val changed = composer.changed(WindowSizeClass(widthClass, heightClass)) or composer.changed(configuration)
            var windowSize = composer.rememberedValue()
            if (changed || windowSize === `Composer$Companion`.Empty) {
                // In landscape the height class decides, otherwise the width class
                windowSize = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // For example, a landscape window of 800 by 360 dp has a Medium width but a
                    // Compact height, so COMPACT is chosen.
                    when (heightClass) {
                        "Compact" -> WindowSize.COMPACT
                        "Medium" -> WindowSize.MEDIUM
                        "Expanded" -> WindowSize.EXPANDED
                        else -> WindowSize.COMPACT
                    }
                } else {
                    // Any orientation other than landscape goes by width. For example, a 411 by
                    // 891 dp window has a Compact width and gives COMPACT even though its height
                    // is Medium.
                    when (widthClass) {
                        "Compact" -> WindowSize.COMPACT
                        "Medium" -> WindowSize.MEDIUM
                        "Expanded" -> WindowSize.EXPANDED
                        else -> WindowSize.COMPACT
                    }
                }
                composer.updateRememberedValue(windowSize)
            }
            return windowSize as WindowSize
        }

        /**
         * Writes value at off as four big-endian bytes, most significant first. toByte keeps only
         * the low 8 bits of each shift, so 0x12345678 becomes 0x12 0x34 0x56 0x78, which getIntBE
         * reads back.
         */
        @JvmStatic
        fun setIntBE(buf: ByteArray, off: Int, value: Int) {
            buf[off] = (value ushr 24).toByte()
            buf[off + 1] = (value ushr 16).toByte()
            buf[off + 2] = (value ushr 8).toByte()
            buf[off + 3] = value.toByte()
        }

        /**
         * Writes value at off as four little-endian bytes, least significant first, so 0x12345678
         * becomes 0x78 0x56 0x34 0x12. getIntLE at the same offset reads it back.
         */
        @JvmStatic
        fun setIntLE(buf: ByteArray, off: Int, value: Int) {
            buf[off] = value.toByte()
            buf[off + 1] = (value ushr 8).toByte()
            buf[off + 2] = (value ushr 16).toByte()
            buf[off + 3] = (value ushr 24).toByte()
        }
    }
}
