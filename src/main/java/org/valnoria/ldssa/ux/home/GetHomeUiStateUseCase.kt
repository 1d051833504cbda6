/*
 * Assembles the home screen's whole UI state in one suspend call. It creates the dialog, event and
 * refresh flows, builds the app bar menu, derives the home screen item list from the startup and
 * enabled-items flows, and asks each card use case for its state. Every card receives the same
 * coroutine scope and navigate callback, and many also receive the same dialog flow, so any of
 * them can open a dialog and a later write replaces an earlier one. Sign-in, sign-out and
 * sign-in-again callbacks either write to that dialog flow or send on the event flows. The locale
 * is fixed for the returned state: when it is null, the download and refresh actions do nothing
 * and the item list stays null.
 */
package org.valnoria.ldssa.ux.home

import org.valnoria.ldssa.ux.home.cards.banner.GetBannerCardUiStateUseCase
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Download
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.ldssa.R
import org.valnoria.ldssa.auth.AccountUtil
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.menu.CommonMenu
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.StartupUtil
import org.valnoria.ldssa.ux.home.cards.account.GetAccountCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.callings.GetCallingsCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.comefollowme.GetComeFollowMeCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.continuereading.GetContinueReadingCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.dailystudy.GetDailyStudyCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.GetEldersQuorumLessonTopicCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.helptipoftheweek.GetHelpTipOfTheWeekCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.imageoftheweek.GetImageOfTheWeekCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.patriarchalblessing.GetPatriarchalBlessingCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.playlists.GetPlaylistsCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.quicklinks.GetQuickLinksUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.quoteoftheday.GetQuoteOfTheDayCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.reliefsocietylessontopic.GetReliefSocietyLessonTopicCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.sacramentmeeting.GetSacramentMeetingCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.studyplans.GetStudyPlansCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.studytools.GetStudyToolsCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.verseoftheday.GetVerseOfTheDayCardUiStateUseCase
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsOverflowMenuItemType
import org.valnoria.ldssa.ux.home.homeedit.HomeEditRoute
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem.MenuItem

/**
 * No flow or callback is kept on the instance, so each invoke builds an independent state from the
 * injected collaborators.
 */
class GetHomeUiStateUseCase @Inject constructor(
    val devSettingsRepository: DevSettingsRepository,
    val homeScreenRepository: HomeScreenRepository,
    val languageRepository: LanguageRepository,
    val settingsRepository: SettingsRepository,
    val unitProgramRepository: UnitProgramRepository,
    val analyticsUtil: AnalyticsUtil,
    val startupUtil: StartupUtil,
    val accountUtil: AccountUtil,
    val commonMenu: CommonMenu,
    val workScheduler: WorkScheduler,

    val getHomeScreenItemsUseCase: GetHomeScreenItemsUseCase,
    val getAccountCardUiStateUseCase: GetAccountCardUiStateUseCase,
    val getBannerCardUiStateUseCase: GetBannerCardUiStateUseCase,
    val getSacramentMeetingCardUiStateUseCase: GetSacramentMeetingCardUiStateUseCase,
    val getContinueReadingCardUiStateUseCase: GetContinueReadingCardUiStateUseCase,
    val getComeFollowMeCardUiStateUseCase: GetComeFollowMeCardUiStateUseCase,
    val getQuickLinksUiStateUseCase: GetQuickLinksUiStateUseCase,
    val getPlaylistsCardUiStateUseCase: GetPlaylistsCardUiStateUseCase,
    val getEldersQuorumLessonTopicCardUiStateUseCase: GetEldersQuorumLessonTopicCardUiStateUseCase,
    val getReliefSocietyLessonTopicCardUiStateUseCase: GetReliefSocietyLessonTopicCardUiStateUseCase,
    val getCallingsCardUiStateUseCase: GetCallingsCardUiStateUseCase,
    val getStudyPlansCardUiStateUseCase: GetStudyPlansCardUiStateUseCase,
    val getStudyToolsCardUiStateUseCase: GetStudyToolsCardUiStateUseCase,
    val getPatriarchalBlessingCardUiStateUseCase: GetPatriarchalBlessingCardUiStateUseCase,
    val getDailyStudyCardUiStateUseCase: GetDailyStudyCardUiStateUseCase,
    val getHelpTipOfTheWeekCardUiStateUseCase: GetHelpTipOfTheWeekCardUiStateUseCase,
    val getImageOfTheWeekCardUiStateUseCase: GetImageOfTheWeekCardUiStateUseCase,
    val getQuoteOfTheDayCardUiStateUseCase: GetQuoteOfTheDayCardUiStateUseCase,
    val getVerseOfTheDayCardUiStateUseCase: GetVerseOfTheDayCardUiStateUseCase,

) {
    /**
     * Builds the home screen state for [locale] (null until the initial startup has completed).
     * Every card state is built for [coroutineScope] (the view model's scope) and navigates
     * through [navigate].
     */
    suspend operator fun invoke(
        coroutineScope: CoroutineScope,
        locale: LocaleIso3?,
        navigate: (NavAction) -> Unit,
    ): HomeUiState {
        // This is one dialog slot shared by the account callbacks and the cards that take it. Null
        // means no dialog, and each new value replaces whatever dialog was there.
        val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)
        // The three event flows start empty (false or null) and are filled only by the sign-in,
        // sign-in-again and sign-out paths below.
        val showSignInEventFlow = MutableEventStateFlow(false)
        val showSignInAgainEventFlow = MutableEventStateFlow<Username?>(null)
        val restartAppEventFlow = MutableEventStateFlow(false)
        // This is true only while a refresh launched by the refresh callback waits for its sync
        // work, and it starts false.
        val refreshingFlow = MutableStateFlow(false)

        val appBarMenuItems = listOf(
            MenuItem(R.string.edit_home, Icons.Outlined.Edit, null) {
                // Edit home navigates first and then logs the overflow-menu tap. onEditHomeClick
                // further down opens the same route without logging.
                navigate(NavAction.Navigate(HomeEditRoute.createRoute()))
                analyticsUtil.logOverflowMenuItemTapped(AnalyticsOverflowMenuItemType.EDIT_HOME)
            },
            MenuItem(R.string.download_all, Icons.Outlined.Download, null) {
                // Download all schedules the same work as refresh but never sets refreshingFlow,
                // so no spinner shows. With a null locale the tap does nothing.
                locale?.let { workScheduler.scheduleAll(it) }
            },
        )

        // Home screen items are only loaded once the initial startup has completed; every
        // combination emits once, so a false flag yields null instead of keeping the previous list.
        val homeScreenItemsFlow = combineTransform(
            startupUtil.initialStartupCompleteFlow,
            homeScreenRepository.getEnabledHomeScreenItemsFlow(),
        ) { initialStartupComplete, _ ->
            val homeScreenItems = if (initialStartupComplete && locale != null) {
                // The selected unit is read again on every recomputation, so a unit change shows
                // the next time either source flow emits.
                val selectedUnitNumber = unitProgramRepository.getSelectedUnitNumber()
                // The item lookup runs on the use case's own I/O dispatcher, so the collecting
                // coroutine's thread is not held during it.
                withContext(getHomeScreenItemsUseCase.ioDispatcher) {
                    getHomeScreenItemsUseCase(selectedUnitNumber, locale)
                }
            } else {
                // This branch is also taken when locale is null, so without a locale the flow
                // stays null even after startup completes.
                null
            }
            // The enabled-items value itself is ignored; that flow only triggers a rerun, so
            // enabling or disabling an item calls getHomeScreenItemsUseCase again.
            emit(homeScreenItems)
        }

        // Each card use case is called exactly once per invoke, and the two stateInDefault
        // conversions are bound to coroutineScope with null passed as their starting value.
        return HomeUiState(
            dialogUiStateFlow = dialogUiStateFlow,
            appBarMenuItems = appBarMenuItems,
            initialStartupCompleteFlow = startupUtil.initialStartupCompleteFlow.stateInDefault(coroutineScope, null),
            refreshingFlow = refreshingFlow,
            homeScreenItemsFlow = homeScreenItemsFlow.stateInDefault(coroutineScope, null),
            bannerCardUiState = getBannerCardUiStateUseCase(coroutineScope, locale, navigate),
            accountCardUiState = getAccountCardUiStateUseCase(
                coroutineScope,
                onSignInClick = { coroutineScope.launch { onSignInClick(dialogUiStateFlow, showSignInEventFlow, showSignInAgainEventFlow, restartAppEventFlow) } },
                onSignOutClick = {
                    accountUtil.signOutPrompt(
                        showMenuOptionsDialog = { dialogUiStateFlow.value = it },
                        showAlertDialog = { dialogUiStateFlow.value = it },
                        resetError = { dialogUiStateFlow.value = null },
                        // Signing out clears the account's data, so the app restarts.
                        clearAuthData = { coroutineScope.launch { accountUtil.authenticationManager.signOut(); accountUtil.removedUserdata(); restartAppEventFlow.send(true) } },
                    )
                },
                onSignInAgainClick = { onSignInAgainClick(dialogUiStateFlow, showSignInAgainEventFlow) },
            ),
            sacramentMeetingCardUiState = getSacramentMeetingCardUiStateUseCase(coroutineScope, locale, dialogUiStateFlow, navigate),
            continueReadingCardUiState = getContinueReadingCardUiStateUseCase(coroutineScope, dialogUiStateFlow, navigate),
            comeFollowMeCardUiState = getComeFollowMeCardUiStateUseCase(coroutineScope, locale, navigate),
            quickLinksUiState = getQuickLinksUiStateUseCase(coroutineScope, locale, dialogUiStateFlow, navigate),
            playlistsCardUiState = getPlaylistsCardUiStateUseCase(coroutineScope, navigate),
            eldersQuorumLessonTopicCardUiState = getEldersQuorumLessonTopicCardUiStateUseCase(coroutineScope, locale, dialogUiStateFlow, navigate),
            reliefSocietyLessonTopicCardUiState = getReliefSocietyLessonTopicCardUiStateUseCase(coroutineScope, locale, dialogUiStateFlow, navigate),
            callingsCardUiState = getCallingsCardUiStateUseCase(coroutineScope, locale, dialogUiStateFlow, navigate),
            studyPlansCardUiState = getStudyPlansCardUiStateUseCase(coroutineScope, locale, navigate),
            studyToolsCardUiState = getStudyToolsCardUiStateUseCase(coroutineScope, locale, navigate),
            patriarchalBlessingCardUiState = getPatriarchalBlessingCardUiStateUseCase.getUiState(coroutineScope, navigate),
            dailyStudyCardUiState = getDailyStudyCardUiStateUseCase(coroutineScope, navigate),
            helpTipOfTheWeekCardUiState = getHelpTipOfTheWeekCardUiStateUseCase(coroutineScope, locale, navigate),
            imageOfTheWeekCardUiState = getImageOfTheWeekCardUiStateUseCase(coroutineScope, locale, navigate),
            quoteOfTheDayCardUiState = getQuoteOfTheDayCardUiStateUseCase(coroutineScope, locale, navigate),
            verseOfTheDayCardUiState = getVerseOfTheDayCardUiStateUseCase(coroutineScope, locale, navigate),
            showSignInEventFlow = showSignInEventFlow,
            showSignInAgainEventFlow = showSignInAgainEventFlow,
            restartAppEventFlow = restartAppEventFlow,
            refresh = {
                locale?.let {
                    // Each call launches its own wait. If two refreshes overlap, both set the
                    // flag, and the first to finish sets it back to false while the other is still
                    // waiting.
                    coroutineScope.launch {
                        // The spinner shows until the sync work ends.
                        refreshingFlow.value = true
                        // first suspends until a work-info list arrives in which every state is
                        // SUCCEEDED, FAILED or CANCELLED, so failed work also ends the spinner. An
                        // empty list satisfies all immediately.
                        workScheduler.scheduleAll(it).workInfosLiveData.asFlow().first { infos -> infos.all { info -> info.state.isFinished } }
                        // This line is reached only when that wait returns normally.
                        refreshingFlow.value = false
                    }
                }
            },
            onEditHomeClick = { navigate(NavAction.Navigate(HomeEditRoute.createRoute())) },
            onSignInSuccessful = { accountUtil.onSuccessfulSignIn() },
        )
    }

    /**
     * Runs the sign-in prompt: its dialogs go to [dialogUiStateFlow], and the sign-in, sign-in-again
     * and restart requests are sent to their event flows.
     */
    private suspend fun onSignInClick(
        dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
        showSignInEventFlow: MutableEventStateFlow<Boolean>,
        showSignInAgainEventFlow: MutableEventStateFlow<Username?>,
        restartAppEventFlow: MutableEventStateFlow<Boolean>,
    ) {
        // A new GetHomeUiStateUseCaseOnSignInClick1 is created per tap, given the same shared
        // flows and accountUtil. signIn runs inside the coroutine that the account card's
        // onSignInClick launches.
        GetHomeUiStateUseCaseOnSignInClick1(dialogUiStateFlow, showSignInEventFlow, showSignInAgainEventFlow, restartAppEventFlow, accountUtil).signIn()
    }

    /**
     * Signing in again needs the stored username: a blank one shows a message instead.
     */
    private fun onSignInAgainClick(
        dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
        showSignInAgainEventFlow: MutableEventStateFlow<Username?>,
    ) {
        // runBlocking waits for the suspend username lookup so that this plain callback can choose
        // its branch before returning. The calling thread is held until the lookup ends.
        val str = runBlocking { accountUtil.authenticationManager.getCurrentUsername()?.value }
        // Null and blank names both lead to the message. For example, "  " is not null but isBlank
        // is true, so the dialog is shown.
        if (str != null && !str.isBlank()) {
            showSignInAgainEventFlow.send(Username(str))
        } else {
            // The text is a composable lambda, so the string resource is resolved when the dialog
            // is drawn, not here.
            dialogUiStateFlow.value = MessageDialogUiState(text = { stringResource(R.string.sign_in_again_description) })
        }
    }
}
