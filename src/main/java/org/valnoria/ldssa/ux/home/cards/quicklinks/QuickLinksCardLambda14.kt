/*
 * Draws one General Conference quick-link item inside a lazy list. classId 0 gives the
 * medium-shape, titleMedium look, and any other id gives the onSurfaceVariant, bodyMedium look. A
 * null generalConferenceInfo yields an empty replace group. Otherwise a QuickLinksCardLambda19
 * handler is remembered and passed with itemWidth to QuickLinkItem_K679heY; it is rebuilt only
 * when onGeneralConferenceClick or the info changes.
 */
package org.valnoria.ldssa.ux.home.cards.quicklinks

import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalShapes
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.google.firebase.firestore.index.IndexByteEncoder
import org.valnoria.ldssa.shared.model.domain.homescreen.GeneralConferenceInfo

class QuickLinksCardLambda14(
    val generalConferenceInfo: GeneralConferenceInfo?,
    val itemWidth: Float,
    val onGeneralConferenceClick: (GeneralConferenceInfo) -> Unit,
    // Selects which of the merged lambda bodies runs
    val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        scope as LazyItemScopeImpl
        val composerImpl = composer as ComposerImpl
        val changedFlags = changed as Int
        when (classId) {
            0 -> {
                // The body runs unless the flags masked with 0x11 equal 16 and the composer allows
                // skipping. When the body is skipped, skipToGroupEnd keeps the group structure in
                // step.
                if (composerImpl.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    val info = generalConferenceInfo
                    if (info == null) {
                        // The negative keys pair the same way as positive ones: the null key is
                        // one below the non-null key, so a change between the two replaces the
                        // group.
                        composerImpl.startReplaceGroup(-2110087547)
                    } else {
                        composerImpl.startReplaceGroup(-2110087546)
                        val medium = composerImpl.consume(LocalShapes).medium
                        val titleMedium = composerImpl.consume(LocalTypography).titleMedium
                        // or evaluates both checks, so both current values are stored for the next
                        // comparison.
                        val invalid = composerImpl.changed(onGeneralConferenceClick) or composerImpl.changedInstance(info)
                        var onItemClick = composerImpl.rememberedValue()
                        if (invalid || onItemClick == Composer.Companion.Empty) {
                            // Both QuickLinksCardLambda19 ids call onGeneralConferenceClick with
                            // this captured info, not with the QuickLinkInfo the item reports.
                            onItemClick = QuickLinksCardLambda19(onGeneralConferenceClick, info, 0)
                            composerImpl.updateRememberedValue(onItemClick)
                        }
                        IndexByteEncoder.AscendingIndexByteEncoder.QuickLinkItem_K679heY(info, itemWidth, medium, 0L, titleMedium, onItemClick as Function1<*, *>, composerImpl, 48, 8)
                    }
                    // Ends the replace group opened on either path.
                    composerImpl.end(false)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                // Same structure as id 0, with its own group keys and handler id 1.
                if (composerImpl.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    val info = generalConferenceInfo
                    if (info == null) {
                        composerImpl.startReplaceGroup(-1386423379)
                    } else {
                        composerImpl.startReplaceGroup(-1386423378)
                        val onSurfaceVariant = composerImpl.consume(LocalColorScheme).onSurfaceVariant
                        val bodyMedium = composerImpl.consume(LocalTypography).bodyMedium
                        val invalid = composerImpl.changed(onGeneralConferenceClick) or composerImpl.changedInstance(info)
                        var onItemClick = composerImpl.rememberedValue()
                        if (invalid || onItemClick == Composer.Companion.Empty) {
                            onItemClick = QuickLinksCardLambda19(onGeneralConferenceClick, info, 1)
                            composerImpl.updateRememberedValue(onItemClick)
                        }
                        // No shape is passed here, the colour is onSurfaceVariant and the trailing
                        // constant is 4.
                        IndexByteEncoder.AscendingIndexByteEncoder.QuickLinkItem_K679heY(info, itemWidth, null, onSurfaceVariant, bodyMedium, onItemClick as Function1<*, *>, composerImpl, 48, 4)
                    }
                    composerImpl.end(false)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
