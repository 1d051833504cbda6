/*
 * Packs the arguments of one of many composable calls into a single two-argument function object,
 * so that the call can be replayed later with a composer. Each instance stores a selector
 * (classId), two untyped payloads (colors and content) and an int (changed). invoke casts its
 * first argument to ComposerImpl, switches on classId, casts the payloads to the types that branch
 * expects and calls the matching function. In all branches except 4, the second argument is only
 * cast to Number, and changed with its lowest bit set becomes the flags of the replayed call. An
 * object must be built with a classId whose branch matches its payload types, because a mismatch
 * shows up only as a ClassCastException inside invoke.
 */
package androidx.glance

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.text.AnnotatedStringResolveInlineContentKt
import androidx.compose.foundation.text.BasicTextKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerKt
import androidx.compose.material3.TabKt
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.core.`SimpleActor$1`
import androidx.glance.color.DynamicThemeColorProviders
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import androidx.work.`JobListenableFuture$1`

import coil.size.Dimension
import coil.util._Bitmaps

import com.adobe.marketing.mobile.assurance.internal.AssuranceAppState
import com.adobe.marketing.mobile.assurance.internal.AssuranceConstants
import com.adobe.marketing.mobile.assurance.internal.ui.common.ConnectionState
import com.adobe.marketing.mobile.assurance.internal.ui.error.`AssuranceErrorScreenKt$AssuranceErrorScreen$1$2`
import com.google.accompanist.permissions.MutablePermissionState
import com.google.common.base.Suppliers

import kotlin.TuplesKt
import kotlin.UnsignedKt
import kotlin.jvm.internal.Lambda
import kotlin.text.CharsKt

import org.jsoup.Jsoup
import org.jsoup.helper.Validate
import org.slf4j.helpers.Util

// One lambda class shared by many composable restart blocks; classId selects which call is replayed.
class `GlanceThemeKt$GlanceTheme$1` : Lambda<Unit>, Function2<Any?, Any?, Unit> {
    /**
     * Selects the branch of invoke. The first constructor fixes it at 4, the others take it from
     * the caller, and any value outside 0 to 22 falls to the last branch.
     */
    @JvmField
    val classId: Int
    /**
     * First payload, usually the receiver or leading argument of the replayed call. It is untyped,
     * so its real type is fixed only by the branch that classId selects.
     */
    @JvmField
    val colors: Any?
    @JvmField
    val changed: Int
    /**
     * Second payload. Together with changed, it completes the call's arguments; changed holds the
     * caller's flags in most branches, but in branch 4 it is an item index.
     */
    @JvmField
    val content: Any?

    constructor(index: Int, provider: LazyLayoutItemProvider, key: Any?) : super(2) {
        // Always builds a branch-4 object, storing the index where other branches keep flags and
        // the key as the second payload.
        this.classId = 4
        this.colors = provider
        this.changed = index
        this.content = key
    }

    /**
     * Casts to generic types such as Transition<Any?> or Array<ProvidedValue<*>> are unchecked, so
     * a wrong element type is not caught at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?) {
        // Every branch reads the same three fields but casts them differently; for example,
        // classId 7 expects DatePickerColors in colors and CalendarModel in content.
        when (this.classId) {
            0 -> {
                val composer = o as ComposerImpl
                (o1 as Number).toInt()
                // Setting the lowest bit turns changed = 6 into 7 and leaves 7 as 7. This branch
                // passes the result on directly, without updateChangedFlags.
                val flags = changed or 1
                val lambda = content as ComposableLambdaImpl
                GlanceThemeKt.GlanceTheme(colors as DynamicThemeColorProviders, lambda, composer, flags)
            }
            1 -> {
                val composer = o as ComposerImpl
                (o1 as Number).toInt()
                // Unlike branch 0, the value with its lowest bit set goes through
                // updateChangedFlags before the call.
                val flags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                (colors as Transition<Any?>).`animateTo$animation_core_release`(content, composer, flags)
            }
            2 -> {
                val composer = o as ComposerImpl
                (o1 as Number).toInt()
                val flags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                // content is only checked to be some Function1; its parameter and return types are
                // not verified here.
                ImageKt.Canvas(colors as Modifier, content as Function1<*, *>, composer, flags)
            }
            3 -> {
                val composer = o as ComposerImpl
                (o1 as Number).toInt()
                val flags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                (colors as ContextMenuScope)
                    .`Content$foundation_release`(content as ContextMenuColors, composer, flags)
            }
            // Built by the first constructor: changed is an item index and content a key, and Item
            // receives flags 0 rather than derived ones. It is the only branch that reads the
            // second argument's value.
            4 -> {
                val composer = o as ComposerImpl
                // A masked value of 2 (for instance o1 = 2 or 6) together with a skipping composer
                // means the group is skipped. o1 = 3 masks to 3, so Item is always called.
                if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (colors as LazyLayoutItemProvider).Item(changed, content, composer, 0)
                }
            }
            5 -> {
                val composer = o as ComposerImpl
                (o1 as Number).toInt()
                val flags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                AnnotatedStringResolveInlineContentKt.InlineChildren(
                    colors as AnnotatedString, content as List<*>, composer, flags
                )
            }
            6 -> {
                val composer = o as ComposerImpl
                (o1 as Number).toInt()
                val flags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                BasicTextKt.ContextMenuArea(
                    colors as TextFieldSelectionManager, content as ComposableLambdaImpl, composer, flags
                )
            }
            7 -> {
                val composer = o as ComposerImpl
                (o1 as Number).toInt()
                val flags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                // Only the colors and calendar model are passed; changed supplies the flags as in
                // the other branches.
                DatePickerKt.WeekDays(colors as DatePickerColors, content as CalendarModel, composer, flags)
            }
            8 -> {
                val composer = o as ComposerImpl
                (o1 as Number).toInt()
                val flags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                // Argument order is reversed here: content is passed before colors.
                TabKt.`_access$TabBaselineLayout`(
                    content as ComposableLambdaImpl, colors as Function2<*, *, *>, composer, flags
                )
            }
            9 -> {
                val composer = o as ComposerImpl
                (o1 as Number).toInt()
                val values = colors as Array<ProvidedValue<*>>
                // copyOf hands the callee a fresh array holding the same ProvidedValue references,
                // so changes to the passed array do not reach the one kept in colors for the next
                // replay.
                val copied = values.copyOf()
                val flags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                AnchoredGroupPath.CompositionLocalProvider(copied, content as Function2<*, *, *>, composer, flags)
            }
            10 -> {
                val composer = o as ComposerImpl
                (o1 as Number).toInt()
                val flags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                // Single-value form of branch 9: colors holds one ProvidedValue instead of an
                // array, and nothing is copied.
                AnchoredGroupPath.CompositionLocalProvider(
                    colors as ProvidedValue<*>, content as Function2<*, *, *>, composer, flags
                )
            }
            11 -> {
                val composer = o as ComposerImpl
                (o1 as Number).toInt()
                // Here the lowest bit is set after updateChangedFlags rather than before it. The
                // stored colors value becomes the argument of content itself, not of a separate
                // function.
                val flags = AnchoredGroupPath.updateChangedFlags(changed) or 1
                (content as ComposableLambdaImpl).invoke(colors, composer, flags)
            }
            12 -> {
                val composer = o as ComposerImpl
                (o1 as Number).toInt()
                val flags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                AndroidCompositionLocals_androidKt.ProvideAndroidCompositionLocals(
                    colors as AndroidComposeView, content as ComposableLambdaImpl, composer, flags
                )
            }
            13 -> {
                val composer = o as ComposerImpl
                (o1 as Number).toInt()
                val flags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                // colors must be a SnapshotStateList and content any Collection; they are passed
                // in that order.
                Validate.PopulateVisibleList(colors as SnapshotStateList<*>, content as Collection<*>, composer, flags)
            }
            14 -> {
                val composer = o as ComposerImpl
                (o1 as Number).toInt()
                val flags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                val lambda = content as ComposableLambdaImpl
                // content must already be a ComposableLambdaImpl; a plain Function2 would fail the
                // cast.
                Util.`_access$SaveableStateProvider`(colors as SaveableStateHolderImpl, lambda, composer, flags)
            }
            15 -> {
                val composer = o as ComposerImpl
                (o1 as Number).toInt()
                val flags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                // content must be the SessionPhase enum value, and colors the controller used by
                // the call.
                Dimension.AssuranceNavHost(
                    colors as NavHostController, content as AssuranceAppState.SessionPhase, composer, flags
                )
            }
            16 -> {
                val composer = o as ComposerImpl
                (o1 as Number).toInt()
                val flags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                // colors must be a ParcelableSnapshotMutableState specifically, not just any
                // State.
                TuplesKt.DialPadView(
                    colors as ParcelableSnapshotMutableState<*>, content as Function1<*, *>, composer, flags
                )
            }
            17 -> {
                val composer = o as ComposerImpl
                (o1 as Number).toInt()
                val flags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                // colors is any List and content a one-argument function, passed unchanged apart
                // from the flags.
                Suppliers.NumberRow(colors as List<*>, content as Function1<*, *>, composer, flags)
            }
            18 -> {
                val composer = o as ComposerImpl
                (o1 as Number).toInt()
                val flags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                // colors must hold the connection error value and content a one-argument function.
                Jsoup.PinErrorView(
                    colors as AssuranceConstants.AssuranceConnectionError, content as Function1<*, *>, composer, flags
                )
            }
            19 -> {
                val composer = o as ComposerImpl
                (o1 as Number).toInt()
                val flags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                val actor = content as `SimpleActor$1`
                // Both this branch and branch 20 expect the same kind of object in content, paired
                // with different kinds of value in colors.
                CharsKt.ActionButtonRow(colors as ConnectionState, actor, composer, flags)
            }
            20 -> {
                val composer = o as ComposerImpl
                (o1 as Number).toInt()
                val flags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                // colors is accepted as any State, which is looser than branch 16's cast.
                TuplesKt.QuickConnectView(colors as State<*>, content as `SimpleActor$1`, composer, flags)
            }
            21 -> {
                val composer = o as ComposerImpl
                (o1 as Number).toInt()
                val flags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                val onClose = content as `AssuranceErrorScreenKt$AssuranceErrorScreen$1$2`
                // content must be exactly the error screen's nested lambda type, not any function.
                UnsignedKt.CloseButton(colors as Modifier, onClose, composer, flags)
            }
            22 -> {
                val composer = o as ComposerImpl
                (o1 as Number).toInt()
                val flags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                // content carries a Lifecycle.Event value rather than a lambda.
                TuplesKt.PermissionLifecycleCheckerEffect(
                    colors as MutablePermissionState, content as Lifecycle.Event, composer, flags
                )
            }
            else -> {
                // Any classId not matched above, including negative values and values over 22,
                // lands here and requires a List in colors.
                val composer = o as ComposerImpl
                (o1 as Number).toInt()
                val flags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                _Bitmaps.`_access$WorkManagerStatusContent`(
                    colors as List<*>, content as `JobListenableFuture$1`, composer, flags
                )
            }
        }
    }

    /**
     * Takes content first, typed as ComposableLambdaImpl. Calls whose first argument has that
     * static type resolve to this overload, though it sets the same fields as the next
     * constructor.
     */
    constructor(content: ComposableLambdaImpl, colors: Any?, changed: Int, classId: Int) : super(2) {
        this.classId = classId
        this.content = content
        this.colors = colors
        this.changed = changed
    }

    /**
     * General constructor with colors first. Callers must pair classId with payloads of the types
     * that its branch casts to.
     */
    constructor(colors: Any?, content: Any?, changed: Int, classId: Int) : super(2) {
        this.classId = classId
        this.colors = colors
        this.content = content
        this.changed = changed
    }
}
