/*
 * Holds eight untyped slots and two flags and, when invoked with a composer, draws one of three
 * contents picked by lambdaId: the editor's dialog handler, a tonal trailing split button, or a
 * media list item. Each public constructor sets its own id and packs its arguments into the shared
 * slots in its own order. invoke casts the slots back to the types that id expects, so a
 * constructor and its branch must agree on slot positions. A slot read as the wrong type throws
 * ClassCastException.
 */
package org.valnoria.documenteditor

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.ListItemKt
import androidx.compose.material3.SplitButtonDefaults
import androidx.compose.material3.SplitButtonShapes
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.media3.common.MediaItem
import io.ktor.http.URLUtilsKt
import org.valnoria.ldssa.ux.main.MainScreenLambda1
import org.valnoria.media.ui.compose.draggable.ListDragDropState
import org.valnoria.media.ui.mediaplayer.MediaButtonLambda0
import org.valnoria.media.ux.mediaplayer.PlayerFullLambda34
import org.valnoria.media.ux.mediaplayer.PlayerFullLambda37

/** Shared composable content lambda; [lambdaId] selects which content is drawn from the captured values. */
class DocumentEditorLambda6 private constructor(
  private val lambdaId: Int,
  private val firstFlag: Boolean,
  private val firstValue: Any?,
  private val secondValue: Any?,
  private val thirdValue: Any?,
  private val secondFlag: Boolean,
  private val fourthValue: Any?,
  private val fifthValue: Any?,
  private val sixthValue: Any?,
  private val seventhValue: Any?,
  private val eighthValue: Any?,
) : Function2<Any?, Any?, Unit> {

  /**
   * Split button constructor, id 1: checked becomes firstFlag and enabled becomes secondFlag.
   * defaults, colors, elevation, contentPadding, modifier, shapes, onCheckedChange and content
   * fill the slots in that order.
   */
  constructor(
    defaults: SplitButtonDefaults,
    checked: Boolean,
    onCheckedChange: Function1<*, *>,
    modifier: Modifier,
    enabled: Boolean,
    shapes: SplitButtonShapes,
    colors: ButtonColors,
    elevation: ButtonElevation?,
    contentPadding: PaddingValues,
    content: ComposableLambdaImpl,
    changedFlags: Int,
  ) : this(1, checked, defaults, colors, elevation, enabled, contentPadding, modifier, shapes, onCheckedChange, content)

  /**
   * Media item constructor, id 2: onClick, feedback, item, state, onItemAction, onReorderAction,
   * text and dragDropState fill the eight slots in that order.
   */
  constructor(
    feedback: HapticFeedback,
    onClick: Function0<*>,
    item: MediaItem,
    state: MutableState<*>,
    onItemAction: Function0<*>,
    firstFlag: Boolean,
    secondFlag: Boolean,
    dragDropState: ListDragDropState,
    text: String?,
    onReorderAction: Function0<*>,
  ) : this(2, firstFlag, onClick, feedback, item, secondFlag, state, onItemAction, onReorderAction, text, dragDropState)

  /**
   * Editor dialog constructor, id 0: pendingExternalLink and confirmMailToExternalLink become the
   * two flags, and the eight remaining values fill the slots in the order given.
   */
  constructor(
    pendingExternalLink: Boolean,
    onDismiss: Function0<*>,
    confirmExternalLinkState: ExternalLinkDialogData?,
    webView: DocumentEditorWebView,
    confirmMailToExternalLink: Boolean,
    onOpenExternalLink: Function2<*, *, *>,
    resetState: Function0<*>,
    resetOpenedExternalLinkState: Function0<*>,
    resetPendingExternalLink: Function1<*, *>,
    onLinkSelected: Function2<*, *, *>,
    changedFlags: Int,
  ) : this(0, pendingExternalLink, onDismiss, confirmExternalLinkState, webView, confirmMailToExternalLink, onOpenExternalLink, resetState, resetOpenedExternalLinkState, resetPendingExternalLink, onLinkSelected)

  override fun `invoke`(p1: Any?, p2: Any?) {
    when (lambdaId) {
      0 -> {
        val onDismiss = firstValue as Function0<*>
        val confirmExternalLinkState = secondValue as ExternalLinkDialogData?
        val webView = thirdValue as DocumentEditorWebView
        val onOpenExternalLink = fourthValue as Function2<*, *, *>
        val resetState = fifthValue as Function0<*>
        val resetOpenedExternalLinkState = sixthValue as Function0<*>
        val resetPendingExternalLink = seventhValue as Function1<*, *>
        val onLinkSelected = eighthValue as Function2<*, *, *>
        val composer = p1 as ComposerImpl
        // firstFlag is passed as the pending-link flag and secondFlag as the mailto confirmation
        // flag, matching constructor 0.
        URLUtilsKt.HandleEditorDialogs(firstFlag, onDismiss, confirmExternalLinkState, webView, secondFlag, onOpenExternalLink, resetState, resetOpenedExternalLinkState, resetPendingExternalLink, onLinkSelected, composer, AnchoredGroupPath.updateChangedFlags(14352433))
      }
      1 -> {
        val defaults = firstValue as SplitButtonDefaults
        val onCheckedChange = seventhValue as Function1<*, *>
        val modifier = fifthValue as Modifier
        val shapes = sixthValue as SplitButtonShapes
        val colors = secondValue as ButtonColors
        val elevation = thirdValue as ButtonElevation?
        val contentPadding = fourthValue as PaddingValues
        val content = eighthValue as ComposableLambdaImpl
        val composer = p1 as ComposerImpl
        // firstFlag is passed as checked and secondFlag as enabled, in TonalTrailingButton's
        // parameter order.
        defaults.TonalTrailingButton(firstFlag, onCheckedChange, modifier, secondFlag, shapes, colors, elevation, contentPadding, content, composer, AnchoredGroupPath.updateChangedFlags(49))
      }
      else -> {
        val feedback = secondValue as HapticFeedback
        val onClick = firstValue as Function0<*>
        val item = thirdValue as MediaItem
        val state = fourthValue as MutableState<*>
        val onItemAction = fifthValue as Function0<*>
        val dragDropState = eighthValue as ListDragDropState
        val text = seventhValue as String?
        val onReorderAction = sixthValue as Function0<*>
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        // The list item is composed only when shouldExecute allows it, based on the low bits of
        // changed; otherwise the whole group is skipped.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          val headline = Expect_jvmKt.rememberComposableLambda(-1915554672, PlayerFullLambda34(0, item), composer)
          val feedbackChanged = composer.changedInstance(feedback)
          // The remembered slot is Empty on first composition, which forces the long-press action
          // to be built once.
          var remembered = composer.rememberedValue()
          // Re-create the long press action only when the haptic feedback instance changes
          if (feedbackChanged || remembered == Composer.Companion.Empty) {
            // The long-press action captures feedback and state but not onClick, which is handed
            // to the modifier fresh on every composition.
            remembered = MediaButtonLambda0(9, feedback, state)
            composer.updateRememberedValue(remembered)
          }
          val onLongPress = remembered as Function0<*>
          // Arguments follow ListItem's parameter order. The headline comes from item, and there
          // is no overline. Supporting content comes from item, state and onItemAction, leading
          // content from item and both flags, and trailing content from dragDropState, text and
          // onReorderAction. Colors are default and both elevations are zero.
          ListItemKt.ListItem_HXNGIdc(
            headline,
            ImageKt.`combinedClickable_hoGz1lA$default`(Modifier, onLongPress, onClick, 239),
            null,
            Expect_jvmKt.rememberComposableLambda(-578942739, MainScreenLambda1(item, state, onItemAction, 28), composer),
            Expect_jvmKt.rememberComposableLambda(-133405428, PlayerFullLambda37(item, firstFlag, secondFlag), composer),
            Expect_jvmKt.rememberComposableLambda(312131883, MainScreenLambda1(dragDropState, text, onReorderAction, 29), composer),
            null,
            0.0f,
            0.0f,
            composer,
            224262,
            452,
          )
        } else {
          // Skipping keeps this group's previous output without re-running any of its content
          // lambdas.
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
