/*
 * Renders one page of a horizontal pager. Each call turns the pager index into a page, wrapping it
 * when wrap is set. It remembers a focus requester and several handler objects in the composer's
 * slots, rebuilding each one only when its keyed inputs change. It then chains them into a
 * modifier that adds tap, accessibility scroll, focus and key handling. That modifier goes on a
 * hand-emitted Box node. On the last page, when trailing content exists, the Box holds a
 * scrollable Column with the page content (shown only while visibleState is true) followed by the
 * trailing content; on any other page, the Box holds the padded page content directly.
 */
package org.valnoria.seescore

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScopeImpl
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.`SliderKt$sliderTapModifier$1`
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.search.SearchViewModelFindOnPage1
import uk.co.dolphin_com.sscore.TypefaceLoader
import unnamed.StudyPlanCalloutKt

/**
 * Holds what the page lambda reads: pager and page-count state, the scope given to the scroll
 * handlers, the optional trailing content, and the data handed unchanged to HorizontalPageContent.
 */
class SeeScorePageLambda16(
    private val wrap: Boolean,
    private val pageCountState: ParcelableSnapshotMutableIntState,
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
    private val lastPageContent: Function2<*, *, *>?,
    private val list: List<*>,
    private val text: String,
    private val progressState: ParcelableSnapshotMutableFloatState,
    private val fraction: Float,
    private val typefaceLoader: TypefaceLoader,
    private val secondaryTypefaceLoader: TypefaceLoader,
    private val pageId: Long,
    private val visibleState: MutableState<*>
) : Function4<PagerScopeImpl, Int, ComposerImpl, Int, Unit> {
    // Renders one pager page; the last page also shows the trailing content below it.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        pager: PagerScopeImpl,
        pageIndex: Int,
        composer: ComposerImpl,
        unused: Int
    ) {
        // With wrap set, the pager index can run past the page count, so it is reduced modulo the
        // count; for example, index 7 with 5 pages gives page 2.
        var page = pageIndex
        if (wrap) {
            page = pageIndex % pageCountState.intValue
        }
        // Each rememberedValue call reads the next slot, so these remember steps must run in the
        // same order on every composition. The focus requester is created on the first pass and
        // reused afterwards.
        var rememberedFocusRequester = composer.rememberedValue()
        if (rememberedFocusRequester === Composer.Companion.Empty) {
            rememberedFocusRequester = FocusRequester()
            composer.updateRememberedValue(rememberedFocusRequester)
        }
        val parentFocusRequester = rememberedFocusRequester as FocusRequester
        // The find-on-page object is rebuilt whenever the pager state, the count state or the
        // resolved page changes, so it always holds the current page number.
        val invalidFindOnPage =
            composer.changed(pagerState) or composer.changed(pageCountState) or composer.changed(page)
        var findOnPage = composer.rememberedValue()
        if (invalidFindOnPage || findOnPage === Composer.Companion.Empty) {
            findOnPage = SearchViewModelFindOnPage1(pagerState, pageCountState, page, parentFocusRequester, null)
            composer.updateRememberedValue(findOnPage)
        }
        AnchoredGroupPath.LaunchedEffect(composer, parentFocusRequester, findOnPage as Function2<*, *, *>)
        val fillMaxSizeModifier = Modifier.fillMaxSize()
        val previousPageLabel = StudyPlanCalloutKt.stringResource(R.string.previous_page, composer)
        val nextPageLabel = StudyPlanCalloutKt.stringResource(R.string.next_page, composer)
        // The previous and next handlers are the same class and differ only in the final
        // constructor argument. Each is rebuilt only when the scope instance or the pager state
        // changes.
        val invalidPrevious =
            composer.changedInstance(scope) or composer.changed(pagerState) or composer.changed(null)
        var rememberedPrevious = composer.rememberedValue()
        if (invalidPrevious || rememberedPrevious === Composer.Companion.Empty) {
            rememberedPrevious = SeeScorePageLambda19(scope, pagerState, 0)
            composer.updateRememberedValue(rememberedPrevious)
        }
        val scrollToPrevious = rememberedPrevious as Function0<*>
        val invalidNext =
            composer.changedInstance(scope) or composer.changed(pagerState) or composer.changed(null)
        var rememberedNext = composer.rememberedValue()
        if (invalidNext || rememberedNext === Composer.Companion.Empty) {
            rememberedNext = SeeScorePageLambda19(scope, pagerState, 7)
            composer.updateRememberedValue(rememberedNext)
        }
        val scrollToNext = rememberedNext as Function0<*>
        // The page is made focusable so that the focus requester attached below has a target and
        // the onKeyEvent handler can receive keys.
        val focusableModifier = Modifier.focusable(true, null)
        val invalidTap =
            composer.changedInstance(scope) or composer.changed(pagerState) or composer.changed(null)
        var tapHandler = composer.rememberedValue()
        if (invalidTap || tapHandler === Composer.Companion.Empty) {
            tapHandler = `SliderKt$sliderTapModifier$1`(5, scope, pagerState)
            composer.updateRememberedValue(tapHandler)
        }
        // pointerInput is keyed on Unit, so its gesture handling is not restarted by
        // recomposition. The handler it runs is the remembered one, rebuilt only with scope or
        // pager state.
        val handlePageTapping = focusableModifier.pointerInput(Unit, tapHandler as PointerInputEventHandler)
        // The semantics block is rebuilt when either label or either scroll callback changes, so
        // accessibility actions carry the current strings and callbacks.
        val invalidSemantics =
            composer.changed(nextPageLabel) or composer.changed(scrollToNext) or composer.changed(
                previousPageLabel
            ) or composer.changed(scrollToPrevious)
        var semanticsProperties = composer.rememberedValue()
        if (invalidSemantics || semanticsProperties === Composer.Companion.Empty) {
            semanticsProperties = SeeScorePageLambda21(
                nextPageLabel,
                scrollToNext,
                previousPageLabel,
                scrollToPrevious,
                0
            )
            composer.updateRememberedValue(semanticsProperties)
        }
        // The modifier chain order is: focusable, then tap input, then semantics, then focus
        // requester, then the key handler added below.
        val pagerScrollModifiers = handlePageTapping.semantics(
            false,
            semanticsProperties as Function1<SemanticsPropertyReceiver, Unit>
        ).focusRequester(parentFocusRequester)
        val invalidKeyHandler =
            composer.changedInstance(scope) or composer.changed(pagerState) or composer.changed(null)
        var keyHandler = composer.rememberedValue()
        if (invalidKeyHandler || keyHandler === Composer.Companion.Empty) {
            keyHandler = HorizontalClickHandlingOverlayModifier31(0, scope, pagerState)
            composer.updateRememberedValue(keyHandler)
        }
        val pagerModifier =
            fillMaxSizeModifier.then(pagerScrollModifiers.onKeyEvent(keyHandler as Function1<KeyEvent, Boolean>))
        // The Box node is emitted by hand. A reusable node is started, then created when inserting
        // or reused otherwise. Next come the measure policy and composition locals, then the key
        // hash, then the modifier.
        val box = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
        val boxKeyHash = composer.compoundKeyHash
        val scopeProvider = composer.currentCompositionLocalMap
        val materializedBoxModifier = composer.materializeModifier(pagerModifier)
        val constructor = ComposeUiNode.Companion.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        AnchoredGroupPath.set_impl(composer, box, ComposeUiNode.Companion.SetMeasurePolicy)
        AnchoredGroupPath.set_impl(composer, scopeProvider, ComposeUiNode.Companion.SetResolvedCompositionLocals)
        // The key hash is kept in a slot, so SetCompositeKeyHash runs only on insert or when the
        // hash differs from the stored value.
        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
            composer.updateRememberedValue(boxKeyHash)
            composer.apply(boxKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
        }
        AnchoredGroupPath.set_impl(composer, materializedBoxModifier, ComposeUiNode.Companion.SetModifier)
        // For example, 5 pages make page 4 the last one. When lastPageContent is null, every page,
        // the last included, takes the plain branch below.
        val lastPage = pageCountState.intValue - 1
        val content = lastPageContent
        if (page == lastPage && content != null) {
            // Distinct replace-group keys keep each branch's slots separate, so switching branches
            // drops the other branch's remembered state, such as the scroll state.
            composer.startReplaceGroup(507894921)
            // The remembered scroll state keeps the column's vertical offset across
            // recompositions, and the padding adds 16dp above and below.
            val columnModifier = ImageKt.`scroll$default`(
                fillMaxSizeModifier,
                ImageKt.rememberScrollState(0, 1, composer),
                true
            ).padding(vertical = 16.dp)
            val values = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0)
            val currentCompositeKeyHash = composer.compoundKeyHash
            val scopeProvider2 = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(columnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            AnchoredGroupPath.set_impl(composer, values, ComposeUiNode.Companion.SetMeasurePolicy)
            AnchoredGroupPath.set_impl(composer, scopeProvider2, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                composer.updateRememberedValue(currentCompositeKeyHash)
                composer.apply(currentCompositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
            }
            AnchoredGroupPath.set_impl(composer, materializedModifier, ComposeUiNode.Companion.SetModifier)
            // While visibleState is false, an empty group with its own key keeps the group start
            // and end calls balanced.
            if (visibleState.value as Boolean) {
                composer.startReplaceGroup(-562689031)
                SeeScorePageKt.HorizontalPageContent_VRxQTpk(
                    null,
                    page,
                    list,
                    text,
                    progressState.floatValue,
                    fraction,
                    typefaceLoader,
                    secondaryTypefaceLoader,
                    pageId,
                    composer,
                    0,
                    1
                )
            } else {
                composer.startReplaceGroup(-581696960)
            }
            composer.endReplaceGroup()
            (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
            // This closes the Column node; the endReplaceGroup after it closes the last-page
            // branch.
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(507212828)
            // Pages other than the last get their 16dp vertical padding through the modifier
            // argument, with no scrolling column around them.
            SeeScorePageKt.HorizontalPageContent_VRxQTpk(
                Modifier.padding(vertical = 16.dp),
                page,
                list,
                text,
                progressState.floatValue,
                fraction,
                typefaceLoader,
                secondaryTypefaceLoader,
                pageId,
                composer,
                6,
                0
            )
            composer.endReplaceGroup()
        }
        // This closes the Box node opened above, which both branches share.
        composer.endNode()
    }
}
