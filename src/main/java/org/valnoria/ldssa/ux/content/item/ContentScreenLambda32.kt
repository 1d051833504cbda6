/*
 * Supplies four-argument callbacks chosen by `$id`: a type check for a highlight event, a factory
 * for selection behaviors, three lazy-list section headers and a pane-expansion drag handle. The
 * header and drag-handle branches are composable bodies that take the composer as the third
 * argument and a flags int as the fourth. The drag-handle branch keeps two values in the
 * composer's remembered slots and pairs with ContentScreenLambda28(5) for its semantics.
 */
package org.valnoria.ldssa.ux.content.item

import androidx.compose.animation.core.Animation
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.material3.CardKt
import androidx.compose.material3.InteractiveComponentSizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Dp
import org.valnoria.ldssa.R
import org.valnoria.mobile.ui.compose.material3.text.AutoSizeTextKt
import unnamed.StudyPlanCalloutKt

@Suppress("UNCHECKED_CAST")
class ContentScreenLambda32(val `$id`: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
  override fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?,
    p4: Any?,
  ): Any? = when (`$id`) {
    0 -> {
      p1 as org.valnoria.ldssa.shared.model.domain.ItemId
      p2 as org.valnoria.ldssa.shared.model.domain.SubitemId
      p3 as org.valnoria.ldssa.shared.model.webview.HighlightInfoDto
      p4 as org.valnoria.ldssa.shared.model.domain.AssociatedTextId
      Unit
    }
    1 -> {
      p1 as kotlin.coroutines.CoroutineContext
      p2 as android.content.Context
      p3 as androidx.compose.foundation.text.selection.SelectedTextType
      p4 as androidx.compose.ui.text.intl.LocaleList
      // The four arguments go straight to PlatformSelectionBehaviorsImpl in the order received, so
      // callers must pass the coroutine context, Android context, selected-text type and locale
      // list in these positions.
      androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl(p1, p2, p3, p4)
    }
    2 -> {
      p1 as androidx.compose.foundation.lazy.LazyItemScopeImpl
      p2 as Int
      val composer = p3 as ComposerImpl
      // Bits 0 and 7 of the flags feed the skip check. For changed = 128, (128 and 0x81) is 128,
      // so the first argument is false and the composer may skip. For changed = 0, the result is
      // 0, so the header is drawn.
      val changed = p4 as Int
      // Skips the header when nothing it depends on has changed
      if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
        AutoSizeTextKt.ListItemTextHeader_T042LqI(StudyPlanCalloutKt.stringResource(R.string.recent, composer), null, 0L, null, null, composer, 0, 30)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    3 -> {
      p1 as androidx.compose.foundation.lazy.LazyItemScopeImpl
      p2 as Int
      val composer = p3 as ComposerImpl
      val changed = p4 as Int
      if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
        AutoSizeTextKt.ListItemTextHeader_T042LqI(StudyPlanCalloutKt.stringResource(R.string.come_follow_me_outline, composer), null, 0L, null, null, composer, 0, 30)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    4 -> {
      p1 as androidx.compose.foundation.lazy.LazyItemScopeImpl
      p2 as Int
      val composer = p3 as ComposerImpl
      val changed = p4 as Int
      // This branch is identical to the two headers above except for the string resource, so any
      // change to the skip rule or header arguments has to be made in all three.
      if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
        AutoSizeTextKt.ListItemTextHeader_T042LqI(StudyPlanCalloutKt.stringResource(R.string.scriptures, composer), null, 0L, null, null, composer, 0, 30)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    else -> {
      p1 as androidx.compose.material3.adaptive.layout.ThreePaneScaffoldScope
      p2 as androidx.compose.material3.adaptive.layout.PaneExpansionState
      val composer = p3 as ComposerImpl
      p4 as Int
      // Interaction source and semantics lambda are remembered across recompositions
      val rememberedSource = composer.rememberedValue()
      val empty = Composer.Empty
      // The first remembered slot holds the interaction source. Composer.Empty means nothing is
      // stored yet, and in that case Animation.m(composer) provides the value.
      val interactionSource = (if (rememberedSource == empty) Animation.m(composer) else rememberedSource) as MutableInteractionSourceImpl
      val minimumSize = composer.consume(InteractiveComponentSizeKt.LocalMinimumInteractiveComponentSize) as Dp
      val minSize = minimumSize.value
      // This second slot is read after the first one, so the two reads must stay in this order to
      // keep each value in its own slot on later recompositions.
      var semanticsProperties = composer.rememberedValue()
      if (semanticsProperties == empty) {
        // Id 5 only casts the receiver and returns, so the handle gets no extra semantics
        // properties.
        semanticsProperties = ContentScreenLambda28(5)
        composer.updateRememberedValue(semanticsProperties)
      }
      // The same interaction source goes to both the draggable modifier and the handle itself. The
      // minimum interactive size read from the composition local is passed as a float in dp.
      CardKt.VerticalDragHandle(p1.paneExpansionDraggable_TDGSqEk(p2, minSize, interactionSource, semanticsProperties as Function1<SemanticsPropertyReceiver, Unit>), null, null, null, interactionSource, composer, 24576)
      Unit
    }
  }
}
