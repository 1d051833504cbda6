/*
 * Builds the UI state for the patriarchal blessing home card: getUiState turns repository and util
 * flows into StateFlows tied to the caller's coroutine scope, and wires click and menu callbacks
 * that launch in that same scope. Menu actions either request a blessing, reporting the outcome
 * through the shared dialogUiStateFlow, or hide the card by disabling its home screen item. The
 * status flow is chosen once per call from developer settings, so a fixed test status can stand in
 * for the repository's status.
 */
package org.valnoria.ldssa.ux.home.cards.patriarchalblessing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valnoria.ldssa.auth.AccountUtil
import org.valnoria.ldssa.intent.ExternalIntents
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.model.repository.PatriarchalBlessingRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.patriarchalblessing.PatriarchalBlessingStatus
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.shared.model.domain.type.patriarchalblessing.PatriarchalBlessingStatusType
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.NavigationUtil
import org.valnoria.ldssa.util.PatriarchalBlessingUtil
import org.valnoria.ldssa.ux.home.cards.HomeCardMenuItem
import org.valnoria.ldssa.ux.patriarchalblessing.patriarchalblessinglist.PatriarchalBlessingListRoute
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog

class GetPatriarchalBlessingCardUiStateUseCase(
    private val analytics: Analytics,
    private val analyticsUtil: AnalyticsUtil,
    private val homeScreenRepository: HomeScreenRepository,
    private val patriarchalBlessingRepository: PatriarchalBlessingRepository,
    private val devSettingsRepository: DevSettingsRepository,
    private val remoteConfig: RemoteConfig,
    private val navigationUtil: NavigationUtil,
    private val externalIntents: ExternalIntents,
    private val accountUtil: AccountUtil,
    private val glFileUtil: GLFileUtil,
    private val patriarchalBlessingUtil: PatriarchalBlessingUtil,
    private val networkUtil: NetworkUtil,
) {
    /**
     * The same item type is used for the analytics removal event and for the enabled-flag update,
     * so both refer to this card.
     */
    companion object {
        val HOME_SCREEN_ITEM_TYPE = HomeScreenItemType.PATRIARCHAL_BLESSING
    }

    // Dialog State
    internal val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

    /**
     * Each call creates new StateFlows with stateIn in the given scope: Lazily starts collecting
     * on the first subscriber and keeps collecting until the scope is cancelled, and null is the
     * value until the first emission. The dialog flow is the instance field, so every state built
     * from this use case shares it, and the status flow is resolved synchronously here.
     */
    fun getUiState(coroutineScope: CoroutineScope, navigate: (NavAction) -> Unit): PatriarchalBlessingCardUiState {
        return PatriarchalBlessingCardUiState(
            dialogUiStateFlow = dialogUiStateFlow,
            patriarchalBlessingFlow = patriarchalBlessingUtil.patriarchalBlessingFlow
                .stateIn(coroutineScope, SharingStarted.Lazily, null),
            patriarchalBlessingStatusFlow = getPatriarchalBlessingStatusFlow()
                .stateIn(coroutineScope, SharingStarted.Lazily, null),
            patriarchalBlessingCountFlow = patriarchalBlessingRepository.patriarchalBlessingCountFlow
                .stateIn(coroutineScope, SharingStarted.Lazily, null),
            userPhotoFile = patriarchalBlessingUtil.getUserPhotoFile(),
            appBarMenuItems = getAppBarMenuItems(coroutineScope),
            onClick = { coroutineScope.launch { onClick(navigate) } },
        )
    }

    /**
     * The device locale is read inside the launched coroutine, so the route uses the locale
     * current at tap time rather than when the state was built.
     */
    private suspend fun onClick(navigate: (NavAction) -> Unit) {
        navigate(NavAction.Navigate(NavRoute(PatriarchalBlessingListRoute.createRoute(navigationUtil.languageRepository.getDeviceLocale()))))
    }


    private suspend fun requestPatriarchalBlessing() {
        // When offline, only the network error dialog is shown and the method returns without
        // attempting the request.
        if (!networkUtil.isConnected(true)) {
            showMessageDialog(
                dialogUiStateFlow,
                { localizeStr.alertDialogTitleNetworkError },
                { localizeStr.commonNetworkUnavailable },
            )
            return
        }

        // The result is a plain Boolean, so every failure maps to the same generic error dialog.
        val requested = patriarchalBlessingUtil.requestPatriarchalBlessing()
        if (requested) {
            showMessageDialog(
                dialogUiStateFlow,
                { localizeStr.commonRequestSent },
                { localizeStr.commonPatriarchalBlessingRequested },
            )
        } else {
            showMessageDialog(
                dialogUiStateFlow,
                { localizeStr.alertDialogTitleError },
                { localizeStr.commonErrorRequestingPatriarchalBlessing },
            )
        }
    }


    /**
     * The order of the adds sets the menu order: request first, hide second. Each action launches
     * in the scope passed to getUiState, so cancelling that scope also cancels any pending action.
     */
    private fun getAppBarMenuItems(coroutineScope: CoroutineScope): List<HomeCardMenuItem> {
        return buildList {
            add(
                HomeCardMenuItem(
                    label = { localizeStr.commonRequestPatriarchalBlessing },
                    onClick = {
                        coroutineScope.launch { requestPatriarchalBlessing() }
                    },
                )
            )
            add(
                HomeCardMenuItem(
                    label = { localizeStr.commonHideMenuOption },
                    onClick = {
                        coroutineScope.launch { onHideClick() }
                    },
                )
            )
        }
    }

    /**
     * The removal is logged before the enabled flag for HOME_SCREEN_ITEM_TYPE is cleared.
     */
    private suspend fun onHideClick() {
        analyticsUtil.logHomeCardRemoved(HOME_SCREEN_ITEM_TYPE)

        homeScreenRepository.updateHomeScreenItemEnabled(HOME_SCREEN_ITEM_TYPE, false)
    }

    private suspend fun patriarchalBlessingTestTypeFlow() =
        devSettingsRepository.patriarchalBlessingTestTypeFlow.first()

    /**
     * Wraps the current test status type, with a null second field, in a StateFlow that keeps that
     * single value and never follows later settings changes.
     */
    private suspend fun patriarchalBlessingStatusTestFlow() =
        MutableStateFlow(PatriarchalBlessingStatus(devSettingsRepository.patriarchalBlessingStatusTestTypeFlow.first(), null))

    private suspend fun enablePatriarchalBlessingTestingFlow() =
        devSettingsRepository.enablePatriarchalBlessingTestingFlow.first()

    /**
     * Settings are read once with runBlocking, which blocks the calling thread until each first()
     * returns, so a flow that has already been returned ignores later toggles. For example, with
     * testing on and a test status other than UNKNOWN, the result is a constant flow of that
     * status; with testing off, or with the status UNKNOWN, the result is the repository flow.
     */
    fun getPatriarchalBlessingStatusFlow(): Flow<PatriarchalBlessingStatus?> {
        val enablePatriarchalBlessingTestingFlow =
            runBlocking { enablePatriarchalBlessingTestingFlow() }
        if (enablePatriarchalBlessingTestingFlow) {
            // A test status of UNKNOWN falls back to the real status
            return runBlocking { patriarchalBlessingStatusTestFlow() }.let {
                if (it.value.status == PatriarchalBlessingStatusType.UNKNOWN) {
                    patriarchalBlessingRepository.patriarchalBlessingStatusFlow
                } else {
                    it
                }
            }
        } else {
            return patriarchalBlessingRepository.patriarchalBlessingStatusFlow
        }
    }
}
