package org.valnoria.ldssa.shared.model.db.content.subitem

import org.valdaza.mobile.commons.data.AudioAssetId
import org.valdaza.mobile.commons.data.ImageAssetId
import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.db.types.SubitemContentType
import org.valnoria.ldssa.shared.model.domain.SubitemId

interface SubitemDao {
    suspend fun findImageAssetIdBySubitemId(subitemId: SubitemId): ImageAssetId?

    suspend fun getOneById(id: SubitemId): Subitem?

    suspend fun getAllSubitemIds(): List<SubitemId>

    suspend fun getSubitemCount(): Int

    suspend fun getSubitemPositionById(id: SubitemId): Int?

    suspend fun getSubitemTitle(id: SubitemId): String?

    suspend fun getSubitemUri(id: SubitemId): String?

    suspend fun findSubitemContentType(id: SubitemId): SubitemContentType?

    /**
     * The recordings of the subitem as playlist items, one per nav item of the subitem, each
     * carrying the given locale, item, title and fallback images.
     */
    suspend fun findAudioPlaylistBySubitemId(
        locale: LocaleIso3,
        itemId: ItemId,
        itemContentType: ContentType,
        title: String,
        imageAssetId: ImageAssetId?,
        imageRenditions: String,
        voiceType: AudioPlaybackVoiceType,
        subitemId: SubitemId,
    ): List<AudioPlaylistItem>

    /** As findAudioPlaylistBySubitemId, for every subitem of the item of the given content type. */
    suspend fun findAudioPlaylistBySubitemContentType(
        locale: LocaleIso3,
        itemId: ItemId,
        itemContentType: ContentType,
        title: String,
        imageAssetId: ImageAssetId?,
        imageRenditions: String,
        voiceType: AudioPlaybackVoiceType,
        subitemContentType: SubitemContentType,
    ): List<AudioPlaylistItem>

    /** The whole item's playlist of one content type, read aloud by text to speech (tts:// rows, audio id itemId-subitemId). */
    suspend fun findAudioPlaylist(
        locale: LocaleIso3,
        itemId: ItemId,
        itemContentType: ContentType,
        title: String,
        imageAssetId: ImageAssetId?,
        imageRenditions: String,
        subitemContentType: SubitemContentType,
    ): List<AudioPlaylistItem>

    /** The playlist item of the recording [audioId], as findAudioPlaylistBySubitemId gives it for its subitem. */
    suspend fun findAudioPlaylistItem(
        locale: LocaleIso3,
        itemId: ItemId,
        itemContentType: ContentType,
        title: String,
        imageAssetId: ImageAssetId?,
        imageRenditions: String,
        voiceType: AudioPlaybackVoiceType,
        audioId: AudioAssetId,
    ): AudioPlaylistItem?

    /** The subitem's item of findAudioPlaylist, read aloud by text to speech. */
    suspend fun findTextToSpeechAudioPlaylistItemBySubitemId(
        locale: LocaleIso3,
        itemId: ItemId,
        itemContentType: ContentType,
        title: String,
        imageAssetId: ImageAssetId?,
        imageRenditions: String,
        subitemContentType: SubitemContentType,
        subitemId: SubitemId,
    ): AudioPlaylistItem?

    /** The subitems under the nav collection, with their titles. */
    suspend fun findAudioItemListForCollection(collectionId: NavCollectionId): List<AutoItem>

    /** The version of the subitem's document. */
    suspend fun findDocVersionById(id: SubitemId): Int?

    suspend fun getTitleBySubitemId(id: SubitemId): String?

    suspend fun findTitleBySubitemId(id: SubitemId): String?

    /** The title of the subitem's nav item, the one shown in lists. */
    suspend fun getOnePrimaryTitleBySubitemId(subitemId: SubitemId): String?

    /** The subitem's title with the number of its nav item (such as a chapter or hymn number). */
    suspend fun getTitleAndNumber(subitemId: SubitemId): SubitemTitleAndNumber?

    /** The subitem whose nav item's date range holds [date]. */
    suspend fun getSubitemIdByDate(date: LocalDate): SubitemId?

    /** The number of subitems a study plan of the whole item covers. */
    suspend fun getAllStudyPlanItemsCount(): Long

    /** The subitems a study plan covers, from the one at [currentSubitemPosition] on. */
    suspend fun getAllStudyPlanItems(currentSubitemPosition: Int): List<SubitemId>

    /** As getAllStudyPlanItems, for items whose subitems have fixed dates. */
    suspend fun getAllFixedDateStudyPlanItems(currentSubitemPosition: Int): List<SubitemId>

    companion object {
        // region study plan items
        val DEFAULT_EXCLUDE_FROM_STUDY_PLAN_URI_SUFFIXES = listOf("/appendix", "/chron-order", "/illustrations", "/pronunciation", "/title-page", "/sources", "/index", "/reference")

        val ALL_STUDY_PLAN_ITEMS_QUERY: String

        val ALL_STUDY_PLAN_ITEMS_COUNT_QUERY: String

        init {
            val excludeFromStudyPlanWhereClause =
                DEFAULT_EXCLUDE_FROM_STUDY_PLAN_URI_SUFFIXES.joinToString(" AND ") {
                    "uri NOT LIKE '%$it'"
                }

            // The bound parameter is the lowest position to include. The count query has no such
            // bound, so it counts every eligible subitem.
            ALL_STUDY_PLAN_ITEMS_QUERY =
                "SELECT id FROM subitem WHERE position >= ? AND type != 'conferenceSession' AND $excludeFromStudyPlanWhereClause ORDER BY position"

            ALL_STUDY_PLAN_ITEMS_COUNT_QUERY =
                "SELECT count(1) FROM subitem WHERE type != 'conferenceSession' AND $excludeFromStudyPlanWhereClause"
        }
        // endregion
    }
}
