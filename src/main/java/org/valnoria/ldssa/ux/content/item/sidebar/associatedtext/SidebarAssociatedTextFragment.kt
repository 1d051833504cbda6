/*
 * Shows one associated text in the content sidebar and opens the content it links to when tapped.
 * Navigation arguments go into the view model, which answers through two observed events. The
 * display event fills the card and toolbar and records in the shared activity view model that this
 * sidebar is showing that text's id. The open event becomes content intent parameters that start
 * the linked content. Observers must be registered before the view model gets its arguments.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedtext

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.SideBarAssociatedTextBinding
import org.valnoria.ldssa.intent.ContentIntentParams
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.model.db.types.MarginIndicatorDisplayType
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.ux.content.item.ContentActivityViewModel
import org.valnoria.ldssa.ux.content.item.sidebar.BaseSideBarFragment
import org.valnoria.ldssa.ux.content.item.sidebar.SidebarFragmentType
import timber.log.Timber

class SidebarAssociatedTextFragment
constructor(
    prefs: Prefs,
    private val viewModelFactoryFactory: SavedStateViewModelFactory.Factory,
    private val internalIntents: InternalIntents,
) : BaseSideBarFragment(prefs) {
    // Set in onCreateView; reading it before then throws, which is why all binding use starts in
    // onActivityCreated.
    private lateinit var binding: SideBarAssociatedTextBinding
    internal val activityViewModel: ContentActivityViewModel by activityViewModels()
    // The view model is built by the injected saved-state factory, scoped to this fragment, while
    // activityViewModel is shared with the hosting activity.
    internal val viewModel by viewModels<SidebarAssociatedTextViewModel> { viewModelFactoryFactory.create(this, null) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SideBarAssociatedTextBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Registered first so the events triggered by setAssociatedTextInformation below reach
        // these handlers.
        setupViewModelObservers()

        // With no arguments the view model gets no input and the toolbar keeps no navigation
        // setup.
        arguments?.let {
            val safeArgs = SidebarAssociatedTextFragmentArgs.fromBundle(it)
            viewModel.setAssociatedTextInformation(languageId, safeArgs.itemId, safeArgs.subitemId, safeArgs.id)

            // closeOnBack picks a toolbar that closes the sidebar instead of stepping back in its
            // navigation.
            if (safeArgs.closeOnBack) {
                setupToolbarToCloseNavigation(binding.sideBarToolbarInclude.sideBarToolbar)
            } else {
                setupToolbarToBackNavigation(binding.sideBarToolbarInclude.sideBarToolbar)
            }
        }
    }

    private fun setupViewModelObservers() {
        viewModel.displayAssociatedTextEvent.observe(viewLifecycleOwner) { safeEventData ->
            if (safeEventData != null) {
                // Tells the activity which sidebar page and which associated text id are visible.
                activityViewModel.setCurrentSidebarFragmentType(SidebarFragmentType.ASSOCIATED_TEXT)
                activityViewModel.setCurrentSidebarVisibleData(safeEventData.id)

                // Both the inner layout and the card respond to taps the same way.
                binding.associatedTextLayout.setOnClickListener { viewModel.onTextClicked(safeEventData) }
                binding.cardViewLayout.setOnClickListener { viewModel.onTextClicked(safeEventData) }
                binding.titleTextView.text = safeEventData.text
                // With no link information the subtitle is blank rather than null.
                binding.subtitleTextView.text = safeEventData.linkInformation?.citationTitle.orEmpty()

                val toolbarMenuRes = listOf(R.menu.menu_side_bar_related_content)
                // The related-content menu is added only once data has been displayed.
                setupSideBarToolbar(binding.sideBarToolbarInclude.sideBarToolbar, toolbarMenuRes) { onToolbarOptionsItemSelected(it) }
                binding.sideBarToolbarInclude.sideBarToolbarTitleTextView.setText(MarginIndicatorDisplayType.ASSOCIATED_TEXT.titleRes)
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        }
        viewModel.openAssociatedTextContentEvent.observe(viewLifecycleOwner) { safeEventData ->
            if (safeEventData != null) {
                // Missing link fields fall back: a null link language uses this fragment's
                // languageId, and null item or subitem ids become empty strings.
                val params = ContentIntentParams(
                    screenId = screenId,
                    languageId = safeEventData.linkInformation?.languageId ?: languageId,
                    itemId = safeEventData.linkInformation?.itemId.orEmpty(),
                    subitemId = safeEventData.linkInformation?.subitemId.orEmpty(),
                )
                internalIntents.showContent(requireActivity(), params)
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        }
    }

    // Returns true only for the related-content item, so other menu items stay unhandled here.
    internal fun onToolbarOptionsItemSelected(menuItem: MenuItem): Boolean =
        when (menuItem.itemId) {
            R.id.menu_item_related_content -> {
                navigateToRelatedContent()
                true
            }
            else -> false
        }
}
