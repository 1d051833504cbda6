/*
 * Builds a full-screen alert dialog for editing one annotation's tags. Typed text filters a list
 * of tags, and pressing next or Enter adds a tag by the typed name. Chips show the tags already
 * attached, and each chip's close icon removes that tag. Three collectors run only while the
 * fragment is STARTED: debounced text updates the view model's filter state, the annotation's tag
 * flow rebuilds the chips, and the filter state is switched into the filtered-tag flow that feeds
 * the adapter. Sort menu picks go to the view model, and the initial checked item comes from
 * device preferences.
 */
package org.valnoria.ldssa.ux.annotations.tags.selection

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.prefs.type.TagSortType
import org.valnoria.mobile.ext.textWatcherFlowDebounced
import org.valnoria.mobile.ext.tintAllMenuIconsForTheme
import org.valnoria.mobile.ext.tintDrawableForTheme

@AndroidEntryPoint
class TagSelectionDialog : AppCompatDialogFragment() {
    private val viewModel: TagSelectionViewModel by viewModels()
    /**
     * Created on first access and given the same view model, so interactions in the list reach the
     * state this dialog observes.
     */
    private val adapter by lazy { TagSelectionAdapter(viewModel) }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with a null parent because no dialog exists yet to attach to; the SuppressLint
        // annotation covers that warning.
        val v = layoutInflater.inflate(R.layout.tag_selection_dialog, null, false)

        /* Views */
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))

        // The result is not kept; the lookup only makes creation fail fast, with the resource
        // name, if the layout lacks this view.
        v.findViewById<AppBarLayout>(R.id.appBarLayout) ?: missingView(R.id.appBarLayout)
        val tagNameEditText = v.findViewById<EditText>(R.id.tagNameEditText) ?: missingView(R.id.tagNameEditText)
        val tagsLayout = v.findViewById<ChipGroup>(R.id.tagsLayout) ?: missingView(R.id.tagsLayout)
        val tagsRecyclerView = v.findViewById<RecyclerView>(R.id.tagsRecyclerView) ?: missingView(R.id.tagsRecyclerView)
        val toolbar = v.findViewById<Toolbar>(R.id.toolbar) ?: missingView(R.id.toolbar)

        val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.FullDialogWithKeyboardDialogTheme)
            .setView(v)
            .create()

        /* Toolbar */
        toolbar.navigationIcon = requireContext().tintDrawableForTheme(R.drawable.ic_done_24, R.attr.themeStyleColorToolbarIconDim)
        toolbar.setNavigationOnClickListener { dismiss() }
        toolbar.inflateMenu(R.menu.menu_tag_selection)

        val toolbarMenu = toolbar.menu.also { requireContext().tintAllMenuIconsForTheme(it) }
        // Blocks until the stored sort type's first value is read, so the matching menu item is
        // checked before the dialog is shown.
        val tagSortType = runBlocking { viewModel.settingsRepository.devicePreferenceDataSource.tagSortTypePref.flow.first() }
        toolbarMenu.findItem(
            when (tagSortType) {
                TagSortType.RECENT -> R.id.menu_item_tag_sort_recent
                TagSortType.ALPHABETICAL -> R.id.menu_item_tag_sort_alphabetical
                TagSortType.COUNT -> R.id.menu_item_tag_sort_count
            }
        ).isChecked = true
        toolbar.setOnMenuItemClickListener { menuItem ->
            try {
                when (menuItem.itemId) {
                    R.id.menu_item_tag_sort_alphabetical -> viewModel.setSortType(TagSortType.ALPHABETICAL)
                    R.id.menu_item_tag_sort_count -> viewModel.setSortType(TagSortType.COUNT)
                    R.id.menu_item_tag_sort_recent -> viewModel.setSortType(TagSortType.RECENT)
                    else -> return@setOnMenuItemClickListener false
                }
                // Reached only after setSortType returns; if it throws, the catch returns false
                // and the checked state stays as it was.
                menuItem.isChecked = !menuItem.isChecked
                true
            } catch (e: Exception) {
                false
            }
        }

        /* EditText tag name entry */
        val tagNameFlow = tagNameEditText.textWatcherFlowDebounced()
            .map { it.toString() }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                tagNameFlow.collect { filter ->
                    viewModel.tagSelectionFilterFlow.value = viewModel.tagSelectionFilterFlow.value.copy(filterText = filter)
                    // A non-empty filter scrolls back to the first row so the new results are
                    // shown from the top.
                    if (filter.isNotEmpty()) {
                        tagsRecyclerView.scrollToPosition(0)
                    }
                }
            }
        }

        // The listener always returns true, so every editor action is consumed. A tag is added on
        // IME next, or on Enter only at ACTION_UP, so one key press adds once; the field is then
        // emptied.
        tagNameEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP)) {
                viewModel.addTagByName(tagNameEditText.text.toString())
                v.text = ""
            }
            true
        }

        /* RecyclerView tag list */
        tagsRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        tagsRecyclerView.adapter = adapter

        /* Tag View List */
        val annotationTagsFlow = viewModel.annotationRepository.getTagsForAnnotationFlow(viewModel.annotationId)
        // Stays null until the first emission, so the initial tag list never counts as an
        // addition.
        var lastTagCount: Int? = null
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                annotationTagsFlow.collect { tags ->
                    val tagAdded = lastTagCount?.let { tags.size > it } ?: false
                    lastTagCount = tags.size
                    // Every emission rebuilds all chips from scratch, so the chips always mirror
                    // the latest list.
                    tagsLayout.removeAllViews()
                    tags.onEach { tag ->
                        (layoutInflater.inflate(R.layout.chip_entry_close, tagsLayout, false) as Chip).apply {
                            text = tag.name
                            setOnCloseIconClickListener {
                                // Runs in the view model's scope, so removal is not tied to this
                                // dialog's lifecycle; any exception is swallowed.
                                viewModel.viewModelScope.launch {
                                    try {
                                        viewModel.removeTag(tag.id)
                                    } catch (ignore: Exception) {
                                    }
                                }
                            }

                            tagsLayout.addView(this)

                            // Clears the entry only after a tag is added.
                            if (tagAdded) tagNameEditText.setText("")
                        }
                    }
                }
            }
        }

        // transformLatest cancels the previous filter's flow when a new filter arrives, so only
        // results for the latest filter reach the adapter.
        val filteredTagsFlow = viewModel.tagSelectionFilterFlow
            .transformLatest { filter -> emitAll(viewModel.getFilteredTagsFlow(filter)) }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                filteredTagsFlow.collect { tags ->
                    adapter.submitList(tags)
                    // INVISIBLE hides an empty list but keeps its space in the layout.
                    tagsRecyclerView.visibility = if (tags.isEmpty()) View.INVISIBLE else View.VISIBLE
                }
            }
        }

        // Logged on every dialog creation, including re-creation after a configuration change.
        viewModel.analytics.logScreen("Tag Selection")

        return dialog
    }
}
