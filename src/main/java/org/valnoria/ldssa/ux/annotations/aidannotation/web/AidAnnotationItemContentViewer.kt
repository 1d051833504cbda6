/*
 * Shows one annotation's highlighted content in a card. It passes the annotation to its view
 * model's ui state, collects the model that comes back, and then either hosts an
 * AnnotationContentWebView loaded with the generated HTML or shows an error title and subtitle.
 * The view model is keyed by the annotation id, so each annotation in a list gets its own instance
 * and its own flow. Links tapped inside the page never navigate the web view; their URL goes to
 * onLinkClick.
 */
package org.valnoria.ldssa.ux.annotations.aidannotation.web

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation
import org.valnoria.ldssa.ui.web.AnnotationContentWebView
import org.valnoria.ldssa.ux.annotations.aidannotation.web.AidAnnotationItemContentViewerViewModel.AnnotationContentUiModel

/**
 * The highlighted paragraphs of an annotation, rendered in a web view by the view model of this
 * annotation; a link tapped in them is handed to [onLinkClick]. When the content cannot be shown,
 * a title and a message say why.
 */
@Composable
fun AidAnnotationItemContentViewer(
    aidAnnotation: AidAnnotation,
    onLinkClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: AidAnnotationItemContentViewerViewModel = hiltViewModel(key = aidAnnotation.annotation.id.value),
) {
    val uiState = viewModel.uiState
    // Keyed on the annotation value, so it runs again whenever a different annotation is passed
    // in; the stored setter is cast to a one-argument function and called with it.
    LaunchedEffect(aidAnnotation) {
        @Suppress("UNCHECKED_CAST")
        (uiState.setAidAnnotation as (AidAnnotation) -> Unit)(aidAnnotation)
    }
    // Collected only while the lifecycle is at least started; until the first model arrives the
    // value is null.
    val annotationContentUiModel by uiState.annotationContentUiModelFlow.collectAsStateWithLifecycle()

    // The else branch covers null, which is the value before the first emission and also the
    // result when the annotation lacks a locale or doc id; in both cases nothing is drawn.
    when (val uiModel = annotationContentUiModel) {
        is AnnotationContentUiModel.Content -> {
            // The factory builds the web view once; update runs again on recomposition, reloading
            // the HTML from the current model.
            AndroidView(
                factory = { context ->
                    AnnotationContentWebView(context).apply {
                        webViewClient = object : WebViewClient() {
                            // Returning true cancels the web view's own navigation for every link,
                            // so the page never leaves the annotation content.
                            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                                onLinkClick(request.url.toString())
                                return true
                            }
                        }
                    }
                },
                modifier = modifier.fillMaxWidth(),
                update = { webView ->
                    // The annotation is set before loading, so it is there when the page arrives.
                    // Relative links in the content resolve against the base URL.
                    webView.aidAnnotation = aidAnnotation
                    val contentData = uiModel.contentData
                    webView.loadDataWithBaseURL(contentData.baseUrl, contentData.content, "text/html", "utf-8", null)
                },
            )
        }

        is AnnotationContentUiModel.Error -> {
            // The error layout is a title in the primary color above a subtitle that explains why
            // there is no content.
            Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(uiModel.title, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)
                Text(uiModel.subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            }
        }

        else -> {}
    }
}
