/*
 * Works as a composable lambda that Compose calls with a Composer. Each call draws either
 * ContentMusicTabRow or ContentMusicTabs, depending on useTabRow. Both get the captured titles,
 * last tab position and selection callback.
 */
package org.valnoria.ldssa.ux.content.directory.music

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Recomposes either the music tabs or the music tab row with the captured arguments
class ContentMusicTabsLambda(
    private val tabTitles: List<String>,
    private val lastTabPosition: Int,
    private val onTabSelected: (Int) -> Unit,
    private val useTabRow: Boolean,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    /**
     * The incoming changedFlags is not used. Each call passes changed with its lowest bit set (4
     * becomes 5), run through updateChangedFlags.
     */
    override operator fun invoke(composer: Composer, changedFlags: Int) {
        if (useTabRow) {
            ContentMusicTabRow(
                lastTabPosition,
                updateChangedFlags(changed or 1),
                composer,
                tabTitles,
                onTabSelected,
            )
        } else {
            ContentMusicTabs(
                lastTabPosition,
                updateChangedFlags(changed or 1),
                composer,
                tabTitles,
                onTabSelected,
            )
        }
    }
}
