/*
 * Keeps a position-to-fragment map next to the state-saving pager adapter so callers can reach a
 * live page fragment directly. An entry is added when the superclass instantiates a page and
 * removed when it destroys one. getFragment therefore returns null for any position that has no
 * page in place.
 */
package org.valnoria.mobile.ui.viewpager

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * A FragmentStatePagerAdapter with a sparse-list-based direct retrieval of Fragment objects
 */
@Deprecated("FragmentStatePagerAdapter is no longer maintained by Google")
abstract class FragmentListStatePagerAdapter(
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm) {

    private val fragments = SparseArray<Fragment>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val obj = super.instantiateItem(container, position)
        // The superclass returns Any, so only Fragment results are recorded.
        if (obj is Fragment) {
            fragments.put(position, obj)
        }
        return obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The entry is dropped before the superclass tears the page down, so the map never hands
        // out a destroyed fragment.
        fragments.remove(position)
        super.destroyItem(container, position, obj)
    }

    fun getFragment(position: Int): Fragment? {
        return fragments.get(position)
    }
}
