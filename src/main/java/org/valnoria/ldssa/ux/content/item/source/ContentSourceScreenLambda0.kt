/*
 * Holds preview composables for the sidebar's related-content widgets. Each preview builds fixed
 * sample data and renders one component with no-op callbacks. Alongside them sit small composable
 * labels and icons and a comparator for related content. ContentSourceScreenLambda0 ties these
 * together: it is built with a classId, and each invoke(first, second) routes on that id to one of
 * the lambdas, passing first and second on as the composer and change flags, or to the comparator,
 * where they are the two RelatedContent values being ordered. Any id without its own branch falls
 * through to the expand-more icon.
 */
package org.valnoria.ldssa.ux.content.item.source

import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.data.VideoAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.domain.AssociatedTextId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent
import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent.AssociatedImage
import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent.AssociatedText
import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent.AssociatedVideo
import org.valnoria.ldssa.ux.content.item.ContentSidebarUiState
import org.valnoria.ldssa.ux.content.item.sidebar.RelatedContentListData
import org.valnoria.ldssa.ux.content.item.sidebar.SidebarRelatedContentItemRefs
import org.valnoria.ldssa.ux.content.item.sidebar.SidebarUriContentData
import org.valnoria.ldssa.ux.content.item.sidebar.associatedvideo.SidebarAssociatedVideo
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent.AssociatedImagePortrait
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent.SidebarAssociatedText
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent.SidebarRelatedContent
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent.SidebarRelatedContentUiState
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent.relatedContentItemRefs
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontentitem.FootnoteDetails
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontentitem.SidebarRelatedContentItemListItem
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontentitem.referenceDataItemList
import org.valnoria.ldssa.ux.content.item.sidebar.uricontent.SidebarUriContentListItem
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.ContentTextSizeType

/**
 * Renders SidebarAssociatedVideo for one sample AssociatedVideo with an empty click handler; the
 * dispatcher reaches it through classId 1.
 */
@VisibleForTesting
@Composable
internal fun SidebarRelatedContentScreenVideoPreview() {
    // trimMargin strips each line's indentation and leading |, so ImageRenditions receives a
    // string of twelve lines, each a size, a comma and a URL, with no stray whitespace.
    SidebarAssociatedVideo(
        associatedVideo = AssociatedVideo(
            videoAssetId = VideoAssetId("424dc983fcd09ca127eb6c17324ef3cfea67d905"),
            subitemId = SubitemId("128401319"),
            pid = ParagraphId("p18"),
            renditions = ImageRenditions(
                """
                |60x91,https://assets.media-library.example/8d/01/8d0122453067421c17f8f26d5aa11c492b0c5c24/jairus_daughter_painting.jpeg
                |100x152,https://assets.media-library.example/a0/ef/a0ef1db23f46542b0e8e98b5f37b3994f346f5e8/jairus_daughter_painting.jpeg
                |200x304,https://assets.media-library.example/6e/47/6e47d907863d20c086dfaf7377961bd1597de57a/jairus_daughter_painting.jpeg
                |250x380,https://assets.media-library.example/34/dd/34dd8dd63a644b2df9e756bcf0ccc7a69cd115b4/jairus_daughter_painting.jpeg
                |320x487,https://assets.media-library.example/88/09/8809b429d4a1c4e32a715904b7e42ea20f691ba0/jairus_daughter_painting.jpeg
                |500x760,https://assets.media-library.example/b0/8e/b08ef756fc48c84f1b0c80953432c3aeab59e4bc/jairus_daughter_painting.jpeg
                |640x973,https://assets.media-library.example/b1/26/b12660c8b591b7b2da67817a44d15da01f2f36ee/jairus_daughter_painting.jpeg
                |800x1216,https://assets.media-library.example/e3/a2/e3a25e8e813d10238bba2704a4f2e57aa8547c9c/jairus_daughter_painting.jpeg
                |1280x1946,https://assets.media-library.example/0d/00/0d003e4153444fb5b16f5d8f1d4ce40f9b397e99/jairus_daughter_painting.jpeg
                |1600x2433,https://assets.media-library.example/c7/2c/c72cee1301adabad9fa07e4dc1529aa3651dcf80/jairus_daughter_painting.jpeg
                |1920x2919,https://assets.media-library.example/1b/5e/1b5e57ee29137def94f4bdafba92053f720833c0/jairus_daughter_painting.jpeg
                |2477x3766,https://assets.media-library.example/f7/01/f701fa4312327dc34858dc893f71171bc4565981/jairus_daughter_painting.jpeg
            """.trimMargin()
            ),
            thumbnailImageAssetId = ImageAssetId("d622993e8c1cbeb95b237e0d9773988e65edf12b"),
            displayName = "Jesus Blessing Johns Daughter (Christ Raising the Daughter of John)",
            contentDescription = "",
            caption = "",
            number = "3",
            displayOrder = 0L,
        ),
        onClickSidebarVideo = {},
    )
}

/**
 * Reached through classId 15 of the dispatcher.
 */
@VisibleForTesting
@Composable
internal fun SidebarRelatedContentScreenAudioPreview() {
    SubitemId("128401319")
}

/**
 * Renders AssociatedImagePortrait for one sample image with no series; the dispatcher reaches it
 * through classId 4.
 */
@VisibleForTesting
@Composable
internal fun SidebarRelatedContentScreenImagePreview() {
    // Uses the same twelve-line rendition block and the same asset id string as the video preview,
    // so both previews draw on identical sources; only the metadata around them differs.
    AssociatedImagePortrait(
        associatedImage = AssociatedImage(
            imageAssetId = ImageAssetId("424dc983fcd09ca127eb6c17324ef3cfea67d905"),
            subitemId = SubitemId("128401319"),
            pid = ParagraphId("p18"),
            renditions = ImageRenditions(
                """
                |60x91,https://assets.media-library.example/8d/01/8d0122453067421c17f8f26d5aa11c492b0c5c24/jairus_daughter_painting.jpeg
                |100x152,https://assets.media-library.example/a0/ef/a0ef1db23f46542b0e8e98b5f37b3994f346f5e8/jairus_daughter_painting.jpeg
                |200x304,https://assets.media-library.example/6e/47/6e47d907863d20c086dfaf7377961bd1597de57a/jairus_daughter_painting.jpeg
                |250x380,https://assets.media-library.example/34/dd/34dd8dd63a644b2df9e756bcf0ccc7a69cd115b4/jairus_daughter_painting.jpeg
                |320x487,https://assets.media-library.example/88/09/8809b429d4a1c4e32a715904b7e42ea20f691ba0/jairus_daughter_painting.jpeg
                |500x760,https://assets.media-library.example/b0/8e/b08ef756fc48c84f1b0c80953432c3aeab59e4bc/jairus_daughter_painting.jpeg
                |640x973,https://assets.media-library.example/b1/26/b12660c8b591b7b2da67817a44d15da01f2f36ee/jairus_daughter_painting.jpeg
                |800x1216,https://assets.media-library.example/e3/a2/e3a25e8e813d10238bba2704a4f2e57aa8547c9c/jairus_daughter_painting.jpeg
                |1280x1946,https://assets.media-library.example/0d/00/0d003e4153444fb5b16f5d8f1d4ce40f9b397e99/jairus_daughter_painting.jpeg
                |1600x2433,https://assets.media-library.example/c7/2c/c72cee1301adabad9fa07e4dc1529aa3651dcf80/jairus_daughter_painting.jpeg
                |1920x2919,https://assets.media-library.example/1b/5e/1b5e57ee29137def94f4bdafba92053f720833c0/jairus_daughter_painting.jpeg
                |2477x3766,https://assets.media-library.example/f7/01/f701fa4312327dc34858dc893f71171bc4565981/jairus_daughter_painting.jpeg
            """.trimMargin()
            ),
            series = null,
            displayName = "Jesus Blessing Jairus\u2019 s Daughter (Christ Raising the Daughter of Jairus)",
            number = "18",
            displayOrder = 6979L,
        ),
        onClickSidebarImage = {},
    )
}

/**
 * Renders SidebarAssociatedText for one sample entry; the dispatcher reaches it through classId
 * 12.
 */
@VisibleForTesting
@Composable
internal fun SidebarRelatedContentScreenTextPreview() {
    // AssociatedText gets its twelve arguments by position, so their order must follow the
    // constructor; a reordered constructor could silently remap values that share a type, such as
    // the several String and null slots.
    SidebarAssociatedText(
        associatedText = AssociatedText(
            AssociatedTextId("128361512_title_number1_"),
            ItemId("1234"),
            SubitemId("1234"),
            ParagraphId("1234"),
            "Doctrine and Covenants 135-136",
            "Historical Resources",
            "https://www.study-library.example/study/manual/sample-manual/sample-manual?lang=eng",
            null,
            null,
            false,
            "136",
            0L,
        ),
        onClickSidebarText = {},
    )
}

/**
 * Renders the related-content panel with an empty list, reached through classId 13; it differs
 * from SidebarRelatedContentPreview only in passing relatedContentItemRefs instead of an empty
 * list.
 */
@VisibleForTesting
@Composable
internal fun SidebarAssociatedContentNoResultsPreview() {
    // Every MutableStateFlow here is created anew on each composition, so the preview holds no
    // state between recompositions.
    SidebarRelatedContent(
        SidebarRelatedContentUiState(
            MutableStateFlow(null),
            MutableStateFlow(RelatedContentListData(emptyList(), false)),
            MutableStateFlow(ContentDisplayOptionsSettings()),
            {},
            MutableStateFlow(0),
            MutableStateFlow(false),
            {},
            {},
            {},
            {},
        ),
        ContentSidebarUiState(
            { _, _ -> },
            {},
            {},
            {},
            { _, _ -> },
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            { _, _ -> },
            {},
            {},
            {},
            {},
        ),
        relatedContentItemRefs,
        ContentDisplayOptionsSettings(),
        MutableStateFlow(0),
    )
}

/**
 * Same panel and empty list data as the no-results preview, but with empty item refs; reached
 * through classId 14.
 */
@VisibleForTesting
@Composable
internal fun SidebarRelatedContentPreview() {
    // ContentSidebarUiState takes nineteen callbacks, all no-ops; three of them take two
    // parameters and need { _, _ -> } to match that arity.
    SidebarRelatedContent(
        SidebarRelatedContentUiState(
            MutableStateFlow(null),
            MutableStateFlow(RelatedContentListData(emptyList(), false)),
            MutableStateFlow(ContentDisplayOptionsSettings()),
            {},
            MutableStateFlow(0),
            MutableStateFlow(false),
            {},
            {},
            {},
            {},
        ),
        ContentSidebarUiState(
            { _, _ -> },
            {},
            {},
            {},
            { _, _ -> },
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            { _, _ -> },
            {},
            {},
            {},
            {},
        ),
        emptyList(),
        ContentDisplayOptionsSettings(),
        MutableStateFlow(0),
    )
}

/**
 * Previews one list item whose text is long and carries inline <i> and <b> tags, showing how the
 * markup and wrapping render at the medium text size; reached through classId 20.
 */
@VisibleForTesting
@Composable
internal fun SidebarRelatedContentItemLongTextPreview() {
    // contentDisplayOptionsSettings is null here, so the item runs without display settings, and
    // ttsActive is false.
    SidebarRelatedContentItemListItem(
        content = "1 Ne. 12:7 (6-7); Moro. 2:2(1-3). TG Delegation of Responsibility. JST when you <i>wish upon a star</i> makes no difference <b>who you are</b>",
        refs = SidebarRelatedContentItemRefs(
            referenceDataItemList = referenceDataItemList,
            contentLocaleIso3 = LocaleIso3("eng"),
            ttsActive = false,
        ),
        contentDisplayOptionsSettings = null,
        contentTextSize = ContentTextSizeType.M.fontSize,
        onClick = { _, _ -> },
    )
}

/**
 * Shows the same tagged text inside FootnoteDetails, which makes the popup directly comparable
 * with the list item; reached through classId 21.
 */
@VisibleForTesting
@Composable
internal fun SidebarRelatedContentItemLongTextPopupPreview() {
    FootnoteDetails(
        text = "1 Ne. 12:7 (6-7); Moro. 2:2(1-3). TG Delegation of Responsibility. JST when you <i>wish upon a star</i> makes no difference <b>who you are</b>",
    )
}

/**
 * Previews a single URI-based list item with an empty reference list and the hint shown; reached
 * through classId 25.
 */
@VisibleForTesting
@Composable
internal fun SidebarRelatedContentItemPreview() {
    SidebarUriContentListItem(
        uri = SidebarUriContentData(
            contentLocaleIso3 = LocaleIso3("eng"),
            iosUrl = "/nephi",
            displayName = "1 Nephi 3:7",
            caption = "Book of Mormon",
            referenceDataItemList = emptyList(),
            isHintHidden = false,
        ),
        contentDisplayOptionsSettings = null,
        contentTextSize = ContentTextSizeType.M.fontSize,
        onClick = { _, _ -> },
    )
}

/**
 * Unlike the other lambdas, this one returns the resolved String instead of emitting UI, so
 * classId 0 makes invoke return that String.
 */
private val copyLabel: @Composable () -> String = { stringResource(R.string.copy) }

/**
 * A null contentDescription marks the icon as decorative, so accessibility services skip it;
 * reached through classId 2.
 */
private val filterListIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.FilterList, contentDescription = null)
}

/**
 * Reached through classId 7; it shows the same resource as copyLabel, but as a Text.
 */
private val copyText: @Composable () -> Unit = { Text(stringResource(R.string.copy)) }

/**
 * Reached through classId 9.
 */
private val shareText: @Composable () -> Unit = { Text(stringResource(R.string.share)) }

/**
 * Reached through classId 27.
 */
private val findOnPageText: @Composable () -> Unit = { Text(stringResource(R.string.find_on_page)) }

/**
 * Its description comes from a string resource, so screen readers announce it; reached through
 * classIds 18 and 23.
 */
private val closeIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close))
}

/**
 * The AutoMirrored arrow flips in right-to-left layouts; reached through classIds 19 and 24.
 */
private val backIcon: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
}

/**
 * Adds 8 dp of horizontal padding; reached only through classId 28.
 */
private val expandLessIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.ExpandLess, contentDescription = "", modifier = Modifier.padding(horizontal = 8.dp))
}

/**
 * Has the same padding as expandLessIcon and serves as the fallback for every classId without its
 * own branch.
 */
private val expandMoreIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.ExpandMore, contentDescription = "", modifier = Modifier.padding(horizontal = 8.dp))
}

// Orders related content by start index, then by display order.
private val relatedContentComparator: (RelatedContent, RelatedContent) -> Int = { first, second ->
    val compare = first.startIndex.compareTo(second.startIndex)
    if (compare == 0) first.displayOrder.compareTo(second.displayOrder) else compare
}

// Runs composable content with the composer and change flags handed to invoke.
@Suppress("UNCHECKED_CAST")
private fun invokeComposable(content: @Composable () -> Any?, composer: Any?, changed: Any?): Any? =
    (content as (Any?, Any?) -> Any?)(composer, changed)

/**
 * Dispatches to one of this file's lambdas, chosen by [classId].
 */
class ContentSourceScreenLambda0(val classId: Int) : (Any?, Any?) -> Any? {
    // classId is fixed when the object is built, so each instance always takes one branch. For id
    // 17 the result is the comparator's Int; for the no-op ids it is Unit; otherwise it is
    // whatever the composable returns.
    override fun invoke(first: Any?, second: Any?): Any? = when (classId) {
        // Only this branch yields a String from a composable; the other composable branches emit
        // UI.
        0 -> invokeComposable(copyLabel, first, second)
        // Each preview is wrapped in a new lambda so that it fits the @Composable () -> Any?
        // parameter of invokeComposable.
        1 -> invokeComposable({ SidebarRelatedContentScreenVideoPreview() }, first, second)
        2 -> invokeComposable(filterListIcon, first, second)
        4 -> invokeComposable({ SidebarRelatedContentScreenImagePreview() }, first, second)
        7 -> invokeComposable(copyText, first, second)
        9 -> invokeComposable(shareText, first, second)
        12 -> invokeComposable({ SidebarRelatedContentScreenTextPreview() }, first, second)
        13 -> invokeComposable({ SidebarAssociatedContentNoResultsPreview() }, first, second)
        14 -> invokeComposable({ SidebarRelatedContentPreview() }, first, second)
        15 -> invokeComposable({ SidebarRelatedContentScreenAudioPreview() }, first, second)
        // Example: two items both with startIndex 3 and displayOrders 1 and 5 tie on start index,
        // so the display orders decide and the result is negative. A null argument, or one that is
        // not RelatedContent, makes the cast throw.
        17 -> relatedContentComparator(first as RelatedContent, second as RelatedContent)
        // Two ids share each icon, so either id draws the same close icon.
        18, 23 -> invokeComposable(closeIcon, first, second)
        19, 24 -> invokeComposable(backIcon, first, second)
        20 -> invokeComposable({ SidebarRelatedContentItemLongTextPreview() }, first, second)
        21 -> invokeComposable({ SidebarRelatedContentItemLongTextPopupPreview() }, first, second)
        25 -> invokeComposable({ SidebarRelatedContentItemPreview() }, first, second)
        27 -> invokeComposable(findOnPageText, first, second)
        // Any other id, such as 29 or a negative one, skips this branch and ends at the else
        // branch's expand-more icon.
        28 -> invokeComposable(expandLessIcon, first, second)
        // No-op callbacks: (AnnotationId, TagId), (LocaleIso3, String), (String, LocaleIso3) and (Context, Annotation)
        3, 5, 6, 8, 10, 11, 16, 22, 26 -> Unit
        else -> invokeComposable(expandMoreIcon, first, second)
    }
}
