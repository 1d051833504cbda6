/*
 * Runs a full-screen dialog for editing a set of links: current links appear as chips, and a
 * search field finds content to link to. Debounced search text is turned into a filter on the view
 * model, which supplies the link list and two suggestion lists, shown one after the other in a
 * single recycler view. Taps on chips and suggestions go to the view model, which answers through
 * an event channel read here. A Finished event hands results to the host callback and closes the
 * dialog, while other events reset the search, show a message or open LinkContentDialog to pick
 * paragraphs. Every collector runs only while the fragment is at least STARTED.
 */
package org.valnoria.ldssa.ux.annotations.links

import android.app.Dialog
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.LinksDialogBinding
import org.valnoria.ldssa.ux.annotations.links.content.LinkContentDialog
import org.valnoria.ldssa.ux.search.suggestions.ContentItemSearchSuggestionAdapter
import org.valnoria.ldssa.ux.search.suggestions.GotoSearchSuggestionAdapter
import org.valnoria.ldssa.util.ImageUtil
import org.valnoria.mobile.ext.textWatcherFlowDebounced
import org.valnoria.mobile.ext.tintDrawableForTheme

@AndroidEntryPoint
class LinksDialog : AppCompatDialogFragment() {

    /**
     * Injected by Hilt, and used only to hide the keyboard after paragraphs are saved from
     * LinkContentDialog.
     */
    @Inject
    lateinit var inputMethodManager: InputMethodManager

    private val viewModel: LinksViewModel by viewModels()

    /**
     * The host sets this before showing the dialog. It is called only from a Finished event that
     * carries a non-null list, just before dismiss; the default does nothing.
     */
    var onSelectedLinkResults: (List<LinkResult>) -> Unit = {}

    private var _binding: LinksDialogBinding? = null
    /**
     * Throws if read before onCreateDialog assigns _binding, so every use must happen during or
     * after dialog creation.
     */
    private val binding get() = _binding!!

    /**
     * A row click and a click on the row's link control go to two different view model calls.
     */
    private val gotoSearchSuggestionAdapter = GotoSearchSuggestionAdapter().apply {
        itemClickListener = { searchSuggestion ->
            viewModel.gotoSearchSuggestionSelected(searchSuggestion)
        }
        itemLinkClickListener = { searchSuggestion ->
            viewModel.onSearchSuggestionLinkClick(searchSuggestion)
        }
    }
    /**
     * Only the suggestion's itemId is passed on.
     */
    private val contentItemSearchSuggestionAdapter = ContentItemSearchSuggestionAdapter().apply {
        itemClickListener = { searchSuggestion ->
            viewModel.onSearchSuggestionItemSelected(searchSuggestion.itemId)
        }
    }
    /**
     * Goto suggestions are listed above content item suggestions, and each sub-adapter is updated
     * on its own through submitList.
     */
    private val linksSearchSuggestionsConcatAdapter = ConcatAdapter(gotoSearchSuggestionAdapter, contentItemSearchSuggestionAdapter)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = LinksDialogBinding.inflate(layoutInflater)
        // Despite the name, this already holds the created dialog, which is the value returned at
        // the end.
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.FullDialogWithKeyboardDialogTheme)
            .setView(binding.root).create()

        binding.toolbar.run {
            // Tapping the done icon only dismisses; onSelectedLinkResults is not called on this
            // path.
            navigationIcon = requireContext().tintDrawableForTheme(R.drawable.ic_done_24, R.attr.themeStyleColorToolbarIconDim)
            setNavigationOnClickListener { dismiss() }
        }

        // Created once, outside repeatOnLifecycle, so every restart of collection reuses the same
        // flow.
        val searchTextFlow = binding.searchEditText.textWatcherFlowDebounced()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                searchTextFlow.collect {
                    // Each debounced text change replaces the filter with a new LinkSearchFilter
                    // holding the text as a string.
                    viewModel.linkSearchFilterFlow.value = LinksViewModel.LinkSearchFilter(it.toString())
                }
            }
        }

        binding.searchResultsRecyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = linksSearchSuggestionsConcatAdapter
        }

        val linksFlow = viewModel.linksFlow()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                linksFlow.collect { linkResultItems ->
                    binding.linksLayout.removeAllViews()
                    linkResultItems.forEach { linkResultItem ->
                        val chip = layoutInflater.inflate(R.layout.chip_entry_close, binding.linksLayout, false) as Chip
                        // The chip label is the link name passed through ImageUtil.abbreviate with
                        // a limit of 20.
                        chip.text = ImageUtil.abbreviate(20, linkResultItem.name)
                        chip.setOnClickListener { viewModel.showLink(linkResultItem.id) }
                        // A tap on the chip body shows the link, while its close icon deletes it;
                        // both act by the link's id.
                        chip.setOnCloseIconClickListener { viewModel.deleteLink(linkResultItem.id) }
                        binding.linksLayout.addView(chip)
                    }
                }
            }
        }

        val gotoSuggestionsFlow = viewModel.gotoSuggestionsFlow
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                gotoSuggestionsFlow.collect {
                    gotoSearchSuggestionAdapter.submitList(it)
                }
            }
        }

        val contentItemSuggestionsFlow = viewModel.contentItemSuggestionsFlow
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                contentItemSuggestionsFlow.collect {
                    contentItemSearchSuggestionAdapter.submitList(it)
                }
            }
        }

        val eventChannel = viewModel.eventChannel
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The loop suspends until an event arrives. It is cancelled when the lifecycle
                // drops below STARTED and restarts on the next start.
                for (event in eventChannel) {
                    when (event) {
                        is LinksViewModel.Event.Finished -> {
                            // A null list closes the dialog without calling the host callback.
                            event.linkResultItems?.let { onSelectedLinkResults(it) }
                            dismiss()
                        }

                        is LinksViewModel.Event.LinkCreatedFromSearchSuggestion -> {
                            binding.appBarLayout.setExpanded(true)
                            // Clearing the text also feeds an empty filter back through the
                            // debounced text flow.
                            binding.searchEditText.setText(null)
                        }

                        is LinksViewModel.Event.ItemNotInstalled -> {
                            MaterialAlertDialogBuilder(requireContext())
                                .setMessage(event.message)
                                .setPositiveButton(R.string.ok, null).show()
                        }

                        is LinksViewModel.Event.ShowLinkContent -> {
                            // The link editor opens as a child dialog, so it shares this
                            // fragment's lifecycle.
                            LinkContentDialog().also { linkContentDialog ->
                                linkContentDialog.arguments = LinkContentDialog.fragmentArgs(
                                    linkId = event.linkId,
                                    locale = event.locale,
                                    itemId = event.itemId,
                                    subitemId = event.subitemId,
                                    markParagraphAidsCsv = event.markParagraphAidsCsv,
                                    linkToTitle = event.linkToTitle,
                                    scrollToParagraphAid = event.scrollToParagraphAid,
                                )
                                // On save, the paragraphs are recorded first. Then the search is
                                // reset both through the text field and directly on the view
                                // model, the keyboard is hidden, and the app bar is expanded so
                                // the chips show.
                                linkContentDialog.onLinkParagraphsSelected = { selectedParagraphs ->
                                    viewModel.onLinkContentViewSaved(
                                        selectedParagraphs.id,
                                        selectedParagraphs.linkName,
                                        selectedParagraphs.locale,
                                        selectedParagraphs.subitemId,
                                        selectedParagraphs.paragraphAidsCsv,
                                    )
                                    binding.searchEditText.setText(null)
                                    viewModel.clearSearchFilter()
                                    inputMethodManager.hideSoftInputFromWindow(binding.searchEditText.windowToken, 0)
                                    binding.appBarLayout.setExpanded(true)
                                }
                            }.show(childFragmentManager, "LinkContentDialog")
                        }
                    }
                }
            }
        }

        // Runs each time the dialog is created, including any re-creation of the fragment.
        viewModel.analytics.logScreen("Links")
        return builder
    }

    companion object {
        /**
         * Builds the argument bundle for this dialog. Null optional values are stored as null
         * entries, and the keys must match whatever reads these arguments.
         */
        fun fragmentArgs(
            locale: String,
            annotationId: String? = null,
            title: String? = null,
            sourceSelectedText: String? = null,
            fromExternalApp: Boolean = false,
            includeContentPlainText: Boolean = false,
        ): Bundle {
            return bundleOf(
                "locale" to locale,
                "annotationId" to annotationId,
                "title" to title,
                "sourceSelectedText" to sourceSelectedText,
                "fromExternalApp" to fromExternalApp,
                "includeContentPlainText" to includeContentPlainText,
            )
        }
    }
}
