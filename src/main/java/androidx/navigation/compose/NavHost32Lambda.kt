/*
 * Holds the bodies of several composable and span lambdas in one Function2, with classId picking
 * which body runs and two untyped slots, currentEntry and thisAnimatedContent, carrying that
 * body's captured values. In the composable branches the first argument is the composer and the
 * second the changed-flags integer, which decides whether the body runs or the composer skips to
 * the end of its group. Branch 9 instead takes a grid span scope and an item index and returns a
 * GridItemSpan, while every other branch returns Unit. Each classId must be paired with slot
 * values of the types its branch casts to, or invoke throws ClassCastException.
 */
package androidx.navigation.compose

import android.content.Context
import androidx.compose.animation.AnimatedContentScopeImpl
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutKt
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.material.`MaterialThemeKt$MaterialTheme$1$1`
import androidx.compose.material.TextKt
import androidx.compose.material.Typography
import androidx.compose.material3.`AppBarKt$$ExternalSyntheticLambda8`
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry
import coil.util._Collections
import io.reactivex.Observable
import org.valnoria.ldssa.shared.model.domain.patriarchalblessing.PatriarchalBlessing
import org.valnoria.ldssa.ux.content.item.`ContentScreenKt$$ExternalSyntheticLambda27`
import unnamed.StudyPlanCalloutKt

/**
 * Composable bodies of several call sites; [classId] selects which one runs.
 */
@Suppress("UNCHECKED_CAST")
class NavHost32Lambda(
    private val classId: Int,
    private val currentEntry: Any?,
    private val thisAnimatedContent: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Swaps the argument order into the slots, putting the entry in currentEntry and the
     * destination in thisAnimatedContent, and selects branch 7.
     */
    constructor(destination: DialogNavigator.Destination, currentEntry: NavBackStackEntry) : this(7, currentEntry, destination)

    override fun invoke(composer: Any?, i: Any?): Any? {
        return when (this.classId) {
            0 -> {
                val composer2 = composer as ComposerImpl
                val i2 = (i as Number).toInt()
                val entry = this.currentEntry as NavBackStackEntry
                // When the low two bits are 2 and the composer is skipping, the earlier output is
                // reused; for example i = 2 gives 2 and 3 = 2 and skips, while i = 3 gives 3 and
                // runs the destination content.
                if ((i2 and 3) == 2 && composer2.skipping) {
                    composer2.skipToGroupEnd()
                } else {
                    // The entry's destination is cast to ComposeNavigator.Destination, and its
                    // content receives the animated scope, the entry, the composer and 0 as
                    // changed flags.
                    val destination = entry.destination
                    ((destination as ComposeNavigator.Destination).content as Function4<Any?, Any?, Any?, Any?, Any?>)
                        .invoke(this.thisAnimatedContent as AnimatedContentScopeImpl, entry, composer2, 0)
                }
                Unit
            }
            1 -> {
                val composer3 = composer as ComposerImpl
                val i3 = (i as Number).toInt()
                // shouldExecute gets whether the low two bits differ from 2 and the lowest bit;
                // when it returns false the group is skipped instead of recomposed.
                if (composer3.shouldExecute((i3 and 3) != 2, i3 and 1)) {
                    (this.currentEntry as ComposableLambdaImpl).invoke(this.thisAnimatedContent as BoxWithConstraintsScopeImpl, composer3, 0)
                } else {
                    composer3.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val composer4 = composer as ComposerImpl
                val i4 = (i as Number).toInt()
                val itemFactory = this.currentEntry as LazyLayoutItemContentFactory
                val cachedItemContent = this.thisAnimatedContent as LazyLayoutItemContentFactory.CachedItemContent
                if (composer4.shouldExecute((i4 and 3) != 2, i4 and 1)) {
                    // The provider is fetched on each run, so the lookup below sees the current
                    // items rather than those present when the content was cached.
                    val itemProvider = itemFactory.itemProvider.invoke() as LazyLayoutItemProvider
                    var startIndex = cachedItemContent.index
                    val key = cachedItemContent.key
                    // The item may have moved since it was cached; look it up again by key
                    if (startIndex >= itemProvider.itemCount || itemProvider.getKey(startIndex) != key) {
                        startIndex = itemProvider.getIndex(key)
                        if (startIndex != -1) {
                            cachedItemContent.index = startIndex
                        }
                    }
                    if (startIndex != -1) {
                        // The two branches use distinct group keys, so the composer does not mix
                        // the item's slots with the empty group used when the key is gone.
                        composer4.startReplaceGroup(-1664741271)
                        LazyLayoutKt.SkippableItem_JVlU9Rs(itemProvider, itemFactory.saveableStateHolder, startIndex, cachedItemContent.key, composer4, 0)
                        composer4.end(false)
                    } else {
                        composer4.startReplaceGroup(-1664505826)
                        composer4.end(false)
                    }
                    // The disposal callback is rebuilt only when a different cachedItemContent
                    // instance arrives, while the effect itself restarts whenever key changes.
                    val invalid = composer4.changedInstance(cachedItemContent)
                    var function1 = composer4.rememberedValue()
                    if (invalid || function1 == Composer.Empty) {
                        function1 = `AppBarKt$$ExternalSyntheticLambda8`(cachedItemContent, 11)
                        composer4.updateRememberedValue(function1)
                    }
                    AnchoredGroupPath.DisposableEffect(key, function1 as Function1<DisposableEffectScope, DisposableEffectResult>, composer4)
                } else {
                    composer4.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val composer5 = composer as ComposerImpl
                val i5 = (i as Number).toInt()
                if (composer5.shouldExecute((i5 and 3) != 2, i5 and 1)) {
                    (this.currentEntry as ComposableLambdaImpl).invoke(this.thisAnimatedContent as LazySaveableStateHolder, composer5, 0)
                } else {
                    composer5.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val composer6 = composer as ComposerImpl
                val i6 = (i as Number).toInt()
                if (composer6.shouldExecute((i6 and 3) != 2, i6 and 1)) {
                    // A new provider instance invalidates the remembered derived state, so the
                    // menu does not keep reading data from a replaced provider.
                    val changed = composer6.changed(this.currentEntry as TextContextMenuDataProvider)
                    val provider = this.currentEntry as TextContextMenuDataProvider
                    var dataState = composer6.rememberedValue()
                    if (changed || dataState == Composer.Empty) {
                        dataState = AnchoredGroupPath.derivedStateOf(provider::data)
                        composer6.updateRememberedValue(dataState)
                    }
                    // Reading value here subscribes this composition to the derived data, so a
                    // change in that data recomposes the dropdown.
                    val state = dataState as State<*>
                    DefaultTextContextMenuDropdownProvider_androidKt.DefaultTextContextMenuDropdown(
                        this.thisAnimatedContent as TextContextMenuSession,
                        state.value as TextContextMenuData,
                        composer6,
                        0
                    )
                } else {
                    composer6.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val composer7 = composer as ComposerImpl
                val i7 = (i as Number).toInt()
                if (composer7.shouldExecute((i7 and 3) != 2, i7 and 1)) {
                    // Provides the typography's body1 as the text style around the content, which
                    // rememberComposableLambda wraps so the same lambda instance is reused across
                    // recompositions.
                    TextKt.ProvideTextStyle(
                        (this.currentEntry as Typography).body1,
                        Expect_jvmKt.rememberComposableLambda(
                            905505767,
                            `MaterialThemeKt$MaterialTheme$1$1`(0, this.thisAnimatedContent as ComposableLambdaImpl),
                            composer7
                        ),
                        composer7,
                        48
                    )
                } else {
                    composer7.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val composer8 = composer as ComposerImpl
                val i8 = (i as Number).toInt()
                if (composer8.shouldExecute((i8 and 3) != 2, i8 and 1)) {
                    // Both slots hold strings here and are passed in order to
                    // StudyPlanCalloutKt.invokeComposable.
                    StudyPlanCalloutKt.invokeComposable(this.currentEntry as String, this.thisAnimatedContent as String, composer8)
                } else {
                    composer8.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val composer9 = composer as ComposerImpl
                // Uses the same skip test as branch 0, then renders the dialog destination's
                // content for the stored entry.
                if (((i as Number).toInt() and 3) == 2 && composer9.skipping) {
                    composer9.skipToGroupEnd()
                } else {
                    val destination = this.thisAnimatedContent as DialogNavigator.Destination
                    (destination.content as Function3<Any?, Any?, Any?, Any?>).invoke(this.currentEntry as NavBackStackEntry, composer9, 0)
                }
                Unit
            }
            8 -> {
                val composer10 = composer as ComposerImpl
                if (((i as Number).toInt() and 3) == 2 && composer10.skipping) {
                    composer10.skipToGroupEnd()
                } else {
                    // Passes the holder and the content to _Collections.SaveableStateProvider with
                    // changed flags 0.
                    _Collections.SaveableStateProvider(this.currentEntry as SaveableStateHolder, this.thisAnimatedContent as ComposableLambdaImpl, composer10, 0)
                }
                Unit
            }
            9 -> {
                // The arguments here are a span scope and an item index, and the result is the
                // span the stored lambda computes for the list element at that index; an index
                // outside the list throws IndexOutOfBoundsException.
                val spanScope = composer as LazyGridSpanLayoutProvider.LazyGridItemSpanScopeImpl
                val index = (i as Number).toInt()
                (this.currentEntry as `ContentScreenKt$$ExternalSyntheticLambda27`)
                    .invoke(spanScope, (this.thisAnimatedContent as List<*>)[index]) as GridItemSpan
            }
            else -> {
                val composer12 = composer as ComposerImpl
                val i12 = (i as Number).toInt()
                if (composer12.shouldExecute((i12 and 3) != 2, i12 and 1)) {
                    // Any classId outside 0 to 9 lands here; a null formatted date is shown as an
                    // empty string rather than skipping the Text.
                    val formattedDate = Observable.getFormattedDate(this.currentEntry as PatriarchalBlessing, this.thisAnimatedContent as Context)
                    androidx.compose.material3.TextKt.Text_Nvy7gAk(
                        formattedDate ?: "", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer12, 0, 0, 262142
                    )
                } else {
                    composer12.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
