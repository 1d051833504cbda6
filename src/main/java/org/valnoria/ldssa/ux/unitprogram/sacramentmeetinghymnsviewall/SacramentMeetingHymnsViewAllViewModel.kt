/*
 * Builds the state for a screen listing a unit's selected sacrament meeting music, grouped by
 * date. It reads the locale and unit number from the saved state and turns repository flows into
 * state flows scoped to viewModelScope. From these it derives the grouped weeks, the meeting date
 * to focus on, the unit name and the edit permission. The grouped list and the unit's meeting day
 * feed the closest-date flow. Callbacks in the UI state send clicks to plain navigation, to the
 * music admin route for edits, and to NavigationUtil for music items.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetinghymnsviewall

import org.valnoria.ldssa.util.stateInDefault
import android.app.Application
import android.text.format.DateUtils
import io.ktor.websocket.FrameDates
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import org.valnoria.ldssa.shared.model.db.unitprogram.subitem.UnitProgramSubitemWithUnitProgramItem
import org.valnoria.ldssa.shared.model.domain.unitprogram.SelectedUnitProgramSubitem
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.SacramentMeetingMusicAdminRoute
import org.valnoria.mobile.ext.now
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.util.NavigationUtil
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.ext.requireUnitNumber

class SacramentMeetingHymnsViewAllViewModel constructor(
    private val application: Application,
    unitProgramRepository: UnitProgramRepository,
    private val navigationUtil: NavigationUtil,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * The locale is read under the same key that SacramentMeetingHymnsViewAllRoute declares.
     */
    val locale = savedStateHandle.requireLocale("locale")
    val unitNumber = savedStateHandle.requireUnitNumber()

    /**
     * Starts false and changes only through the setInitialScroll callback handed to the UI.
     */
    private val initialScrollFlow = MutableStateFlow(false)
    /**
     * Stays null until the unit info arrives. While it is null, the closest-date flow falls back
     * to Sunday and the full name is an empty string.
     */
    private val unitInfoFlow = unitProgramRepository
        .getUnitInfoByUnitNumberFlow(unitNumber = unitNumber)
        .stateInDefault(viewModelScope, null)

    val uiState: SacramentMeetingHymnsViewAllUiState

    init {
        // Starts as false, so edit permission counts as absent until the repository reports
        // otherwise.
        val hasEditPermissionsFlow = unitProgramRepository.hasHymnsWritePermissionsFlow(unitNumber).stateInDefault(viewModelScope, false)
        // combine emits again whenever either source emits. The change value is dropped, so a
        // change signal only forces the music list to be pushed again.
        val unitProgramFlow = combine(
            unitProgramRepository.getAllSacramentMeetingMusicForUnitNumberFlow(unitNumber, filterText = ""),
            unitProgramRepository.getUnitProgramChangeMsFlow(unitNumber),
        ) { items, _ -> items }.stateInDefault(viewModelScope, null)
        // The music grouped by meeting date, in the order the dates come; null until loaded.
        val selectedHymnsFlow = unitProgramFlow.map { items -> items?.let { toMusicUnitProgramItems(it) } }.stateInDefault(viewModelScope, null)
        // The week of the unit's next (or today's) meeting day; else the next later week, else the
        // last earlier one. Null while the music is not loaded or the list is empty.
        val closestMeetingDateFlow = combine(selectedHymnsFlow, unitInfoFlow) { weeks, unitInfo ->
            val meetingDate = FrameDates.nextOrSameDayOfWeekLocalDate(unitInfo?.meetingDayOfWeek ?: DayOfWeek.SUNDAY)
            (weeks?.firstOrNull { it.startDate == meetingDate }
                ?: weeks?.firstOrNull { it.startDate > meetingDate }
                ?: weeks?.findLast { it.startDate < meetingDate })?.startDate
        }.stateInDefault(viewModelScope, null)

        // fullNameFlow also lists unitProgramFlow only as a trigger, and its output is the unit
        // name or an empty string. The offline and dialog flows are new flows holding null, and
        // nothing here writes to them. The route and music-item callbacks launch in
        // viewModelScope, while the edit callback navigates directly.
        uiState = SacramentMeetingHymnsViewAllUiState(
            offlineFlow = MutableStateFlow(null),
            initialScrollFlow = initialScrollFlow,
            hasEditPermissionsFlow = hasEditPermissionsFlow,
            unitProgramFlow = unitProgramFlow,
            unitInfoFlow = unitInfoFlow,
            fullNameFlow = combine(
                unitProgramFlow,
                unitInfoFlow,
            ) { _, unitInfo ->
                unitInfo?.name.orEmpty()
            }.stateInDefault(viewModelScope, null),
            onNavigateToRoute = { uri: String -> viewModelScope.launch { navigate(NavRoute(uri)) } },
            onBack = { popBackStack() },
            setInitialScroll = { initialScroll: Boolean -> initialScrollFlow.value = initialScroll },
            dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null),
            selectedHymnsFlow = selectedHymnsFlow,
            closestMeetingDateFlow = closestMeetingDateFlow,
            onEditSelectedItems = { navigate(SacramentMeetingMusicAdminRoute.createRoute(locale, unitNumber)) },
            onSelectedMusicItemClick = { uri: String ->
                viewModelScope.launch { navigationUtil.navigateToUri(this@SacramentMeetingHymnsViewAllViewModel, uri) }
            },
        )
    }

    /**
     * Makes one entry per distinct date. The date text is built from the start of that day in the
     * device's current time zone and shows both date and year.
     */
    private fun toMusicUnitProgramItems(items: List<UnitProgramSubitemWithUnitProgramItem>): List<MusicUnitProgramItem> {
        // Read once per mapping. pastDate is true only for dates strictly before today, so a
        // meeting today is not past.
        val today = LocalDate.now()
        // groupBy keeps keys in the order of their first appearance and keeps items within a group
        // in their input order. For example, items dated Mar 3, Mar 10, Mar 3 give two entries:
        // Mar 3 with two items, then Mar 10 with one.
        return items.groupBy { it.date }.map { (date, music) ->
            MusicUnitProgramItem(
                startDate = date,
                formattedStartDate = DateUtils.formatDateTime(
                    application,
                    date.atStartOfDayIn(TimeZone.currentSystemDefault()).toEpochMilliseconds(),
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
                ),
                selectedUnitProgramSubitems = music.mapTo(ArrayList()) { item ->
                    val subitem = item.unitProgramSubitem
                    // A null url becomes an empty uri, and every subitem takes its group's date as
                    // startDate.
                    SelectedUnitProgramSubitem(
                        id = subitem.id,
                        unitProgramItemId = subitem.unitProgramItemId,
                        subtype = subitem.subType,
                        title = subitem.title,
                        description = subitem.description,
                        number = subitem.number,
                        uri = subitem.url.orEmpty(),
                        imageRenditions = subitem.imageRenditions,
                        imageAssetId = subitem.imageAssetId,
                        startDate = date,
                    )
                },
                pastDate = today > date,
            )
        }
    }
}
