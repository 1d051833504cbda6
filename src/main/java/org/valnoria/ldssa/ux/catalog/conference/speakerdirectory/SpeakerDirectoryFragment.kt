/*
 * Shows the speakers of one conference collection as a filterable grid and opens a speaker's
 * subdirectory when an item is tapped. A caller builds the fragment with `newInstance`, which
 * packs the screen id, collection id and starting scroll position into the arguments bundle.
 * `onActivityCreated` reads those values back into the view model, then wires up the adapter and
 * the observers. The saved scroll position is applied only once, when the first non-null speaker
 * list arrives. After that, text typed in the filter box is passed to the view model.
 */
package org.valnoria.ldssa.ux.catalog.conference.speakerdirectory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.vikingsen.inject.viewmodel.ViewModelFactory
import javax.inject.Inject
import me.eugeniomarletti.extras.bundle.BundleExtra
import me.eugeniomarletti.extras.bundle.base.Int
import me.eugeniomarletti.extras.bundle.base.Long
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.FragmentSpeakerDirectoryBinding
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.model.db.types.ConferenceSubdirectoryType
import org.valnoria.ldssa.ui.activity.BaseActivity
import org.valnoria.ldssa.ui.fragment.BaseFragment
import org.valnoria.ldssa.ui.menu.CatalogDirectoryMenu
import org.valnoria.ldssa.ui.widget.NavSpanSizeLookup
import org.valnoria.mobile.extras.SelfFragmentCompanion
import org.valnoria.mobile.ui.ext.getScrollPosition
import org.valnoria.mobile.ui.ext.hideKeyboardOnScroll

class SpeakerDirectoryFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var internalIntents: InternalIntents

    @Inject
    lateinit var catalogDirectoryMenu: CatalogDirectoryMenu

    private lateinit var binding: FragmentSpeakerDirectoryBinding
    /**
     * The view model is created lazily because `viewModelFactory` only exists after injection. It
     * is scoped to this fragment, so it survives configuration changes.
     */
    private val viewModel: SpeakerDirectoryViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(SpeakerDirectoryViewModel::class.java)
    }
    private lateinit var adapter: SpeakerDirectoryAdapter

    init {
        Injector.get().inject(this)
    }

    /**
     * This reads `binding`, so calling it before `onCreateView` has inflated the layout throws.
     */
    val fragmentScrollPosition: Int
        get() = binding.speakerRecyclerView.getScrollPosition()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_speaker_directory, container, false)
        binding.viewModel = viewModel
        // Setting a lifecycle owner lets LiveData bound in the layout update the views, and stop
        // updating when this fragment's lifecycle ends.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If `arguments` is missing, each of these lines throws instead of running with no ids.
        // The numeric screen id is stored on the base fragment as a string.
        screenId = (arguments?.screenId ?: throw IllegalStateException("missing screenId")).toString()
        viewModel.collectionId = arguments?.collectionId ?: throw IllegalStateException("missing collectionId")
        viewModel.scrollPosition = arguments?.scrollPosition ?: throw IllegalStateException("missing scrollPosition")

        setupRecyclerView()
        setupViewModelObservers()

        // The language id comes from the hosting activity, which must be a `BaseActivity`.
        viewModel.languageId = (requireActivity() as BaseActivity).languageId

        binding.speakersListFilterEditText.setMenuButtonVisible(false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // When the fragment is detached, `context` is null and the directory menu items are not
        // added.
        context?.let { catalogDirectoryMenu.onCreateOptionsMenu(it, menu, inflater, languageId, viewModel.collectionId) }
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun setupRecyclerView() {
        // A tapped item's id is passed as a SPEAKER-type conference subdirectory, together with
        // this screen and collection.
        adapter = SpeakerDirectoryAdapter(requireActivity() as AppCompatActivity).apply {
            itemClickListener = { id ->
                internalIntents.showConferenceSubdirectoryActivity(requireActivity(), screenId, id, viewModel.collectionId, ConferenceSubdirectoryType.SPEAKER)
            }
        }

        binding.speakerRecyclerView.adapter = adapter
        binding.speakerRecyclerView.hideKeyboardOnScroll(requireActivity(), binding.speakersListFilterEditText)
        (binding.speakerRecyclerView.layoutManager as GridLayoutManager).spanSizeLookup = NavSpanSizeLookup(binding.speakerRecyclerView.layoutManager as GridLayoutManager, true)
    }

    private fun setupViewModelObservers() {
        viewModel.speakerDirectoryList.observe(viewLifecycleOwner, Observer { speakerDirectoryList ->
            speakerDirectoryList ?: return@Observer
            if (viewModel.restoreScrollPosition) {
                // The flag is cleared before scrolling, so later list emissions, such as filter
                // results, do not jump back to the saved position.
                viewModel.restoreScrollPosition = false
                restoreScrollPosition(viewModel.scrollPosition)
            }
        })
        // Filter text
        binding.speakersListFilterEditText.textWatcherLiveData.observe(viewLifecycleOwner, Observer { editableText ->
            viewModel.setFilterText(editableText.toString())
        })
    }

    private fun restoreScrollPosition(position: Int) {
        // `GridLayoutManager` extends `LinearLayoutManager`, so this cast accepts the grid set up
        // above.
        val layoutManager = binding.speakerRecyclerView.layoutManager as LinearLayoutManager
        // An offset of 0 aligns the item with the top edge. For example, position 12 puts item 12
        // first on screen.
        layoutManager.scrollToPositionWithOffset(position, 0)
    }

    companion object : SelfFragmentCompanion<Companion>(SpeakerDirectoryFragment::class) {
        fun newInstance(context: Context, screenId: Long, languageId: Long, collectionId: Long, scrollPosition: Int): SpeakerDirectoryFragment {

            // The fragment is created through its no-argument constructor, so the `init` injection
            // still runs.
            val fragment = Fragment.instantiate(context, SpeakerDirectoryFragment::class.java.name) as SpeakerDirectoryFragment
            val args = Bundle().apply {
                // The base bundle is copied first, and then this fragment's own keys are added on
                // top of it.
                putAll(getBaseBundle(screenId.toString(), languageId))
                this.collectionId = collectionId
                this.screenId = screenId
                this.scrollPosition = scrollPosition
            }
            fragment.arguments = args
            return fragment
        }

        /**
         * These extension properties read and write `Bundle` keys. A key that is absent reads as
         * 0.
         */
        var Bundle.collectionId by BundleExtra.Long(defaultValue = 0L)
        var Bundle.screenId by BundleExtra.Long(defaultValue = 0L)
        var Bundle.scrollPosition by BundleExtra.Int(defaultValue = 0)
    }
}
