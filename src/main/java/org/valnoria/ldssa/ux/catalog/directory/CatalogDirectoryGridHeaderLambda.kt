/*
 * Draws the header entry of a lazy grid or list, with classId choosing the variant. Values 0 and 1
 * show the first banner of listState inside a padded Box, 0 in a grid cell and 1 in a list item.
 * Value 2 and any other value show a speaker row whose label comes from a string resource. Each
 * branch casts the scope to the item scope it expects and runs its body only when the flags in p3
 * require it; otherwise it tells the composer to skip the group. The same three fields carry
 * different types per branch: banner click, banner list and Instant for 0 and 1; speaker-item
 * click, speaker list and nullable String for the others.
 */
package org.valnoria.ldssa.ux.catalog.directory

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.time.Instant
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.catalog.speaker.SpeakerDirectoryItem
import org.valnoria.ldssa.shared.model.domain.banner.Banner
import org.valnoria.ldssa.ux.home.cards.banner.LibraryBannerCard
import org.valnoria.ldssa.ux.search.advancedsearchfilters.speakers.SpeakerListItem

/**
 * The fields use star types and are cast back inside each branch. A caller must supply the types
 * that its classId expects, or the cast fails at runtime.
 */
class CatalogDirectoryGridHeaderLambda(
    private val onClick: Function1<*, Unit>,
    private val listState: State<List<*>>,
    private val extraState: State<*>,
    private val classId: Int,
) : Function3<Any, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any, p2: Composer, p3: Int) {
        when (classId) {
            0 -> {
                p1 as LazyGridItemScope
                // parametersChanged is false only when p3 masked with 0x11 equals exactly 16. For
                // example, p3 = 16 gives false, while p3 = 17 or 0 gives true. Only in the false
                // case may the composer skip the body.
                if (p2.shouldExecute(parametersChanged = (p3 and 0x11) != 16, flags = p3 and 1)) {
                    // Box holding the first banner
                    val modifier = Modifier.padding(bottom = 16.dp)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHashCode = p2.compositeKeyHashCode
                    // Folds the 64-bit composite key hash into an Int by xoring its high half into
                    // its low half. For example, 0x0000000100000002 becomes 1 xor 2 = 3.
                    val keyHash = (keyHashCode xor (keyHashCode ushr 32)).toInt()
                    val localMap = p2.currentCompositionLocalMap
                    val materializedModifier = p2.materializeModifier(modifier)
                    p2.startReusableNode()
                    // A new layout node is created only while inserting. On recomposition the
                    // existing node is reused, and the setters below update it in place.
                    if (p2.inserting) {
                        p2.createNode(ComposeUiNode.Constructor)
                    } else {
                        p2.useNode()
                    }
                    Updater<ComposeUiNode>(p2).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(p2).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    // The key hash is applied to the node only on insertion or when it differs
                    // from the remembered one, so an unchanged hash is not pushed again on every
                    // pass.
                    if (p2.inserting || p2.rememberedValue() != keyHash) {
                        p2.updateRememberedValue(keyHash)
                        p2.apply(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(p2).set(materializedModifier, ComposeUiNode.SetModifier)
                    // listState.value[0] throws IndexOutOfBoundsException if the banner list is
                    // empty when this runs. CatalogDirectoryGridContentLambda adds this header
                    // only when the list is non-empty.
                    LibraryBannerCard(
                        listState.value[0] as Banner,
                        extraState.value as Instant?,
                        onClick as (Banner) -> Unit,
                        p2,
                        0,
                    )
                    // Closes the Box node opened by startReusableNode. Each start must be paired
                    // with an end, or the node tree is left unbalanced.
                    p2.endNode()
                } else {
                    p2.skipToGroupEnd()
                }
            }

            1 -> {
                p1 as LazyItemScope
                if (p2.shouldExecute(parametersChanged = (p3 and 0x11) != 16, flags = p3 and 1)) {
                    // Box holding the first banner
                    val modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHashCode = p2.compositeKeyHashCode
                    val keyHash = (keyHashCode xor (keyHashCode ushr 32)).toInt()
                    val localMap = p2.currentCompositionLocalMap
                    val materializedModifier = p2.materializeModifier(modifier)
                    p2.startReusableNode()
                    if (p2.inserting) {
                        p2.createNode(ComposeUiNode.Constructor)
                    } else {
                        p2.useNode()
                    }
                    Updater<ComposeUiNode>(p2).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(p2).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    if (p2.inserting || p2.rememberedValue() != keyHash) {
                        p2.updateRememberedValue(keyHash)
                        p2.apply(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(p2).set(materializedModifier, ComposeUiNode.SetModifier)
                    LibraryBannerCard(
                        listState.value[0] as Banner,
                        extraState.value as Instant?,
                        onClick as (Banner) -> Unit,
                        p2,
                        0,
                    )
                    p2.endNode()
                } else {
                    p2.skipToGroupEnd()
                }
            }

            2 -> {
                p1 as LazyItemScope
                if (p2.shouldExecute(parametersChanged = (p3 and 0x11) != 16, flags = p3 and 1)) {
                    val currentLabel = stringResource(R.string.search_advanced_filter_living_apostles, p2)
                    val item = SpeakerDirectoryItem(currentLabel)
                    val speakers = listState.value
                    // The click lambda is rebuilt when the composer reports onClick or item as
                    // changed, or when nothing has been remembered yet (Composer.Empty). Otherwise
                    // the remembered lambda is reused.
                    val invalid = p2.changed(onClick) or p2.changedInstance(item)
                    var onItemClick = p2.rememberedValue()
                    if (invalid || onItemClick === Composer.Empty) {
                        onItemClick = { (onClick as (SpeakerDirectoryItem) -> Unit)(item) }
                        p2.updateRememberedValue(onItemClick)
                    }
                    // Here extraState is read as a nullable String, not as the Instant used by the
                    // banner branches.
                    SpeakerListItem(currentLabel, speakers, onItemClick as () -> Unit, extraState.value as String?, p2, 0)
                } else {
                    p2.skipToGroupEnd()
                }
            }

            else -> {
                p1 as LazyItemScope
                if (p2.shouldExecute(parametersChanged = (p3 and 0x11) != 16, flags = p3 and 1)) {
                    // This branch matches branch 2 except for the label resource, so both speaker
                    // headers behave the same apart from their text.
                    val currentLabel = stringResource(R.string.search_advanced_filter_church_presidents, p2)
                    val item = SpeakerDirectoryItem(currentLabel)
                    val speakers = listState.value
                    val invalid = p2.changed(onClick) or p2.changedInstance(item)
                    var onItemClick = p2.rememberedValue()
                    if (invalid || onItemClick === Composer.Empty) {
                        onItemClick = { (onClick as (SpeakerDirectoryItem) -> Unit)(item) }
                        p2.updateRememberedValue(onItemClick)
                    }
                    SpeakerListItem(currentLabel, speakers, onItemClick as () -> Unit, extraState.value as String?, p2, 0)
                } else {
                    p2.skipToGroupEnd()
                }
            }
        }
    }
}
