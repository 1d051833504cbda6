/*
 * Shows one associated image in the content screen's sidebar. The fragment inflates its binding,
 * then once the activity exists it registers its observers before handing the navigation arguments
 * to its view model. When the view model emits an image, the fragment does several things: it
 * records the image as the current sidebar content in the activity-scoped view model, sets the
 * image view's aspect ratio by orientation, loads the renditions with Coil, shows the caption and
 * rebuilds the toolbar. A tap on the image is passed to the view model, and its second event opens
 * the full-screen image view.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedimage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import coil.Coil
import coil.request.LoadRequestBuilder
import coil.request.execute
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.SideBarAssociatedImageBinding
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.model.db.content.associatedimage.AssociatedImage
import org.valnoria.ldssa.model.db.types.MarginIndicatorDisplayType
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.ux.content.item.ContentActivityViewModel
import org.valnoria.ldssa.ux.content.item.sidebar.BaseSideBarFragment
import org.valnoria.ldssa.ux.content.item.sidebar.SidebarFragmentType
import timber.log.Timber

class SidebarAssociatedImageFragment(
    prefs: Prefs,
    private val viewModelFactoryFactory: SavedStateViewModelFactory.Factory,
    private val internalIntents: InternalIntents,
) : BaseSideBarFragment(prefs) {

    internal lateinit var binding: SideBarAssociatedImageBinding
    private val activityViewModel: ContentActivityViewModel by activityViewModels()
    /**
     * Scoped to this fragment and built through the injected factory, unlike activityViewModel,
     * which is shared with the hosting activity.
     */
    private val viewModel: SidebarAssociatedImageViewModel by viewModels { viewModelFactoryFactory.create(this, null) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SideBarAssociatedImageBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupViewModelObservers()

        // With no arguments, no image is requested and the toolbar gets no navigation icon.
        arguments?.let { args ->
            val safeArgs = SidebarAssociatedImageFragmentArgs.fromBundle(args)
            viewModel.setAssociatedImageData(safeArgs.itemId, safeArgs.subitemId, safeArgs.id)
            // closeOnBack chooses between a close icon and a back icon for the toolbar.
            if (safeArgs.closeOnBack)
                setupToolbarToCloseNavigation(binding.sideBarToolbarInclude.sideBarToolbar)
            else
                setupToolbarToBackNavigation(binding.sideBarToolbarInclude.sideBarToolbar)
        }
    }

    private fun setupViewModelObservers() {
        viewModel.displayAssociatedImageEvent.observe(viewLifecycleOwner, Observer {
            // A null event is only logged, and the views keep whatever they showed before.
            if (it != null) with(binding) {
                // Tells the activity which sidebar type and which image id are on screen.
                activityViewModel.setCurrentSidebarFragmentType(SidebarFragmentType.ASSOCIATED_IMAGE)
                activityViewModel.setCurrentSidebarVisibleData(it.id)

                // If the renditions or their orientation flag are null, the existing ratio is left
                // unchanged. Otherwise portrait uses 8:5 and landscape uses 5:8, and the leading
                // "w" tells ConstraintLayout to compute the width from the height.
                it.imageRenditions?.isPortrait?.let {
                    when {
                        it == true -> {
                            val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.dimensionRatio = "w, 8:5"
                        }
                        it == false -> {
                            val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.dimensionRatio = "w, 5:8"
                        }
                    }
                }

                val imageLoader = Coil.imageLoader(imageView.context)
                // The whole renditions object is passed as the load data. The same placeholder
                // drawable is shown while loading and when loading fails.
                val request = LoadRequestBuilder(imageView.context)
                    .data(it.imageRenditions)
                    .target(imageView)
                    .apply {
                        crossfade(true)
                        placeholder(R.drawable.placeholder)
                        error(R.drawable.placeholder)
                    }
                    .build()
                imageLoader.execute(request)

                // Hands the displayed image to the view model instead of opening it here.
                imageView.setOnClickListener { _ -> viewModel.onImageClicked(it) }

                captionTextView.text = it.title

                // Runs on every emitted image, so the related-content menu and its handler are set
                // again each time.
                setupSideBarToolbar(
                    binding.sideBarToolbarInclude.sideBarToolbar,
                    listOf(R.menu.menu_side_bar_related_content),
                    fun(menuItem: MenuItem): Boolean {
                        return onToolbarOptionsItemSelected(menuItem)
                    }
                )

                binding.sideBarToolbarInclude.sideBarToolbarTitleTextView
                    .setText(MarginIndicatorDisplayType.ASSOCIATED_IMAGE.titleRes)
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })

        viewModel.openImageInImageActivityEvent.observe(viewLifecycleOwner, Observer {
            if (it != null)
                openImageInImageActivity(it)
            else
                Timber.i("Cannot post null value to a non-null LiveData")
        })
    }

    /**
     * A missing title or rendition string is sent as an empty string, so showImage always gets
     * non-null text.
     */
    private fun openImageInImageActivity(associatedImage: AssociatedImage) {
        internalIntents.showImage(
            requireActivity(),
            screenId,
            associatedImage.title ?: "",
            associatedImage.imageRenditions?.imageRenditions ?: "",
        )
    }

    private fun onToolbarOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Only the related-content item is handled. Returning false leaves every other item to
        // other handlers.
        return when (menuItem.itemId) {
            R.id.menu_item_related_content -> {
                navigateToRelatedContent()
                true
            }
            else -> false
        }
    }
}
