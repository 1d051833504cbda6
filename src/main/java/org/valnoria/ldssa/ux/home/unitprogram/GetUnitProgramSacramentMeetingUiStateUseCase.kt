/*
 * Builds the state for the sacrament meeting card from the selected-unit flows supplied by
 * GetUnitProgramUiStateUseCase. When the selected unit emits, the sacrament music item info for
 * the locale is reloaded, and the use case switches to that unit's hymn-write permission flow and
 * to its hymns for the next meeting date. These feed two combined flows: one carries the selected
 * hymns with an abbreviated date, the other a full date and a hymn count, produced only when write
 * permission is granted. All flows are started in the caller's scope and returned together.
 */
package org.valnoria.ldssa.ux.home.unitprogram

import android.app.Application
import kotlinx.coroutines.CoroutineScope

import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.datetime.toJavaDayOfWeek
import kotlinx.datetime.toKotlinLocalDate
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemSubType
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.ItemInfo
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.sync.unitprogram.UnitProgramUtil
import org.valnoria.ldssa.ux.home.cards.callings.HymnSelectionInfoData
import org.valnoria.ldssa.ux.home.cards.sacramentmeeting.SelectedHymnsForUnitData
import org.valnoria.mobile.ext.stateInDefault

class GetUnitProgramSacramentMeetingUiStateUseCase @Inject constructor(
    private val application: Application,
    private val catalogRepository: CatalogRepository,
    private val devSettingsRepository: DevSettingsRepository,
    private val languageRepository: LanguageRepository,
    private val unitProgramRepository: UnitProgramRepository,
    private val getUnitProgramUiStateUseCase: GetUnitProgramUiStateUseCase,
    private val unitProgramUtil: UnitProgramUtil,
) {
    /**
     * Every call builds a fresh set of state flows bound to scope, so a second call in the same
     * scope starts a second, independent set of collectors; the locale stays fixed for the life of
     * these flows.
     */
    operator fun invoke(
        scope: CoroutineScope,
        currentLocale: LocaleIso3,
    ): UnitProgramSacramentMeetingUiState {
        val unitProgramUiStateFlows = getUnitProgramUiStateUseCase.invoke(scope)

        // The selected unit's value is ignored. Each emission reloads the item info for the locale
        // passed in.
        val useCase4bItemInfo =
            unitProgramUiStateFlows.selectedUnitInfoFlow
                .map { loadHymnsInfoData(currentLocale) }
                .stateInDefault(scope, null)

        // transformLatest cancels the previous unit's permission flow when a new unit number
        // arrives; null units are dropped, so the last non-null unit's flow stays collected.
        val hasPermissions =
            unitProgramUiStateFlows
                .selectedUnitInfoFlow
                .filterNotNull()
                .map { it.unitNumber }
                .transformLatest { unitNumber -> emitAll(unitProgramRepository.hasHymnsWritePermissionsFlow(unitNumber)) }
                .stateInDefault(scope, false)

        // The meeting day and date are computed once for each emission of the selected unit, so a
        // new week is only picked up when that flow emits again.
        val selectedHymns =
            unitProgramUiStateFlows
                .selectedUnitInfoFlow
                .filterNotNull()
                .map { it.unitNumber }
                .transformLatest { unitNumber ->
                    val upcomingMeetingDay = unitProgramRepository.getMeetingDayForUnit(unitNumber)
                    // nextOrSame picks today if it already is the meeting day, otherwise the next
                    // such day: on a Wednesday with a Sunday meeting this gives the Sunday four
                    // days later, and on that Sunday it gives the same day.
                    val upcomingMeetingDate = LocalDate.now().with(TemporalAdjusters.nextOrSame(upcomingMeetingDay.toJavaDayOfWeek())).toKotlinLocalDate()
                    // Each hymn list is paired with the date it was fetched for, so the combines
                    // below can reuse that date instead of recomputing it.
                    emitAll(unitProgramRepository.getSacramentMeetingHymnsForDateFlow(unitNumber, upcomingMeetingDate).map { upcomingMeetingDate to it })
                }
                .stateInDefault(scope, null)

        val enableHomeScreenCardsAlways =
            devSettingsRepository.enableHomeScreenCardsAlwaysFlow
                .stateInDefault(scope, false)

        // The two ignored values are combined only so that their changes rerun this block. The
        // meeting date is the one used to fetch the hymns, and is recomputed only before any
        // hymns have been loaded.
        val selectedHymnsForUnitDataFlow =
            combine(
                unitProgramUiStateFlows.selectedUnitInfoFlow,
                selectedHymns,
                enableHomeScreenCardsAlways,
                unitProgramUiStateFlows.selectedUnitChangeMsFlow,
            ) { unitInfo, hymns, _, _ ->
                if (unitInfo == null) {
                    // With no selected unit this flow holds null rather than data for an empty
                    // unit.
                    return@combine null
                }

                val upcomingMeetingDay = unitProgramRepository.getMeetingDayForUnit(unitInfo.unitNumber)
                val upcomingMeetingDate = hymns?.first ?: LocalDate.now().with(TemporalAdjusters.nextOrSame(upcomingMeetingDay.toJavaDayOfWeek())).toKotlinLocalDate()

                SelectedHymnsForUnitData(
                    hymns?.second?.map { it.unitProgramSubitem },
                    upcomingMeetingDate,
                    unitProgramUtil.getUpcomingMeetingDayFormattedDateStringAbbreviated(upcomingMeetingDate),
                    unitInfo,
                )
            }
                .stateInDefault(scope, null)

        val sacramentMeetingHymnsSelectionInfoFlow =
            combine(
                unitProgramUiStateFlows.selectedUnitInfoFlow,
                hasPermissions,
                selectedHymns,
                unitProgramUiStateFlows.selectedUnitChangeMsFlow,
            ) { unitInfo, hymnPermissions, hymns, _ ->
                if (!hymnPermissions || unitInfo == null) {
                    // Null is produced when there is no unit or no write permission, so selection
                    // info exists only for units whose hymns the user can edit.
                    return@combine null
                }

                val upcomingMeetingDay = unitProgramRepository.getMeetingDayForUnit(unitInfo.unitNumber)
                // Uses the same date fallback as the selected-hymns flow, so both outputs show the
                // fetched date once hymns arrive.
                val upcomingMeetingDate = hymns?.first ?: LocalDate.now().with(TemporalAdjusters.nextOrSame(upcomingMeetingDay.toJavaDayOfWeek())).toKotlinLocalDate()
                // only the opening, sacrament and closing hymns are counted as selected
                val hymnCount = hymns?.second?.count {
                    it.unitProgramSubitem.subType == UnitProgramSubitemSubType.OPENING ||
                        it.unitProgramSubitem.subType == UnitProgramSubitemSubType.SACRAMENT ||
                        it.unitProgramSubitem.subType == UnitProgramSubitemSubType.CLOSING
                } ?: 0

                // For example, with opening and closing hymns set and no sacrament hymn the count
                // is 2; before any hymns load it is 0.
                HymnSelectionInfoData(
                    upcomingMeetingDate,
                    unitProgramUtil.getUpcomingMeetingDayFormattedDateString(upcomingMeetingDate),
                    hymnCount,
                )
            }
                .stateInDefault(scope, null)

        // The positional order must match the UI state's constructor: item info, permissions,
        // selected-hymns data, then selection info.
        return UnitProgramSacramentMeetingUiState(
            useCase4bItemInfo,
            hasPermissions,
            selectedHymnsForUnitDataFlow,
            sacramentMeetingHymnsSelectionInfoFlow,
        )
    }

    /**
     * When the catalog has no sacrament music for the locale, returns an ItemInfo whose first
     * value is null and whose message is built from the localized hymns string and the language
     * name of that locale.
     */
    private suspend fun loadHymnsInfoData(currentLocale: LocaleIso3): ItemInfo {
        return catalogRepository.getSacramentMusicItemInfoByLocale(currentLocale)
            ?: ItemInfo(null, application.getString(R.string.content_not_available_in_selected_language, application.getString(R.string.hymns), languageRepository.getLocalizedLanguageName(currentLocale)))
    }
}
