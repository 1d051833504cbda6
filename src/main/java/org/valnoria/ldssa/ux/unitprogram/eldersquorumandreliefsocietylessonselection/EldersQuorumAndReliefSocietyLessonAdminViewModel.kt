/*
 * Drives an admin screen that lists Sunday meeting dates for elders quorum or relief society
 * lessons and lets the user pick, change or remove the content for each date. The unit's time zone
 * feeds a current-month flow, and that flow, together with the saved lesson topics, rebuilds a
 * sorted list of saved lessons mixed with blank second and fourth Sundays since the last general
 * conference month. The date and subitem callbacks store the chosen date and optional subitem id
 * in mutable fields and open a content browser. The URI callback later reads those fields to
 * update the existing subitem or save a new one, then clears them. A selection callback must run
 * before the URI callback, or the result is ignored.
 */
package org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonselection

import android.app.Application
import android.text.format.DateUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import javax.inject.Inject
import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.ext.requireUnitNumber
import org.valnoria.ldssa.ext.requireUnitProgramSubOrgType
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramItemType
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.ldssa.model.repository.CatalogRepository
import org.valnoria.ldssa.model.repository.ContentRepository
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.ui.DateUiUtil
import org.valnoria.ldssa.ui.type.BrowserModeType
import org.valnoria.ldssa.util.GeneralConferenceUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.ux.content.ContentDirectoryRoute
import org.valnoria.ldssa.ux.content.item.web.ItemSubitemData
import org.valnoria.ldssa.ux.home.showMessageDialog
import org.valnoria.mobile.ext.now
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Navigation calls such as navigate come from the delegated ViewModelNavImpl rather than from code
 * in this class.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class EldersQuorumAndReliefSocietyLessonAdminViewModel @Inject constructor(
    private val application: Application,
    private val generalConferenceUtil: GeneralConferenceUtil,
    private val catalogRepository: CatalogRepository,
    private val contentRepository: ContentRepository,
    private val languageRepository: LanguageRepository,
    private val unitProgramRepository: UnitProgramRepository,
    private val uriUtil: UriUtil,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Locale, unit number and sub-organization type are read once from the saved state at
     * construction and never change for this instance.
     */
    private val locale = savedStateHandle.requireLocale("locale")
    private val unitNumber = savedStateHandle.requireUnitNumber()
    private val subOrgType = savedStateHandle.requireUnitProgramSubOrgType()

    /**
     * Set by the date callbacks and read by the URI result callback; it stays set if a save exits
     * early.
     */
    private var currentSelectedDate: LocalDate? = null
    /**
     * A null or empty value means the next result creates a new subitem, while a non-empty id
     * means it updates that subitem.
     */
    private var currentSelectedSubitemId: String? = null

    /**
     * Null means no dialog is showing.
     */
    private val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)
    private val initialScrollFlow = MutableStateFlow(false)

    /**
     * Starts as null until the repository emits, and the footer falls back to the system zone
     * while it is null.
     */
    private val unitInfoFlow = unitProgramRepository.getUnitInfoByUnitNumberFlow(unitNumber)
        .stateInDefault(viewModelScope, null)

    /**
     * ZoneId.SHORT_IDS lets short zone abbreviations resolve. flatMapLatest cancels the previous
     * month flow whenever the zone changes, and the initial value is the nearest second or fourth
     * Sunday.
     */
    private val footerDateFlow = unitInfoFlow
        .map { unitProgramInfo ->
            unitProgramInfo?.let { ZoneId.of(it.unitTimezone, ZoneId.SHORT_IDS) } ?: ZoneId.systemDefault()
        }
        .flatMapLatest { timeZone ->
            currentMonthFlow(timeZone)
        }
        .stateInDefault(viewModelScope, DateUiUtil.getNearest2ndOr4thMonthlyOccurenceOfDay(DayOfWeek.SUNDAY))

    /**
     * The footer date value is ignored and only triggers a rebuild. A null lesson list from the
     * repository yields null, not an empty list.
     */
    private val lessonTopicsFlow = combine(
        unitProgramRepository.getSelectedLessonTopicsByUpsSubOrgTypeFlow(unitNumber, subOrgType),
        footerDateFlow,
    ) { selectedLessonSubitems, _ ->
        if (selectedLessonSubitems == null) return@combine null

        // Blank slots for every second and fourth Sunday from the last conference month through
        // the current month.
        val transformedPastDates =
            getPastAndFuture2ndAnd4thMeetingDaysForConferenceWindow(
                fromDayOfWeek = DayOfWeek.SUNDAY,
                locale = locale,
            )
        // A saved lesson is past only when its date is strictly before today in the system default
        // zone.
        val oldSubitems = selectedLessonSubitems.map { item ->
            EldersQuorumAndReliefSocietyLessonSelectionItem(
                startDate = item.date,
                pastDate = item.date.isBefore(LocalDate.now()),
                title = item.title,
                subtitle = item.subitemSubtitle,
                speaker = item.speaker,
                itemId = item.itemId,
                subitemId = item.subitemId,
                unitProgramSubitemId = item.unitProgramSubitemId,
                imageAssetId = item.imageAssetId,
                locale = item.locale,
                typedImageRenditions = item.typedImageRenditions,
            )
        }
        // Drops only generated dates that are past and have no saved lesson. Example: a saved
        // lesson on last month's second Sunday keeps that blank slot as well, drops last month's
        // fourth Sunday, and keeps both of this month's Sundays whether or not they have lessons.
        val newSubitems = transformedPastDates.filterNot { newDate ->
            val oldDate = oldSubitems.any { oldDate -> newDate.startDate.isEqual(oldDate.startDate) }
            val pastNewDate = newDate.pastDate
            pastNewDate && !oldDate
        }
        (oldSubitems + newSubitems).sortedBy { it.startDate }
    }.stateInDefault(viewModelScope, null)

    /**
     * Arguments are positional, so their order must match the UiState constructor. Write
     * permissions read as false until the repository emits.
     */
    val uiState = EldersQuorumAndReliefSocietyLessonSelectionUiState(
        dialogUiStateFlow,
        MutableStateFlow(subOrgType),
        unitProgramRepository.hasEldersQuorumWritePermissionsFlow(unitNumber)
            .stateInDefault(viewModelScope, false),
        unitProgramRepository.hasReliefSocietyWritePermissionsFlow(unitNumber)
            .stateInDefault(viewModelScope, false),
        unitInfoFlow,
        initialScrollFlow,
        lessonTopicsFlow,
        footerDateFlow,
        { date ->
            viewModelScope.launch {
                // Choosing a bare date clears any earlier subitem id so the result is saved as a
                // new lesson.
                currentSelectedDate = date
                currentSelectedSubitemId = null
                navigateToLessonContentBrowser()
            }
        },
        { date, upsSubitemId ->
            viewModelScope.launch {
                // Choosing an existing lesson keeps its id so the result replaces that lesson's
                // content.
                currentSelectedDate = date
                currentSelectedSubitemId = upsSubitemId
                navigateToLessonContentBrowser()
            }
        },
        { unitProgramSubitemId ->
            viewModelScope.launch {
                // Deletion goes straight to the repository, and the list updates through the
                // repository flow.
                unitProgramRepository.removeUnitProgramSubitem(unitProgramSubitemId)
            }
        },
        { uriString ->
            viewModelScope.launch {
                // A result with no pending date, for example a second delivery after cleanup, or a
                // URI that does not resolve is dropped silently.
                val tmpCurrentSelectedDate = currentSelectedDate ?: return@launch
                val itemSubitemData = uriUtil.findItemIdSubitemIdByUri(locale, uriString) ?: return@launch
                val itemId = itemSubitemData.itemId
                val subitemId = itemSubitemData.subitemId

                // The when covers every sub-organization type, so a new enum value stops this from
                // compiling until it is mapped.
                val upsItemType = when (subOrgType) {
                    UnitProgramSubOrgType.ELDERS_QUORUM_MEETING -> UnitProgramItemType.ELDERS_QUORUM_MEETING
                    UnitProgramSubOrgType.RELIEF_SOCIETY_MEETING -> UnitProgramItemType.RELIEF_SOCIETY_MEETING
                    UnitProgramSubOrgType.SACRAMENT_MEETING -> UnitProgramItemType.SACRAMENT_MEETING
                    UnitProgramSubOrgType.UNKNOWN -> UnitProgramItemType.UNKNOWN
                }

                val tmpCurrentSelectedSubitemId = currentSelectedSubitemId
                when {
                    // An empty id string takes the save-new path, the same as null.
                    tmpCurrentSelectedSubitemId?.isNotEmpty() == true -> {
                        updateExistingHymnSelection(itemSubitemData, uriString)
                    }
                    else -> {
                        // If no title is found the launch returns before saving, and the cleanup
                        // below is skipped.
                        unitProgramRepository.saveEldersQuorumAndReliefSocietyLessonUnitProgramSubitem(
                            unitNumber = unitNumber,
                            unitProgramItemTypeTitle = application.getString(upsItemType.defaultTitle),
                            subitemTitle = contentRepository.getSubitemTitle(itemId, subitemId) ?: return@launch,
                            date = tmpCurrentSelectedDate,
                            itemType = upsItemType,
                            subOrgType = subOrgType,
                            shareableUrl = uriUtil.createShareableUrl(locale, uriString),
                            typedImageRenditions = contentRepository.navItemDao(itemId)?.getImageRenditions(subitemId),
                            imageAssetId = contentRepository.getImageAssetIdBySubitemId(itemId, subitemId)?.value,
                            speaker = catalogRepository.getSpeakerNameBySubitemId(locale, subitemId),
                        )

                        // Clean up
                        savedStateHandle["returnResultUri"] = null
                        // Clearing the date makes any repeated result for the same selection a
                        // no-op.
                        currentSelectedDate = null
                    }
                }
            }
        },
        { initialScrollFlow.value = it },
    )

    /**
     * Starts at the last general conference month (special sessions included) and ends at the
     * current month. A date equal to today is not marked past, and the list is sorted by date.
     */
    private suspend fun getPastAndFuture2ndAnd4thMeetingDaysForConferenceWindow(fromDayOfWeek: DayOfWeek, locale: String): List<EldersQuorumAndReliefSocietyLessonSelectionItem> {
        val fromMonthNumber = generalConferenceUtil.getLastGeneralConferenceMonth(
            locale,
            includeSpecialSessions = true,
            currentDate = kotlinx.datetime.LocalDate.now(),
        )
        val toDate = YearMonth.now()
        return DateUiUtil.getSecondAndFourthSundaysForDateRange(fromMonthNumber, fromDayOfWeek, toDate)
            .map { date ->
                EldersQuorumAndReliefSocietyLessonSelectionItem(
                    startDate = date,
                )
            }
            .onEach { it.pastDate = LocalDate.now() > it.startDate }
            .sortedBy { it.startDate }
    }

    /**
     * Without a current conference item it shows a "content not available" dialog that names the
     * language instead of navigating.
     */
    private suspend fun navigateToLessonContentBrowser() {
        val currentGeneralConference = generalConferenceUtil.getCurrentGeneralConference(locale)
        val currentConferenceItemId = currentGeneralConference.itemId
        // If content is available, navigate to it, otherwise we need to warn the user about the lack of content
        if (currentConferenceItemId != null) {
            navigate(
                ContentDirectoryRoute.createRoute(
                    locale = locale,
                    selectedItemId = currentConferenceItemId,
                    1L,
                    browserModeType = BrowserModeType.CONTENT_SUBITEM_SELECTION,
                    returnResultTitle = application.getString(R.string.select_sunday_lesson_talk),
                    tocTitle = currentSelectedDate?.let { date ->
                        val millisDate = date
                            .atStartOfDay()
                            .atZone(ZoneId.systemDefault())
                            .toInstant()
                            .toEpochMilli()
                        // The browser title is the selected date without the year, formatted in
                        // the system zone, and falls back to the generic prompt when no date is
                        // set.
                        DateUtils.formatDateTime(
                            application,
                            millisDate,
                            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR,
                        )
                    } ?: application.getString(R.string.select_sunday_lesson_talk),
                ),
            )
        } else {
            val languageName = languageRepository.getLocalizedLanguageName(locale)
            dialogUiStateFlow.showMessageDialog({ application.getString(R.string.content_not_available, languageName) })
        }
    }

    /**
     * Returns without clearing either field if the subitem id or the title is missing, and clears
     * both only after the update call.
     */
    private suspend fun updateExistingHymnSelection(
        it: ItemSubitemData,
        uriString: String,
    ) {
        unitProgramRepository.updateExistingLessonUnitProgramSubitem(
            unitProgramSubitemId = currentSelectedSubitemId ?: return,
            subitemTitle = contentRepository.getSubitemTitle(it.itemId, it.subitemId) ?: return,
            speaker = catalogRepository.getSpeakerNameBySubitemId(locale, it.subitemId),
            shareableUrl = uriUtil.createShareableUrl(locale, uriString),
        )

        // clean up
        currentSelectedSubitemId = null
        currentSelectedDate = null
    }
}
