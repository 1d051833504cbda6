/*
 * Holds three optional quick-link infos, an item list and three click callbacks, and passes them
 * to one of two card layouts when it is invoked with a composer. classId 0 goes to MediumCard and
 * any other value goes to CompactCard. Both receive the same arguments in the same order and
 * differ only in the layout function they call.
 */
package org.valnoria.ldssa.ux.home.cards.quicklinks

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import com.google.firebase.firestore.index.IndexByteEncoder
import org.valnoria.ldssa.shared.model.domain.homescreen.CollectionInfo
import org.valnoria.ldssa.shared.model.domain.homescreen.GeneralConferenceInfo

class QuickLinksCardLambda10(
    val scripturesInfo: CollectionInfo?,
    val generalConferenceInfo: GeneralConferenceInfo?,
    val musicInfo: CollectionInfo?,
    val items: List<*>?,
    val onScripturesClick: (CollectionInfo) -> Unit,
    val onGeneralConferenceClick: (GeneralConferenceInfo) -> Unit,
    val onMusicClick: (CollectionInfo) -> Unit,
    changed: Int,
    // Selects which of the merged lambda bodies runs
    val classId: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        when (classId) {
            0 -> {
                val composerImpl = composer as ComposerImpl
                changedFlags as Int
                // The flags come from the constant 1, not from changedFlags, which the cast above
                // only checks for type.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                IndexByteEncoder.AscendingIndexByteEncoder.MediumCard(scripturesInfo, generalConferenceInfo, musicInfo, items, onScripturesClick, onGeneralConferenceClick, onMusicClick, composerImpl, updateChangedFlags)
            }
            else -> {
                val composerImpl = composer as ComposerImpl
                changedFlags as Int
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                // This call has the same arguments as the MediumCard call; only the layout
                // function differs.
                IndexByteEncoder.AscendingIndexByteEncoder.CompactCard(scripturesInfo, generalConferenceInfo, musicInfo, items, onScripturesClick, onGeneralConferenceClick, onMusicClick, composerImpl, updateChangedFlags)
            }
        }
        return Unit
    }
}
