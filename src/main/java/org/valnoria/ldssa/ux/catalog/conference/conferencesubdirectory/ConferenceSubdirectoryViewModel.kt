/*
 * Runs the conference subdirectory screen. It reads its navigation arguments from the saved state
 * and loads that subdirectory's items through a use case. It exposes the items, together with menu
 * items and callbacks, as one ConferenceSubdirectoryUiState. The init block fills the item list
 * and nav bar flows in coroutines; until then they hold an empty list and null. The search,
 * language and share actions each first look up the URI of the current collection, which needs a
 * suspend call, and only then navigate or share. Navigation goes through the delegated
 * ViewModelNav.
 */
package org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.content.Intent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.NavigationRepository
import org.valnoria.ldssa.shared.model.db.types.ConferenceSubdirectoryType
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SpeakerId
import org.valnoria.ldssa.shared.model.domain.TopicNameId
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsOverflowMenuItemType
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.ui.menu.CommonMenu
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.ShareUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.ux.language.LanguageSelectionRoute
import org.valnoria.ldssa.ux.search.SearchRoute
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.navigation.asNavRoute
import org.valnoria.mobile.navigation.createSaveStateErrorMessage
import org.valnoria.ldssa.ux.content.item.ContentRoute
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import java.net.URLDecoder
import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.shared.model.db.catalog.conferencesubdirectory.ConferenceSubdirectoryItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.ldssa.ext.requireCollectionId
import org.valnoria.ldssa.ui.activity.NavBarInfo

class ConferenceSubdirectoryViewModel(
    private val application: Application,
    private val catalogRepository: CatalogRepository,
    private val navigationRepository: NavigationRepository,
    private val analyticsUtil: AnalyticsUtil,
    commonMenu: CommonMenu,
    private val shareUtil: ShareUtil,
    private val uriUtil: UriUtil,
    private val getConferenceSubdirectoryItemsUseCase: GetConferenceSubdirectoryItemsUseCase,
    dispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    /**
     * The locale is used for every repository lookup, route and share URL below.
     */
    private val locale: LocaleIso3 = savedStateHandle.requireLocale("locale")
    internal val conferenceSubdirectoryType: ConferenceSubdirectoryType =
        requireNotNull(savedStateHandle.get<ConferenceSubdirectoryType>("conferenceSubdirectoryType"))
    /**
     * The title arrives URL-encoded in the route, so it is decoded here. For example,
     * "Faith+and+Hope" becomes "Faith and Hope". A missing title fails with a message naming the
     * "title" key.
     */
    internal val title: String = URLDecoder.decode(
        requireNotNull(savedStateHandle.get<String>("title")) { createSaveStateErrorMessage("title") },
        "utf-8",
    )
    /**
     * Stays null when the route carries no topic, and is passed on to the use case as null.
     */
    private val topicNameId: TopicNameId? = savedStateHandle.get<String>("topicNameId")?.let { TopicNameId(it) }

    // -1 means no speaker was given
    internal val speakerId: SpeakerId? = savedStateHandle.get<Long>("speakerId")?.takeIf { it != -1L }?.let { SpeakerId(it) }
    /**
     * Scopes the search and language routes and the share URL to this collection.
     */
    internal val collectionId: CollectionId = savedStateHandle.requireCollectionId()

    /**
     * Starts as null and is exposed to the UI as is.
     */
    private val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)
    /**
     * Starts as null and is filled by the first coroutine in init.
     */
    private val navBarInfoFlow = MutableStateFlow<NavBarInfo?>(null)

    /**
     * The list order is the menu order: the shared icon items come first, then Share, then the
     * shared overflow items.
     */
    private val appBarMenuItems = buildList {
        addAll(
            commonMenu.getAppBarMenuIconItems(
                locale,
                { navigate(it) },
                {
                    // A coroutine is needed because the URI lookup suspends. The search opens
                    // limited to this collection and its URI, with no search text.
                    viewModelScope.launch {
                        val nestedUri = catalogRepository.getUriByCollectionId(locale, collectionId)
                        val route = SearchRoute.createRoute(
                            locale = locale,
                            searchText = null,
                            contextLibraryCollectionId = collectionId,
                            contextLibraryCollectionUri = nestedUri,
                        )
                        navigate(route.asNavRoute())
                    }
                },
                null,
            ),
        )

        // The analytics event is logged as soon as the item is tapped, before the launched share
        // coroutine has built its URL.
        add(
            AppBarMenuItem.OverflowMenuItem(
                titleId = R.string.share,
                icon = Icons.Filled.Share,
                onClick = {
                    viewModelScope.launch {
                        share(application, shareUtil, title)
                    }
                    analyticsUtil.logOverflowMenuItemTapped(AnalyticsOverflowMenuItemType.SHARE)
                },
            ),
        )

        // The shared overflow items, with this screen's own language action plugged in.
        addAll(
            commonMenu.getAppBarMenuOverflowItems(
                onNavigate = { navigate(it) },
                onLanguage = {
                    viewModelScope.launch {
                        // The language screen is given the current locale and this collection's
                        // URI as its source.
                        val nestedUri = catalogRepository.getUriByCollectionId(locale, collectionId)
                        val route = LanguageSelectionRoute.createRoute(
                            currentLocale = locale,
                            sourceUri = nestedUri,
                        )
                        navigate(route)
                    }
                },
            ),
        )
    }

    /**
     * Starts empty, so the screen shows no items until the use case returns.
     */
    private val subdirectoryItemListFlow: MutableStateFlow<List<ConferenceSubdirectoryItem>> = MutableStateFlow(value = emptyList())

    /**
     * showContent can refer to uiState inside its own initializer because the lambda only runs at
     * composition time, after the property has been assigned.
     */
    val uiState: ConferenceSubdirectoryUiState = ConferenceSubdirectoryUiState(
        dialogUiStateFlow = dialogUiStateFlow,
        navBarInfoFlow = navBarInfoFlow,
        appBarMenuItems = appBarMenuItems,
        subdirectoryItemListFlow = subdirectoryItemListFlow,
        showContent = @Composable {
            ConferenceSubdirectoryContent(uiState)
        },
        // A tapped talk opens in the content screen at its subitem.
        onItemClick = { item -> navigate(ContentRoute.createRoute(locale, item.itemId, item.subitemId)) },
    )

    /**
     * This runs after all property initializers above, so both flows already exist when these
     * coroutines write to them.
     */
    init {
        // Runs on viewModelScope's default dispatcher and sets the nav bar title to the
        // conferences string, leaving the other two fields null.
        viewModelScope.launch {
            navBarInfoFlow.value = NavBarInfo(application.getString(R.string.conferences), null, null)
        }
        // Runs on the injected dispatcher. The result replaces the initial empty list in a single
        // assignment. speakerId is null when the route gave -1, and topicNameId is null when it
        // gave none.
        viewModelScope.launch(dispatcher) {
            subdirectoryItemListFlow.value = getConferenceSubdirectoryItemsUseCase(
                conferenceSubdirectoryType = conferenceSubdirectoryType,
                locale = locale,
                speakerId = speakerId,
                topicNameId = topicNameId,
            )
        }
    }

    /**
     * Shares the web url of this collection under its title.
     */
    private suspend fun share(application: Application, shareUtil: ShareUtil, title: String) {
        // Turns the collection's URI, looked up for this locale, into a shareable web URL.
        val url = uriUtil.createShareableUrl(locale, catalogRepository.getUriByCollectionId(locale, collectionId))
        // FLAG_ACTIVITY_NEW_TASK is required because the chooser is started from the Application
        // context rather than an Activity. Without it, Android refuses to start the activity.
        application.startActivity(shareUtil.createShareDialogForContentSnippetIntent(application, url, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
