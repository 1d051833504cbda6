/*
 * Packs several unrelated one-argument callbacks into one function object. An integer id picks the
 * branch invoke runs, and up to seven captured values sit in numbered slots whose meaning depends
 * on that id. Each constructor fixes the id and fills the slots in the layout its branch casts
 * them back from. The branches cover a navigation content transform that tracks z-order, an SQLite
 * query mapped to audio playlist items, click handlers that navigate or launch coroutines, and
 * lazy grid and list item registration. The fields never change after construction; only the state
 * objects held in them change.
 */
package androidx.navigation.compose

import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.MutatorMutexMutateWith2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.LatchAwait22
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavBackStackEntry
import androidx.sqlite.SQLiteConnection

import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

import org.valdaza.mobile.commons.data.AudioAssetId
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.jsoup.parser.TokenData
import org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem
import org.valnoria.ldssa.shared.model.db.content.subitem.AudioPlaylistItem
import org.valnoria.ldssa.shared.model.db.content.subitem.SubitemDao_Impl
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.shared.model.db.types.SubitemContentType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.NavItemId
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.ui.compose.draggable.GridDragDropState
import org.valnoria.ldssa.ui.type.BrowserModeType
import org.valnoria.ldssa.ui.type.CatalogBrowserModeType
import org.valnoria.ldssa.util.ShareUtilShowShareDialogForImage1
import org.valnoria.ldssa.ux.catalog.browsecompose.library.content.CatalogBrowserComposeContentRoute
import org.valnoria.ldssa.ux.catalog.browsecompose.library.content.GetCatalogBrowserComposeContentUiStateUseCase
import org.valnoria.ldssa.ux.content.directory.topiccategory.ContentDirectoryTopicCategoryItemUiModel
import org.valnoria.ldssa.ux.content.directory.topiccategory.topicsubdirectory.ContentTopicSubdirectoryRoute
import org.valnoria.ldssa.ux.home.HomeScreenKtExternalSyntheticLambda12
import org.valnoria.ldssa.ux.home.HomeScreenKtHomeScreenGridLambda1000InlinedItemsDefault3
import org.valnoria.ldssa.ux.locations.screens.ScreensScreenKtScreensGridLambda40InlinedItemsIndexedDefault4
import org.valnoria.ldssa.ux.main.MainViewModelExternalSyntheticLambda27
import org.valnoria.media.ui.compose.draggable.ListDragDropState
import org.valnoria.media.ux.mediaplayer.AnchoredMediaPlayerUiState
import org.valnoria.media.ux.mediaplayer.PlayerFullKtExternalSyntheticLambda23
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.RouteUtil
import org.valnoria.mobile.ui.compose.material3.dialog.MultiSelectDialogKtMultiSelectDialog4111111
import org.valnoria.seescore.SeeScorePageKtHorizontalClickHandlingOverlayModifier31

/**
 * Shared function object for several lambdas; [id] selects which one [invoke] runs,
 * and the captured values sit in the numbered slots.
 */
public class NavHostKtExternalSyntheticLambda13 : (Any?) -> Any? {
    /**
     * Selects the branch in invoke. Values 0 to 5 have their own branch, and any other value, such
     * as the 6 set by the playlist constructor, runs the lazy-list branch.
     */
    val id: Int
    /**
     * Slots have no fixed type and each branch casts them to what it expects. A slot holding the
     * wrong kind of value fails with ClassCastException only when invoke runs, not at
     * construction.
     */
    val captured5: Any?
    val captured0: Any?
    val captured1: Any?
    val captured2: Any?
    val captured3: Any?
    val captured4: Any?
    val captured6: Any?

    public constructor(
        itemsState: MutableState<*>,
        listDragDropState: ListDragDropState,
        mediaPlayer: AnchoredMediaPlayerUiState,
        currentIndex: MutableIntState,
        inflightMonitor: MutableIntState,
        shuffledIndices: MutableState<*>,
        currentAudioItemId: MutableState<*>
    ) {
        // No when branch matches 6, so this instance runs the else branch, which reads the slots
        // in exactly this layout.
        id = 6
        captured5 = itemsState
        captured0 = listDragDropState
        captured1 = mediaPlayer
        captured2 = currentIndex
        captured3 = inflightMonitor
        captured4 = shuffledIndices
        captured6 = currentAudioItemId
    }

    /**
     * Casts p to the receiver type the selected branch needs. It returns the computed value, a
     * ContentTransform or a list of playlist items, or Unit for the callbacks that only act.
     */
    public override fun invoke(p: Any?): Any? {
        when (id) {
            0 -> {
                // zIndices keeps one value per back stack entry id across calls, so each
                // transition starts from the z-index its initial entry was last given.
                val zIndices = captured0 as MutableObjectFloatMap<String>
                val navigator = captured1 as ComposeNavigator
                val enterTransition = captured2 as (Any?) -> Any?
                val exitTransition = captured3 as (Any?) -> Any?
                val sizeTransform = captured4 as (Any?) -> Any?
                val visibleEntries = captured5 as State<*>
                // popState is read together with navigator.isPop, and either being true makes the
                // transition count as going back.
                val popState = captured6 as MutableState<*>
                val animatedContentTransitionScope = p as AnimatedContentTransitionScope<NavBackStackEntry>
                // A transition whose initial entry is no longer among the visible entries gets no
                // animation at all.
                return if ((visibleEntries.value as List<*>).contains(animatedContentTransitionScope.initialState)) {
                    // An entry seen for the first time starts at 0. For example, the first forward
                    // step from A (0) to B stores 1 for B, and popping from B (1) back to A stores
                    // 0 for A. The entering screen is therefore drawn above on forward steps and
                    // below on pops.
                    var targetOffset = zIndices.getOrPut(animatedContentTransitionScope.initialState.id) { 0.0f }
                    // A transition to the same entry id leaves the offset unchanged.
                    if (animatedContentTransitionScope.targetState.id != animatedContentTransitionScope.initialState.id) {
                        if (!navigator.isPop.value && !(popState.value as Boolean)) {
                            targetOffset += 1.0f
                        } else {
                            targetOffset -= 1.0f
                        }
                    }
                    // The offset is stored under the target id so the next transition that starts
                    // from this entry continues the count.
                    zIndices.set(animatedContentTransitionScope.targetState.id, targetOffset)
                    // Each of the three supplied factories is called with the same scope, so they
                    // can look at both initial and target entries.
                    val enter = enterTransition.invoke(animatedContentTransitionScope) as EnterTransition
                    val exit = exitTransition.invoke(animatedContentTransitionScope) as ExitTransition
                    val size = sizeTransform.invoke(animatedContentTransitionScope) as SizeTransform?
                    ContentTransform(enter, exit, targetOffset, size)
                } else {
                    EnterTransition.None togetherWith ExitTransition.None
                }
            }
            1 -> {
                // Runs one query on the given connection and returns every matching row as an
                // AudioPlaylistItem, ordered by nav_item position.
                val connection = p as SQLiteConnection
                // Only subitems whose type equals the bound type text, ignoring case, are
                // returned. The locale, item id, content type, item title and fallback images come
                // from bound parameters and are copied into every row; they are not read from
                // tables.
                val statement = connection.prepare("\n        SELECT ? AS locale,\n               nav_item.id AS navItemId,\n               ? AS itemId,\n               nav_item.subitem_id AS subitemId,\n               ? AS itemContentType,\n               ROW_NUMBER() OVER (ORDER BY nav_item.position) AS position,\n               nav_item.title AS title,\n               nav_item.number AS number,\n               ? AS itemTitle,\n               nav_item.subtitle AS subtitle,\n               nav_item.imageAssetId as imageAssetId,\n               nav_item.image_renditions as imageRenditions,\n               ? AS imageAssetIdFallback,\n               ? AS imageRenditionsFallback,\n               ('tts://itemId/' || ? || '/subitemId/' || nav_item.subitem_id) AS mediaUrl,/* Placeholder URI, not used -- Needed or setMediaItems fails internally */\n               'TEXT_TO_SPEECH' AS audioType,\n               (? || '-' || nav_item.subitem_id) AS audioId,\n               0 AS audioFileSize\n        FROM nav_item\n        JOIN subitem ON nav_item.subitem_id = subitem.id\n        WHERE UPPER(subitem.type) = UPPER(?)\n        ORDER BY nav_item.position\n        ")
                // The finally block closes the statement even when binding or row mapping throws.
                try {
                    val locale = (captured0 as LocaleIso3?)?.value
                    // Nullable captured values are bound as SQL NULL instead of text.
                    if (locale == null) statement.bindNull(1) else statement.bindText(1, locale)
                    val itemId = (captured1 as ItemId?)?.value
                    if (itemId == null) statement.bindNull(2) else statement.bindText(2, itemId)
                    // The content type enum is bound as the text the DAO uses to store it.
                    statement.bindText(3, SubitemDao_Impl.__ContentType_enumToString(captured2 as ContentType))
                    if (captured3 == null) statement.bindNull(4) else statement.bindText(4, captured3 as String)
                    val imageAssetIdFallback = (captured4 as ImageAssetId?)?.value
                    if (imageAssetIdFallback == null) statement.bindNull(5) else statement.bindText(5, imageAssetIdFallback)
                    if (captured5 == null) statement.bindNull(6) else statement.bindText(6, captured5 as String)
                    val mediaItemId = (captured1 as ItemId?)?.value
                    if (mediaItemId == null) statement.bindNull(7) else statement.bindText(7, mediaItemId)
                    val audioItemId = (captured1 as ItemId?)?.value
                    // Parameters 2, 7 and 8 all get the same item id. If it is null, the
                    // concatenation that produces audioId is NULL in SQLite, and the row mapping
                    // below throws IllegalStateException.
                    if (audioItemId == null) statement.bindNull(8) else statement.bindText(8, audioItemId)
                    // Parameter 9 is compared against subitem.type with both sides upper-cased.
                    statement.bindText(9, (captured6 as SubitemContentType).dbText)
                    val arrayList = ArrayList<AudioPlaylistItem>()
                    // step returns false after the last row, so a query with no matches yields an
                    // empty list.
                    while (statement.step()) {
                        // Columns map to the constructor by position. Required ids throw
                        // IllegalStateException when NULL, blank image asset ids become null, and
                        // ROW_NUMBER makes the first row's position 1 whatever nav_item.position
                        // holds. The audio type text is upper-cased and matched to
                        // AudioPlaybackVoiceType, falling back to DEFAULT when it is NULL or
                        // unknown.
                        arrayList.add(AudioPlaylistItem(
                            (if (statement.isNull(0)) null else statement.getText(0))?.let { LocaleIso3(it) } ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL."),
                            (if (statement.isNull(1)) null else statement.getLong(1))?.let { NavItemId(it) } ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.NavItemId', but it was NULL."),
                            (if (statement.isNull(2)) null else statement.getText(2))?.let { ItemId(it) } ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL."),
                            (if (statement.isNull(3)) null else statement.getText(3))?.let { SubitemId(it) } ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL."),
                            SubitemDao_Impl.__ContentType_stringToEnum(statement.getText(4)),
                            statement.getLong(5).toInt(),
                            statement.getText(6),
                            if (statement.isNull(7)) null else statement.getText(7),
                            statement.getText(8),
                            if (statement.isNull(9)) null else statement.getText(9),
                            (if (statement.isNull(10)) null else statement.getText(10))?.takeIf { it.isNotBlank() }?.let { ImageAssetId(it) },
                            (if (statement.isNull(11)) null else statement.getText(11))?.let { ImageRenditions(it) },
                            (if (statement.isNull(12)) null else statement.getText(12))?.takeIf { it.isNotBlank() }?.let { ImageAssetId(it) },
                            (if (statement.isNull(13)) null else statement.getText(13))?.let { ImageRenditions(it) },
                            statement.getText(14),
                            null,
                            (if (statement.isNull(15)) null else statement.getText(15))?.uppercase(Locale.ROOT)?.let { try { AudioPlaybackVoiceType.valueOf(it) } catch (e: IllegalArgumentException) { null } } ?: AudioPlaybackVoiceType.DEFAULT,
                            (if (statement.isNull(16)) null else statement.getText(16))?.takeIf { it.isNotBlank() }?.let { AudioAssetId(it) } ?: throw IllegalStateException("Expected NON-NULL 'org.valdaza.mobile.commons.`data`.AudioAssetId', but it was NULL."),
                            statement.getLong(17)
                        ))
                    }
                    return arrayList
                } finally {
                    statement.close()
                }
            }
            2 -> {
                // Handles a tap on a content directory item by branching on the ordinal of its
                // type.
                val contentDirectoryItem = p as ContentDirectoryItem
                val iso = captured0 as LocaleIso3
                val itemId = captured1 as ItemId
                val onNavigate = captured2 as (Any?) -> Any?
                val playlistId = captured3 as PlaylistId?
                val catalogBrowserModeType = captured4 as CatalogBrowserModeType
                val coroutineScope = captured5 as CoroutineScope
                val title = captured6 as String?
                val ordinal = contentDirectoryItem.type.ordinal
                // Only ordinals 1 and 2 do anything. Any other type leaves the tap without effect
                // and still returns Unit.
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        // Ordinal 2 runs its work in a new coroutine on the captured scope. The
                        // coroutine receives the item, the navigation callback, locale, item id
                        // and title, and the tap returns without waiting for it.
                        coroutineScope.launch(block = ShareUtilShowShareDialogForImage1(contentDirectoryItem, onNavigate, iso, itemId, title, null) as suspend CoroutineScope.() -> Unit)
                    }
                } else {
                    // Ordinal 1 navigates at once, reusing the directory item's id as the
                    // NavCollectionId of the content route.
                    val route = CatalogBrowserComposeContentRoute.createRoute(iso, itemId, NavCollectionId(contentDirectoryItem.id), playlistId, catalogBrowserModeType, title)
                    onNavigate.invoke(NavAction.Navigate(route))
                }
                return Unit
            }
            3 -> {
                // Starts a coroutine on the captured scope with the tapped item's subitem id and
                // title, plus the captured use case, flows and ids. The tap returns immediately.
                val item = p as ContentDirectoryItem
                val useCase = captured0 as GetCatalogBrowserComposeContentUiStateUseCase
                val coroutineScope = captured1 as CoroutineScope
                val uiStateFlow = captured2 as MutableStateFlow<*>
                val playlistId = captured3 as PlaylistId?
                val iso = captured4 as LocaleIso3
                val itemId = captured5 as ItemId
                val flow = captured6 as Flow<*>
                coroutineScope.launch(block = MutatorMutexMutateWith2(playlistId, iso, itemId, item.subitemId, useCase, flow, item.title, coroutineScope, uiStateFlow, null, 5) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            4 -> {
                // Handles a tap on a topic or category entry by building a route and passing it to
                // the captured navigation callback.
                val item = p as ContentDirectoryTopicCategoryItemUiModel
                val iso = captured0 as LocaleIso3
                val itemId = captured1 as ItemId
                val navCollectionId = captured2 as NavCollectionId
                val browserModeType = captured3 as BrowserModeType
                val screenTitle = captured4 as String?
                val screenSubtitle = captured5 as String?
                val onNavigate = captured6 as HomeScreenKtExternalSyntheticLambda12
                // Topic items build their route through the route helper, using the topic's name
                // id and display name.
                if (item is ContentDirectoryTopicCategoryItemUiModel.TopicItemUiModel) {
                    val route = ContentTopicSubdirectoryRoute.createRoute(iso, itemId, item.topicNameId, item.name, navCollectionId, browserModeType, screenTitle, screenSubtitle)
                    onNavigate.invoke(NavAction.Navigate(route))
                } else {
                    // The model must be one of the two subtypes; any other subtype throws
                    // NoWhenBranchMatchedException.
                    if (item !is ContentDirectoryTopicCategoryItemUiModel.CategoryItemUiModel) {
                        throw NoWhenBranchMatchedException()
                    }
                    val categoryId = item.id
                    // Category routes are built inline, with item id and category id in the path
                    // and the rest as optional arguments. For example, item id X and category id Y
                    // give a route that starts contentCategorySubdirectory/itemId/X/categoryId/Y?
                    // followed by RouteUtil's argument text.
                    val route = "contentCategorySubdirectory/itemId/" + itemId.value + "/categoryId/" + categoryId.value + "?" + RouteUtil.optionalArgs(Pair("locale", iso.value), Pair("categoryName", item.name), Pair("navCollectionId", navCollectionId.value), Pair("browserModeType", browserModeType), Pair("screenTitle", screenTitle), Pair("screenSubtitle", screenSubtitle))
                    onNavigate.invoke(NavAction.Navigate(route))
                }
                return Unit
            }
            5 -> {
                // Registers one grid cell per element of the captured list, with the count taken
                // from the list size at this call.
                val gridScope = p as LazyGridScope
                val list = captured0 as List<*>
                val screenId = captured1 as ScreenId
                val onClick = captured2 as (Any?) -> Any?
                val onLongClick = captured3 as (Any?) -> Any?
                val gridDragDropState = captured4 as GridDragDropState
                val onMove = captured5 as (Any?, Any?) -> Any?
                val onDragEnd = captured6 as () -> Any?
                val keySelector = MainViewModelExternalSyntheticLambda27(1)
                val size = list.size
                // Key and content type are both derived per index from the same list, so they stay
                // aligned with the cells.
                val key = LatchAwait22(17, keySelector, list)
                val contentType = HomeScreenKtHomeScreenGridLambda1000InlinedItemsDefault3(12, list)
                val itemContent = ScreensScreenKtScreensGridLambda40InlinedItemsIndexedDefault4(list, screenId, gridDragDropState, onClick, onLongClick, onMove, onDragEnd, 0)
                // The item content is wrapped by composableLambdaInstance under a fixed key, so
                // Compose can keep its identity across recompositions.
                gridScope.items(size, key, null, contentType, composableLambdaInstance(-1942245546, true, itemContent))
                return Unit
            }
            else -> {
                // Registers one lazy list row per element of the current list. Reading
                // itemsState.value here makes this content depend on that state.
                val listScope = p as LazyListScope
                val itemsState = captured5 as State<*>
                val listDragDropState = captured0 as ListDragDropState
                val mediaPlayer = captured1 as AnchoredMediaPlayerUiState
                val currentIndex = captured2 as MutableIntState
                val inflightMonitor = captured3 as MutableIntState
                val shuffledIndices = captured4 as State<*>
                val currentAudioItemId = captured6 as MutableState<*>
                // The cast requires the state to hold a SnapshotStateList, and any other list type
                // fails here.
                val items = itemsState.value as SnapshotStateList<*>
                val keySelector = PlayerFullKtExternalSyntheticLambda23(0)
                val size = items.size
                val key = SeeScorePageKtHorizontalClickHandlingOverlayModifier31(2, keySelector, items)
                val contentType = MultiSelectDialogKtMultiSelectDialog4111111(items, 7)
                // Every row's content receives the same drag, player, index, shuffle and
                // current-item state objects, so changes made from one row are seen by all rows.
                val itemContent = ScreensScreenKtScreensGridLambda40InlinedItemsIndexedDefault4(items, listDragDropState, mediaPlayer, currentIndex, inflightMonitor, shuffledIndices, currentAudioItemId, 1)
                listScope.items(size, key, contentType, composableLambdaInstance(2039820996, true, itemContent))
                return Unit
            }
        }
    }

    /**
     * Stores every slot as given and the id unchanged. Callers must follow the slot layout that
     * the chosen branch casts from.
     */
    public constructor(
        captured0: Any?,
        captured1: Any?,
        captured2: Any?,
        captured3: Any?,
        captured4: Any?,
        captured5: Any?,
        captured6: Any?,
        id: Int
    ) {
        this.id = id
        this.captured0 = captured0
        this.captured1 = captured1
        this.captured2 = captured2
        this.captured3 = captured3
        this.captured4 = captured4
        this.captured5 = captured5
        this.captured6 = captured6
    }

    /**
     * Maps the grid arguments to the layout branch 5 reads. The list and screen id go in slots 0
     * and 1, the drag state in slot 4, and the callbacks in slots 2, 3, 5 and 6.
     */
    public constructor(
        list: List<*>,
        screenId: ScreenId,
        gridDragDropState: GridDragDropState,
        onClick: (Any?) -> Any?,
        onLongClick: (Any?) -> Any?,
        onMove: (Any?, Any?) -> Any?,
        onDragEnd: () -> Any?
    ) {
        id = 5
        captured0 = list
        captured1 = screenId
        captured4 = gridDragDropState
        captured2 = onClick
        captured3 = onLongClick
        captured5 = onMove
        captured6 = onDragEnd
    }

    /**
     * Fills slots 0 to 6 in the order branch 4 casts them: locale, item id, collection id, browser
     * mode, screen title, screen subtitle, then the navigation callback.
     */
    public constructor(
        tokenData: TokenData,
        iso: LocaleIso3,
        itemId: ItemId,
        navCollectionId: NavCollectionId,
        browserModeType: BrowserModeType,
        screenTitle: String?,
        screenSubtitle: String?,
        onNavigate: HomeScreenKtExternalSyntheticLambda12
    ) {
        id = 4
        captured0 = iso
        captured1 = itemId
        captured2 = navCollectionId
        captured3 = browserModeType
        captured4 = screenTitle
        captured5 = screenSubtitle
        captured6 = onNavigate
    }

    /**
     * Slots follow the order in which branch 1 binds query parameters. Slot 1's item id feeds
     * three of the nine parameters.
     */
    public constructor(
        iso: LocaleIso3,
        itemId: ItemId,
        subitemDao: SubitemDao_Impl,
        itemContentType: ContentType,
        itemTitle: String?,
        imageAssetIdFallback: ImageAssetId,
        imageRenditionsFallback: String?,
        subitemContentType: SubitemContentType
    ) {
        id = 1
        captured0 = iso
        captured1 = itemId
        captured2 = itemContentType
        captured3 = itemTitle
        captured4 = imageAssetIdFallback
        captured5 = imageRenditionsFallback
        captured6 = subitemContentType
    }

    /**
     * The navigation callback goes into slot 2 and the title into slot 6, matching the casts in
     * branch 2.
     */
    public constructor(
        useCase: GetCatalogBrowserComposeContentUiStateUseCase,
        iso: LocaleIso3,
        itemId: ItemId,
        playlistId: PlaylistId?,
        catalogBrowserModeType: CatalogBrowserModeType,
        coroutineScope: CoroutineScope,
        title: String?,
        onNavigate: (Any?) -> Any?
    ) {
        id = 2
        captured0 = iso
        captured1 = itemId
        captured3 = playlistId
        captured4 = catalogBrowserModeType
        captured5 = coroutineScope
        captured6 = title
        captured2 = onNavigate
    }
}
