/*
 * Forwards a click to createNewPlaylistsData.onClick; all three classId branches make the same
 * call, so classId does not change the outcome.
 */
package org.valnoria.ldssa.ux.home.cards.playlists

class PlaylistsCardKtExternalSyntheticLambda17(val createNewPlaylistsData: CreateNewPlaylistsData, val classId: Int) : Function0<Unit> {

    override fun invoke() {
        when (classId) {
            0 -> {
                createNewPlaylistsData.onClick.invoke()
            }
            1 -> {
                createNewPlaylistsData.onClick.invoke()
            }
            else -> {
                createNewPlaylistsData.onClick.invoke()
            }
        }
    }
}
