/*
 * Drives the actions of the Come Follow Me items screen: creating a fixed-date study plan for the
 * Come Follow Me book, opening a tapped reading item, and choosing which study plan is linked.
 * Plan creation and plan selection report progress, failures and choices by writing to the shared
 * dialogUiStateFlow, which the screen renders as a dialog, with null meaning no dialog. Navigation
 * goes back through the navigate callback the caller supplies. Creation finds the book's item id
 * from the card repository first and the remote-config URI second, then saves the plan and
 * navigates to the items route for it.
 */
package org.valnoria.ldssa.ux.home.comefollowmeitems

import androidx.compose.ui.res.stringResource
import androidx.core.text.HtmlCompat
import co.touchlab.kermit.Logger
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.R
import org.valnoria.ldssa.analytics.Analytic
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.model.db.types.StudyPlanType
import org.valnoria.ldssa.model.db.userdata.studyplan.StudyPlan
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.CatalogRepository
import org.valnoria.ldssa.model.repository.ComeFollowMeCardRepository
import org.valnoria.ldssa.model.repository.ComeFollowMeItem
import org.valnoria.ldssa.model.repository.ContentRepository
import org.valnoria.ldssa.model.repository.DevSettingsRepository
import org.valnoria.ldssa.model.repository.StudyPlanRepository
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.ComeFollowMeUtil
import org.valnoria.ldssa.ux.content.item.ContentRoute
import org.valnoria.mobile.log.CrashLogException
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.DropDownMenuDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.ProgressIndicatorDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog

/**
 * Built by injection; the internal properties are visible to the rest of the module, the private
 * ones only here.
 */
class GetComeFollowMeItemsUiStateUseCase @Inject constructor(
    private val catalogRepository: CatalogRepository,
    internal val comeFollowMeCardRepository: ComeFollowMeCardRepository,
    internal val studyPlanRepository: StudyPlanRepository,
    internal val comeFollowMeUtil: ComeFollowMeUtil,
    private val contentRepository: ContentRepository,
    private val devSettingsRepository: DevSettingsRepository,
    private val analyticsUtil: AnalyticsUtil,
    internal val commonMenu: NavDrawerMenuUseCase,
    private val remoteConfig: RemoteConfig,
    private val networkUtil: NetworkUtil,
) {

    private suspend fun primaryTitle(subitemId: SubitemId, itemId: ItemId): String? =
        contentRepository.getPrimaryTitleBySubitemId(itemId, subitemId)

    // Subtitle of the card item whose date range contains the given date
    private suspend fun subtitleOn(comeFollowMeCardDate: LocalDate?) =
        comeFollowMeCardRepository.glDatabaseWrapper.getDatabase().comeFollowMeCardItemDao().findSubtitleByDate(comeFollowMeCardDate!!)

    /**
     * The date must be non-null, because the !! throws NullPointerException before the repository
     * is queried.
     */
    private suspend fun subitemIdByDate(itemId: ItemId, date: LocalDate?): SubitemId? =
        contentRepository.getSubitemIdByDate(itemId, date!!)

    /**
     * Has the same non-null precondition on date and returns the card repository's item for that
     * date.
     */
    private suspend fun comeFollowMeCardItemFor(date: LocalDate?) =
        comeFollowMeCardRepository.getComeFollowMeCardItemByDate(date!!)

    /**
     * Holds all dialog state for the screen. Writers replace the value to show a dialog and clear
     * it to hide one, so at most one dialog is shown at a time.
     */
    internal val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

    /**
     * Resolves the reference date. The dev-settings custom date applies only when GLConfig.devMode
     * is on and the custom-date toggle is set. first() reads each setting's current value once
     * instead of collecting the flow.
     */
    private suspend fun customDateOrToday(): LocalDate {
        val enableCustomDate = devSettingsRepository.comeFollowMeCardEnableCustomDateFlow.first()
        val customDate = devSettingsRepository.comeFollowMeCardCustomDateFlow.first()
        // For example, with devMode on, the toggle on and no stored date, this still falls back to
        // LocalDate.now().
        return if (GLConfig.devMode && enableCustomDate)
            customDate ?: LocalDate.now()
        else
            LocalDate.now()
    }

    private suspend fun linkedStudyPlanId() =
        comeFollowMeUtil.getCurrentLinkedStudyPlanId()

    private suspend fun studyPlanIds(itemId: ItemId) =
        studyPlanRepository.getStudyPlanIdsByItemId(itemId)

    /**
     * Creates a fixed-date study plan for the Come Follow Me book in the given locale and, on
     * success, pops the current entry and navigates to the items route for that book.
     */
    suspend fun onCreateStudyPlanClick(locale: LocaleIso3, navigate: (NavAction) -> Unit) {
        // Checked before any lookup, so an offline user gets the offline message without a
        // creation attempt.
        if (!networkUtil.isConnected(true)) {
            dialogUiStateFlow.showMessageDialog({ stringResource(R.string.create_study_plan_failed_offline) })
            return
        }

        val comeFollowMeUri = remoteConfig.getString("comeFollowMeUri")
        val comeFollowMeItemId = comeFollowMeCardRepository.getItemId()
        // A missing id here is logged but not fatal, because the URI lookup below may still supply
        // one.
        if (comeFollowMeItemId == null) {
            // Log warning that item is missing from card repo
            Logger.w(
                "Unable to find ItemId for locale: $locale in ComeFollowMeCardRepository",
                CrashLogException(
                    "Unable to find ItemId for locale: $locale in ComeFollowMeCardRepository"
                )
            )
        }

        val comeFollowMeItemIdFromUri = catalogRepository.getItemIdByUri(locale, comeFollowMeUri, false)
        if (comeFollowMeItemIdFromUri == null) {
            // Log warning that item is missing from uri
            Logger.w(
                "Unable to find ItemId for locale: $locale in RemoteConfigUri: $comeFollowMeUri",
                CrashLogException(
                    "Unable to find ItemId for locale: $locale in RemoteConfigUri: $comeFollowMeUri"
                )
            )
        }

        // The card repository id wins and the URI id is only the fallback. If both are null,
        // error() throws IllegalStateException out of this suspend call, and no dialog is shown.
        val itemId = comeFollowMeItemId ?: comeFollowMeItemIdFromUri
            ?: error("Unable to find ItemId for locale: $locale in ComeFollowMeCardRepository or remoteConfig comeFollowMeUri: $comeFollowMeUri")

        val title = catalogRepository.getItemTitleByUri(locale, comeFollowMeUri)
        val studyPlan = StudyPlan(
            type = StudyPlanType.FIXED_DATE,
            localeId = locale,
            itemId = itemId,
            setName = title,
            imageAssetId = catalogRepository.getImageAssetIdByItemId(locale, itemId)
        )

        // Stays up for the whole createNewStudyPlan call and is cleared right after, whatever the
        // result, before any failure message replaces it.
        dialogUiStateFlow.value = ProgressIndicatorDialogUiState({
            stringResource(R.string.study_plan_creating)
        })

        val studyPlanId = studyPlanRepository.createNewStudyPlan(studyPlan)
        dialogUiStateFlow.value = null
        if (studyPlanId == null) {
            Logger.e("Could not create a study plan for (locale: $locale, title: $title)")
            // Connectivity is checked again to tell a connection lost during creation apart from
            // other failures.
            if (!networkUtil.isConnected(true))
                dialogUiStateFlow.showMessageDialog({ stringResource(R.string.create_study_plan_failed_offline) })
            else
                dialogUiStateFlow.showMessageDialog({ stringResource(R.string.create_study_plan_failed) })
            return
        } else {
            // Logged before navigating. featureSource embeds the remote-config URI, so a URI u
            // gives "CFM Checklist-u".
            analyticsUtil.logAnalytic(
                Analytic.StudyPlan.FeatureStudyPlanCreated,
                Analytic.StudyPlan.FeatureStudyPlanCreated.createAttributes(
                    featureSource = "CFM Checklist-$comeFollowMeUri",
                    locale = locale
                )
            )
            // Opens the items route for the resolved item id in this locale.
            navigate(
                NavAction.PopAndNavigate(
                    ComeFollowMeItemsRoute.createRoute(
                        localeId = locale,
                        itemId = itemId
                    )
                )
            )
        }
    }

    /**
     * Opens the content screen for the tapped item and passes along its card and study-plan
     * references.
     */
    private fun onItemClick(item: ComeFollowMeItem, navigate: (NavAction) -> Unit, locale: LocaleIso3) {
        // The reading-segment analytic is logged only for items that belong to a study plan,
        // meaning those with a non-null studyPlanItemId.
        if (item.studyPlanItemId != null) {
            analyticsUtil.logAnalytic(Analytic.StudyPlan.ReadingSegmentTapped)
        }
        navigate(
            NavAction.Navigate(
                ContentRoute.createRoute(
                    localeId = locale,
                    itemId = item.itemId,
                    subitemId = item.subitemId,
                    comeFollowMeCardItemRefId = item.comeFollowMeCardItemRefId,
                    studyPlanItemId = item.studyPlanItemId
                )
            )
        )
    }

    /**
     * Shows a drop-down dialog of the book's study plans. Confirming stores the choice as the
     * linked plan and closes the dialog, while either dismiss path only closes it.
     */
    private suspend fun onSelectLinkedStudyPlan(bookId: ItemId, navigate: (NavAction) -> Unit, locale: LocaleIso3) {
        val linkedStudyPlanId = linkedStudyPlanId()
        val studyPlans = studyPlanRepository.getStudyPlansByItemId(bookId)
        // Preselects the plan whose id matches the currently linked one, and otherwise the first
        // plan. first() throws NoSuchElementException if the book has no plans. Plan names are
        // converted from HTML to plain text for the option labels.
        dialogUiStateFlow.value = DropDownMenuDialogUiState(
            title = { stringResource(R.string.study_plans) },
            supportingText = { stringResource(R.string.select_linked_plan) },
            initialSelectedOption = (
                studyPlans.find { it.id == linkedStudyPlanId?.value }
                    ?: studyPlans.first()
                ),
            options = studyPlans,
            optionToString = { HtmlCompat.fromHtml(it.name, HtmlCompat.FROM_HTML_MODE_LEGACY).toString() },
            onConfirm = { studyPlan ->
                comeFollowMeUtil.setCurrentLinkedStudyPlan(studyPlan)
                dialogUiStateFlow.dismissDialog()
            },
            onDismiss = { dialogUiStateFlow.dismissDialog() },
            onDismissRequest = { dialogUiStateFlow.dismissDialog() },
        )
    }
}
