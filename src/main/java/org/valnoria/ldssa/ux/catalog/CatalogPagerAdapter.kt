/*
 * Supplies the fragments for a catalog screen's tab pager, with one page per entry in a
 * string-array resource. Position 1 gets a speaker subdirectory fragment, position 2 a topic
 * subdirectory fragment, and every other position a directory fragment. Each page is created
 * through the injected FragmentFactory and given an argument bundle built from the same
 * constructor values. getScrollPosition later reads the scroll position back from a page already
 * created, so its position-to-class mapping must match the one in getItem.
 */
package org.valnoria.ldssa.ux.catalog

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.catalog.conference.speakerdirectory.SpeakerCatalogSubdirectoryFragment
import org.valnoria.ldssa.ux.catalog.conference.topicdirectory.TopicCatalogSubdirectoryFragment
import org.valnoria.ldssa.ux.catalog.directory.CatalogDirectoryFragment
import org.valnoria.mobile.ui.viewpager.FragmentListPagerAdapter

class CatalogPagerAdapter(
    private val context: Context,
    private val fragmentFactory: FragmentFactory,
    fragmentManager: FragmentManager,
    private val screenId: String,
    private val languageId: Long,
    private val collectionId: Long,
    private val scrollPosition: Int,
    private val scrollToItemId: String
) : FragmentListPagerAdapter(fragmentManager) {

    /**
     * This array sets both the tab labels and the page count, so with more than three entries
     * every extra position also becomes a directory page.
     */
    private val titles: Array<String> = context.resources.getStringArray(R.array.general_conference_tab_titles)

    override fun getPageTitle(position: Int): String {
        // There is no bounds check, so a position outside the array throws.
        return titles[position]
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            1 -> {
                // Creating the page through the factory rather than a constructor leaves
                // construction, and any dependencies, to the factory.
                val fragment = fragmentFactory.instantiate(
                    context.classLoader,
                    SpeakerCatalogSubdirectoryFragment::class.java.name
                )
                // Every page gets the same screen, language, collection and scroll position
                // values.
                fragment.arguments = SpeakerCatalogSubdirectoryFragment.newArgBundle(
                    screenId = screenId,
                    languageId = languageId,
                    collectionId = collectionId,
                    scrollPosition = scrollPosition
                )
                fragment
            }
            2 -> {
                val fragment = fragmentFactory.instantiate(
                    context.classLoader,
                    TopicCatalogSubdirectoryFragment::class.java.name
                )
                fragment.arguments = TopicCatalogSubdirectoryFragment.newArgBundle(
                    screenId = screenId,
                    languageId = languageId,
                    collectionId = collectionId,
                    scrollPosition = scrollPosition
                )
                fragment
            }
            else -> {
                val fragment = fragmentFactory.instantiate(
                    context.classLoader,
                    CatalogDirectoryFragment::class.java.name
                )
                // Only the directory page is also given scrollToItemId.
                fragment.arguments = CatalogDirectoryFragment.newArgBundle(
                    screenId = screenId,
                    languageId = languageId,
                    collectionId = collectionId,
                    scrollPosition = scrollPosition,
                    scrollToItemId = scrollToItemId
                )
                fragment
            }
        }
    }

    override fun getCount(): Int {
        return titles.size
    }

    fun getScrollPosition(position: Int): Int {
        // A page that getFragment cannot return reports 0.
        val fragment = getFragment(position) ?: return 0

        return when (position) {
            // The cast throws ClassCastException if the page at this position is not the class
            // that getItem creates for it.
            1 -> (fragment as SpeakerCatalogSubdirectoryFragment).fragmentScrollPosition
            2 -> (fragment as TopicCatalogSubdirectoryFragment).fragmentScrollPosition
            else -> (fragment as CatalogDirectoryFragment).fragmentScrollPosition
        }
    }
}
