/*
 * Builds a mediator that links the activity's search tab layout to its view pager, with each tab
 * labelled by the configuration strategy.
 */
package org.valnoria.ldssa.ux.search

import com.google.android.material.tabs.TabLayoutMediator

internal class SearchActivityTabLayoutMediator(val activity: SearchActivity) : () -> TabLayoutMediator {
    override fun invoke(): TabLayoutMediator = TabLayoutMediator(activity.binding.searchTabLayout, activity.binding.searchViewPager, SearchActivityTabConfigurationStrategy(this))
}
