package org.valnoria.ldssa.ux.main

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import org.valnoria.ldssa.ux.playlist.playlists.PlaylistsFragment

/**
 * Restart blocks of compiled composables, merged into one class by R8: on recomposition the
 * composable is called again with the arguments it captured and its changed flags (forced). classId
 * selects the composable; 17 is PlaylistsFragment's ComposeScreen (captured: the fragment and the
 * nav controller).
 */
class `MainActivity$$ExternalSyntheticLambda7`(
    private val first: Any?,
    private val second: Any?,
    private val changed: Int,
    private val classId: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        when (classId) {
            17 -> (first as PlaylistsFragment).ComposeScreen(second as NavController, composer, updateChangedFlags(changed or 1))
            else -> throw IllegalArgumentException("Unknown classId $classId")
        }
    }
}
