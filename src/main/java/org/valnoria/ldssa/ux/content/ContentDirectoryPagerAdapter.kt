/*
 * Supplies the pages of a ViewPager2 content directory, building each page's fragment on demand
 * from the ids and scroll position given to the constructor. The page count is the length of a
 * string array chosen once from hasTopics. createFragment and getTabBaseText both map positions
 * through the TAB_POSITION constants. Position 1 gets an alphabetical music listing and position 2
 * a topic directory. Every other position gets a numeric music listing or a default one, depending
 * on isMusicContentItem.
 */
package org.valnoria.ldssa.ux.content

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.viewpager2.adapter.FragmentStateAdapter
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.content.directory.ContentDirectoryFragment
import org.valnoria.ldssa.ux.content.directory.ContentDirectoryType
import org.valnoria.ldssa.ux.content.directory.topic.ContentTopicDirectoryFragment

class ContentDirectoryPagerAdapter(
    private val fragmentActivity: FragmentActivity,
    private val fragmentFactory: FragmentFactory,
    private val screenId: String,
    private val languageId: Long,
    private val itemId: String,
    private val collectionId: Long,
    private val navCollectionId: Long,
    private val navCollectionUri: String,
    private val scrollPosition: Int,
    private val isMusicContentItem: Boolean = false,
    hasTopics: Boolean,
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * These are the tab labels, fixed at construction; getItemCount returns their count, so the
     * resource chosen here sets how many pages the pager creates.
     */
    private val titles: Array<String>

    init {
        // hasTopics is only read here and not stored, so the choice cannot change for this
        // adapter's lifetime.
        titles = if (hasTopics) fragmentActivity.resources.getStringArray(R.array.content_directory_music_tab_titles_with_topics)
        else fragmentActivity.resources.getStringArray(R.array.content_directory_music_tab_titles_without_topics)
    }

    /**
     * FragmentStateAdapter calls this when a page needs a fragment, and each call builds a new
     * instance; the position also goes into the argument bundle.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment = when (position) {
            TAB_POSITION_ABC -> {
                // Creating through the FragmentFactory rather than a constructor lets the
                // installed factory decide how the class named here is built.
                fragmentFactory.instantiate(fragmentActivity.classLoader, ContentDirectoryFragment::class.java.name)
                    .apply {
                        arguments = ContentDirectoryFragment.newArgBundle(
                            screenId,
                            languageId,
                            itemId,
                            collectionId,
                            navCollectionId,
                            navCollectionUri,
                            scrollPosition,
                            position,
                            ContentDirectoryType.MUSIC_ABC
                        )
                    }
            }

            TAB_POSITION_TOPICS -> {
                fragmentFactory.instantiate(fragmentActivity.classLoader, ContentTopicDirectoryFragment::class.java.name)
                    .apply {
                        // Unlike the other tabs, this bundle takes no navCollectionUri and no
                        // ContentDirectoryType.
                        arguments = ContentTopicDirectoryFragment.newArgBundle(
                            screenId,
                            languageId,
                            itemId,
                            collectionId,
                            navCollectionId,
                            scrollPosition,
                            position
                        )
                    }
            }

            else -> {
                fragmentFactory.instantiate(fragmentActivity.classLoader, ContentDirectoryFragment::class.java.name)
                    .apply {
                        // Position 0 and any other position land here; position 0 with
                        // isMusicContentItem true yields MUSIC_123, and with the default false it
                        // yields DEFAULT.
                        arguments = if (isMusicContentItem) ContentDirectoryFragment.newArgBundle(
                            screenId,
                            languageId,
                            itemId,
                            collectionId,
                            navCollectionId,
                            navCollectionUri,
                            scrollPosition,
                            position,
                            ContentDirectoryType.MUSIC_123
                        )
                        else ContentDirectoryFragment.newArgBundle(
                            screenId,
                            languageId,
                            itemId,
                            collectionId,
                            navCollectionId,
                            navCollectionUri,
                            scrollPosition,
                            position,
                            ContentDirectoryType.DEFAULT
                        )
                    }
            }
        }
        return fragment
    }

    override fun getItemCount(): Int = titles.size

    /**
     * Labels come from fixed array indexes, and positions outside 0 to 2 get an empty string.
     */
    fun getTabBaseText(position: Int): CharSequence {
        return when (position) {
            TAB_POSITION_123 -> titles[0]
            TAB_POSITION_ABC -> titles[1]
            TAB_POSITION_TOPICS -> titles[2]
            else -> ""
        }
    }

    companion object {
        const val TAB_POSITION_123 = 0
        const val TAB_POSITION_ABC = 1
        const val TAB_POSITION_TOPICS = 2
    }
}
