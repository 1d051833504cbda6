package org.valnoria.ldssa.ux.main

/**
 * The destinations of the bottom navigation bar. RECENTLY_VIEWD opens the library of the screen's
 * locale, SCREENS opens the list of open screens.
 */
enum class NavBarItem {
    HOME,
    RECENTLY_VIEWD,
    SCREENS,
}
