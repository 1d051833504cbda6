/*
 * Runs one of many no-argument UI actions against a ContentViewModel, choosing the action by an
 * integer id fixed at construction. A branch may change the model's state flows directly,
 * navigate, or start a suspend block through launchBlock on the model's viewModelScope or
 * appScope. Many overflow-menu branches then log the tapped item through analyticsUtil. The model
 * is shared by every branch, and any id other than 0 to 28 falls to the else branch, which
 * launches the playAudio block with 4.
 */
package org.valnoria.ldssa.ux.content.item

import androidx.lifecycle.viewModelScope
import coil.disk.`DiskLruCache$launchCleanup$1`
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.analytics.DefaultAnalytics
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsFullscreenStateType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsOverflowMenuItemType
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.model.repository.`SettingsRepository$setListModeAsync$1`
import org.valnoria.ldssa.ux.aisearchassistant.AiSearchAssistantRoute
import org.valnoria.ldssa.ux.home.`GetHomeUiStateUseCase$onSignInClick$1`
import org.valnoria.ldssa.ux.main.`MainViewModel$startupSetupScreen$1`
import org.valnoria.ldssa.ux.search.SearchRoute
import org.valnoria.ldssa.ux.settings.SettingsRoute
import org.valnoria.ldssa.ux.settings.dev.DevOtherSettingsRoute
import org.valnoria.mobile.navigation.`NavAction$Navigate`
import org.valnoria.mobile.navigation.`NavAction$Pop`
import org.valnoria.mobile.navigation.RouteUtil

/** Launches a compiled suspend lambda, which is invoked as `(CoroutineScope, Continuation) -> Any?`. */
@Suppress("UNCHECKED_CAST")
internal fun CoroutineScope.launchBlock(block: Any, context: CoroutineContext = EmptyCoroutineContext): Job =
    launch(context, block = block as suspend CoroutineScope.() -> Unit)

/**
 * Several ids behave the same: 3 and 23 both call onRelatedContentFiltersClick, 0 and 27 both open
 * display options and log the tap, and 1 and 28 launch the same block.
 */
class ContentViewModelLambda0 constructor(
    private val model: ContentViewModel,
    private val classId: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> {
                // launch returns without waiting for the block, so the analytics log below runs
                // right away and does not depend on the block finishing.
                model.viewModelScope.launchBlock(`ContentViewModel$openDisplayOptions$1`(model, null))
                model.analyticsUtil.logOverflowMenuItemTapped(AnalyticsOverflowMenuItemType.DISPLAY_OPTIONS)
            }
            1 -> model.viewModelScope.launchBlock(`GetHomeUiStateUseCase$onSignInClick$1`(model, null))
            2 -> {
                val openDisplayOptionsFlow = model.openDisplayOptionsFlow
                // The mode must be read before the next line replaces the flow value, because the
                // print block needs the mode that was open; the cast throws if the flow holds
                // anything other than an OpenDisplayOptionsData.
                val mode: DisplayOptionMode = (openDisplayOptionsFlow.value as OpenDisplayOptionsData).mode
                openDisplayOptionsFlow.value = OpenDisplayOptionsData(false, DisplayOptionMode.CONTENT)
                model.pagingEnabledFlow.value = true
                // Launched on appScope instead of viewModelScope, so cancelling viewModelScope
                // when the model is cleared does not cancel this job.
                model.appScope.launchBlock(`ContentViewModel$printPdf$1`(11, model, mode, null))
            }
            3 -> model.onRelatedContentFiltersClick()
            4 -> {
                // Clearing the find-on-page request and turning paging back on reverse the state
                // that opening find-on-page relies on.
                model.findOnPageRequestedFlow.value = null
                model.pagingEnabledFlow.value = true
            }
            5 -> {
                model.viewModelScope.launchBlock(`ContentViewModel$printPdf$1`(model, null, 15))
                model.analyticsUtil.logOverflowMenuItemTapped(AnalyticsOverflowMenuItemType.SHARE)
            }
            6 -> model.navigate_ygR_SGE(SettingsRoute.INSTANCE.createRoute_Y7m0gPM(), false)
            7 -> {
                val isFullscreenFlow = model.isFullscreenFlow
                // The cast requires the flow to hold a non-null Boolean; the value is flipped in
                // place.
                isFullscreenFlow.value = !(isFullscreenFlow.value as Boolean)
                // Reads the value after the flip, so turning fullscreen on logs ON and turning it
                // off logs OFF.
                val type = when (isFullscreenFlow.value as Boolean) {
                    true -> AnalyticsFullscreenStateType.ON
                    false -> AnalyticsFullscreenStateType.OFF
                }
                // The cast further down requires the injected Analytics to be a DefaultAnalytics,
                // or the toggle throws after the state has already changed.
                val analytics: Analytics = model.analytics
                val event = AnalyticEvent(
                    "Fullscreen Toggled",
                    AnalyticsScopeLevel.BUSINESS,
                    mapOf("Fullscreen State Type" to type.value),
                )
                (analytics as DefaultAnalytics).logAnalytic(event)
            }
            8 -> model.viewModelScope.launchBlock(`ContentViewModel$onLyricsTabSelected$1`(model, null, 1))
            9 -> model.viewModelScope.launchBlock(`ContentViewModel$onLyricsTabSelected$1`(model, null, 0))
            10 -> {
                // Both blocks start as separate coroutines on the same scope, so neither waits for
                // the other to finish.
                model.viewModelScope.launchBlock(`ContentViewModel$playAudio$1`(model, null, 0))
                model.viewModelScope.launchBlock(`ContentViewModel$playAudio$1`(model, null, 3))
            }
            11 -> model.navigate_ygR_SGE(
                AiSearchAssistantRoute.createRoute(model.locale, model.itemId, false, null),
                false,
            )
            12 -> model.viewModelScope.launchBlock(`MainViewModel$startupSetupScreen$1`(model, null))
            13 -> model.sidebarOpenCloseStatusFlow.value = false
            14 -> {
                model.viewModelScope.launchBlock(`ContentViewModel$playAudio$1`(model, null, 0))
                model.analyticsUtil.logOverflowMenuItemTapped(AnalyticsOverflowMenuItemType.PLAY_AUDIO)
            }
            15 -> {
                val locale: LocaleIso3 = model.locale
                val itemId: ItemId = model.itemId
                // The cast requires a subitem to be selected; a null value throws before any
                // navigation happens.
                val subitemId = model.selectedSubitemIdFlow.value as SubitemId
                // RouteUtil.optionalArgs builds the query part from the locale, item and subitem
                // values, and it is appended after the literal route prefix.
                val route = "pdfMusicAccompanist?" + RouteUtil.optionalArgs(
                    Pair("locale", locale.value),
                    Pair("itemId", itemId.value),
                    Pair("subitemId", subitemId.value),
                )
                // Navigation is requested first, and then the playAudio block with 2 is launched
                // without waiting on the navigation.
                model.navigate_ygR_SGE(route, false)
                model.viewModelScope.launchBlock(`ContentViewModel$playAudio$1`(model, null, 2))
            }
            16 -> model.navigate(`NavAction$Pop`())
            17 -> model.navigate_ygR_SGE(
                SearchRoute.createRoute(
                    model.locale, contextItemId = model.itemId, contextSubitemId = model.getSelectedSubitemId(),
                ),
                false,
            )
            18 -> model.loadSidebarFullRelatedContentData(emptyList())
            19 -> {
                model.viewModelScope.launchBlock(`ContentViewModel$playAudio$1`(model, null, 5))
                model.analyticsUtil.logOverflowMenuItemTapped(AnalyticsOverflowMenuItemType.DOWNLOAD_AUDIO)
            }
            20 -> model.popBackStack_3LVlRwE(null, false)
            21 -> model.viewModelScope.launchBlock(`ContentViewModel$onBookmarkClick$1`(model, null))
            22 -> {
                // The list-mode setting is written as false only in landscape; the write runs on
                // the repository's own appScope, not the model's.
                if (model.isLandscape) {
                    val settingsRepository: SettingsRepository = model.settingsRepository
                    settingsRepository.appScope.launchBlock(
                        `SettingsRepository$setListModeAsync$1`(settingsRepository, false, null, 18),
                    )
                }
                // Runs in both orientations, after the optional settings write has been started,
                // not after it has finished.
                model.viewModelScope.launchBlock(`DiskLruCache$launchCleanup$1`(model, null, 14))
            }
            23 -> model.onRelatedContentFiltersClick()
            24 -> model.navigate(`NavAction$Navigate`(DevOtherSettingsRoute.`INSTANCE$12`.createRoute_Y7m0gPM()))
            25 -> {
                model.openSidebar()
                // The sidebar is opened first, then filled with related content using an empty
                // list, the same load that id 18 does by itself.
                model.loadSidebarFullRelatedContentData(emptyList())
                model.analyticsUtil.logOverflowMenuItemTapped(AnalyticsOverflowMenuItemType.RELATED_CONTENT)
            }
            26 -> {
                model.openFindOnPage()
                model.analyticsUtil.logOverflowMenuItemTapped(AnalyticsOverflowMenuItemType.FIND_ON_PAGE)
            }
            27 -> {
                model.viewModelScope.launchBlock(`ContentViewModel$openDisplayOptions$1`(model, null))
                model.analyticsUtil.logOverflowMenuItemTapped(AnalyticsOverflowMenuItemType.DISPLAY_OPTIONS)
            }
            28 -> model.viewModelScope.launchBlock(`GetHomeUiStateUseCase$onSignInClick$1`(model, null))
            else -> model.viewModelScope.launchBlock(`ContentViewModel$playAudio$1`(model, null, 4))
        }
    }
}
