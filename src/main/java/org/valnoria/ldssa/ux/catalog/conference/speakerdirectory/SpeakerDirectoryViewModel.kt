/*
 * Builds the speaker directory list for a conference catalog screen from a filter text held in
 * LiveData. Each new filter value is switch-mapped into a fresh Room-backed query. The query reads
 * the locale for languageId and loads either all speakers or only those matching the text. The
 * unfiltered result is grouped under rank headers and then first-letter headers, while a filtered
 * result is grouped only by the first character of the family name. Header rows carry view type 2
 * and a header value that is either a string resource id or a Char, which is why the header type
 * is Any?.
 */
package org.valnoria.ldssa.ux.catalog.conference.speakerdirectory

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import org.dbtools.android.room.RoomLiveData
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.db.catalog.conferencedirectory.speaker.SpeakerDirectoryItem
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.ui.viewmodel.BaseViewModel
import org.valnoria.mobile.livedata.AbsentLiveData
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

class SpeakerDirectoryViewModel(
    private val catalogRepository: CatalogRepository,
    private val languageRepository: LanguageRepository
) : BaseViewModel<Unit>() {

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    val speakerDirectoryList: LiveData<List<ListItemWithHeader<SpeakerDirectoryItem, Any?>>>
    private val speakerListFilterData = MutableLiveData<SpeakerListFilterData>()

    var scrollPosition = 0
    /**
     * Read inside each query run to look up the catalog locale; changing it does not by itself
     * post a new filter value.
     */
    var languageId = 1L
    var collectionId = 0L
    var restoreScrollPosition = true

    init {
        // switchMap drops the previous query's LiveData whenever a new filter value arrives, so
        // only the latest filter's results reach observers; a null value yields an empty
        // AbsentLiveData.
        speakerDirectoryList = speakerListFilterData.switchMap { speakerListFilterData ->
            if (speakerListFilterData == null) AbsentLiveData.create()
            else loadSpeakerDirectoryList(speakerListFilterData)
        }
        // Setting the default value here, after the switchMap is wired, starts the first load with
        // blank filter text, which gives the full grouped list.
        speakerListFilterData.value = SpeakerListFilterData()
    }

    fun setFilterText(filterText: String) {
        // Posting the same text again would start a new query for nothing, so the value only
        // changes when the text differs; the fallback builds new filter data if no value is held
        // yet.
        if (speakerListFilterData.value?.filterText != filterText) {
            speakerListFilterData.value = speakerListFilterData.value?.copy(filterText = filterText)
                ?: SpeakerListFilterData(filterText)
        }
    }

    private fun getRankType(speaker: SpeakerDirectoryItem): SpeakerRankType {
        return when (speaker.role) {
            "01" -> SpeakerRankType.FIRST_PRESIDENCY
            "02" -> SpeakerRankType.FIRST_PRESIDENCY
            "03" -> SpeakerRankType.TWELVE
            else -> SpeakerRankType.ALL
        }
    }

    private fun loadSpeakerDirectoryList(speakerListFilterData: SpeakerListFilterData): LiveData<List<ListItemWithHeader<SpeakerDirectoryItem, Any?>>> {
        val filterText = speakerListFilterData.filterText

        return RoomLiveData.toLiveData {
            // The catalog is read in the locale of the screen's language; a language without one lists no speakers.
            val locale = languageRepository.getLocaleById(languageId)
            if (filterText.isBlank()) speakersToListItemsWithHeader(locale?.let { catalogRepository.getAllSpeakers(it) }.orEmpty())
            else {
                val speakers = locale?.let { catalogRepository.getAllSpeakersWithFilterText(it, filterText) }.orEmpty()

                val speakerListWithHeaders = mutableListOf<ListItemWithHeader<SpeakerDirectoryItem, Any?>>()

                var currentHeader: Char? = null
                for (speaker in speakers) {
                    // Headers here use the raw first character with no case change, and first()
                    // throws on an empty family name.
                    val familyNamePrefix = speaker.familyName.first()

                    if (currentHeader != familyNamePrefix) {
                        currentHeader = familyNamePrefix
                        speaker.familyName.first()?.let {
                            speakerListWithHeaders.add(
                                ListItemWithHeader<SpeakerDirectoryItem, Any?>(
                                    header = it,
                                    type = 2
                                )
                            )
                        }
                    }

                    speakerListWithHeaders.add(ListItemWithHeader(item = speaker))
                }

                speakerListWithHeaders
            }
        }
    }

    private fun speakersToListItemsWithHeader(speakers: List<SpeakerDirectoryItem>): List<ListItemWithHeader<SpeakerDirectoryItem, Any?>> {
        val speakerListWithHeaders = mutableListOf<ListItemWithHeader<SpeakerDirectoryItem, Any?>>()
        var currentHeader: String? = null

        // A header is added only when the grouping key changes between consecutive speakers, so
        // groups follow the order the repository returns; e.g. FIRST_PRESIDENCY, FIRST_PRESIDENCY,
        // TWELVE, Adams, Allen, Brown yields the two rank headers, then 'A' before Adams and 'B'
        // before Brown.
        speakers.forEach { speaker ->
            val familyNamePrefix: String
            if (speaker.speakerRankType == SpeakerRankType.FIRST_PRESIDENCY || speaker.speakerRankType == SpeakerRankType.TWELVE) {
                // The enum name is used as the key, and it can never equal a one-character
                // family-name key, so moving from a rank group to names always starts a new
                // header.
                familyNamePrefix = speaker.speakerRankType.toString()

                if (currentHeader != familyNamePrefix) {
                    currentHeader = familyNamePrefix
                    speakerListWithHeaders.add(
                        ListItemWithHeader(
                            header = speaker.speakerRankType.rank,
                            type = 2
                        )
                    )
                }
            } else {
                familyNamePrefix = speaker.familyName.first().toString()

                if (currentHeader != familyNamePrefix) {
                    currentHeader = familyNamePrefix
                    speakerListWithHeaders.add(
                        ListItemWithHeader(
                            header = speaker.familyName.first().uppercaseChar(),
                            type = 2
                        )
                    )
                }
            }

            speakerListWithHeaders.add(ListItemWithHeader(item = speaker))
        }

        return speakerListWithHeaders
    }

    /**
     * Each rank's string resource id is what the unfiltered list stores as that group's header
     * value.
     */
    enum class SpeakerRankType(@StringRes val rank: Int) {
        FIRST_PRESIDENCY(rank = R.string.first_presidency),
        TWELVE(rank = R.string.quorum_of_the_twelve),
        ALL(rank = R.string.all_speakers),
    }

    data class SpeakerListFilterData(val filterText: String = "")

}
