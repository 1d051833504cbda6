/*
 * Labels each search tab with the activity's base text for its position, and hides the suggestions
 * tab at position 0.
 */
package org.valnoria.ldssa.ux.search

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

internal class SearchActivityTabConfigurationStrategy(val outer: SearchActivityTabLayoutMediator) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        if (position == 0) // SuggestionsView tab (hide as not needed)
        {
            tab.view.visibility = View.GONE
        }
        // The label is set on every tab, including the hidden one at position 0.
        tab.text = outer.activity.getTabBaseText(position)
    }
}
