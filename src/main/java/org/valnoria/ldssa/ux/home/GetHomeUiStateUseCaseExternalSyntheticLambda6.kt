/*
 * Packs twenty-one numbered actions plus a fallback into one no-argument callable, and each action
 * reads the three stored values with the types it expects. Some actions block the calling thread
 * with runBlocking to get a username or a unit list, then send an event or set a dialog state
 * flow. Others launch a coroutine in a stored scope and return at once. The last group calls a
 * stored callback and closes a dialog by setting a Boolean MutableState to false. Which slot holds
 * which value depends on the constructor used, so a case only works when it is built with a
 * constructor that fills the slots the way it reads them.
 */
package org.valnoria.ldssa.ux.home

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import androidx.navigation.NavController
import androidx.room.`InvalidationTracker$implementation$1`
import com.google.firebase.auth.internal.zzbx
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.jsoup.safety.Safelist
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.ldssa.auth.AccountUtil
import org.valnoria.ldssa.auth.AccountUtilExternalSyntheticLambda0
import org.valnoria.ldssa.auth.AccountUtilRemovedUserdata2
import org.valnoria.ldssa.shared.model.db.userdata.searchhistory.SearchHistory
import org.valnoria.ldssa.shared.model.domain.AndroidTaskId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.PatriarchalBlessingId
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.domain.unitprogram.MusicContentItemsAvailableForLocale
import org.valnoria.ldssa.ux.home.cards.callings.GetCallingsCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.callings.GetCallingsCardUiStateUseCaseOnHideClick1
import org.valnoria.ldssa.ux.home.cards.continuereading.GetContinueReadingCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.GetEldersQuorumLessonTopicCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.GetEldersQuorumLessonTopicCardUiStateUseCaseOnHideClick1
import org.valnoria.ldssa.ux.home.cards.imageoftheweek.GetImageOfTheWeekCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.patriarchalblessing.GetPatriarchalBlessingCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.reliefsocietylessontopic.GetReliefSocietyLessonTopicCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.reliefsocietylessontopic.GetReliefSocietyLessonTopicCardUiStateUseCaseOnHideClick1
import org.valnoria.ldssa.ux.home.cards.sacramentmeeting.GetSacramentMeetingCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.sacramentmeeting.GetSacramentMeetingCardUiStateUseCaseOnHideClick1
import org.valnoria.ldssa.ux.link.CreateLinkFragmentCreateLinkScreen21
import org.valnoria.ldssa.ux.locations.screens.ScreensUiState
import org.valnoria.ldssa.ux.main.MainViewModelOnShareClick1
import org.valnoria.ldssa.ux.patriarchalblessing.pdfviewer.GetPatriarchalBlessingPdfViewerUiStateUseCase
import org.valnoria.ldssa.ux.patriarchalblessing.textviewer.GetPatriarchalBlessingTextViewerUiStateUseCase
import org.valnoria.ldssa.ux.playlist.editplaylist.EditPlaylistUiState
import org.valnoria.ldssa.ux.playlist.editplaylist.GetEditPlaylistUiStateUseCaseSetTitle1
import org.valnoria.ldssa.ux.playlist.playlist.GetPlaylistUiStateUseCase
import org.valnoria.ldssa.ux.playlist.playlists.GetPlaylistsUiStateUseCase
import org.valnoria.ldssa.ux.search.SearchViewModelExternalSyntheticLambda38
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection.SacramentMeetingMusicSourceSelectionUiState
import org.valnoria.mobile.about.ux.feedback.FeedbackViewModelExternalSyntheticLambda4
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

// Several lambda bodies share this class; the class id picks which one runs.
class GetHomeUiStateUseCaseExternalSyntheticLambda6 : () -> Unit {
    /**
     * Chooses the branch in invoke. Any value outside 0 to 20 runs the else branch, which needs
     * f$1 and f$2 to be MutableState objects.
     */
    @JvmField val `$r8$classId`: Int
    /**
     * The stored values are typed Any? and are cast only inside invoke. A value of the wrong type
     * in a slot is not caught when the object is built; it throws ClassCastException when invoke
     * runs.
     */
    @JvmField val `f$0`: Any?
    @JvmField val `f$1`: Any?
    @JvmField val `f$2`: Any?

    constructor(first: Any?, second: Any?, third: Any?, classId: Int) {
        // Stores the arguments in the order they are given: first in f$0, second in f$1, third in
        // f$2.
        this.`$r8$classId` = classId
        this.`f$0` = first
        this.`f$1` = second
        this.`f$2` = third
    }

    /**
     * The arguments are not stored in the order they are given: the state flow goes to f$1 and
     * third goes to f$2. Cases 1, 2, 3, 6, 7, 15 and 16 read the flow from f$1 and the scope or
     * unit number from f$2, which matches this layout.
     */
    constructor(first: Any?, third: Any?, stateFlow: MutableStateFlow<*>, classId: Int) {
        this.`$r8$classId` = classId
        this.`f$0` = first
        this.`f$2` = third
        this.`f$1` = stateFlow
    }

    /**
     * The use case argument is accepted but not kept. Only the scope, locale and lambda are
     * stored, in the slots that case 4 reads.
     */
    constructor(
        imageOfTheWeekCardUiStateUseCase: GetImageOfTheWeekCardUiStateUseCase,
        scope: CloseableCoroutineScope,
        localeIso3: LocaleIso3,
        lambda: HomeScreenKtExternalSyntheticLambda15,
    ) {
        // The id is fixed to 4, so an object built this way always runs the case 4 branch.
        this.`$r8$classId` = 4
        this.`f$0` = scope
        this.`f$1` = localeIso3
        this.`f$2` = lambda
    }

    /**
     * Needed because casts to generic types such as MutableStateFlow<MessageDialogUiState?> cannot
     * be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (`$r8$classId`) {
            // Looks up the current username and waits for it. If the username is usable, it is
            // sent as a one-time event; if it is missing, a message dialog is shown.
            0 -> {
                val getHomeUiStateUseCase = `f$0` as GetHomeUiStateUseCase
                val mutableStateFlow = `f$1` as MutableStateFlow<MessageDialogUiState?>
                val mutableEventStateFlow = `f$2` as MutableEventStateFlow<Username>
                val accountUtil: AccountUtil = getHomeUiStateUseCase.accountUtil
                // runBlocking holds the calling thread until the account lookup finishes. When
                // this runs on the UI thread, the UI waits for the lookup too.
                val username = runBlocking(EmptyCoroutineContext, AccountUtilRemovedUserdata2(accountUtil, null, 2)) as Username?
                val str = username?.value
                // A null username and a blank one such as "  " both go to the dialog branch; only
                // a value with at least one non-space character is sent.
                if (str != null && !str.isBlank()) {
                    mutableEventStateFlow.send(Username(str))
                } else {
                    mutableStateFlow.value = MessageDialogUiState(text = AccountUtilExternalSyntheticLambda0(0, 0.toByte()))
                }
            }
            // The list is fetched while the caller is blocked. A unit-select dialog is built only
            // when the list has at least one entry, so an empty list leaves the flow as it was.
            // The same flow is passed to the dialog builder together with the unit number.
            1 -> {
                val getCallingsCardUiStateUseCase = `f$0` as GetCallingsCardUiStateUseCase
                val unitNumber = `f$2` as UnitNumber
                val mutableStateFlow = `f$1` as MutableStateFlow<Any?>
                val list = runBlocking(EmptyCoroutineContext, GetCallingsCardUiStateUseCaseOnHideClick1(getCallingsCardUiStateUseCase, null, 1)) as List<*>
                if (!list.isEmpty()) {
                    mutableStateFlow.value = getCallingsCardUiStateUseCase.unitSelectDialogUtil.createUnitSelectDialogState(unitNumber, list, mutableStateFlow)
                }
            }
            // Launches the work and returns right away. The state flow and the use case are handed
            // to the coroutine block, not changed here.
            2 -> {
                val getContinueReadingCardUiStateUseCase = `f$0` as GetContinueReadingCardUiStateUseCase
                val closeableCoroutineScope = `f$2` as CloseableCoroutineScope
                val mutableStateFlow = `f$1` as MutableStateFlow<Any?>
                closeableCoroutineScope.launch(block = GetHomeUiStateUseCaseOnSignInClick1(12, mutableStateFlow, getContinueReadingCardUiStateUseCase, null))
            }
            // Follows the same blocking fetch and non-empty check as case 1, but uses the elders
            // quorum lesson topic use case's list and dialog helper.
            3 -> {
                val getEldersQuorumLessonTopicCardUiStateUseCase = `f$0` as GetEldersQuorumLessonTopicCardUiStateUseCase
                val unitNumber = `f$2` as UnitNumber
                val mutableStateFlow = `f$1` as MutableStateFlow<Any?>
                val list = runBlocking(EmptyCoroutineContext, GetEldersQuorumLessonTopicCardUiStateUseCaseOnHideClick1(1, null, getEldersQuorumLessonTopicCardUiStateUseCase)) as List<*>
                if (!list.isEmpty()) {
                    mutableStateFlow.value = getEldersQuorumLessonTopicCardUiStateUseCase.unitSelectDialogUtil.createUnitSelectDialogState(unitNumber, list, mutableStateFlow)
                }
            }
            // Launches a coroutine that receives the lambda and the locale, then returns without
            // waiting for it.
            4 -> {
                val closeableCoroutineScope = `f$0` as CloseableCoroutineScope
                val localeIso3 = `f$1` as LocaleIso3
                val lambda = `f$2` as HomeScreenKtExternalSyntheticLambda15
                closeableCoroutineScope.launch(block = CreateLinkFragmentCreateLinkScreen21(11, lambda, localeIso3, null))
            }
            // Same pattern as case 4, but the coroutine block receives the lambda and the
            // patriarchal blessing card use case.
            5 -> {
                val closeableCoroutineScope = `f$0` as CloseableCoroutineScope
                val lambda = `f$1` as HomeScreenKtExternalSyntheticLambda15
                val getPatriarchalBlessingCardUiStateUseCase = `f$2` as GetPatriarchalBlessingCardUiStateUseCase
                closeableCoroutineScope.launch(block = MainViewModelOnShareClick1(12, lambda, getPatriarchalBlessingCardUiStateUseCase, null))
            }
            // Same blocking fetch and non-empty check as case 1, using the relief society lesson
            // topic use case.
            6 -> {
                val getReliefSocietyLessonTopicCardUiStateUseCase = `f$0` as GetReliefSocietyLessonTopicCardUiStateUseCase
                val unitNumber = `f$2` as UnitNumber
                val mutableStateFlow = `f$1` as MutableStateFlow<Any?>
                val list = runBlocking(EmptyCoroutineContext, GetReliefSocietyLessonTopicCardUiStateUseCaseOnHideClick1(1, null, getReliefSocietyLessonTopicCardUiStateUseCase)) as List<*>
                if (!list.isEmpty()) {
                    mutableStateFlow.value = getReliefSocietyLessonTopicCardUiStateUseCase.unitSelectDialogUtil.createUnitSelectDialogState(unitNumber, list, mutableStateFlow)
                }
            }
            // Same blocking fetch and non-empty check as case 1, using the sacrament meeting card
            // use case.
            7 -> {
                val getSacramentMeetingCardUiStateUseCase = `f$0` as GetSacramentMeetingCardUiStateUseCase
                val unitNumber = `f$2` as UnitNumber
                val mutableStateFlow = `f$1` as MutableStateFlow<Any?>
                val list = runBlocking(EmptyCoroutineContext, GetSacramentMeetingCardUiStateUseCaseOnHideClick1(1, null, getSacramentMeetingCardUiStateUseCase)) as List<*>
                if (!list.isEmpty()) {
                    mutableStateFlow.value = getSacramentMeetingCardUiStateUseCase.unitSelectDialogUtil.createUnitSelectDialogState(unitNumber, list, mutableStateFlow)
                }
            }
            // Both the scope and the dispatcher come from fields of the stored zzbx object. If
            // either field holds another type, the cast throws before anything is launched.
            8 -> {
                val authHolder = `f$0` as zzbx
                val lambda = `f$1` as HomeScreenKtExternalSyntheticLambda12
                val lambda2 = `f$2` as HomeScreenKtExternalSyntheticLambda8
                (authHolder.zzb as CoroutineScope).launch(authHolder.zzf as CoroutineDispatcher, block = MainViewModelOnShareClick1(authHolder, lambda, lambda2, null, 18))
            }
            9 -> {
                // A null screenId makes this case do nothing. androidTaskId may be null and is
                // passed on as it is.
                val screenId = `f$0` as ScreenId?
                val screensUiState = `f$1` as ScreensUiState
                val androidTaskId = `f$2` as AndroidTaskId?
                if (screenId != null) {
                    screensUiState.removeAllScreens.invoke(screenId, androidTaskId)
                }
            }
            // Launches a coroutine with the invalidation tracker object and the PDF viewer use
            // case, and does not wait for it.
            10 -> {
                val closeableCoroutineScope = `f$0` as CloseableCoroutineScope
                val invalidationTrackerImplementation = `f$1` as `InvalidationTracker$implementation$1`
                val getPatriarchalBlessingPdfViewerUiStateUseCase = `f$2` as GetPatriarchalBlessingPdfViewerUiStateUseCase
                closeableCoroutineScope.launch(block = MainViewModelOnShareClick1(25, invalidationTrackerImplementation, getPatriarchalBlessingPdfViewerUiStateUseCase, null))
            }
            // The scope is read from f$2 and the blessing id from f$1. The coroutine receives the
            // use case and the id.
            11 -> {
                val getPatriarchalBlessingTextViewerUiStateUseCase = `f$0` as GetPatriarchalBlessingTextViewerUiStateUseCase
                val patriarchalBlessingId = `f$1` as PatriarchalBlessingId
                (`f$2` as CloseableCoroutineScope).launch(block = HomeViewModelSaveScreenState1(12, getPatriarchalBlessingTextViewerUiStateUseCase, patriarchalBlessingId, null))
            }
            // Launches a coroutine with the search lambda and the text viewer use case, and
            // returns at once.
            12 -> {
                val closeableCoroutineScope = `f$0` as CloseableCoroutineScope
                val lambda = `f$1` as SearchViewModelExternalSyntheticLambda38
                val getPatriarchalBlessingTextViewerUiStateUseCase = `f$2` as GetPatriarchalBlessingTextViewerUiStateUseCase
                closeableCoroutineScope.launch(block = MainViewModelOnShareClick1(27, lambda, getPatriarchalBlessingTextViewerUiStateUseCase, null))
            }
            // A single press does one of two things. If any items are selected, it only clears the
            // selection. If nothing is selected, it saves and navigates back. For example, with
            // two items selected, the first press clears them and the second press saves and
            // leaves.
            13 -> {
                val editPlaylistUiState = `f$0` as EditPlaylistUiState
                val navController = `f$1` as NavController
                if (!((`f$2` as MutableState<*>).value as List<*>).isEmpty()) {
                    editPlaylistUiState.onClearSelected.invoke()
                } else {
                    editPlaylistUiState.onSaveClick.invoke()
                    // Navigation back happens only after onSaveClick has been invoked, in the same
                    // call.
                    navController.popBackStack()
                }
            }
            // The dispatcher for the launch is taken from the stored Safelist object's attributes
            // field, cast to CoroutineDispatcher.
            14 -> {
                val safelist = `f$0` as Safelist
                val playlistId = `f$1` as PlaylistId
                (`f$2` as CloseableCoroutineScope).launch(safelist.attributes as CoroutineDispatcher, block = GetEditPlaylistUiStateUseCaseSetTitle1(safelist, playlistId, null, 1))
            }
            // Launches a coroutine with the state flow and the playlist use case, with the scope
            // taken from f$2 as in case 2.
            15 -> {
                val getPlaylistUiStateUseCase = `f$0` as GetPlaylistUiStateUseCase
                val closeableCoroutineScope = `f$2` as CloseableCoroutineScope
                val mutableStateFlow = `f$1` as MutableStateFlow<Any?>
                closeableCoroutineScope.launch(block = HomeViewModelSaveScreenState1(16, mutableStateFlow, getPlaylistUiStateUseCase, null))
            }
            // Same layout as case 15, for the playlists list use case.
            16 -> {
                val getPlaylistsUiStateUseCase = `f$0` as GetPlaylistsUiStateUseCase
                val closeableCoroutineScope = `f$2` as CloseableCoroutineScope
                val mutableStateFlow = `f$1` as MutableStateFlow<Any?>
                closeableCoroutineScope.launch(block = HomeViewModelSaveScreenState1(18, mutableStateFlow, getPlaylistsUiStateUseCase, null))
            }
            // Passes the chosen enum value to the callback, then closes the dialog by setting the
            // flag to false.
            17 -> {
                val function1 = `f$0` as (Any?) -> Any?
                val enumValue = `f$1` as Enum<*>
                val mutableState = `f$2` as MutableState<Boolean>
                function1.invoke(enumValue)
                // The flag is cleared after the callback returns, so the callback runs while the
                // dialog is still marked open.
                mutableState.value = false
            }
            18 -> {
                val function12 = `f$0` as (Any?) -> Any?
                val searchHistory = `f$1` as SearchHistory
                (`f$2` as MutableState<Boolean>).value = false
                // This case clears the flag first and only then passes the search text to the
                // callback, the reverse of cases 17, 19 and 20.
                function12.invoke(searchHistory.searchText)
            }
            19 -> {
                val sacramentMeetingMusicSourceSelectionUiState = `f$0` as SacramentMeetingMusicSourceSelectionUiState
                val musicContentItemsAvailableForLocale = `f$1` as MusicContentItemsAvailableForLocale
                val mutableState = `f$2` as MutableState<Boolean>
                // Only the locale of the selected item is passed on, and the flag is cleared
                // afterwards.
                sacramentMeetingMusicSourceSelectionUiState.onTopicLocaleChanged.invoke(musicContentItemsAvailableForLocale.locale)
                mutableState.value = false
            }
            20 -> {
                val lambda = `f$0` as FeedbackViewModelExternalSyntheticLambda4
                // The cast fails if f$1 is not a String, including when it is null.
                val str = `f$1` as String
                val mutableState2 = `f$2` as MutableState<Boolean>
                lambda.invoke(str)
                mutableState2.value = false
            }
            else -> {
                // Used for every id that is not listed above. It stores the value in f$0 as it is
                // into the first state and closes the dialog through the second.
                val mutableState = `f$1` as MutableState<Any?>
                val mutableState2 = `f$2` as MutableState<Boolean>
                // f$0 is not cast, so any value, including null, is stored in the state.
                mutableState.value = `f$0`
                mutableState2.value = false
            }
        }
    }
}
