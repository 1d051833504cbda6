/*
 * Shows one associated video in the content sidebar: its still image, its title, and controls to
 * play, download, remove or cancel a download. Once the activity exists, it registers observers on
 * its view model and then hands the view model the item, subitem and video ids from the fragment
 * arguments. When the view model emits the video to show, the fragment does three things: it
 * records it as the visible sidebar content in the activity-scoped view model, loads the image
 * with Coil, and wires up the video controls and toolbar menu. Play requests, download prompts and
 * install state come back from the view model as LiveData. They become a video player launch, a
 * confirmation dialog or updates to the controls. Every observer is bound to the view lifecycle.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedvideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import coil.Coil
import coil.request.LoadRequestBuilder
import coil.request.execute
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.SideBarAssociatedVideoBinding
import org.valnoria.ldssa.download.InstallProgress
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.model.db.content.associatedvideo.AssociatedVideo
import org.valnoria.ldssa.model.db.types.ItemMediaType
import org.valnoria.ldssa.model.db.types.MarginIndicatorDisplayType
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.ux.content.item.ContentActivityViewModel
import org.valnoria.ldssa.ux.content.item.sidebar.BaseSideBarFragment
import org.valnoria.ldssa.ux.content.item.sidebar.SidebarFragmentType
import org.valnoria.mobile.ui.util.LdsDrawableUtil
import timber.log.Timber

/**
 * The class has no no-argument constructor, so whatever creates it must supply the prefs, the view
 * model factory factory and the intent helper.
 */
class SidebarAssociatedVideoFragment(
    prefs: Prefs,
    private val viewModelFactoryFactory: SavedStateViewModelFactory.Factory,
    private val internalIntents: InternalIntents,
) : BaseSideBarFragment(prefs) {

    /**
     * Assigned in onCreateView; any access before the view is inflated throws.
     */
    private lateinit var binding: SideBarAssociatedVideoBinding

    /**
     * Shared with the host activity, so the sidebar type and id written here can be read by the
     * activity and its other fragments.
     */
    internal val activityViewModel: ContentActivityViewModel by activityViewModels()
    /**
     * Scoped to this fragment and built through the injected factory, with this fragment as
     * saved-state owner and no default arguments.
     */
    internal val viewModel: SidebarAssociatedVideoViewModel by viewModels {
        viewModelFactoryFactory.create(this, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = SideBarAssociatedVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The view exists by now, so viewLifecycleOwner and binding are usable here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupViewModelObservers()

        // Without arguments, no ids reach the view model and no toolbar navigation is set up.
        arguments?.let { args ->
            val fragmentArgs = SidebarAssociatedVideoFragmentArgs.fromBundle(args)

            viewModel.setAssociatedVideoInformation(
                fragmentArgs.itemId,
                fragmentArgs.subitemId,
                fragmentArgs.videoId
            )

            // The closeOnBack argument decides whether the toolbar's navigation button closes the
            // sidebar or steps back.
            if (fragmentArgs.closeOnBack) {
                setupToolbarToCloseNavigation(binding.sideBarToolbarInclude.sideBarToolbar)
            } else {
                setupToolbarToBackNavigation(binding.sideBarToolbarInclude.sideBarToolbar)
            }
        }
    }

    /**
     * Each observer takes a nullable value; a null is only logged and changes nothing on screen.
     */
    private fun setupViewModelObservers() {
        viewModel.displayAssociatedVideoEvent
            .observe(viewLifecycleOwner, Observer { associatedVideo ->
                if (associatedVideo != null) {
                    // These let the activity know which sidebar page is open and which video it
                    // shows.
                    activityViewModel.currentSidebarFragmentType = SidebarFragmentType.ASSOCIATED_VIDEO
                    activityViewModel.currentSidebarVisibleData = associatedVideo.id

                    val imageLoader = Coil.imageLoader(binding.imageView.context)
                    // The same placeholder drawable is shown while loading and if the load fails,
                    // with a crossfade once the image arrives.
                    val request = LoadRequestBuilder(binding.imageView.context)
                        .data(associatedVideo.stillImageRenditions)
                        .target(binding.imageView)
                        .apply {
                            crossfade(true)
                            placeholder(R.drawable.placeholder)
                            error(R.drawable.placeholder)
                        }
                        .build()
                    imageLoader.execute(request)
                    binding.captionTextView.text = associatedVideo.title
                    binding.imageView.contentDescription = associatedVideo.title
                    // Tapping the image has the same effect as the play control.
                    binding.imageView.setOnClickListener { viewModel.playVideo(associatedVideo) }

                    setupVideoControls(associatedVideo)

                    // The toolbar menu is set up only once a video has arrived; its one menu
                    // resource is routed to onToolbarOptionsItemSelected.
                    val menus = listOf(R.menu.menu_side_bar_related_content)
                    setupSideBarToolbar(binding.sideBarToolbarInclude.sideBarToolbar, menus, this::onToolbarOptionsItemSelected)
                    binding.sideBarToolbarInclude.sideBarToolbarTitleTextView.setText(MarginIndicatorDisplayType.ASSOCIATED_VIDEO.titleRes)
                } else {
                    Timber.i("Cannot post null value to a non-null LiveData")
                }
            })

        viewModel.playVideoEvent
            .observe(viewLifecycleOwner, Observer { information ->
                if (information != null) {
                    // screenId comes from the base sidebar fragment and is passed along with the
                    // three ids to the player.
                    internalIntents.showVideoPlayer(requireActivity(), screenId, information.itemId, information.subitemId, information.videoId)
                } else {
                    Timber.i("Cannot post null value to a non-null LiveData")
                }
            })

        viewModel.promptDownloadVideoEvent
            .observe(viewLifecycleOwner, Observer { videoDownloadInformation ->
                if (videoDownloadInformation != null) {
                    // The dialog icon is the video media icon, tinted with the secondary text
                    // colour.
                    val drawable = LdsDrawableUtil.tintDrawable(requireActivity(), ItemMediaType.VIDEO.drawableResId, R.color.secondary_text_default_material_light)
                    MaterialAlertDialogBuilder(requireActivity())
                            .setTitle(R.string.download_video)
                            .setIcon(drawable)
                            .setMessage(videoDownloadInformation.promptContent)
                            .setPositiveButton(R.string.download) { _, _ ->
                                viewModel.downloadVideo(videoDownloadInformation)
                            }
                            .setNegativeButton(R.string.cancel, null)
                            .show()
                } else {
                    Timber.i("Cannot post null value to a non-null LiveData")
                }
            })
    }

    /**
     * Returns true only for the related content item, so any other item is reported as not
     * handled.
     */
    internal fun onToolbarOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.getItemId()) {
            R.id.menu_item_related_content -> {
                navigateToRelatedContent()
                true
            }
            else -> false
        }
    }

    /**
     * Binds the shared video controls to one video and keeps them in step with its download state.
     */
    internal fun setupVideoControls(associatedVideo: AssociatedVideo) {
        val videoId = associatedVideo.id

        // This call comes before the map lookups below, which read entries by this video id; if an
        // entry is missing, the ?. skips that observer.
        viewModel.setupVideoControlsForDownload(videoId)

        viewModel.videoInstallationProgressLiveDataMap[videoId]
            ?.observe(viewLifecycleOwner, Observer<InstallProgress> { installProgress ->
                if (installProgress != null) {
                    binding.videoControls.updateInstallProgressStatus(installProgress)
                } else {
                    Timber.i("Cannot post null value to a non-null LiveData")
                }
            })
        viewModel.installedVideosLiveDataMap[videoId]
            ?.observe(viewLifecycleOwner, Observer<Boolean> { isInstalled ->
                if (isInstalled != null) {
                    binding.videoControls.updateInstalledStatus(isInstalled)
                } else {
                    Timber.i("Cannot post null value to a non-null LiveData")
                }
            })

        binding.videoControls.setupListeners(videoId)
        // The controls start with the download button hidden; their later state comes from the
        // installed and progress observers.
        binding.videoControls.showDownloadButton(false)

        // Download goes through promptDownloadVideo, which answers on promptDownloadVideoEvent
        // with the confirmation dialog above.
        binding.videoControls.setOnDownloadVideoListener {
            viewModel.promptDownloadVideo(associatedVideo)
        }
        binding.videoControls.setOnPlayVideoListener {
            viewModel.playVideo(associatedVideo)
        }
        // The listener's videoId shadows the outer one; removal runs only after the user confirms.
        binding.videoControls.setOnRemoveVideoListener { videoId ->
            MaterialAlertDialogBuilder(requireActivity())
                    .setTitle(R.string.delete_video_title)
                    .setMessage(R.string.delete_video)
                    .setPositiveButton(R.string.delete) { _, _ ->
                        viewModel.removeVideo(videoId)
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
        }
        // Tapping the progress indicator asks whether to cancel, and cancels only on yes.
        binding.videoControls.setOnDownloadProgressListener { videoId ->
            MaterialAlertDialogBuilder(requireActivity())
                    .setTitle(R.string.download_cancel_single)
                    .setMessage(R.string.download_cancel_single_message)
                    .setPositiveButton(R.string.yes) { _, _ ->
                        viewModel.cancelVideoDownload(videoId)
                    }
                    .setNegativeButton(R.string.no, null)
                    .show()
        }
    }
}
