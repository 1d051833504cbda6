/*
 * Shows a Compose music-notation screen inside a fragment, passing it the navigation controller
 * and two view models shared with the nearest ContentFragment ancestor. Those view models resolve
 * lazily by walking up the parent-fragment chain, so they can only be read once this fragment sits
 * under a ContentFragment.
 */
package org.valnoria.ldssa.ux.content.item.musicxml

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldssa.ui.theme.AppTheme
import org.valnoria.ldssa.ux.content.item.ContentFragment
import org.valnoria.ldssa.ux.content.item.ContentViewModel
import org.valnoria.ldssa.ux.content.item.sidebar.SidebarViewModel
import org.valnoria.seescore.SeeScoreLibrary

@AndroidEntryPoint
class ContentItemMusicXmlFragment : Fragment() {

    // Both view models are scoped to the enclosing ContentFragment
    private val contentViewModel by viewModels<ContentViewModel>(
        ownerProducer = { findParentContentFragment() },
    )

    private val sidebarViewModel by viewModels<SidebarViewModel>(
        ownerProducer = { findParentContentFragment() },
    )

    init {
        // compareAndSet switches the shared flag atomically, so only the instance that flips it
        // from false to true loads the native library, and later instances skip loading.
        if (SeeScoreLibrary.libraryLoaded.compareAndSet(false, true)) {
            System.loadLibrary("SeeScoreLib")
        }
    }

    private fun findParentContentFragment(): ContentFragment {
        var parent = parentFragment
        while (parent != null) {
            if (parent is ContentFragment) {
                return parent
            }
            parent = parent.parentFragment
        }
        // With no ContentFragment ancestor this throws IllegalStateException the first time either
        // view model is read.
        error("Could not find parent ContentFragment for childFragment [$this]")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The Compose content is built in code, with no layout inflation.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    ContentItemMusicXml(
                        findNavController(),
                        contentViewModel,
                        sidebarViewModel,
                    )
                }
            }
        }
    }
}
