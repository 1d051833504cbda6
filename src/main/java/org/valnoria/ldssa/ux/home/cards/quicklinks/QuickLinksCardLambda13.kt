/*
 * Draws one collection quick-link item inside a lazy list and picks one of two looks by classId.
 * Ids 0 and 1 use the medium shape and titleMedium text. Id 2 and any other id pass no shape, the
 * colour scheme's onSurfaceVariant and bodyMedium text. Each body skips when the composer allows
 * it and draws nothing when collectionInfo is null. Otherwise it remembers a
 * QuickLinksCardLambda20 click handler, which is rebuilt only when onClick or the info changes,
 * and passes it with itemWidth to QuickLinkItem_K679heY.
 */
package org.valnoria.ldssa.ux.home.cards.quicklinks

import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalShapes
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.google.firebase.firestore.index.IndexByteEncoder
import org.valnoria.ldssa.shared.model.domain.homescreen.CollectionInfo

class QuickLinksCardLambda13(
    val collectionInfo: CollectionInfo?,
    val itemWidth: Float,
    val onClick: (CollectionInfo) -> Unit,
    // Selects which of the merged lambda bodies runs
    val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // The scope is only checked for type: anything that is not a LazyItemScopeImpl throws
        // ClassCastException, and nothing else here reads it.
        scope as LazyItemScopeImpl
        val composerImpl = composer as ComposerImpl
        val changedFlags = changed as Int
        when (classId) {
            0 -> {
                // With changedFlags 16, (16 and 0x11) is 16, so the first argument is false and
                // shouldExecute may skip. With 17 or 0 it is true and the body runs. A skipped
                // body calls skipToGroupEnd so the composer's slot table stays aligned.
                if (composerImpl.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    val info = collectionInfo
                    if (info == null) {
                        // A null info opens an empty replace group that end closes below, so
                        // nothing is drawn but the group structure stays balanced.
                        composerImpl.startReplaceGroup(303727187)
                    } else {
                        // The non-null key is one higher than the null key, so a switch between
                        // null and non-null replaces the group's content instead of reusing it.
                        composerImpl.startReplaceGroup(303727188)
                        val medium = composerImpl.consume(LocalShapes).medium
                        val titleMedium = composerImpl.consume(LocalTypography).titleMedium
                        // Using or instead of || makes both changed and changedInstance run and
                        // record their current values. With short-circuiting, the info would go
                        // unrecorded whenever onClick had changed, and later comparisons would go
                        // wrong.
                        val invalid = composerImpl.changed(onClick) or composerImpl.changedInstance(info)
                        var onItemClick = composerImpl.rememberedValue()
                        // Empty marks a slot that holds nothing yet, so a handler is created on
                        // first composition as well as after any change.
                        if (invalid || onItemClick == Composer.Companion.Empty) {
                            // The last argument is the handler's own classId. Every
                            // QuickLinksCardLambda20 id forwards info to onClick and ignores the
                            // QuickLinkInfo that was clicked.
                            onItemClick = QuickLinksCardLambda20(onClick, info, 0)
                            composerImpl.updateRememberedValue(onItemClick)
                        }
                        // rememberedValue returns Any?, so the handler is cast to Function1 before
                        // it is passed to the item as its click callback.
                        IndexByteEncoder.AscendingIndexByteEncoder.QuickLinkItem_K679heY(info, itemWidth, medium, 0L, titleMedium, onItemClick as Function1<*, *>, composerImpl, 48, 8)
                    }
                    // Closes the replace group on both the null and the non-null path.
                    composerImpl.end(false)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            1 -> {
                // Same as id 0 except for the group keys and the handler's classId of 1.
                if (composerImpl.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    val info = collectionInfo
                    if (info == null) {
                        composerImpl.startReplaceGroup(182555400)
                    } else {
                        composerImpl.startReplaceGroup(182555401)
                        val medium = composerImpl.consume(LocalShapes).medium
                        val titleMedium = composerImpl.consume(LocalTypography).titleMedium
                        val invalid = composerImpl.changed(onClick) or composerImpl.changedInstance(info)
                        var onItemClick = composerImpl.rememberedValue()
                        if (invalid || onItemClick == Composer.Companion.Empty) {
                            onItemClick = QuickLinksCardLambda20(onClick, info, 1)
                            composerImpl.updateRememberedValue(onItemClick)
                        }
                        IndexByteEncoder.AscendingIndexByteEncoder.QuickLinkItem_K679heY(info, itemWidth, medium, 0L, titleMedium, onItemClick as Function1<*, *>, composerImpl, 48, 8)
                    }
                    composerImpl.end(false)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            2 -> {
                if (composerImpl.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    val info = collectionInfo
                    if (info == null) {
                        composerImpl.startReplaceGroup(427648813)
                    } else {
                        composerImpl.startReplaceGroup(427648814)
                        // This look styles the item with onSurfaceVariant and bodyMedium instead
                        // of a shape and titleMedium.
                        val onSurfaceVariant = composerImpl.consume(LocalColorScheme).onSurfaceVariant
                        val bodyMedium = composerImpl.consume(LocalTypography).bodyMedium
                        val invalid = composerImpl.changed(onClick) or composerImpl.changedInstance(info)
                        var onItemClick = composerImpl.rememberedValue()
                        if (invalid || onItemClick == Composer.Companion.Empty) {
                            // Id 2 creates a handler with classId 3 and the else branch below uses
                            // 2. All QuickLinksCardLambda20 ids make the same call, so a click has
                            // the same effect.
                            onItemClick = QuickLinksCardLambda20(onClick, info, 3)
                            composerImpl.updateRememberedValue(onItemClick)
                        }
                        // This variant passes null for the shape, and the trailing constant is 4
                        // instead of 8.
                        IndexByteEncoder.AscendingIndexByteEncoder.QuickLinkItem_K679heY(info, itemWidth, null, onSurfaceVariant, bodyMedium, onItemClick as Function1<*, *>, composerImpl, 48, 4)
                    }
                    composerImpl.end(false)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                // Matches id 2 apart from the group keys and the handler's classId.
                if (composerImpl.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    val info = collectionInfo
                    if (info == null) {
                        composerImpl.startReplaceGroup(966421842)
                    } else {
                        composerImpl.startReplaceGroup(966421843)
                        val onSurfaceVariant = composerImpl.consume(LocalColorScheme).onSurfaceVariant
                        val bodyMedium = composerImpl.consume(LocalTypography).bodyMedium
                        val invalid = composerImpl.changed(onClick) or composerImpl.changedInstance(info)
                        var onItemClick = composerImpl.rememberedValue()
                        if (invalid || onItemClick == Composer.Companion.Empty) {
                            onItemClick = QuickLinksCardLambda20(onClick, info, 2)
                            composerImpl.updateRememberedValue(onItemClick)
                        }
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
