/*
 * Reads the Come Follow Me card and its item references for a date from the GL database and maps
 * the rows into domain types. The card is read once through a suspend call, while the item list is
 * a Flow that emits a freshly mapped list each time the underlying query emits.
 */
package org.valnoria.ldssa.model.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.shared.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldssa.shared.model.db.gl.GlDatabase
import org.valnoria.ldssa.shared.model.domain.ComeFollowMeCardItem
import org.valnoria.ldssa.shared.model.domain.ComeFollowMeItem

class ComeFollowMeCardRepository(
    val devicePreferenceDataSource: DevicePreferenceDataSource,
    val glDatabase: GlDatabase,
    private val appScope: CoroutineScope,
) {

    /**
     * Returns null when the DAO finds no card for the date. Otherwise the entity's fields are
     * passed by position, so their order must match the ComeFollowMeCardItem constructor.
     */
    suspend fun getComeFollowMeCardItemByDate(
        date: LocalDate
    ): ComeFollowMeCardItem? {
        val entity = glDatabase.comeFollowMeCardItemDao().getByDate(date) ?: return null
        return ComeFollowMeCardItem(
            entity.comeFollowMeCardItemId,
            entity.itemId,
            entity.title,
            entity.subtitle,
            entity.startDate,
            entity.endDate,
            entity.imageAssetId,
        )
    }

    /**
     * mapLatest drops any mapping still in progress when a newer list arrives. Each card ref becomes a
     * ComeFollowMeItem with no renditions, study plan item or completion yet.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getComeFollowMeItemsByDateFlow(
        date: LocalDate,
    ): Flow<List<ComeFollowMeItem>> =
        glDatabase.comeFollowMeCardItemRefDao().getComeFollowMeItemsByDateFlow(date)
            .mapLatest { list ->
                list.map { comeFollowMeItem ->
                    ComeFollowMeItem(
                        itemId = comeFollowMeItem.itemId,
                        subitemId = comeFollowMeItem.subitemId,
                        position = comeFollowMeItem.position,
                        title = comeFollowMeItem.title,
                        startParagraphAid = comeFollowMeItem.startParagraphAid,
                        endParagraphAid = comeFollowMeItem.endParagraphAid,
                        imageAssetId = comeFollowMeItem.imageAssetId,
                        imageRenditions = null,
                        comeFollowMeCardItemRefId = comeFollowMeItem.comeFollowMeCardItemRefId,
                        studyPlanItemId = null,
                        completed = null,
                    )
                }
            }
}
