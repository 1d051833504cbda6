/*
 * Runs one no-argument action chosen by classId against target. Each invoke casts target to the
 * type that classId expects, then fires that object's callback, navigation, sign-in hook, dialog
 * dismissal or flow update. The object keeps no state beyond its two constructor values. If
 * classId does not match target's real type, invoke throws ClassCastException. Any classId outside
 * 0 to 28 falls to the last branch, which expects a GetPlaylistUiStateUseCase.
 */
package org.valnoria.ldssa.ux.home

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.jsoup.safety.Safelist
import org.valnoria.ldssa.auth.AccountUtil
import org.valnoria.ldssa.ux.about.feedback.SendFeedbackRoute
import org.valnoria.ldssa.ux.content.item.sidebar.uricontent.SidebarUriContentUiState
import org.valnoria.ldssa.ux.content.item.source.ContentSourceUiState
import org.valnoria.ldssa.ux.content.item.source.ContentSourceViewModel
import org.valnoria.ldssa.ux.customcollection.collections.CustomCollectionsUiState
import org.valnoria.ldssa.ux.customcollection.selectcollection.SelectCustomCollectionUiState
import org.valnoria.ldssa.ux.helptips.HelpTipsScreenKtExternalSyntheticLambda13
import org.valnoria.ldssa.ux.helptips.HelpViewModel
import org.valnoria.ldssa.ux.helptips.HelpViewModelExternalSyntheticLambda0
import org.valnoria.ldssa.ux.helptips.helptipssearch.HelpSearchViewModel
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.EldersQuorumLessonTopicCardUiState
import org.valnoria.ldssa.ux.home.cards.imageoftheweek.GetImageOfTheWeekCardUiStateUseCaseExternalSyntheticLambda0
import org.valnoria.ldssa.ux.home.cards.patriarchalblessing.GetPatriarchalBlessingCardUiStateUseCase
import org.valnoria.ldssa.ux.locations.screens.ScreensUiState
import org.valnoria.ldssa.ux.locations.screens.ScreensViewModel
import org.valnoria.ldssa.ux.main.MainActivity
import org.valnoria.ldssa.ux.main.MainUiState
import org.valnoria.ldssa.ux.patriarchalblessing.pdfviewer.GetPatriarchalBlessingPdfViewerUiStateUseCase
import org.valnoria.ldssa.ux.playlist.playlist.GetPlaylistUiStateUseCase
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

class HomeScreenKtExternalSyntheticLambda8(
    private val target: Any,
    private val classId: Int,
) : () -> Unit {

    /**
     * Ignores safelist and stores scope with classId 22, so invoke launches a coroutine in that
     * scope.
     */
    constructor(safelist: Safelist, scope: CloseableCoroutineScope) : this(scope, 22)

    override fun invoke() {
        // The cast is repeated on every invoke, so one instance can fire its action any number of
        // times, and nothing records earlier calls.
        when (classId) {
            0 -> (target as EditButtonData).onEditClick.invoke()
            1 -> (target as SidebarUriContentUiState).onRelatedContentClick.invoke()
            2 -> (target as ContentSourceUiState).onCopyClick.invoke()
            3 -> (target as ContentSourceViewModel).load()
            4 -> (target as CustomCollectionsUiState).onNewCustomCollectionClick.invoke()
            5 -> (target as SelectCustomCollectionUiState).onNewCustomCollectionClick.invoke()
            // Cases 6 and 9 forward to another instance of this class, so the action is whatever
            // that inner instance's classId selects.
            6 -> (target as HomeScreenKtExternalSyntheticLambda8).invoke()
            // Gives the target callback a Navigate action for the route from
            // SendFeedbackRoute.createRoute instead of navigating here.
            7 -> (target as HelpViewModelExternalSyntheticLambda0).invoke(
                NavAction.Navigate(SendFeedbackRoute.createRoute())
            )
            // Reads the userGuideUrl key from remote config on each call and asks the view model
            // to open it with an ACTION_VIEW intent, passing null as the second NavigateIntent
            // argument.
            8 -> (target as HelpViewModel).navigate(
                NavAction.NavigateIntent(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse((target as HelpViewModel).externalIntents.remoteConfig.getString("userGuideUrl"))
                    ),
                    null
                )
            )
            9 -> (target as HomeScreenKtExternalSyntheticLambda8).invoke()
            // Pops the back stack with null and false as the two arguments; case 25 makes the same
            // call on a ScreensViewModel.
            10 -> (target as HelpSearchViewModel).popBackStack_3LVlRwE(null, false)
            // Reports a successful sign-in through the use case's AccountUtil; the else branch
            // does the same through GetPlaylistUiStateUseCase.
            11 -> (target as GetHomeUiStateUseCase).accountUtil.onSuccessfulSignIn()
            12 -> (target as EldersQuorumLessonTopicCardUiState).onViewAllConferenceTalksClick.invoke()
            13 -> (target as HelpTipsScreenKtExternalSyntheticLambda13).invoke()
            14 -> (target as GetHomeUiStateUseCaseExternalSyntheticLambda3).invoke()
            15 -> (target as GetHomeUiStateUseCaseExternalSyntheticLambda3).invoke()
            16 -> (target as GetImageOfTheWeekCardUiStateUseCaseExternalSyntheticLambda0).invoke()
            17 -> (target as GetImageOfTheWeekCardUiStateUseCaseExternalSyntheticLambda0).invoke()
            18 -> (target as GetHomeUiStateUseCaseExternalSyntheticLambda6).invoke()
            19 -> (target as GetImageOfTheWeekCardUiStateUseCaseExternalSyntheticLambda0).invoke()
            20 -> (target as HelpTipsScreenKtExternalSyntheticLambda13).invoke()
            // Clears whatever dialog state dialogUiStateFlow currently holds.
            21 -> (target as GetPatriarchalBlessingCardUiStateUseCase).dialogUiStateFlow.dismissDialog()
            // launch returns at once, decodeObject runs later in that scope, and its outcome is
            // not observed here.
            22 -> (target as CloseableCoroutineScope).launch { decodeObject() }
            23 -> (target as GetHomeUiStateUseCaseOnSignInClick1ExternalSyntheticLambda3).invoke()
            24 -> (target as ScreensUiState).onNewScreenClick.invoke()
            25 -> (target as ScreensViewModel).popBackStack_3LVlRwE(null, false)
            26 -> (target as MainUiState).apply {
                MainActivity.VISIBLE_BOTTOM_NAV_ROUTES
                resetBottomSheetUiData.invoke()
            }
            // Sends into printPdfFileFlow the value that pdfFileFlow holds at the moment of the
            // call.
            27 -> (target as GetPatriarchalBlessingPdfViewerUiStateUseCase).apply { printPdfFileFlow.send(pdfFileFlow.value) }
            // Replaces the value of the protocols flow with an empty list, so its collectors see
            // it emptied.
            28 -> ((target as Safelist).protocols as MutableStateFlow<Any?>).value = emptyList<Any?>()
            else -> ((target as GetPlaylistUiStateUseCase).accountUtil as AccountUtil).onSuccessfulSignIn()
        }
    }
}
