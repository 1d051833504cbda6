/*
 * Walks up the fragment's parent chain and returns the nearest ancestor that is a ContentFragment,
 * throwing IllegalStateException if the chain ends without one.
 */
package org.valnoria.ldssa.ux.content.item.web

import androidx.fragment.app.Fragment
import org.valnoria.ldssa.ux.content.item.ContentFragment

class ContentItemWebParentFinder(
    private val fragment: ContentItemWebFragment,
) : () -> ContentFragment {
    override fun invoke(): ContentFragment {
        // Only parents are tested, so the starting fragment itself never matches.
        var childFragment: Fragment? = fragment
        while (childFragment != null) {
            val parentFragment = childFragment.parentFragment
            if (parentFragment is ContentFragment) {
                return parentFragment
            } else
                childFragment = parentFragment
        }
        throw IllegalStateException("Could not find parent ContentFragment for childFragment [$fragment]")
    }
}
