/*
 * Shows one annotation in the content screen's sidebar. Annotation and subitem IDs from the
 * navigation arguments go to the view model, and each annotation it publishes is rendered and
 * recorded on the activity's shared view model as the current sidebar content. Toolbar menu picks
 * go to the view model, which answers through events that this fragment turns into edit,
 * move-to-notebook, share and delete actions. Related content and printing are handled here
 * directly. `binding` is set in onCreateView, so everything after that in the lifecycle may use
 * it.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.annotation

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.SideBarAnnotationBinding
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.util.AnnotationUiUtil
import org.valnoria.ldssa.util.ShareUtil
import org.valnoria.ldssa.ux.content.item.ContentActivityViewModel
import org.valnoria.ldssa.ux.content.item.sidebar.BaseSideBarFragment
import org.valnoria.ldssa.ux.content.item.sidebar.SidebarFragmentType
import timber.log.Timber

/**
 * The dependencies arrive through the constructor, so instances must be created by a
 * FragmentFactory that supplies them, because the default no-argument instantiation cannot build
 * this class.
 */
class SideBarAnnotationFragment(
    prefs: Prefs,
    private val viewModelFactoryFactory: SavedStateViewModelFactory.Factory,
    private val annotationUiUtil: AnnotationUiUtil,
    private val internalIntents: InternalIntents,
    private val shareUtil: ShareUtil
) : BaseSideBarFragment(prefs) {

    /**
     * Shared with the host activity; the annotation observer writes the sidebar type and
     * annotation id here.
     */
    private val activityViewModel: ContentActivityViewModel by activityViewModels()
    /**
     * Scoped to this fragment and built by the saved-state factory with null default arguments.
     */
    private val viewModel: SideBarAnnotationViewModel by viewModels { viewModelFactoryFactory.create(this, null) }

    private lateinit var binding: SideBarAnnotationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SideBarAnnotationBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply { }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupViewModelObservers()

        // Without arguments, no annotation is requested and the toolbar navigation is left
        // unconfigured.
        arguments?.let {
            val argsBundle = SideBarAnnotationFragmentArgs.fromBundle(it)
            viewModel.setAnnotationData(argsBundle.annotationId, argsBundle.subitemId)
            // The closeOnBack argument makes the toolbar close the sidebar instead of stepping
            // back.
            if (argsBundle.closeOnBack) {
                binding.sideBarToolbarInclude.sideBarToolbar.setupToolbarToCloseNavigation()
            } else {
                binding.sideBarToolbarInclude.sideBarToolbar.setupToolbarToBackNavigation()
            }
        }
    }

    private fun setupViewModelObservers() {
        // Each event observer acts only on a non-null value and logs nulls at info level.
        viewModel.editAnnotationEvent.observe(viewLifecycleOwner, Observer {
            it?.let { id ->
                internalIntents.editNote(context as Activity, screenId, id)
            } ?: Timber.i("Cannot post null value to a non-null LiveData")
        })
        viewModel.moveToNotebookEvent.observe(viewLifecycleOwner, Observer {
            it?.let { id ->
                internalIntents.showNotebookSelection(requireActivity(), screenId = screenId, annotationId = id)
            } ?: Timber.i("Cannot post null value to a non-null LiveData")
        })
        viewModel.shareAnnotationEvent.observe(viewLifecycleOwner, Observer {
            it?.let { annotation ->
                shareUtil.showShareDialogForAnnotation(requireActivity(), screenId, annotation)
            } ?: Timber.i("Cannot post null value to a non-null LiveData")
        })
        viewModel.deleteAnnotationEvent.observe(viewLifecycleOwner, Observer { annotation ->
            annotation?.let {
                // The lambda passed here navigates to related content; when it runs is decided by
                // promptDeleteAnnotation.
                annotationUiUtil.promptDeleteAnnotation(requireActivity(), it) {
                    navigateToRelatedContent()
                }
            } ?: Timber.i("Cannot post null value to a non-null LiveData")
        })
        // Unlike the event observers, a null annotation here is ignored silently and the current
        // UI stays as it is.
        viewModel.annotationLiveData.observe(viewLifecycleOwner, Observer { annotation ->
            annotation?.let {
                activityViewModel.currentSidebarFragmentType = SidebarFragmentType.ANNOTATION
                activityViewModel.currentSidebarVisibleData = it.id
                binding.annotationView.loadUi(
                    screenId,
                    annotation,
                    relateToContent = false,
                    moveBeyondParagraphPadding = true
                )
                // The related-content menu comes first, followed by whatever menu the annotation
                // view reports for the loaded annotation.
                val menus = listOf(R.menu.menu_side_bar_related_content, binding.annotationView.getMenuResourceId())
                binding.sideBarToolbarInclude.sideBarToolbar.setupSideBarToolbar(menus = menus, onOptionItemSelected = this::onToolbarOptionsItemSelected)
                // The toolbar title comes from the annotation's display type.
                val displayType = annotation.determineDisplayType()
                binding.sideBarToolbarInclude.sideBarToolbarTitleTextView.setText(displayType.titleRes)
            }
        })
    }

    /**
     * Returns true for every id it handles and false otherwise, so unknown items fall through to
     * other handlers.
     */
    private fun onToolbarOptionsItemSelected(menuItem: MenuItem) = when (menuItem.itemId) {
        R.id.menu_item_related_content -> {
            navigateToRelatedContent()
            true
        }
        // Adding a note and editing both go through the same view-model edit path.
        R.id.menu_popup_add_note, R.id.menu_popup_edit -> {
            viewModel.onEditMenuSelected()
            true
        }
        R.id.menu_popup_share -> {
            viewModel.onShareMenuSelected()
            true
        }
        R.id.menu_popup_delete -> {
            viewModel.onDeleteMenuSelected()
            true
        }
        R.id.menu_popup_move_notebook -> {
            viewModel.onMoveToNotebookMenuSelected()
            true
        }
        R.id.menu_popup_print -> {
            // Printing is done by the annotation view itself, with no view-model event.
            binding.annotationView.printNote()
            true
        }
        else -> false
    }
}
