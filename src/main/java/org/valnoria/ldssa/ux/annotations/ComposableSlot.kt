/*
 * Stores the arguments of one of four composables in generic slots so that it can be called again
 * with a new composer. Each public constructor fixes a variant and places its arguments in first
 * to fourth, flag, action and number. invoke casts the slots back in the same order and calls
 * LinkCard, BookmarksListItem, SelectedHymnListItem_0DBtG_o or ClickableTextField. The primary
 * constructor is private, so slot contents can only come from the four constructors here.
 */
package org.valnoria.ldssa.ux.annotations

import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentManager
import org.valnoria.ldssa.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.model.db.userdata.bookmark.BookmarkViewItem
import org.valnoria.ldssa.model.db.userdata.link.Link
import org.valnoria.ldssa.ui.compose.draggable.ListDragDropState
import org.valnoria.mobile.image.ImageRenditions
import org.valnoria.mobile.network.ApiResponseKt
import org.valnoria.mobile.ui.compose.WindowSizeKt
import org.tukaani.xz.common.DecoderUtil

// Restart block shared by several composables; variant selects which one is called again
class ComposableSlot private constructor(
    private val variant: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val flag: Boolean,
    private val fourth: Any?,
    private val action: () -> Unit,
    private val number: Int,
) : (Composer?, Int) -> Unit {

    /**
     * Variant 0 puts manager, link and settings in the first three slots, onLinkContentClick in
     * fourth and onLinkButtonClick in action, and stores changed as number.
     */
    constructor(
        manager: FragmentManager?,
        link: Link,
        settings: ContentDisplayOptionsSettings,
        flag: Boolean,
        onLinkContentClick: (Uri) -> Unit,
        onLinkButtonClick: () -> Unit,
        changed: Int,
    ) : this(0, manager, link, settings, flag, onLinkContentClick, onLinkButtonClick, changed)

    /**
     * Variant 3 puts the modifier in third and thirdText in fourth, so the slot order differs from
     * the parameter order.
     */
    constructor(
        text: String,
        secondText: String,
        action: () -> Unit,
        modifier: Modifier,
        thirdText: String?,
        flag: Boolean,
        changed: Int,
    ) : this(3, text, secondText, modifier, flag, thirdText, action, changed)

    /**
     * Variant 2 keeps number as a real argument and drops the last Int. secondAction goes in
     * fourth and action keeps its own slot.
     */
    constructor(
        text: String,
        renditions: ImageRenditions,
        annotatedText: AnnotatedString,
        flag: Boolean,
        number: Int,
        action: () -> Unit,
        secondAction: () -> Unit,
        ignored: Int,
    ) : this(2, text, renditions, annotatedText, flag, secondAction, action, number)

    /**
     * Variant 1 puts state, item and list in first to third and secondAction in fourth, while
     * action keeps its own slot.
     */
    constructor(
        flag: Boolean,
        state: ListDragDropState,
        item: BookmarkViewItem,
        action: () -> Unit,
        list: List<*>,
        secondAction: () -> Unit,
        changed: Int,
    ) : this(1, state, item, list, flag, secondAction, action, changed)

    /**
     * The function and list casts are unchecked. They line up only because each constructor fills
     * the slots in the order read here, so changing one side without the other breaks at first
     * use.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer?, changed: Int) {
        when (variant) {
            0 -> {
                val manager = first as FragmentManager?
                val link = second as Link
                val settings = third as ContentDisplayOptionsSettings
                val onLinkContentClick = fourth as (Uri) -> Unit
                // The stored changed value has its lowest bit set before going through
                // updateChangedFlags, the same as in variants 1 and 3.
                LinkCard(
                    manager,
                    link,
                    settings,
                    flag,
                    onLinkContentClick,
                    action,
                    composer,
                    updateChangedFlags(number or 0b1)
                )
            }

            1 -> {
                val state = first as ListDragDropState
                val item = second as BookmarkViewItem
                val list = third as List<*>
                val secondAction = fourth as () -> Unit
                DecoderUtil.BookmarksListItem(
                    flag,
                    state,
                    item,
                    action,
                    list,
                    secondAction,
                    composer,
                    updateChangedFlags(number or 0b1)
                )
            }

            // Unlike the other variants, number is passed as an argument and the flags hold only
            // the lowest bit.
            2 -> {
                val text = first as String
                val renditions = second as ImageRenditions
                val annotatedText = third as AnnotatedString
                val secondAction = fourth as () -> Unit
                WindowSizeKt.SelectedHymnListItem_0DBtG_o(
                    text,
                    renditions,
                    annotatedText,
                    flag,
                    number,
                    action,
                    secondAction,
                    composer,
                    updateChangedFlags(0b1)
                )
            }

            else -> {
                val text = first as String
                val secondText = second as String
                val modifier = third as Modifier
                // thirdText is nullable, so the cast accepts null in fourth.
                val thirdText = fourth as String?
                ApiResponseKt.ClickableTextField(
                    text,
                    secondText,
                    action,
                    modifier,
                    thirdText,
                    flag,
                    composer,
                    updateChangedFlags(number or 0b1)
                )
            }
        }
    }
}
