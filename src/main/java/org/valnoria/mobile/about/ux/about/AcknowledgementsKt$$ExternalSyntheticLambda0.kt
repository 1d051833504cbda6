/*
 * Wraps one captured value, f$0, as a one-argument function whose body is picked by $r8$classId.
 * Id 0 builds a WebView for the Context argument. Ids 1 to 4 hand the argument to a dialog state's
 * onConfirm, id 5 sets a language filter text, and every other id clears focus. Both f$0 and p0
 * are cast only inside invoke, so an id paired with the wrong types throws ClassCastException when
 * called, not when constructed.
 */
package org.valnoria.mobile.about.ux.about

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.ui.focus.FocusOwner
import kotlinx.datetime.LocalTime
import org.valnoria.mobile.ui.compose.material3.dialog.DropDownMenuDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MultiSelectDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.TimePickerDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.TwoInputDialogUiState
import org.valnoria.mobile.ui.compose.material3.language.LanguageSelectionUiState

// Several lambda bodies share this class; $r8$classId selects the one to run.
class `AcknowledgementsKt$$ExternalSyntheticLambda0`(
    @JvmField val `f$0`: Any?,
    @JvmField val `$r8$classId`: Int,
) : Function1<Any?, Any?> {
  public override fun invoke(p0: Any?): Any? {
    when (`$r8$classId`) {
      0 -> {
        val webClient = `f$0` as WebViewClient
        // Matches the factory in AcknowledgementWebview: the WebView fills its parent in both
        // directions and uses the captured client.
        return WebView(p0 as Context).apply {
              setLayoutParams(
                  ViewGroup.LayoutParams(
                      ViewGroup.LayoutParams.MATCH_PARENT,
                      ViewGroup.LayoutParams.MATCH_PARENT,
                  )
              )
              setWebViewClient(webClient)
            }
      }
      1 -> {
        val state = `f$0` as DropDownMenuDialogUiState
        // The cast to Int? lets a null selection reach onConfirm unchanged.
        state.onConfirm.invoke(p0 as Int?)
        return Unit
      }
      2 -> {
        val state = `f$0` as TwoInputDialogUiState<Any?, Any?>
        state.onConfirm.invoke(p0 as Pair<Any?, Any?>)
        return Unit
      }
      3 -> {
        val state = `f$0` as MultiSelectDialogUiState<Any?>
        state.onConfirm(p0 as List<Any?>)
        return Unit
      }
      4 -> {
        val state = `f$0` as TimePickerDialogUiState
        state.onConfirm.invoke(p0 as LocalTime)
        return Unit
      }
      5 -> {
        val state = `f$0` as LanguageSelectionUiState
        state.setFilterText(p0 as String)
        return Unit
      }
      else -> {
        // Every id other than 0 to 5 ends up here, so f$0 must be a FocusOwner for any such id.
        val focusOwner = `f$0` as FocusOwner
        focusOwner.clearFocus()
        return Unit
      }
    }
  }
}
