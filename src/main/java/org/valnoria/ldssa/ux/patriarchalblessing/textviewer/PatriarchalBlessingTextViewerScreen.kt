/*
 * Shows one patriarchal blessing (its date, the patriarch's name, a divider and the full text) in
 * a scrollable column inside the main app scaffold. The screen reads everything from the view
 * model's uiState: it collects the blessing and full-screen flows and passes the blessing to a
 * stateless content composable. A tap anywhere on the content calls the uiState's full-screen
 * toggle. After the scaffold, handlers receive the full-screen flow, the view model for
 * navigation, the print-HTML flow and a screenshot callback from the same uiState.
 */
package org.valnoria.ldssa.ux.patriarchalblessing.textviewer

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.patriarchalblessing.PatriarchalBlessing
import org.valnoria.ldssa.ui.compose.HandlePrintHtml
import org.valnoria.ldssa.ux.HandleCaptureScreenState
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.content.item.HandleFullScreenMode
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import org.valnoria.mobile.ui.ext.requireActivity

@Composable
internal fun PatriarchalBlessingTextViewerScreen(
    controller: NavController,
    model: PatriarchalBlessingTextViewerViewModel = hiltViewModel(),
    mainModel: MainViewModel = hiltViewModel(LocalContext.current.requireActivity())
) {
    val uiState = model.uiState
    val appBarMenuItems = uiState.appBarMenuItems
    // Delegating to collectAsState recomposes the screen on each emission; while the flow holds
    // null, the content draws nothing.
    val blessing by uiState.patriarchalBlessingFlow.collectAsState()

    MainAppScaffoldWithNavBar(
        title = { Text(text = stringResource(R.string.patriarchal_blessing)) },
        onNavigationClick = remember(controller) { { controller.popBackStack() } },
        isImmersive = uiState.fullScreenModeFlow.collectAsState().value,
        actions = { AppBarMenu(appBarMenuItems) },
    ) {
        // The blessing is passed down as a value, so the content composable never touches the view
        // model.
        PatriarchalBlessingTextViewerContent(blessing = blessing, onTap = { uiState.toggleFullScreen() })
    }

    HandleFullScreenMode(LocalContext.current.requireActivity().window, LocalView.current, uiState.fullScreenModeFlow, mainModel)
    HandleNavigation(model, controller)
    HandlePrintHtml(uiState.printHtmlStateFlow)
    // Keyed on uiState so the capture callback is rebuilt only when a new uiState instance
    // arrives.
    HandleCaptureScreenState(remember(uiState) { { screenshot -> uiState.saveScreenState(screenshot) } })
}

@Composable
fun PatriarchalBlessingTextViewerContent(
    blessing: PatriarchalBlessing?,
    onTap: (() -> Unit)? = null
) {
    val scrollState = rememberScrollState()
    val sidePadding = Modifier.padding(horizontal = 16.dp)

    // With a null blessing the whole column is skipped, which gives an empty body rather than
    // placeholder text.
    blessing?.also {
        val context = LocalContext.current

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
                .verticalScroll(scrollState)
                .pointerInput(Unit) {
                    detectTapGestures {
                        // A null onTap makes taps do nothing, which lets callers reuse this
                        // composable without full-screen toggling.
                        onTap?.invoke()
                    }
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // A null formatted date still renders the label, with an empty string filled into the
            // resource.
            org.valnoria.ldssa.util.getFormattedDate(it, context).also { date ->
                Text(
                    text = stringResource(R.string.date_patriarchal_blessing, date ?: ""),
                    sidePadding.padding(top = 16.dp)
                )
            }

            Text(
                text = stringResource(R.string.patriarch_name, it.patriarchName ?: ""),
                sidePadding.padding(top = 8.dp)
            )

            // After the side padding, the divider spans 90% of the remaining width.
            HorizontalDivider(modifier = sidePadding
                .fillMaxWidth(0.9f)
                .padding(top = 16.dp))

            // Missing text shows as an empty line and does not hide the header above it.
            Text(
                text = it.text ?: "",
                sidePadding.padding(top = 16.dp)
            )
        }
    }
}
