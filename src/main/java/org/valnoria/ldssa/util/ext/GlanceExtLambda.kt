/*
 * Packs three captured values and a selector number into one two-argument function object, so a
 * single class can serve as many different callbacks and composable bodies. On invoke, a when on
 * lambdaId casts the captured values to the types that branch's target needs and calls it. Most
 * branches are composable calls that take p1 as the current ComposerImpl and ignore p2. Branches
 * 2, 3 and 26 instead use p1 or p2 as plain callback arguments. The selector is fixed at
 * construction, and a mismatched cast throws only at invoke time, not when the object is built.
 */
package org.valnoria.ldssa.util.ext

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.fragment.app.FragmentManager
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.text.LocalOwnersProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import coil3.util.HighlightColorButtons
import coil3.util.decodeFromBufferedSource
import com.google.android.gms.cast.zzbb
import com.okta.authfoundation.client.OAuth2Client
import io.ktor.util.AppWidgetBox
import kotlin.HtmlText
import kotlin.FolderItemsReorderScreen
import kotlin.TagsScreen
import kotlin.enums.FolderItemsContent
import kotlin.enums.NoteScreen
import kotlin.ranges.AllAnnotationsContent
import kotlin.ranges.SignInMfaTotpScreen
import kotlin.ranges.TagItemsReorderScreen
import kotlin.text.FoldersScreen
import kotlin.uuid.TagItemsScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import okio.BufferedSource
import org.valnoria.documentedit.widget.DocumentEditor
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType
import org.valnoria.ldsaccount.ux.okta.SignInViewModel
import org.valnoria.ldssa.analytics.AnalyticsTipAccessMethodType
import org.valnoria.ldssa.model.db.gl.other.DownloadedMediaCollection
import org.valnoria.ldssa.model.db.gl.other.DownloadedMediaItem
import org.valnoria.ldssa.model.domain.banner.Banner
import org.valnoria.ldssa.model.domain.helptips.HelpTip
import org.valnoria.ldssa.model.prefs.model.HighlightColorAndStyle
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.ux.annotations.allannotations.AllAnnotationsUiState
import org.valnoria.ldssa.ux.annotations.folders.FoldersViewModel
import org.valnoria.ldssa.ux.annotations.folders.items.FolderItemsUiState
import org.valnoria.ldssa.ux.annotations.folders.items.reorder.FolderItemsReorderViewModel
import org.valnoria.ldssa.ux.annotations.note.NoteViewModel
import org.valnoria.ldssa.ux.annotations.tags.TagsViewModel
import org.valnoria.ldssa.ux.annotations.tags.items.TagItemsViewModel
import org.valnoria.ldssa.ux.annotations.tags.items.reorder.TagItemsReorderViewModel
import org.valnoria.ldssa.ux.catalog.DownloadedMediaItemListItem
import org.valnoria.ldssa.ux.catalog.browsecompose.NavResultViewModel
import org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog.CatalogBrowserComposeCatalogViewModel
import org.valnoria.ldssa.ux.catalog.browsecompose.library.customcollection.CatalogBrowserComposeCustomCollectionViewModel
import org.valnoria.ldssa.ux.catalog.browsecompose.search.CatalogBrowserComposeSearchViewModel
import org.valnoria.ldssa.ux.catalog.directory.CatalogDirectoryViewModel
import org.valnoria.ldssa.ux.content.ContentDirectoryViewModel
import org.valnoria.ldssa.ux.customcollection.collections.CustomCollectionsViewModel
import org.valnoria.ldssa.ux.customcollection.items.CustomCollectionDirectoryViewModel
import org.valnoria.ldssa.ux.home.CatalogBrowserComposeCustomCollectionScreen
import org.valnoria.ldssa.ux.home.CatalogBrowserComposeSearchScreen
import org.valnoria.ldssa.ux.home.HomeScreenContent
import org.valnoria.ldssa.ux.home.HomeUiState
import org.valnoria.ldssa.ux.home.cards.banner.Button1
import org.valnoria.ldssa.ux.home.cards.banner.LibraryBannerCard
import org.valnoria.ldssa.ux.home.cards.banner.UiDataForBanner
import org.valnoria.ldssa.ux.main.MainUiState
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.ldssa.ux.widget.CustomCollectionsScreen
import org.valnoria.mobile.ext.CatalogBrowserComposeCatalogScreen
import org.valnoria.mobile.network.UserAgentUtil
import org.valnoria.mobile.network.ext.ContentDirectoryScreen
import org.valnoria.mobile.ui.compose.CustomCollectionDirectoryScreen
import org.valnoria.pdf.DownloadedMediaCollectionListItem
import org.tukaani.xz.common.DecoderUtil

/**
 * Runs one of several composable or callback bodies, chosen by [lambdaId],
 * with the three captured values [first], [second] and [third].
 */
class GlanceExtLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val lambdaId: Int,
) : Function2<Any?, Any?, Any?> {

    // The extra int is accepted but not used.
    constructor(first: Any?, unused: Int, second: Any?, third: Any?, lambdaId: Int) : this(first, second, third, lambdaId)

    /**
     * Only branch 3 returns a value of its own, the callback's result. Every other branch ends at
     * the final return Unit, even where the branch produced something, such as the Job from launch
     * in branch 2.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // lambdaId is matched against 0 through 28. Any other value, including negatives, falls to
        // the else branch and renders Button1, so an unknown id does not fail here but casts the
        // captured values as banner inputs.
        when (lambdaId) {
            // The captured modifier, alignment and content lambda go to AppWidgetBox, with p1 as
            // the composer. The last argument is whatever AnchoredGroupPath.updateChangedFlags
            // returns for 385.
            0 -> AppWidgetBox(first as GlanceModifier, second as Alignment, third as ComposableLambdaImpl, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(385))
            // Same shape as branch 0, but LocalOwnersProvider takes the back stack entry and
            // SaveableStateHolder along with the content lambda.
            1 -> LocalOwnersProvider(first as NavBackStackEntry, second as SaveableStateHolder, third as ComposableLambdaImpl, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(385))
            2 -> {
                val scope = first as CoroutineScope
                val state = second as SeekableTransitionState<NavBackStackEntry>
                val entry = third as NavBackStackEntry
                // p1 is the seek fraction and p2 is ignored. A null or non-Float p1 makes the cast
                // throw before anything is launched.
                val progress = p1 as Float
                // seekTo suspends, so it runs in a new coroutine on the captured scope. invoke
                // returns at once, before the seek is applied, and the launched Job is not kept.
                scope.launch {
                    // The captured entry is passed as the target state, so the transition seeks
                    // toward that back stack entry by the given fraction.
                    state.seekTo(progress, entry)
                }
            }
            3 -> {
                val client = first as OAuth2Client
                val serializer = second as KSerializer<Any?>
                val onDecoded = third as (Any?) -> Any?
                val source = p2 as BufferedSource
                // p1 is ignored and p2 supplies the bytes. The JSON settings come from the
                // captured client's configuration. The callback's return value becomes invoke's
                // result. A decode failure propagates out of invoke, and the callback is then not
                // called.
                return onDecoded(decodeFromBufferedSource(client.configuration.json, serializer, source))
            }
            // From here through branch 25, each branch passes the three captured values in order,
            // then p1 as the composer and updateChangedFlags(1); only branch 5 differs. Building
            // the object with first, second and third in the wrong order fails only at invoke,
            // with a ClassCastException.
            4 -> SignInMfaTotpScreen(first as NavHostController, second as SignInViewModel, third as OktaAuthNFactorType, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            // This branch passes 49 to updateChangedFlags instead of 1. The captured values are
            // the text, modifier and style.
            5 -> HtmlText(first as CharSequence, second as Modifier, third as TextStyle, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(49))
            6 -> HighlightColorButtons(first as HighlightColorAndStyle, second as Modifier, third as (Any?) -> Unit, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            // Casts to generic types such as StateFlow<Nothing> check only the outer class at
            // runtime, not the element type, so a wrong element type is not caught here.
            7 -> AllAnnotationsContent(first as StateFlow<Nothing>, second as AllAnnotationsUiState, third as FragmentManager, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            8 -> FoldersScreen(first as NavHostController, second as MainViewModel, third as FoldersViewModel, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            9 -> FolderItemsContent(first as FolderItemsUiState, second as StateFlow<Nothing>, third as FragmentManager, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            10 -> FolderItemsReorderScreen(first as NavHostController, second as FragmentManager, third as FolderItemsReorderViewModel, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            11 -> NoteScreen(first as NavHostController, second as DocumentEditor, third as NoteViewModel, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            12 -> TagsScreen(first as NavHostController, second as MainViewModel, third as TagsViewModel, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            13 -> TagItemsScreen(first as NavHostController, second as FragmentManager, third as TagItemsViewModel, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            14 -> TagItemsReorderScreen(first as NavHostController, second as FragmentManager, third as TagItemsReorderViewModel, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            15 -> DecoderUtil.CatalogListItemRowMenu(first as String, second as List<Nothing>, third as (Any?) -> Unit, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            16 -> CatalogBrowserComposeCatalogScreen(first as NavHostController, second as NavResultViewModel, third as CatalogBrowserComposeCatalogViewModel, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            17 -> CatalogBrowserComposeCustomCollectionScreen(first as NavHostController, second as NavResultViewModel, third as CatalogBrowserComposeCustomCollectionViewModel, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            18 -> CatalogBrowserComposeSearchScreen(first as NavHostController, second as NavResultViewModel, third as CatalogBrowserComposeSearchViewModel, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            19 -> UserAgentUtil.ConferenceDirectoryChildScreen(first as NavHostController, second as StateFlow<Nothing>, third as (Any?) -> Unit, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            20 -> DecoderUtil.CatalogDirectoryChildScreen(first as NavHostController, second as MainViewModel, third as CatalogDirectoryViewModel, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            21 -> ContentDirectoryScreen(first as NavHostController, second as ContentDirectoryViewModel, third as MainViewModel, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            22 -> CustomCollectionsScreen(first as NavHostController, second as MainViewModel, third as CustomCollectionsViewModel, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            23 -> CustomCollectionDirectoryScreen(first as NavHostController, second as MainViewModel, third as CustomCollectionDirectoryViewModel, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            // Branches 24 and 25 each take an item plus two no-argument callbacks in construction
            // order. What each callback does is decided by the called function.
            24 -> DownloadedMediaCollectionListItem(first as DownloadedMediaCollection, second as () -> Unit, third as () -> Unit, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            25 -> DownloadedMediaItemListItem(first as DownloadedMediaItem, second as () -> Unit, third as () -> Unit, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            // p1 is the new page index and p2 the tip shown on that page, which may be null.
            26 -> {
                val pageState = first as MutableStateFlow<Int>
                // The analytics object is read from zzbb's zzc_2 field and cast to AnalyticsUtil
                // inside the if. A wrong type there throws only when a non-null tip arrives.
                val analyticsHolder = second as zzbb
                val tipId = third as String
                val page = p1 as Int
                val tip = p2 as HelpTip?
                pageState.value = page
                // The page is stored before logging, so the flow updates even when there is no
                // tip. For example, p1 = 2 with p2 = null sets the value to 2 and logs nothing.
                if (tip != null) {
                    (analyticsHolder.zzc_2 as AnalyticsUtil).logTipViewed_u3P3yBw(tipId, tip, AnalyticsTipAccessMethodType.SWIPE)
                }
            }
            // HomeScreenContent takes the two UI states first and the nav controller third. The
            // screen branches above lead with the NavHostController instead.
            27 -> HomeScreenContent(first as MainUiState, second as HomeUiState, third as NavHostController, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            // Branch 28 and the else branch both take a Banner and a one-argument callback. They
            // differ in the second value: an Instant here, a UiDataForBanner there.
            28 -> LibraryBannerCard(first as Banner, second as Instant, third as (Any?) -> Unit, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            else -> Button1(first as Banner, second as UiDataForBanner, third as (Any?) -> Unit, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
        }
        // Every branch except 3 ends here, since branch 3 returns early.
        return Unit
    }
}
