/*
 * Shows a list of annotations, filtered either by a notebook or by tag text taken from the
 * fragment arguments. onActivityCreated reads the arguments, sets up the RecyclerView and adapter,
 * starts observing the view model's annotation list, and then tells the view model which notebook
 * or tag to load; a notebook id wins when both are set. Each non-null emission hides the loading
 * view, shows or hides the empty state, and submits the list to the adapter. The scroll position
 * is saved into the view model and applied once, when the first list arrives for a new view. In
 * notebook mode rows can be dragged, and the new order is sent back to the view model.
 */
package org.valnoria.ldssa.ux.annotations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.FragmentNoteCollectionAllAnnotationsBinding
import org.valnoria.ldssa.ui.fragment.BaseFragment
import org.valnoria.mobile.ui.ext.getScrollPosition
import org.valnoria.mobile.ui.ext.setupDragDrop
import org.valnoria.mobile.ui.recyclerview.MoveableItemAdapter
import timber.log.Timber

class AnnotationsFragment(
    private val viewModelFactoryFactory: SavedStateViewModelFactory.Factory
) : BaseFragment() {
    private lateinit var binding: FragmentNoteCollectionAllAnnotationsBinding

    /**
     * Scoped to this fragment, so it outlives the view and can carry the scroll position across
     * view recreation.
     */
    private val viewModel: AnnotationsFragmentViewModel by viewModels { viewModelFactoryFactory.create(this, null) }

    /**
     * Built on first access, so it must not be touched before notebookId is read from the
     * arguments; otherwise it would see a blank id and be created with false.
     */
    private val adapter: AnnotationsAdapter by lazy { AnnotationsAdapter(screenId, notebookId.isNotBlank()) }

    private var notebookId: String = ""
    private var tagText: String = ""
    private var restoreScrollPosition = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentNoteCollectionAllAnnotationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Missing keys fall back to empty strings, which every later check treats as not set.
        arguments?.let {
            notebookId = it.getString(ARG_NOTEBOOK_ID, "")
            tagText = it.getString(ARG_TAG_TEXT, "")
        }

        setupRecyclerView()

        if (notebookId.isNotBlank()) {
            binding.emptyStateIndicator.title = resources.getString(R.string.no_notes_in_notebook)
        }

        setupViewModelObservers()
        
        if (notebookId.isNotBlank()) {
            viewModel.setNotebookId(notebookId)
        } else if (tagText.isNotBlank()) {
            viewModel.setTagText(tagText)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The position goes into the view model, not outState, so it lasts only as long as the
        // view model does.
        viewModel.scrollPosition = binding.allAnnotationsRecyclerView.getScrollPosition()
        super.onSaveInstanceState(outState)
    }

    private fun setupViewModelObservers() {
        // Set on every call, so each new view restores the saved position exactly once.
        restoreScrollPosition = true
        with(viewModel) {
            annotationList.observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    binding.allAnnotationsLoadingView.visibility = View.GONE
                    binding.emptyStateIndicator.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                    adapter.submitList(it)
                    // Runs only on the first emission for this view, so later list updates keep
                    // the current position.
                    if (restoreScrollPosition) {
                        binding.allAnnotationsRecyclerView.scrollToPosition(viewModel.scrollPosition)
                        restoreScrollPosition = false
                    }
                } else {
                    Timber.i("Cannot post null value to a non-null LiveData")
                }
            })
        }
    }

    private fun setupRecyclerView() {
        with(binding) {
            allAnnotationsRecyclerView.adapter = adapter
            allAnnotationsRecyclerView.layoutManager = LinearLayoutManager(activity)

            // Notebook annotations can be reordered; persist the new order when a drag ends
            if (notebookId.isNotBlank()) {
                // The callback sends the adapter's whole current list, already in the dragged
                // order, as the new ordering.
                allAnnotationsRecyclerView.setupDragDrop(adapter as MoveableItemAdapter) {
                    viewModel.updateNotebookAnnotationOrdering(notebookId, adapter.currentList)
                }
            }
        }
    }

    companion object {
        const val ARG_NOTEBOOK_ID = "notebookId"
        const val ARG_TAG_TEXT = "tagText"

        /**
         * Unused filters default to empty strings, which onActivityCreated treats as absent; for
         * example, newArgBundle(id, 1, tagText = "x") gives a tag-filtered list with a blank
         * notebook id.
         */
        fun newArgBundle(screenId: String, languageId: Long, tagText: String = "", notebookId: String = ""): Bundle =
            getBaseBundle(screenId, languageId).apply {
                putString(ARG_NOTEBOOK_ID, notebookId)
                putString(ARG_TAG_TEXT, tagText)
            }
    }
}
