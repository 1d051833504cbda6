/*
 * Shows a filterable, fast-scrolling list of conference speakers for one collection and opens a
 * speaker's subdirectory when an item is tapped. When the activity is created, the fragment reads
 * the screen id, collection id and saved scroll position from its arguments and hands the last two
 * to the view model. It then wires the adapter and observers. Text typed in the filter field is
 * passed to the view model as a string. When a non-null speaker list arrives, the saved scroll
 * position is applied once.
 */
package org.valnoria.ldssa.ux.catalog.conference.speakerdirectory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory

import me.zhanghai.android.fastscroll.FastScrollerBuilder

import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.FragmentSpeakerDirectoryBinding
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.model.db.types.ConferenceSubdirectoryType
import org.valnoria.ldssa.ui.activity.BaseActivity
import org.valnoria.ldssa.ui.fragment.BaseFragment
import org.valnoria.ldssa.ui.menu.CatalogDirectoryMenu
import org.valnoria.ldssa.ui.widget.NavSpanSizeLookup
import org.valnoria.mobile.ui.ext.getScrollPosition
import org.valnoria.mobile.ui.ext.hideKeyboardOnScroll

import timber.log.Timber

class SpeakerCatalogSubdirectoryFragment(
    private val viewModelFactoryFactory: SavedStateViewModelFactory.Factory,
    private val internalIntents: InternalIntents,
    private val catalogDirectoryMenu: CatalogDirectoryMenu
) : BaseFragment() {

    /**
     * The view model is created on first access by the injected factory and is scoped to this
     * fragment.
     */
    private val viewModel: SpeakerDirectoryViewModel by viewModels { viewModelFactoryFactory.create(this, null) }

    private lateinit var binding: FragmentSpeakerDirectoryBinding
    private lateinit var adapter: SpeakerCatalogSubdirectoryAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Setting the view model and lifecycle owner on the binding lets the layout's expressions
        // observe LiveData and stop when the fragment is gone.
        binding = DataBindingUtil.inflate<FragmentSpeakerDirectoryBinding>(inflater, R.layout.fragment_speaker_directory, container, false).apply {
            viewModel = this@SpeakerCatalogSubdirectoryFragment.viewModel
            lifecycleOwner = this@SpeakerCatalogSubdirectoryFragment
        }

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A missing screenId throws, while a missing collection id or scroll position silently
        // falls back to the Bundle defaults of 0L and 0.
        requireArguments().apply {
            screenId = getString("screenId") ?: throw IllegalStateException("missing screenId")
            viewModel.collectionId = getLong(ARG_COLLECTION_ID)
            viewModel.scrollPosition = getInt(ARG_SCROLL_POSITION)
        }

        setupRecyclerView()
        setupViewModelObservers()

        // The cast throws ClassCastException if the hosting activity is not a BaseActivity.
        viewModel.languageId = (requireActivity() as BaseActivity).languageId

        binding.speakersListFilterEditText.setMenuButtonVisible(false)

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        context?.also {
            // The menu is only built while the fragment has a context, and it leaves out the
            // directory being shown.
            catalogDirectoryMenu.onCreateOptionsMenu(
                context = it,
                menu = menu,
                inflater = inflater,
                languageId = languageId,
                collectionId = viewModel.collectionId,
                excludeCurrentDirectory = true
            )
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun setupRecyclerView() {
        adapter = SpeakerCatalogSubdirectoryAdapter(
            lifecycleContext = requireActivity() as AppCompatActivity
        ).apply {
            // The listener receives the tapped speaker's id as the subdirectory id and opens it as
            // a SPEAKER subdirectory in the same collection and language.
            itemClickListener = {
                internalIntents.showConferenceSubdirectoryActivity(
                    requireActivity(),
                    screenId,
                    languageId,
                    subdirectoryId = it,
                    collectionId = viewModel.collectionId,
                    subdirectoryType = ConferenceSubdirectoryType.SPEAKER
                )
            }
        }

        binding.speakerRecyclerView.apply {
            adapter = this@SpeakerCatalogSubdirectoryFragment.adapter

            // Scrolling the list dismisses the keyboard opened by the filter field.
            hideKeyboardOnScroll(requireActivity(), binding.speakersListFilterEditText)

            FastScrollerBuilder(this)
                .useMd2Style()
                .setPadding(0, 0, 0, 0)
                .build()

            (layoutManager as GridLayoutManager).apply {
                // NavSpanSizeLookup gives each row the full width (a list), and this relies on the
                // layout declaring a GridLayoutManager.
                spanSizeLookup = NavSpanSizeLookup(this, true)
            }
        }
    }

    private fun setupViewModelObservers() {
        viewModel.speakerDirectoryList.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // The flag is cleared before scrolling, so later emissions, such as those after a
                // filter change, do not jump back to the saved position.
                if (viewModel.restoreScrollPosition) {
                    viewModel.restoreScrollPosition = false
                    restoreScrollPosition(viewModel.scrollPosition)
                }
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })

        binding.speakersListFilterEditText.textWatcherLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                viewModel.setFilterText(it.toString())
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })
    }

    /**
     * Returns the list's current position so a caller can store it, for example in newArgBundle.
     */
    fun getFragmentScrollPosition() = binding.speakerRecyclerView.getScrollPosition()

    /**
     * The cast holds for the GridLayoutManager, which extends LinearLayoutManager. An offset of 0
     * puts the item at the top edge, so index 12 shows item 12 first.
     */
    private fun restoreScrollPosition(index: Int) {
        (binding.speakerRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
    }

    companion object {
        const val ARG_COLLECTION_ID = "collectionId"
        const val ARG_SCROLL_POSITION = "scrollPosition"
        /**
         * Extends the base bundle with the collection id and scroll position under the keys
         * onActivityCreated reads back.
         */
        fun newArgBundle(screenId: String, languageId: Long, collectionId: Long, scrollPosition: Int): Bundle {
            return getBaseBundle(screenId, languageId).apply {
                putLong(ARG_COLLECTION_ID, collectionId)
                putInt(ARG_SCROLL_POSITION, scrollPosition)
            }
        }
    }
}
