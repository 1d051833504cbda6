/*
 * Shows a full-screen dialog where the user picks a folder, filters the list by typed text,
 * changes the sort order or opens a dialog to add a new notebook. onCreateDialog inflates the
 * binding, ties the toolbar menu to the stored notebook sort preference, and starts two collectors
 * bound to the STARTED state. One collector pushes debounced text into the view model's filter
 * flow, and the other turns each filter value into a filtered list for the adapter. Choosing the
 * default entry or a listed folder passes the choice to the view model and dismisses the dialog.
 */
package org.valnoria.ldssa.ux.annotations.folders.selection

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.FolderSelectionDialogBinding
import org.valnoria.ldssa.model.prefs.type.FolderSortType
import org.valnoria.mobile.ext.textWatcherFlowDebounced
import org.valnoria.mobile.ext.tintAllMenuIconsForTheme
import org.valnoria.mobile.ext.tintDrawableForTheme

@AndroidEntryPoint
class FolderSelectionDialog : AppCompatDialogFragment() {

    private var _binding: FolderSelectionDialogBinding? = null
    /**
     * Valid only after onCreateDialog assigns _binding; reading it earlier throws a
     * NullPointerException.
     */
    private val binding: FolderSelectionDialogBinding get() = _binding!!
    val viewModel: FolderSelectionViewModel by viewModels()

    /**
     * Built lazily, so the recycler view and the list collector both use the one instance, with
     * its click callbacks bound to this dialog.
     */
    private val adapter: FolderSelectionAdapter by lazy {
        FolderSelectionAdapter(
            onDefaultFolderClick = ::onDefaultFolderClick,
            onNewFolderClick = ::onNewFolderClick,
            onGenericFolderClick = ::onGenericFolderClick,
        )
    }

    @Suppress("DEPRECATION")
    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflate the view to access the root which is needed for the dialog builder
        _binding = FolderSelectionDialogBinding.inflate(layoutInflater, null, false)

        // The layout is inflated with a null parent because the builder takes the view directly,
        // which is why InflateParams is suppressed.
        val alertDialogBuilder = MaterialAlertDialogBuilder(requireContext(), R.style.FullDialogWithKeyboardDialogTheme)
            .setView(binding.root)

        val alertDialog = alertDialogBuilder.create()

        binding.toolbar.apply {
            setNavigationIcon(tintDrawableForTheme(requireContext(), R.drawable.ic_done_24, R.attr.themeStyleColorToolbarIconDim))
            setNavigationOnClickListener { onBackPressed() }
            inflateMenu(R.menu.menu_select_folder_dialog)
            tintAllMenuIconsForTheme(requireContext(), menu)
            // the current sort type is read synchronously so the menu is checked before the dialog is shown
            val notebookSortType = runBlocking {
                viewModel.settingsRepository.devicePreferenceDataSource.notebookSortTypePref.flow.first()
            }
            // Each sort type maps to exactly one menu item; for example NAME checks the
            // sort-by-name item.
            val checkedItemId = when (notebookSortType) {
                FolderSortType.RECENT -> R.id.notebook_selection_menu_sort_recent
                FolderSortType.NAME -> R.id.notebook_selection_menu_sort_name
                FolderSortType.COUNT -> R.id.notebook_selection_menu_sort_count
            }
            menu.findItem(checkedItemId).isChecked = true
            // Any other item id falls back to RECENT. The item is checked at once while the
            // preference write runs in a coroutine, and returning true consumes the click.
            setOnMenuItemClickListener { menuItem: MenuItem ->
                val sortType = when (menuItem.itemId) {
                    R.id.notebook_selection_menu_sort_name -> FolderSortType.NAME
                    R.id.notebook_selection_menu_sort_count -> FolderSortType.COUNT
                    else -> FolderSortType.RECENT
                }
                lifecycleScope.launch {
                    viewModel.settingsRepository.devicePreferenceDataSource.setNotebookSortTypePref(sortType)
                }
                menuItem.isChecked = true
                true
            }
        }

        binding.notebookSelectionRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@FolderSelectionDialog.adapter
        }

        // transformLatest cancels a filter still running when a newer filter value arrives, so
        // only the result for the latest search string is emitted.
        val notebooksFlow = viewModel.notebookSelectionFilterFlow.transformLatest { filter ->
            emit(viewModel.filterNotebookAssets(filter.searchString))
        }
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts from the current filter when the dialog
            // is started again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                notebooksFlow.collect { notebooks ->
                    adapter.submitList(notebooks)
                    // An empty result hides the list with isInvisible, which keeps its layout
                    // space instead of collapsing it.
                    binding.notebookSelectionRecyclerView.isInvisible = notebooks.isEmpty()
                }
            }
        }

        val filterTextFlow = binding.folderNameEditText.textWatcherFlowDebounced()
            .map { text -> text ?: "" }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                filterTextFlow.collect { text ->
                    val filterText = text.toString()
                    // copy replaces only searchString and keeps every other field of the current
                    // filter.
                    viewModel.notebookSelectionFilterFlow.value =
                        viewModel.notebookSelectionFilterFlow.value.copy(searchString = filterText)
                    // Jumps back to the first row so a narrower result is not shown from a stale
                    // scroll offset.
                    binding.notebookSelectionRecyclerView.scrollToPosition(0)
                }
            }
        }

        viewModel.analytics.logScreen("Note Selection")

        return alertDialog
    }

    private fun onDefaultFolderClick() {
        // Passing null selects the default folder rather than a listed one.
        viewModel.selectFolderAsync(null)
        dismiss()
    }

    private fun onNewFolderClick() {
        // The add dialog is shown through the activity's fragment manager, so it is not a child of
        // this dialog, and this dialog stays open underneath it.
        val manager = requireActivity().supportFragmentManager
        val fragTransaction = manager.beginTransaction()
        val dialog = AddNotebookFragment.newInstance()
        dialog.show(fragTransaction, dialog.TAG)
    }

    private fun onGenericFolderClick(notebook: FolderDetailModel) {
        viewModel.selectFolderAsync(notebook)
        dismiss()
    }

    private fun onBackPressed() {
        // The done icon only dismisses and hands no selection to the view model.
        dismiss()
    }
}
