/*
 * Turns a position value into scroll state on the fragment's view model and calls showFab(true).
 */
package org.valnoria.ldssa.ux.content.item.web

internal fun ContentItemWebFragmentObserverCollectLatestValue(value: Any?, fragment: ContentItemWebFragment) {
    // Throws if value is null or not a Number.
    val position = (value as Number).toInt()
    fragment.contentViewModel.apply {
        // -1 is skipped. For example, with last 100 and new 80, scrolling-up becomes true and both
        // positions become 80.
        if (position != -1) {
            _isScrollingUpFlow.value = position < lastScrollPosition
            lastScrollPosition = position
            scrollPosition = position
            showFab(true)
        }
    }
}
