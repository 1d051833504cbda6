/*
 * Supplies the ViewPager2 pages of the notes screen, one per NotesTabType value, in declaration
 * order. Each page is built through the injected FragmentFactory and gets arguments carrying
 * screenId and languageId. showFab lets the host ask whether a page's tab shows a floating action
 * button.
 */
package org.valnoria.ldssa.ux.annotations.notes

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.viewpager2.adapter.FragmentStateAdapter
import org.valnoria.ldssa.ux.annotations.allannotations.AllAnnotationsFragment
import org.valnoria.ldssa.ux.annotations.notebooks.NotebooksFragment
import org.valnoria.ldssa.ux.annotations.tags.TagsFragment

class NotesPagerAdapter(
    private val fragmentActivity: FragmentActivity,
    private val fragmentFactory: FragmentFactory,
    private val screenId: String,
    private val languageId: Long
) : FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment {
        // Page positions are enum ordinals: 0 is ALL, 1 is TAGS and 2 is NOTEBOOKS. A position
        // outside 0..2 throws an index exception.
        val tabType = NotesTabType.values()[position]
        return when (tabType) {
            // The arguments are set right after instantiation, so the fragment holds them before
            // the adapter returns it.
            NotesTabType.ALL -> fragmentFactory.instantiate(
                fragmentActivity.classLoader,
                AllAnnotationsFragment::class.java.name
            ).also { it.arguments = AllAnnotationsFragment.newArgBundle(screenId, languageId) }
            NotesTabType.TAGS -> fragmentFactory.instantiate(
                fragmentActivity.classLoader,
                TagsFragment::class.java.name
            ).also { it.arguments = TagsFragment.newArgBundle(screenId, languageId) }
            NotesTabType.NOTEBOOKS -> fragmentFactory.instantiate(
                fragmentActivity.classLoader,
                NotebooksFragment::class.java.name
            ).also { it.arguments = NotebooksFragment.newArgBundle(screenId, languageId) }
        }
    }

    /**
     * Returns true only for position 2 (NOTEBOOKS). It uses the same ordinal mapping, so the same
     * range rule applies.
     */
    fun showFab(position: Int): Boolean {
        val tabType = NotesTabType.values()[position]
        return when (tabType) {
            NotesTabType.NOTEBOOKS -> true
            else -> false
        }
    }

    override fun getItemCount() = NotesTabType.values().size
}
