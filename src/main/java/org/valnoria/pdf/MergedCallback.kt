/*
 * Runs one of several one-argument callbacks chosen by an integer kind, pairing a stored target
 * with the value passed at call time. Most kinds forward the value to a state or view-model
 * callback and return Unit. A few produce a value: a URI-and-index key string or a full-size
 * WebView. Kinds 4 and the fallback branch ignore the value entirely. The caller must pass a value
 * of the type its kind casts to.
 */
package org.valnoria.pdf

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import java.time.LocalTime
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection.SacramentMeetingMusicSourceSelectionViewModel
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.topic.SacramentMeetingMusicTopicUiState
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.topic.SacramentMeetingMusicTopicViewModel
import org.valnoria.media.ux.mediaplayer.MediaButtonUiModel
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.ui.compose.material3.dialog.DropDownMenuDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.TimePickerDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.TwoInputDialogUiState
import org.valnoria.mobile.ui.compose.material3.language.LanguageSelectionUiState

// Several one-argument callbacks share this class; kind selects which one runs on target.
class MergedCallback(val target: Any?, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> (target as Uri).toString() + "-" + (value as Int)
            1 -> {
                (target as SacramentMeetingMusicSourceSelectionViewModel).navigate(value as NavAction)
                Unit
            }
            2 -> {
                (target as SacramentMeetingMusicTopicUiState).onSubitemClicked.invoke(value as String)
                Unit
            }
            3 -> {
                val sacramentMeetingMusicTopicViewModel = target as SacramentMeetingMusicTopicViewModel
                sacramentMeetingMusicTopicViewModel.navigate(value as NavAction)
                Unit
            }
            4 -> {
                (target as MediaButtonUiModel.MediaIconToggleButtonInfo).action.invoke()
                Unit
            }
            5 -> {
                (target as MutableIntState).intValue = value as Int
                Unit
            }
            6 -> {
                // Acts as a view factory: the value is the Context to build with, and the target
                // supplies the client.
                val context = value as Context
                val webViewClient = target as WebViewClient
                val webView = WebView(context)
                // The two -1 values are MATCH_PARENT, so the WebView fills its container in both
                // directions.
                webView.layoutParams = ViewGroup.LayoutParams(-1, -1)
                webView.webViewClient = webViewClient
                webView
            }
            7 -> {
                // Configures tab-style navigation: reuse an existing top entry, restore saved
                // state, and pop back to the graph's start destination while saving the popped
                // entries' state.
                val navOptionsBuilder = value as NavOptionsBuilder
                navOptionsBuilder.launchSingleTop = true
                navOptionsBuilder.restoreState = true
                navOptionsBuilder.popUpTo((target as NavHostController).graph.findStartDestination().id) {
                    saveState = true
                }
                Unit
            }
            8 -> {
                (target as DropDownMenuDialogUiState<Any?>).onConfirm.invoke(value)
                Unit
            }
            9 -> {
                (target as TwoInputDialogUiState).onConfirm.invoke(value as Pair<String, String>)
                Unit
            }
            10 -> {
                (target as TimePickerDialogUiState).onConfirm.invoke(value as LocalTime)
                Unit
            }
            11 -> {
                (target as LanguageSelectionUiState).setFilterText.invoke(value as String)
                Unit
            }
            else -> {
                (target as FocusManager).clearFocus()
                Unit
            }
        }
    }
}
