/*
 * Supplies tabbed directory pages whose count and titles come from a string array; each position
 * builds a fragment from the shared screen, language, collection and scroll values, and
 * getScrollPosition reads the scroll position back using the same position mapping.
 */
package org.valnoria.ldssa.ux.catalog

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.catalog.conference.speakerdirectory.SpeakerDirectoryFragment
import org.valnoria.ldssa.ux.catalog.conference.topicdirectory.TopicDirectoryFragment
import org.valnoria.mobile.ui.viewpager.FragmentListPagerAdapter

class CatalogDirectoryPagerAdapter(
    val context: Context,
    fragmentManager: FragmentManager,
    val screenId: Long,
    val languageId: Long,
    val collectionId: Long,
    val scrollPosition: Int,
    val scrollToItemId: String,
) : FragmentListPagerAdapter(fragmentManager) {

    private val titles = context.resources.getStringArray(R.array.general_conference_tab_titles)

    override fun getPageTitle(position: Int): String {
        return titles[position]
    }

    /**
     * Position 1 is the speaker page, 2 the topic page, and 0 or any other position the catalog
     * page, the only one given scrollToItemId.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            1 -> SpeakerDirectoryFragment.newInstance(context, screenId, languageId, collectionId, scrollPosition)

            2 -> TopicDirectoryFragment.newInstance(context, screenId, languageId, collectionId, scrollPosition)

            else -> CatalogDirectoryFragment.newInstance(context, screenId, languageId, collectionId, scrollPosition, scrollToItemId)
        }
    }

    override fun getCount(): Int {
        return titles.size
    }

    /**
     * Returns 0 when getFragment gives null; the casts assume the page at each position is the
     * type getItem made for it.
     */
    fun getScrollPosition(position: Int): Int {
        return getFragment(position)?.run {
            when (position) {
                1 -> (this as SpeakerDirectoryFragment).fragmentScrollPosition

                2 -> (this as TopicDirectoryFragment).fragmentScrollPosition

                else -> (this as CatalogDirectoryFragment).fragmentScrollPosition
            }
        } ?: 0
    }

}
