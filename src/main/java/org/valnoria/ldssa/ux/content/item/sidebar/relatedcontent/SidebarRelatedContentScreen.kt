/*
 * Renders the related-content sidebar page: a toolbar with one filter action, above a list of
 * related items, associated images, videos and text entries, and annotations.
 * SidebarRelatedContentScreen collects the list, the filter flag and the display options from the
 * UI state's flows and chooses a blank, empty-state or list body. It passes a non-empty list to
 * SidebarRelatedContent, which scrolls to the index emitted by the top-visible-paragraph flow.
 * Each entry goes by its RelatedContent subtype to a row composable, and rows report taps through
 * callbacks on the UI state or the sidebar state. Most rows split their width 1 : 0.5 : 8, so
 * verse labels line up in a narrow left column beside the content.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import coil3.compose.AsyncImage
import coil3.request.ImageRequest

import java.util.regex.Pattern

import kotlinx.coroutines.flow.StateFlow

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.data.VideoAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.db.content.relatedcontentitem.RelatedContentItem
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.db.userdata.link.Link
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.shared.model.domain.type.annotation.getColor
import org.valnoria.ldssa.ux.annotations.folders.items.FolderItemsRoute
import org.valnoria.ldssa.ux.annotations.tags.items.TagItemsRoute
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem
import org.valnoria.ldssa.shared.model.domain.ParagraphId
import org.valnoria.ldssa.shared.model.domain.RelatedContentItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation
import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType
import org.valnoria.ldssa.ui.compose.EmptyState
import io.ktor.util.VideoControlButton
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString
import org.valnoria.ldssa.ux.annotations.aidannotation.AidAnnotationItemCard
import org.valnoria.ldssa.ux.content.item.ContentSidebarUiState
import org.valnoria.ldssa.ux.content.item.sidebar.ClearFiltersButtonRightContent
import org.valnoria.ldssa.ui.compose.SidebarToolbar
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem.Custom
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem.Icon
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.ContentTextSizeType

private val relatedContentItemRefs: List<RelatedContent> = run {
    listOf(
        RelatedContent.RelatedContentItem(
            RelatedContentItem(
                RelatedContentItemId(447L),
                SubitemId("128401319"),
                "note2a",
                "2<em>a</em>",
                "p2",
                "<li data-marker=\"a\" id=\"note2a\"> <p data-aid=\"128401360\" id=\"note2a_p1><span data-note-category=\"trn\"><small>GR</small>\u00a0stroke, paralysis.</span></p> </li>",
                12,
                3470,
            ),
            "3",
            6979L,
        ),
        RelatedContent.AssociatedImage(
            ImageAssetId("424dc983fcd09ca127eb6c17324ef3cfea67d905"),
            SubitemId("128401319"),
            ParagraphId("p18"),
            ImageRenditions(
                "60x91,https://media.example/8d/01/8d0122453067421c17f8f26d5aa11c492b0c5c24/jesus_raising_jairus_daughter_painting.jpeg\n100x152,https://media.example/a0/ef/a0ef1db23f46542b0e8e98b5f37b3994f346f5e8/jesus_raising_jairus_daughter_painting.jpeg\n200x304,https://media.example/6e/47/6e47d907863d20c086dfaf7377961bd1597de57a/jesus_raising_jairus_daughter_painting.jpeg\n250x380,https://media.example/34/dd/34dd8dd63a644b2df9e756bcf0ccc7a69cd115b4/jesus_raising_jairus_daughter_painting.jpeg\n320x487,https://media.example/88/09/8809b429d4a1c4e32a715904b7e42ea20f691ba0/jesus_raising_jairus_daughter_painting.jpeg\n500x760,https://media.example/b0/8e/b08ef756fc48c84f1b0c80953432c3aeab59e4bc/jesus_raising_jairus_daughter_painting.jpeg\n640x973,https://media.example/b1/26/b12660c8b591b7b2da67817a44d15da01f2f36ee/jesus_raising_jairus_daughter_painting.jpeg\n800x1216,https://media.example/e3/a2/e3a25e8e813d10238bba2704a4f2e57aa8547c9c/jesus_raising_jairus_daughter_painting.jpeg\n1280x1946,https://media.example/0d/00/0d003e4153444fb5b16f5d8f1d4ce40f9b397e99/jesus_raising_jairus_daughter_painting.jpeg\n1600x2433,https://media.example/c7/2c/c72cee1301adabad9fa07e4dc1529aa3651dcf80/jesus_raising_jairus_daughter_painting.jpeg\n1920x2919,https://media.example/1b/5e/1b5e57ee29137def94f4bdafba92053f720833c0/jesus_raising_jairus_daughter_painting.jpeg\n2477x3766,https://media.example/f7/01/f701fa4312327dc34858dc893f71171bc4565981/jesus_raising_jairus_daughter_painting.jpeg"
            ),
            null,
            "Jesus Blessing Jairus’ s Daughter (Christ Raising the Daughter of Jairus)",
            "18",
            6979L,
        ),
        RelatedContent.AssociatedVideo(
            VideoAssetId("55a56c9c138291a55530ec65aef12aa9f7962eeb"),
            SubitemId("128396618"),
            ParagraphId("p1"),
            ImageRenditions(
                "60x34,https://media.example/dddefeaf0283f071b04e12673b73981b35724b27.jpeg\n100x56,https://media.example/4e0dc65fb43d45b420f2da35dc6a99600bddbad1.jpeg\n200x112,https://media.example/84f1d452f2452cee700f08c1460154f0d4792ea0.jpeg\n250x140,https://media.example/1b023b35581d1dcb8c8bad7ba58d8a1fb7575e3c.jpeg\n320x180,https://media.example/5049c7203056e4e9ff2d5ec891f2d96ca5eb258c.jpeg\n500x281,https://media.example/80e477ec9f3dc87ba201228df6b26d5dbf8ccf6a.jpeg\n640x359,https://media.example/de144b65c10b775124e0c44292ce66f11e41530f.jpeg\n800x449,https://media.example/c0db7aed24890df28e942f6a2955179ccee42df5.jpeg"
            ),
            null,
            "Jesus Calls Twelve Apostles to Preach and Bless Others",
            "",
            "",
            "1",
            1208L,
        ),
    )
}

/**
 * isSpecialSplitView removes the toolbar's window insets and the nested-scroll wrapper around the
 * list, while isLandscapeOrientation, checked against the current configuration, picks the
 * column's horizontal padding.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SidebarRelatedContentScreen(
    state: SidebarRelatedContentUiState,
    contentSidebarUiState: ContentSidebarUiState,
    isSpecialSplitView: Boolean,
    isLandscapeOrientation: Boolean,
) {
    // with(state) exposes the UI state's flows and callbacks by bare name for the whole body, so
    // relatedContentListFlow, topVisibleParagraphAidDataFlow and the rest below are read from
    // state.
    with(state) {
        // Stays null until the list flow holds a list; the when below treats null as loading and
        // shows only a background.
        val relatedContentListData by relatedContentListFlow.collectAsStateWithLifecycle()
        // True while the user has filters applied; it switches both the toolbar action and the
        // wording of the empty state.
        val relatedContentFiltersActive by relatedContentFiltersUpdatedFlow.collectAsStateWithLifecycle()
        // When the display options flow holds null, a default ContentDisplayOptionsSettings is
        // used, so annotation cards further down never receive null settings.
        val contentDisplayOptionsSettings = contentDisplayOptionsFlow.collectAsStateWithLifecycle().value as ContentDisplayOptionsSettings? ?: ContentDisplayOptionsSettings()
        // Pinned toolbar scroll behavior; only its nestedScrollConnection is used, on the list
        // wrapper in the non-split layout.
        val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

        // The toolbar gets exactly one action: a clear-filters button while filters are active, or
        // else a filter icon whose click goes to the sidebar state's filter callback.
        val actionItems = buildList {
            if (relatedContentFiltersActive) {
                add(
                    Custom {
                        // A transparent container with onSurface content makes the button take the
                        // toolbar's own background.
                        ClearFiltersButtonRightContent(
                            sidebarState = contentSidebarUiState,
                            containerColor = Color.Transparent,
                            contentColor = MaterialTheme.colorScheme.onSurface,
                        )
                    }
                )
            } else {
                add(
                    Icon(
                        icon = Icons.Default.FilterList,
                        contentDescriptionResId = R.string.rca_filters,
                        onClick = contentSidebarUiState.onRelatedContentFiltersClick,
                    )
                )
            }
        }

        // Both must hold: the caller's flag and a landscape orientation in the current
        // configuration. If the flag is true but the configuration reports portrait, the column
        // falls to the safe-drawing padding branch.
        val isSpecialLandscape = isLandscapeOrientation &&
            LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Special landscape gets a fixed 8dp start padding. Other cases with the landscape flag
        // are padded by the horizontal safe-drawing insets, so content clears cutouts and system
        // bars. The rest get no padding.
        Column(
            modifier = if (isSpecialLandscape) {
                Modifier.padding(start = 8.dp)
            } else if (isLandscapeOrientation) {
                Modifier.windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal))
            } else {
                Modifier
            }
        ) {
            SidebarToolbar(
                title = stringResource(R.string.related_content),
                onClose = contentSidebarUiState.onSidebarBackClick,
                windowInsets = if (isSpecialSplitView) {
                    // In split view the toolbar applies no window insets at all.
                    WindowInsets(0.dp, 0.dp, 0.dp, 0.dp)
                } else if (isSpecialLandscape) {
                    // Only the top safe-drawing inset is applied here; horizontal spacing comes
                    // from the column's 8dp start padding.
                    WindowInsets.safeDrawing.only(WindowInsetsSides.Top)
                } else {
                    TopAppBarDefaults.windowInsets
                },
                content = { AppBarMenu(actionItems) },
            )

            // Branches are checked in order: null list, empty list without filters, empty list
            // with filters, then a non-empty list. For an empty list the filter flag only changes
            // the description text.
            when {
                // Loading placeholder: fills the space below the toolbar with the background color
                // and shows nothing else.
                relatedContentListData == null -> {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.colorScheme.background)
                    )
                }

                relatedContentListData?.isEmpty() == true && !relatedContentFiltersActive -> {
                    EmptyState(
                        title = stringResource(R.string.no_related_content),
                        description = stringResource(R.string.no_related_content_description2),
                    )
                }

                // Same title as the unfiltered case, but the description resource is specific to
                // results narrowed by filters.
                relatedContentListData?.isEmpty() == true && relatedContentFiltersActive -> {
                    EmptyState(
                        title = stringResource(R.string.no_related_content),
                        description = stringResource(R.string.no_related_content_for_filters),
                    )
                }

                relatedContentListData?.isNotEmpty() == true -> {
                    // relatedContentListData is a delegated property, so it cannot be smart-cast;
                    // also gives a non-null local to pass on.
                    relatedContentListData?.also { relatedContentList ->
                        if (isSpecialSplitView) {
                            // Split view renders the list directly, with no link to the toolbar
                            // scroll behavior.
                            SidebarRelatedContent(
                                state = state,
                                sidebarState = contentSidebarUiState,
                                relatedContentList = relatedContentList,
                                contentDisplayOptionsSettings = contentDisplayOptionsSettings,
                                topVisibleParagraphAidDataFlow = topVisibleParagraphAidDataFlow
                            )
                        } else {
                            // Outside split view the list sits in a box whose nestedScroll
                            // modifier routes the list's scroll deltas through scrollBehavior's
                            // connection.
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(MaterialTheme.colorScheme.background)
                                    .nestedScroll(scrollBehavior.nestedScrollConnection)
                            ) {
                                SidebarRelatedContent(
                                    state = state,
                                    sidebarState = contentSidebarUiState,
                                    relatedContentList = relatedContentList,
                                    contentDisplayOptionsSettings = contentDisplayOptionsSettings,
                                    topVisibleParagraphAidDataFlow = topVisibleParagraphAidDataFlow
                                )
                            }
                        }
                    }
                }

                else -> Unit
            }
        }
    }
}

/**
 * Draws the rows of a non-empty list and keeps the list scrolled to follow the reading position
 * reported by the content view.
 */
@Composable
private fun SidebarRelatedContent(
    state: SidebarRelatedContentUiState,
    sidebarState: ContentSidebarUiState,
    relatedContentList: List<RelatedContent>,
    contentDisplayOptionsSettings: ContentDisplayOptionsSettings,
    topVisibleParagraphAidDataFlow: StateFlow<Int>,
) {
    // The integer this flow emits is used directly as a list index, not as a paragraph lookup.
    val topVisibleParagraphAidData by topVisibleParagraphAidDataFlow.collectAsStateWithLifecycle()

    // Remembered across recompositions, so only the effect below and the user's own scrolling move
    // the list.
    val lazyListState = rememberLazyListState()

    // Keyed on the index, so the effect runs on first composition and again for each new value,
    // cancelling any animation still running. For example, an emission of 3 animates the list to
    // its fourth row.
    LaunchedEffect(topVisibleParagraphAidData) {
        lazyListState.animateScrollToItem(
            index = topVisibleParagraphAidData,
        )
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState,
    ) {
        // Each entry yields one row chosen by subtype, followed by a divider. The items have no
        // keys, so per-row remembered state, such as an open copy menu, follows list position.
        items(relatedContentList) { relatedContent ->
            when (relatedContent) {
                is RelatedContent.RelatedContentItem -> {
                    // The wrapped item may be null; then no row is drawn and only the divider
                    // appears for this entry.
                    relatedContent.relatedContentItem?.let {
                        // The row's click lambda ignores the item it is given and passes the whole
                        // RelatedContent wrapper to the UI state's callback.
                        RelatedContentScreenListItem(
                            relatedContentItem = it,
                            onClick = { state.onRelatedContentListItemClick(relatedContent) },
                        )
                    }
                }

                is RelatedContent.AssociatedText -> {
                    // The UI state's click callback is passed as is; the row hands it the
                    // associated text entry.
                    SidebarAssociatedText(
                        associatedText = relatedContent,
                        onClick = state.onRelatedContentListItemClick,
                    )
                }

                is RelatedContent.AssociatedImage -> {
                    // The configuration's current orientation, not the screen's flag, picks the
                    // image layout: a wide 8:5 image in landscape, a tall 5:8 one in portrait.
                    if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        AssociatedImageLandscape(
                            associatedImage = relatedContent,
                            onClick = state.onRelatedContentListItemClick,
                        )
                    } else {
                        AssociatedImagePortrait(
                            associatedImage = relatedContent,
                            onClick = state.onRelatedContentListItemClick,
                        )
                    }
                    // Image and video rows get an extra 12dp of space before the divider.
                    Spacer(modifier = Modifier.height(12.dp))
                }

                is RelatedContent.AssociatedVideo -> {
                    AssociatedVideo(
                        associatedVideo = relatedContent,
                        onClick = { state.onRelatedContentListItemClick(relatedContent) },
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                }

                is RelatedContent.Annotation -> {
                    // Links open their document through onSubitemClick, and only when docId is not
                    // null. Tag and folder chips navigate to those item lists. The overflow menu
                    // items pass through a safe cast that checks only for a List at runtime, so a
                    // value that is not a list reaches the card as null.
                    RelatedContentAnnotation(
                        relatedContentAnnotation = relatedContent,
                        contentDisplayOptionsSettings = contentDisplayOptionsSettings,
                        menuItems = state.annotationOverflowMenuItems(relatedContent.aidAnnotation.annotation) as? List<OverflowMenuItem>,
                        onAnnotationClick = state.onRelatedContentAnnotationClick,
                        onLinkContentClick = { link -> link.docId?.let { sidebarState.onSubitemClick(it, link.name) } },
                        onTagChipClick = { tagId -> sidebarState.onNavigate(NavAction.Navigate(TagItemsRoute.createRoute(tagId))) },
                        onFolderChipClick = { folderId -> sidebarState.onNavigate(NavAction.Navigate(FolderItemsRoute.createRoute(folderId))) },
                    )
                }
            }

            // Drawn after every row type, including the null-item case that draws no row.
            HorizontalDivider()
        }
    }
}

/**
 * Row for a related content item: the label at the left, the body at the right. A tap forwards the
 * item to onClick, and a long press opens a one-entry menu that copies the body to the clipboard.
 */
@Composable
private fun RelatedContentScreenListItem(
    relatedContentItem: RelatedContentItem,
    onClick: (RelatedContentItem) -> Unit,
) {
    // Whether the copy menu shows; a long press sets it, and dismissing or copying clears it.
    var contextMenuVisibility by remember { mutableStateOf(false) }
    // Captured here so copyCallback can reach the clipboard service when it runs outside
    // composition.
    val context = LocalContext.current
    // Copies the content body as plain text, with its markup removed.
    val copyCallback = {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Related Content", relatedContentItem.contentHtml.htmlToAnnotatedString().text)
        clipboard.setPrimaryClip(clip)
    }
    // combinedClickable comes before padding, so taps and long presses register over the padded
    // area too.
    Row(
        modifier = Modifier
            .combinedClickable(
                onLongClick = { contextMenuVisibility = true },
                onClick = { onClick(relatedContentItem) }
            )
            .padding(8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // Weights split the row 1 : 0.5 : 8 out of 9.5. For example, 364dp of width left after
        // padding gives the label about 38dp, the gap about 19dp and the body about 307dp.
        Text(
            modifier = Modifier
                .weight(1f),
            text = relatedContentItem.labelHtml.htmlToAnnotatedString(),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.End,
        )

        Spacer(modifier = Modifier.weight(.5f))

        Text(
            modifier = Modifier
                .weight(8f),
            text = run {
                // The body text takes the theme's primary color as its base style.
                val primaryColor = MaterialTheme.colorScheme.primary
                val spanStyle = SpanStyle(color = primaryColor)
                val contentHtml = relatedContentItem.contentHtml

                // The regex removes the attributes of each opening li tag followed by a space, and
                // drops that space as well, so `<li class="x"> <p>` becomes `<li><p>`. A tag with
                // no space after it is not matched and keeps its attributes. The result is turned
                // into styled text at the medium content text size.
                Pattern.compile("<li(?:[^\\>]*)> ")
                    .matcher(contentHtml)
                    .replaceAll("<li>").htmlToAnnotatedString(
                        fontSize = ContentTextSizeType.M.fontSize,
                        baseStyle = spanStyle,
                    )
            },
        )

        // A popup anchored to this row, shown only while contextMenuVisibility is true.
        DropdownMenu(
            expanded = contextMenuVisibility,
            onDismissRequest = { contextMenuVisibility = false },
        ) {
            // Copying also closes the menu, so one long press gives one copy.
            DropdownMenuItem(
                onClick = {
                    copyCallback()
                    contextMenuVisibility = false
                },
                text = {
                    Text(
                        text = stringResource(id = R.string.copy)
                    )
                }
            )
        }
    }
}

/**
 * Draws a verse number marked in a highlight color, either by filling its background or by drawing
 * two lines under it when doubleUnderline is true.
 */
@Composable
private fun RelatedContentVerseNumberAnnotatedStringText(
    annotatedString: AnnotatedString,
    verseNumberColor: Color,
    modifier: Modifier = Modifier,
    doubleUnderline: Boolean = false,
    underlineGap: Int = 7,
) {
    // Set by onTextLayout. drawBehind reads it to place the underlines and draws nothing while it
    // is still null.
    var textLayoutResult: TextLayoutResult? by remember { mutableStateOf(null) }
    // Read from the ambient text style; the underline gap depends on whether this size is in sp.
    val fontSize = LocalTextStyle.current.spanStyle.fontSize

    // Only the fill mode changes the string. Double-underline mode keeps it as given and marks it
    // with drawn lines instead.
    val modAnnotatedString = if (doubleUnderline) {
        annotatedString
    } else {
        buildAnnotatedString {
            append(annotatedString)
            // The background spans the whole text, from 0 to its length; an empty string gives an
            // empty span.
            addStyle(
                style = SpanStyle(background = verseNumberColor),
                start = 0,
                end = annotatedString.text.length,
            )
        }
    }

    Box(modifier = modifier) {
        Text(
            modifier = Modifier.drawBehind {
                // Draws two lines in the highlight color below the verse number
                val layoutResult = textLayoutResult
                // Needs double-underline mode, a finished layout and non-empty text; if any is
                // missing, nothing is drawn.
                if (doubleUnderline && layoutResult != null && annotatedString.text.isNotEmpty()) {
                    val strokeWidth = 1.dp.toPx()
                    // When the size is in sp, the gap is one eighth of it in pixels. For example,
                    // 16sp at density 2 and font scale 1 gives 32px / 8 = 4px. Otherwise, for an
                    // unspecified size, the gap is 2dp.
                    val gap = if (fontSize.isSp) fontSize.toPx() / 8f else 2.dp.toPx()
                    val left = layoutResult.getLineLeft(0)
                    val right = layoutResult.getLineRight(0)
                    val lineY = layoutResult.getLineBottom(0)
                    // The first line sits at the bottom of the first text line and the second one
                    // gap lower, both 1dp thick.
                    drawLine(verseNumberColor, Offset(left, lineY), Offset(right, lineY), strokeWidth)
                    drawLine(verseNumberColor, Offset(left, lineY + gap), Offset(right, lineY + gap), strokeWidth)
                }
            },
            text = modAnnotatedString,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = { textLayoutResult = it },
        )
    }
}

/**
 * Portrait row for an associated image: the verse number, then a tall 5:8 image with the title
 * below. The whole row is clickable.
 */
@Composable
private fun AssociatedImagePortrait(
    associatedImage: RelatedContent.AssociatedImage,
    onClick: (RelatedContent.AssociatedImage) -> Unit,
) {
    Row(
        modifier = Modifier
            .clickable { onClick(associatedImage) }
            .padding(8.dp, 8.dp, 16.dp, 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // A missing verse number becomes an empty string, so the weighted column keeps its width.
        Text(
            modifier = Modifier
                .weight(1f),
            text = associatedImage.verseNumber ?: "",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.End,
        )

        Spacer(modifier = Modifier.weight(.5f))

        Column(
            modifier = Modifier
                .weight(8f),
        ) {
            // The image asset id is used as data when present, otherwise the renditions. The
            // second aspectRatio argument makes the layout try the height constraint before the
            // width.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(associatedImage.imageAssetId ?: associatedImage.imageRenditions)
                    .build(),
                contentDescription = associatedImage.title,
                modifier = Modifier
                    .aspectRatio(5f / 8f, true)
                    .background(MaterialTheme.colorScheme.surfaceVariant),
                contentScale = ContentScale.Crop
            )
            // A missing title shows as empty text, so the 8dp top padding stays.
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = associatedImage.title ?: "",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Landscape row for an associated image: a wide 8:5 image loaded from the renditions, with the
 * title below.
 */
@Composable
private fun AssociatedImageLandscape(
    associatedImage: RelatedContent.AssociatedImage,
    onClick: (RelatedContent.AssociatedImage) -> Unit,
) {
    Row(
        modifier = Modifier
            .clickable { onClick(associatedImage) }
            .padding(8.dp, 8.dp, 16.dp, 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // Unlike the portrait row, this label sets no color and uses the inherited text color.
        Text(
            modifier = Modifier
                .weight(1f),
            text = associatedImage.verseNumber ?: "",
            textAlign = TextAlign.End,
        )

        Spacer(modifier = Modifier.weight(.5f))

        Column(
            modifier = Modifier
                .weight(8f),
        ) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(associatedImage.imageRenditions)
                    .build(),
                contentDescription = associatedImage.title,
                modifier = Modifier
                    .aspectRatio(8f / 5f)
                    .background(MaterialTheme.colorScheme.surfaceVariant),
                contentScale = ContentScale.Crop
            )
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = associatedImage.title ?: "",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Row for an associated video: the verse number, then a 16:9 still with a play button over it, and
 * the title below when one exists.
 */
@Composable
private fun AssociatedVideo(
    associatedVideo: RelatedContent.AssociatedVideo,
    onClick: () -> Unit,
) {
    // The row and the play button call the same onClick, so tapping either has the same effect.
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .padding(8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            modifier = Modifier
                .weight(1f),
            text = associatedVideo.verseNumber ?: "",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.End,
        )

        Spacer(modifier = Modifier.weight(.5f))

        Column(
            modifier = Modifier
                .weight(8f),
        ) {
            Box {
                // The still image asset id is used when present, otherwise the still renditions.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(associatedVideo.stillImageAssetId ?: associatedVideo.stillImageRenditions)
                        .build(),
                    contentDescription = associatedVideo.title,
                    modifier = Modifier
                        .aspectRatio(16f / 9f, false)
                        .background(MaterialTheme.colorScheme.surfaceVariant),
                    contentScale = ContentScale.Crop
                )

                // A 60dp play button laid over the still's bottom-start corner inside the Box.
                VideoControlButton(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(8.dp)
                        .size(60.dp),
                    drawable = Icons.Default.PlayArrow,
                    contentDescription = stringResource(id = R.string.accessibility_play_video),
                    onClick = onClick,
                )
            }
            // A null title leaves out the Text entirely, unlike the image rows, which show empty
            // text.
            associatedVideo.title?.also { title ->
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = title,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

/**
 * Row for an associated text entry: its title in a card, with no verse label. A tap passes the
 * entry to onClick.
 */
@Composable
fun SidebarAssociatedText(
    associatedText: RelatedContent.AssociatedText,
    onClick: (RelatedContent.AssociatedText) -> Unit,
) {
    Row(
        modifier = Modifier
            .clickable { onClick(associatedText) }
            .padding(8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // Weight 1.5 equals the label (1) plus the gap (0.5) in the other rows, so this card lines
        // up with their content column.
        Spacer(modifier = Modifier.weight(1.5f))

        Card(
            modifier = Modifier
                .padding(end = 8.dp)
                .weight(8f),
        ) {
            Text(
                modifier = Modifier.padding(8.dp),
                text = associatedText.title ?: "",
            )
        }
    }
}

/**
 * Row for an annotation: a verse number marked with the annotation's first highlight at the left,
 * and the annotation card at the right.
 */
@Composable
private fun RelatedContentAnnotation(
    relatedContentAnnotation: RelatedContent.Annotation,
    contentDisplayOptionsSettings: ContentDisplayOptionsSettings,
    menuItems: List<OverflowMenuItem>?,
    onAnnotationClick: (AnnotationId) -> Unit,
    onLinkContentClick: (Link) -> Unit,
    onTagChipClick: (TagId) -> Unit,
    onFolderChipClick: (FolderId) -> Unit,
) {
    val aidAnnotation = relatedContentAnnotation.aidAnnotation

    Row(
        modifier = Modifier.padding(vertical = 8.dp, horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // Parsed only when the row has a verse number; otherwise it stays null.
        val verseNumberAnnotatedString = relatedContentAnnotation.verseNumber.takeIf { it != null }?.htmlToAnnotatedString()

        // Only the first highlight sets the marker's color and style. An annotation with no
        // highlights shows no verse number.
        val snippetHighlight = aidAnnotation.annotation.highlights.firstOrNull()

        // The verse column appears only when there is both a verse number and a highlight.
        // Otherwise a 1.5 spacer keeps the card aligned with the other rows.
        if (verseNumberAnnotatedString != null && snippetHighlight != null) {
            val verseNumber = relatedContentAnnotation.verseNumber?.htmlToAnnotatedString()

            if (verseNumber != null) {
                // A null highlight color is passed as an empty string. The style "red-underline"
                // switches the marker from a background fill to a double underline in the same
                // color.
                RelatedContentVerseNumberAnnotatedStringText(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp),
                    annotatedString = verseNumber,
                    verseNumberColor = HighlightColorType.getColor(
                        snippetHighlight.color ?: "",
                        snippetHighlight.style,
                        false,
                    ),
                    doubleUnderline = snippetHighlight.style == "red-underline",
                )
            }

            // The verse column (1) plus this gap (0.5) take the same 1.5 weight as the spacer in
            // the else branch.
            Spacer(modifier = Modifier.weight(.5f))
        } else {
            Spacer(modifier = Modifier.weight(1.5f))
        }

        Column(
            modifier = Modifier.weight(8f),
        ) {
            // The card gets a new AidAnnotation built from the annotation and its lastModified
            // value. Removing a tag ignores the tag argument and opens the annotation, as does
            // adding one. The link button and the link content share onLinkContentClick.
            AidAnnotationItemCard(
                aidAnnotation = AidAnnotation(aidAnnotation.annotation, aidAnnotation.annotation.lastModified),
                contentDisplayOptionsSettings = contentDisplayOptionsSettings,
                menuItems = menuItems,
                // The note, the card and its tags open the annotation's own sidebar page, where
                // they are edited.
                onNoteClick = { onAnnotationClick(aidAnnotation.annotation.id) },
                onAnnotationClick = { onAnnotationClick(it.annotation.id) },
                onLinkContentClick = onLinkContentClick,
                onLinkButtonClick = onLinkContentClick,
                onTagChipClick = { tag -> onTagChipClick(tag.id) },
                onRemoveTagClick = { annotationId, _ -> onAnnotationClick(annotationId) },
                onAddTagClick = onAnnotationClick,
                onFolderChipClick = onFolderChipClick,
            )
        }
    }
}
