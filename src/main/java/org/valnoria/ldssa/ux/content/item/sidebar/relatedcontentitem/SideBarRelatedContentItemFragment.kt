/*
 * Shows a reference's related content in a sidebar panel. On activity creation it reads the
 * navigation arguments, passes the item, subitem and ref ids to its view model, and renders what
 * that view model emits. The toolbar title and the reference title come from two LiveData streams.
 * The related-content list is drawn entry by entry into one layout through the annotation helper.
 * Observers are registered before the data request is made.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontentitem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.SideBarRelatedContentItemBinding
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.util.AnnotationUiUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.ux.content.item.ContentActivityViewModel
import org.valnoria.ldssa.ux.content.item.sidebar.BaseSideBarFragment
import timber.log.Timber

class SideBarRelatedContentItemFragment(
    prefs: Prefs,
    private val viewModelFactoryFactory: SavedStateViewModelFactory.Factory,
    private val annotationUiUtil: AnnotationUiUtil,
    private val uriUtil: UriUtil
) : BaseSideBarFragment(prefs) {

    private lateinit var binding: SideBarRelatedContentItemBinding

    private val activityViewModel: ContentActivityViewModel by activityViewModels()
    /**
     * The saved-state factory is built with this fragment as owner and null default arguments, so
     * the view model's state is scoped to this fragment.
     */
    private val viewModel: SideBarRelatedContentItemViewModel by viewModels { viewModelFactoryFactory.create(this, null) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SideBarRelatedContentItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Menu clicks from the sidebar toolbar are routed to onToolbarOptionsItemSelected.
        setupSideBarToolbar(binding.sideBarToolbarInclude.sideBarToolbar, R.menu.menu_side_bar_related_content) { onToolbarOptionsItemSelected(it) }

        setupViewModelObservers()
        // With no arguments, no data is requested and neither toolbar navigation style is applied.
        arguments?.let {
            val args = SideBarRelatedContentItemFragmentArgs.fromBundle(it)
            viewModel.setRelatedContentData(screenId, args.itemId, args.subitemId, args.refId)

            // closeOnBack chooses whether the toolbar's navigation closes the sidebar or steps
            // back within it.
            if (args.closeOnBack) {
                setupToolbarToCloseNavigation(binding.sideBarToolbarInclude.sideBarToolbar)
            } else {
                setupToolbarToBackNavigation(binding.sideBarToolbarInclude.sideBarToolbar)
            }
        }
    }

    private fun setupViewModelObservers() {
        viewModel.showTitleEvent.observe(viewLifecycleOwner, Observer { title ->
            if (title != null) {
                binding.sideBarToolbarInclude.sideBarToolbarTitleTextView.text = title
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })

        viewModel.refTitleLiveData.observe(viewLifecycleOwner, Observer { title ->
            if (title != null) {
                binding.refContentTextView.text = title
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })

        viewModel.relatedContentDataList.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                val resultData = it
                // Clears the activity-wide sidebar data before the new list is rendered.
                activityViewModel.clearCurrentSidebarData()
                launch {
                    val snippitReferenceUriListSize = resultData.snippitReferenceUriList.size
                    // Every entry is handed the same container layout, refItemContentLayout, with
                    // its own title, URI and content type.
                    resultData.snippitReferenceUriList.forEach { data ->
                        val fullContentUri = uriUtil.isFullContentUri(data.referenceUri)
                        // A lone entry is always a footnote. With two or more entries, a
                        // full-content URI gives false and any other URI gives true.
                        val isFootnote = snippitReferenceUriListSize == 1 || !fullContentUri
                        // The fragment's context is cast to FragmentActivity for the helper, so
                        // this assumes the fragment is attached to one.
                        annotationUiUtil.showContentDataForUri(
                            context as FragmentActivity,
                            binding.refItemContentLayout,
                            screenId,
                            data.title,
                            data.referenceUri,
                            resultData.locale,
                            data.contentType,
                            isFootnote
                        )
                    }
                }
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })
    }

    private fun onToolbarOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Returns true only for the related-content item, which opens related content. Any other
        // item returns false so it is left unhandled.
        return when (menuItem.itemId) {
            R.id.menu_item_related_content -> {
                navigateToRelatedContent()
                true
            }
            else -> false
        }
    }
}
