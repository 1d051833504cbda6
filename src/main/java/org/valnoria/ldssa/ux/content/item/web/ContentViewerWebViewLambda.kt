/*
 * Acts as a factory that returns an existing ContentWebView for a given Context. Each call
 * launches the view setup in the captured scope and returns the same prebuilt view; the Context
 * argument is never used.
 */
package org.valnoria.ldssa.ux.content.item.web

import android.content.Context
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.ui.web.ContentWebView
import org.valnoria.ldssa.ux.content.item.ContentUiState
import org.valnoria.ldssa.ux.main.MainUiState
import unnamed.ContentViewerUiState
import androidx.compose.runtime.State

internal class ContentViewerWebViewLambda(
    private val scope: CoroutineScope,
    private val view: ContentWebView,
    private val state: ContentViewerUiState,
    private val controller: NavController,
    private val mainUiState: MainUiState,
    private val contentUiState: ContentUiState,
    private val state3: State<*>,
    private val state4: State<*>,
    private val state5: State<*>,
) : Function1<Context, ContentWebView> {
    override fun invoke(p1: Context): ContentWebView {
        // The setup is launched, not awaited. The view is returned before onContentWebViewCreated
        // finishes, so its setup may still be in progress when the caller receives it.
        scope.launch {
            onContentWebViewCreated(state, controller, view, mainUiState, contentUiState, state3, state4, state5)
        }
        return view
    }
}
