/*
 * Edits the set of links on an annotation. Each link from the view model's links flow is drawn as
 * a closable chip. Text typed into the search field is debounced into a filter that feeds two
 * suggestion lists shown in one RecyclerView. Chip clicks, chip close icons and suggestion taps go
 * to LinksViewModel, which answers through its event channel; the fragment turns those events into
 * dialogs, clearing of the search field, or leaving the screen. When opened from an external app,
 * a finished result goes to LinksActivityViewModel instead of popping the back stack, and the back
 * callback and saved-state observer are not registered.
 */
package org.valnoria.ldssa.ux.annotations.links

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.LinksFragmentBinding
import org.valnoria.ldssa.util.ImageUtil
import org.valnoria.ldssa.ux.annotations.links.content.LinkContentDialog
import org.valnoria.ldssa.ux.annotations.links.content.LinkSelectedParagraphs
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.ldssa.ux.search.suggestions.GotoSearchSuggestionAdapter
import org.valnoria.mobile.ext.textWatcherFlowDebounced

@AndroidEntryPoint
class LinksFragment : Fragment() {

    /**
     * Injected by Hilt and used only to hide the keyboard after paragraphs are saved from the
     * content dialog.
     */
    @Inject
    lateinit var inputMethodManager: InputMethodManager

    /**
     * Shared with the hosting activity, so the title set in onViewCreated goes through an
     * activity-wide view model.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Scoped to this fragment; it holds the search filter, the links flow, both suggestion flows
     * and the event channel.
     */
    private val viewModel: LinksViewModel by viewModels()
    /**
     * Activity-scoped; it only receives the Finished event when the screen was opened from an
     * external app.
     */
    private val activityViewModel: LinksActivityViewModel by activityViewModels()

    private var _binding: LinksFragmentBinding? = null
    /**
     * Non-null accessor over _binding; reading it before onCreateView has run throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    init {
        // setHasOptionsMenu is deprecated, so the warning is suppressed; without it
        // onOptionsItemSelected would not receive the home item.
        @Suppress("DEPRECATION")
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses the fragment's own layoutInflater instead of the passed inflater and no parent, so
        // the fragment manager attaches the root.
        _binding = LinksFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The Up button acts like Done, and the view model decides what follows; returning
            // true marks it handled, while other items return false so other handlers can still
            // see them.
            android.R.id.home -> {
                viewModel.onDoneClick()
                true
            }
            else -> false
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from the background logs the screen again.
        viewModel.analytics.logScreen("Links")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back is intercepted only for in-app navigation; the callback is bound to the view
        // lifecycle, so it is removed along with the view.
        if (!viewModel.fromExternalApp) {
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
                viewModel.onDoneClick()
            }
        }

        // Falls back to the generic link string when the view model has no title.
        mainViewModel.setTitleSubtitle(viewModel.title ?: getString(R.string.link))

        //region searchText
        val searchTextFlow = binding.searchEditText.textWatcherFlowDebounced()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each debounced text change replaces the filter with a new LinkSearchFilter built
                // only from the text.
                searchTextFlow.collect { searchText ->
                    viewModel.linkSearchFilterFlow.value = LinksViewModel.LinkSearchFilter(searchText = searchText.toString())
                }
            }
        }
        //endregion searchText

        //region Search Suggestions
        binding.searchResultsRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The concat adapter shows goto suggestions first, then content item suggestions, as
            // one list.
            adapter = linksSearchSuggestionsConcatAdapter
        }
        //endregion Search Suggestions

        //region Links Flow
        val linksFlow = viewModel.linksFlow()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                linksFlow.collect { links ->
                    binding.linksLayout.removeAllViews()
                    links.forEach { link ->
                        val linkText = ImageUtil.abbreviate(20, link.name)

                        // The chip is inflated with attachToRoot false because it is added
                        // explicitly below, after its listeners are set.
                        val chipView = layoutInflater.inflate(R.layout.chip_entry_close, binding.linksLayout, false) as Chip

                        chipView.apply {
                            text = linkText
                            setOnClickListener { viewModel.showLink(link.id) }
                            // Clicking the chip opens that link's content; the close icon asks the
                            // view model to delete that link by id.
                            setOnCloseIconClickListener { viewModel.deleteLink(link.id) }
                        }

                        binding.linksLayout.addView(chipView)
                    }
                }
            }
        }
        //endregion Links Flow

        //region Goto Search Suggestions
        val gotoSuggestionsFlow = viewModel.gotoSuggestionsFlow
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                gotoSuggestionsFlow.collect { suggestions ->
                    gotoSearchSuggestionAdapter.submitList(suggestions)
                }
            }
        }
        //endregion Goto Search Suggestions

        //region Content Item Suggestions List
        val contentItemSuggestionsFlow = viewModel.contentItemSuggestionsFlow
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                contentItemSuggestionsFlow.collect { items ->
                    contentItemSearchSuggestionAdapter.submitList(items)
                }
            }
        }
        //endregion Content Item Suggestions List

        //region Events
        val eventChannel = viewModel.eventChannel
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Iterating the channel suspends between events; below STARTED the loop is
                // cancelled and restarts on the next start, so events are not consumed while the
                // view is stopped.
                for (event in eventChannel) {
                    when (event) {
                        is LinksViewModel.Event.ShowLinkContent -> {
                            // A new dialog is created and shown as a child fragment for each
                            // ShowLinkContent event, with its arguments copied from the event.
                            LinkContentDialog()
                                .apply {
                                    arguments = LinkContentDialog.fragmentArgs(
                                        linkId = event.linkId,
                                        locale = event.locale,
                                        itemId = event.itemId,
                                        subitemId = event.subitemId,
                                        markParagraphAidsCsv = event.markParagraphAidsCsv,
                                        linkToTitle = event.linkToTitle,
                                        scrollToParagraphAid = event.scrollToParagraphAid,
                                    )
                                    // After the selection is handed to the view model, the search
                                    // state is reset: the text and filter are cleared, the
                                    // keyboard is hidden and the app bar is expanded.
                                    onLinkParagraphsSelected = { selectedParagraphs ->
                                        viewModel.onLinkContentViewSaved(
                                            annotationId = selectedParagraphs.id,
                                            name = selectedParagraphs.linkName,
                                            locale = selectedParagraphs.locale,
                                            subitemId = selectedParagraphs.subitemId,
                                            paragraphAidsCsv = selectedParagraphs.paragraphAidsCsv,
                                        )

                                        binding.searchEditText.text = null
                                        viewModel.clearSearchFilter()
                                        this@LinksFragment.inputMethodManager.hideSoftInputFromWindow(binding.searchEditText.windowToken, 0)
                                        binding.appBarLayout.setExpanded(true)
                                    }
                                    show(this@LinksFragment.childFragmentManager, "LinkContentDialog")
                                }
                        }
                        is LinksViewModel.Event.LinkCreatedFromSearchSuggestion -> {
                            binding.appBarLayout.setExpanded(true)
                            // Clearing the text also passes through the debounced watcher, which
                            // then writes a new filter.
                            binding.searchEditText.text = null
                        }
                        is LinksViewModel.Event.ItemNotInstalled -> {
                            // The OK button has no listener, so it only dismisses the dialog.
                            MaterialAlertDialogBuilder(requireContext())
                                .setMessage(event.message)
                                .setPositiveButton(R.string.ok, null)
                                .show()
                        }
                        is LinksViewModel.Event.Finished -> {
                            val linkResultItems = event.linkResultItems
                            // A non-null result is sent to the activity view model only for an
                            // external-app launch; every other case, including a null result, pops
                            // the back stack.
                            if (linkResultItems != null) {
                                if (viewModel.fromExternalApp) {
                                    activityViewModel.eventChannel.sendAsync(LinksActivityViewModel.Event.Finished(linkResultItems))
                                } else {
                                    findNavController().popBackStack()
                                }
                            } else {
                                findNavController().popBackStack()
                            }
                        }
                    }
                }
            }
        }
        //endregion Events

        //region SavedStateHandle returned items
        if (!viewModel.fromExternalApp) {
            // Paragraph selections written under the key selectedParagraphIds arrive here as an
            // array; if the back stack entry or handle is null, no observer is registered.
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Array<LinkSelectedParagraphs>>("selectedParagraphIds")
                ?.observe(viewLifecycleOwner) { linkParagraphs ->
                    viewModel.linkContentSelectedParagraphsSelected(linkParagraphs)
                }
        }
        //endregion SavedStateHandle returned items
    }

    //region SearchSuggestionsAdapters
    private val gotoSearchSuggestionAdapter: GotoSearchSuggestionAdapter =
        GotoSearchSuggestionAdapter(0)
            .also {
                // Tapping a goto suggestion selects it, while its link action goes to a separate
                // view model call.
                it.itemClickListener = { item ->
                    viewModel.gotoSearchSuggestionSelected(item)
                }
                it.itemLinkClickListener = { item ->
                    viewModel.onSearchSuggestionLinkClick(item)
                }
            }

    private val contentItemSearchSuggestionAdapter: GotoSearchSuggestionAdapter =
        GotoSearchSuggestionAdapter(1)
            .also {
                // Content item suggestions forward only the item id, and no link click listener is
                // set for them.
                it.itemClickListener = { item ->
                    viewModel.onSearchSuggestionItemSelected(item.itemId)
                }
            }

    /**
     * The adapters are built as fields when the fragment is constructed, before any view exists,
     * so the same instances are reattached when the view is recreated.
     */
    private val linksSearchSuggestionsConcatAdapter: ConcatAdapter =
        ConcatAdapter(gotoSearchSuggestionAdapter, contentItemSearchSuggestionAdapter)
    // endregion SearchSuggestionsAdapters
}
