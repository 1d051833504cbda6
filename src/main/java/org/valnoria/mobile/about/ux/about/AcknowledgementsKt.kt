/*
 * Builds the About screen's acknowledgement view and its information dialog. Acknowledgements
 * decides whether the HTML sits bare or inside an AboutScaffold. Both paths end in
 * AcknowledgementWebview, which collects the HTML StateFlow and pushes each value into one reused
 * WebView. InformationDialog is driven entirely by the MutableState its caller owns.
 */
@file:JvmName("AcknowledgementsKt")

package org.valnoria.mobile.about.ux.about

import android.os.Build
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.mobile.about.ui.compose.AboutScaffold

@Composable
fun InformationDialog(
    showDialog: MutableState<Boolean>,
    appID: String,
    onCopy: () -> Unit,
) {
    when {
        // The dialog exists only while showDialog is true. Each way out, including a dismiss
        // request, writes false back. Copy runs onCopy first and then closes.
        showDialog.value -> {
            AlertDialog(
                onDismissRequest = { showDialog.value = false },
                confirmButton = {
                    TextButton(onClick = { showDialog.value = false }) {
                        Text(stringResource(android.R.string.ok))
                    }
                },
                dismissButton = {
                    TextButton(
                        onClick = {
                            onCopy()
                            showDialog.value = false
                        },
                    ) {
                        Text(stringResource(android.R.string.copy))
                    }
                },
                title = { Text(stringResource(R.string.information)) },
                text = { Text(appID) },
            )
        }
    }
}

@Composable
fun Acknowledgements(
    acknowledgementHtmlFlow: StateFlow<String?>,
    editMode: Boolean,
    onBack: () -> Unit,
) {
    // The back handler is registered in both modes, so system back calls onBack while this screen
    // is composed.
    BackHandler(onBack = onBack)
    // With editMode false, the WebView is shown alone, with no scaffold or padding. Only editMode
    // true adds the titled AboutScaffold and insets the WebView by its padding.
    if (!editMode) {
        AcknowledgementWebview(acknowledgementHtmlFlow)
    } else {
        AboutScaffold(
            stringResource(R.string.about_acknowledgements),
            onBack,
        ) { paddingValues ->
            AcknowledgementWebview(
                acknowledgementHtmlFlow = acknowledgementHtmlFlow,
                modifier = Modifier.padding(paddingValues),
            )
        }
    }
}

@Composable
fun AcknowledgementWebview(
    acknowledgementHtmlFlow: StateFlow<String?>,
    modifier: Modifier = Modifier,
) {
    val acknowledgements by acknowledgementHtmlFlow.collectAsState()
    // The client is remembered, so recompositions keep the same instance. It is chosen once: API
    // 24 (N) and later get NewAcknowledgmentsWebViewClient, older devices
    // AcknowledgmentsWebViewClient.
    val webClient = remember {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) NewAcknowledgmentsWebViewClient()
        else AcknowledgmentsWebViewClient()
    }
    // factory creates the WebView once. update runs on first composition and again when
    // acknowledgements changes, reloading the whole HTML each time with no base URL. A null value
    // is replaced by an empty string.
    AndroidView(
        modifier = modifier.fillMaxSize(),
        factory = { context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                webViewClient = webClient
            }
        },
        update = { webView ->
            webView.loadDataWithBaseURL(null, acknowledgements ?: "", "text/html", "UTF-8", null)
        },
    )
}
