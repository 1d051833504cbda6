/*
 * Builds the help screen's state once, in init, as a HelpUiState that pairs a state flow of help
 * tip collections and a refreshing flag with click callbacks. Collections come from the locale's
 * help tips database, filtered by collection types that remote config excludes, then converted by
 * the repository. Every click callback ends in the navigate method delegated to ViewModelNavImpl,
 * either directly or through a tap handler given navigateAction. Remote config also supplies the
 * user guide address.
 */
package org.valnoria.ldssa.ux.helptips

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import org.valnoria.ldssa.intent.ExternalIntents
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.model.repository.HelpTipsRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.db.helptips.tipcollection.HelpTipCollectionType
import org.valnoria.ldssa.shared.model.domain.HelpTipCollectionId
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTip
import org.valnoria.ldssa.util.GLNetworkUtil
import org.valnoria.ldssa.util.MediaUtil
import org.valnoria.ldssa.ux.about.feedback.SendFeedbackRoute
import org.valnoria.ldssa.ux.help.GetHelpUiStateUseCase
import org.valnoria.ldssa.ux.helptips.helptipssearch.HelpSearchRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl

@HiltViewModel
class HelpViewModel @Inject constructor(
    val application: Application,
    val languageRepository: LanguageRepository,
    val mediaManager: MediaManager,
    gLNetworkUtil: GLNetworkUtil,
    val mediaUtil: MediaUtil,
    val externalIntents: ExternalIntents,
    val internalIntents: InternalIntents,
    helpUiStateUseCase: GetHelpUiStateUseCase,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {
    val glNetworkUtil: GLNetworkUtil = gLNetworkUtil

    val uiState: HelpUiState

    init {
        // the locale is needed synchronously to build the initial state
        val locale = runBlocking { languageRepository.getDeviceLocale() }
        // The same scope holds the collections state flow and runs refresh, so both stop when the
        // view model is cleared.
        val coroutineScope = viewModelScope

        // Wraps the delegated navigate as a plain function so tap handlers and route callbacks can
        // take it as a parameter.
        val navigateAction: (NavAction) -> Unit = { navAction -> navigate(navAction) }
        // Does nothing when the network is not usable or when the tip has neither URL. Otherwise
        // the HLS URL wins over the plain video URL.
        val onHelpTipClick: (HelpTip) -> Unit = { helpTip ->
            if (glNetworkUtil.isNetworkUsable(false)) {
                (helpTip.hlsDistributionUrl ?: helpTip.videoDistributionUrl)
                    ?.let { videoUrl ->
                        val mediaItem = mediaUtil.buildLightMediaItem("", videoUrl, null)
                        // The item is handed to the media manager before the player screen is
                        // opened.
                        mediaManager.playItem(mediaItem)
                        navigate(InternalIntents.showVideoPlayerIntent(application))
                    }
            }
        }
        val onLinkClick: (String) -> Unit = { url -> navigate(externalIntents.openWebBrowserIntent(url)) }

        // Starts at false. The refresh callback writes whatever value the use case reports.
        val refreshingFlow = MutableStateFlow<Any?>(false)
        val helpTipsRepository = helpUiStateUseCase.helpTipsRepository
        // Shared by the excluded-types lookup below and by the user guide callback.
        val remoteConfig = helpTipsRepository.remoteConfig

        // collection types hidden through remote config
        val excludedTypes: List<HelpTipCollectionType> = remoteConfig.json.decodeFromString(
            ListSerializer(HelpTipCollectionType.serializer()),
            remoteConfig.getString("excludeHelpTips")
        )
        // getDatabase can yield null for a locale. Then there is no DAO, the source falls back to
        // emptyFlow, and the collections state keeps its null start value.
        val helpTipCollectionDao = helpTipsRepository.helpTipsDatabaseRepository.getDatabase(locale)?.helpTipCollectionDao()
        val dbHelpTipCollectionsFlow = helpTipCollectionDao?.getHelpTipCollectionsFlow(excludedTypes) ?: emptyFlow()

        // mapLatest cancels a conversion still in progress when the database emits again, so only
        // the newest list reaches the state. stateInDefault holds null until the first conversion
        // completes.
        @OptIn(ExperimentalCoroutinesApi::class)
        val helpTipCollectionsFlow = dbHelpTipCollectionsFlow
            .mapLatest { dbHelpTipCollections -> helpTipsRepository.toHelpTipCollections(locale, dbHelpTipCollections) }
            .stateInDefault(coroutineScope, null)

        // The callbacks cast their arguments to HelpTipCollectionId or HelpTip, so any other type
        // throws ClassCastException. A new tap handler is built on each tap, with the locale read
        // at init.
        uiState = HelpUiState(
            allTipCollectionsFlow = helpTipCollectionsFlow,
            refreshingFlow = refreshingFlow,
            onUserGuideClick = { onLinkClick(remoteConfig.getString("userGuideUrl")) },
            onSendFeedbackClick = { navigateAction(NavAction.Navigate(SendFeedbackRoute.createRoute())) },
            // A featured banner opens its collection's pager at the first tip.
            // The tap is logged before the pager opens.
            onFeaturedHelpTipBannerClick = { helpTipCollectionId ->
                FeaturedTipsBannerTapHandler(helpUiStateUseCase.analytics, locale, navigateAction).invoke(helpTipCollectionId as HelpTipCollectionId)
            },
            // Overview items are videos: they play in place.
            onOverviewItemClick = { onHelpTipClick(it as HelpTip) },
            // A tip opens its collection's pager at the tip's own position.
            onHelpTipClick = { helpTip ->
                HelpTipTapHandler(helpUiStateUseCase.analyticsUtil, locale, navigateAction).invoke(helpTip as HelpTip)
            },
            onSearchBarClick = { navigateAction(NavAction.Navigate(HelpSearchRoute.createRoute(locale))) },
            // The refresh runs in viewModelScope, so it is cancelled when the view model is
            // cleared. The use case resets the flag once the sync work has finished.
            refresh = { helpUiStateUseCase.refresh(coroutineScope) { refreshingFlow.value = it } },
        )
    }
}
