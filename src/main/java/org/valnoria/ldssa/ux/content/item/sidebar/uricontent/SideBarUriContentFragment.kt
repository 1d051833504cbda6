/*
 * Shows, in the content screen's sidebar, the content behind one URI. Once the activity is
 * created, the toolbar gets the related-content menu and close behavior, then the title, uri and
 * locale arguments are read from the fragment's bundle. loadUi clears the activity-wide sidebar
 * data, renders the HTML title in the toolbar, and has AnnotationUiUtil fill the content layout
 * for that URI. binding is assigned in onCreateView, so any use before that point fails on the
 * lateinit property.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.uricontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.SideBarContentBinding
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.util.AnnotationUiUtil
import org.valnoria.ldssa.util.RefHtmlParser
import org.valnoria.ldssa.ux.content.item.ContentActivityViewModel
import org.valnoria.ldssa.ux.content.item.sidebar.BaseSideBarFragment
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory

class SideBarUriContentFragment
constructor(prefs: Prefs, private val viewModelFactoryFactory: SavedStateViewModelFactory.Factory, private val annotationUiUtil: AnnotationUiUtil) :
    BaseSideBarFragment(prefs) {

    private lateinit var binding: SideBarContentBinding

    // Shared with the hosting activity, so clearing sidebar data here affects the activity-level
    // state, not a fragment-local copy.
    private val activityViewModel: ContentActivityViewModel by activityViewModels()

    @Suppress("unused")
    private val viewModel: SideBarUriContentViewModel by viewModels {
        viewModelFactoryFactory.create(this, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SideBarContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Menu clicks are routed to onToolbarOptionsItemSelected, whose boolean says whether the
        // click was consumed.
        setupSideBarToolbar(binding.sideBarToolbarInclude.sideBarToolbar, R.menu.menu_side_bar_related_content) {
            onToolbarOptionsItemSelected(it)
        }
        setupToolbarToCloseNavigation(binding.sideBarToolbarInclude.sideBarToolbar)

        // With no arguments bundle nothing is loaded; with a bundle missing any key, fromBundle
        // throws instead.
        arguments?.let { SideBarUriContentFragmentArgs.fromBundle(it) }?.apply {
            loadUi(title, uri, locale)
        }
    }

    // Launched in the fragment's own coroutine scope
    private fun loadUi(title: String, uri: String, locale: String) = launch {
        // Clears the activity's current sidebar data before the new item's content is shown.
        activityViewModel.clearCurrentSidebarData()
        // The title is HTML, so tags such as italics are rendered rather than shown as text, using
        // the legacy mode's spacing between blocks.
        binding.sideBarToolbarInclude.sideBarToolbarTitleTextView.text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // The raw HTML title is passed on too, and the URI is treated as content rather than
        // another reference type.
        annotationUiUtil.showContentDataForUri(
            context = context as FragmentActivity,
            targetLayout = binding.uriItemContentLayout,
            screenId = screenId,
            itemTitleHtml = title,
            uri = uri,
            localeCode = locale,
            uriType = RefHtmlParser.UriType.CONTENT
        )
    }

    // Only the related-content item is consumed (true); any other id returns false and stays
    // unhandled here.
    private fun onToolbarOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menu_item_related_content -> {
            navigateToRelatedContent()
            true
        }
        else -> false
    }
}
