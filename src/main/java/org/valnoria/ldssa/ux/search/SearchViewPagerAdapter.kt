/*
 * Creates the fragment for each page of the search view pager: one suggestions page, then result
 * pages for all, scriptures, conference, notes, magazines and other content. Each fragment is
 * built through the injected FragmentFactory with the activity's class loader, then given an
 * argument bundle with the screen and language ids. Result pages also get their own position in
 * the bundle. FragmentStateAdapter calls createFragment when a page needs a new fragment and keeps
 * the state of the fragments it holds.
 */
package org.valnoria.ldssa.ux.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.viewpager2.adapter.FragmentStateAdapter

import org.valnoria.ldssa.ux.search.fragments.all.AllSearchFragment
import org.valnoria.ldssa.ux.search.fragments.conference.ConferenceSearchFragment
import org.valnoria.ldssa.ux.search.fragments.magazines.MagazinesSearchFragment
import org.valnoria.ldssa.ux.search.fragments.notes.NotesSearchFragment
import org.valnoria.ldssa.ux.search.fragments.other.OtherSearchFragment
import org.valnoria.ldssa.ux.search.fragments.scriptures.ScripturesSearchFragment
import org.valnoria.ldssa.ux.search.fragments.suggestions.SearchSuggestionsFragment

/**
 * Every field is read on each createFragment call, and fragmentActivity both hosts the adapter and
 * supplies the class loader.
 */
class SearchViewPagerAdapter(
    private val fragmentActivity: FragmentActivity,
    private val fragmentFactory: FragmentFactory,
    private val screenId: String,
    private val languageId: Long
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * The pager has seven pages, positions 0 to 6. Adding a tab means raising SEARCH_TAB_SIZE and
     * adding a matching branch in createFragment.
     */
    override fun getItemCount(): Int = SEARCH_TAB_SIZE

    @Suppress("CyclomaticComplexMethod")
    override fun createFragment(position: Int): Fragment {
        val fragment: Fragment
        when (position) {
            // The suggestions bundle carries no position, unlike the result pages.
            TAB_POSITION_SUGGESTIONS -> {
                fragment = fragmentFactory.instantiate(fragmentActivity.classLoader, SearchSuggestionsFragment::class.java.name)
                fragment.arguments = SearchSuggestionsFragment.newArgBundle(screenId, languageId)
            }
            TAB_POSITION_ALL -> {
                fragment = fragmentFactory.instantiate(fragmentActivity.classLoader, AllSearchFragment::class.java.name)
                // The position stored here is always 1, the value of TAB_POSITION_ALL.
                fragment.arguments = AllSearchFragment.newArgBundle(screenId, languageId, position)
            }
            TAB_POSITION_SCRIPTURE -> {
                fragment = fragmentFactory.instantiate(fragmentActivity.classLoader, ScripturesSearchFragment::class.java.name)
                fragment.arguments = ScripturesSearchFragment.newArgBundle(screenId, languageId, position)
            }
            TAB_POSITION_CONFERENCE -> {
                fragment = fragmentFactory.instantiate(fragmentActivity.classLoader, ConferenceSearchFragment::class.java.name)
                fragment.arguments = ConferenceSearchFragment.newArgBundle(screenId, languageId, position)
            }
            TAB_POSITION_NOTES -> {
                fragment = fragmentFactory.instantiate(fragmentActivity.classLoader, NotesSearchFragment::class.java.name)
                fragment.arguments = NotesSearchFragment.newArgBundle(screenId, languageId, position)
            }
            TAB_POSITION_MAGAZINES -> {
                fragment = fragmentFactory.instantiate(fragmentActivity.classLoader, MagazinesSearchFragment::class.java.name)
                fragment.arguments = MagazinesSearchFragment.newArgBundle(screenId, languageId, position)
            }
            TAB_POSITION_OTHER -> {
                fragment = fragmentFactory.instantiate(fragmentActivity.classLoader, OtherSearchFragment::class.java.name)
                fragment.arguments = OtherSearchFragment.newArgBundle(screenId, languageId, position)
            }
            else -> {
                fragment = fragmentFactory.instantiate(fragmentActivity.classLoader, SearchSuggestionsFragment::class.java.name)
                fragment.arguments = SearchSuggestionsFragment.newArgBundle(screenId, languageId)
            }
        }
        return fragment
    }

    /**
     * These are the adapter's page indices. The tab strategy uses them too and hides position 0.
     */
    companion object {
        const val SEARCH_TAB_SIZE = 7
        const val TAB_POSITION_SUGGESTIONS = 0
        const val TAB_POSITION_ALL = 1
        const val TAB_POSITION_SCRIPTURE = 2
        const val TAB_POSITION_CONFERENCE = 3
        const val TAB_POSITION_NOTES = 4
        const val TAB_POSITION_MAGAZINES = 5
        const val TAB_POSITION_OTHER = 6
    }
}
