/*
 * Hosts the PDF content screen in a Hilt-injected fragment, passing its navigation controller and
 * the parent's content view model to the ContentItemPdf composable.
 */
package org.valnoria.ldssa.ux.content.item.pdf

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.NavHostController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldssa.ux.content.item.ContentViewModel
import org.valnoria.mobile.ext.ContentItemPdf

@AndroidEntryPoint
class ContentItemPdfFragment : Hilt_ContentItemPdfFragment() {
    // Shared with the parent fragment
    private val contentViewModel: ContentViewModel by viewModels({ requireParentFragment() })

    @Composable
    override fun ComposeScreen(navController: NavHostController) {
        // The view model is resolved lazily on first use here, so the fragment must already sit
        // under a parent fragment, or requireParentFragment throws.
        ContentItemPdf(navController, contentViewModel, null, null)
    }
}
