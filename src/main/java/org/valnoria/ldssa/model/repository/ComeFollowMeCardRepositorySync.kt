/*
 * Extension functions on ComeFollowMeCardRepository clear the card items and their refs, insert
 * domain items and refs as entities one row at a time, and store a checksum. The deletes and
 * inserts go through glDatabase DAOs, while the checksum goes to devicePreferenceDataSource.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.db.gl.comefollowmecarditem.ComeFollowMeCardItemEntity
import org.valnoria.ldssa.shared.model.db.gl.comefollowmecarditemref.ComeFollowMeCardItemRefEntity
import org.valnoria.ldssa.shared.model.domain.ComeFollowMeCardItem
import org.valnoria.ldssa.shared.model.domain.ComeFollowMeCardItemRef

/*
 * The writes of the Come Follow Me cards that ComeFollowMeSync makes when it rebuilds them: the
 * caller runs them in one transaction.
 */

suspend fun ComeFollowMeCardRepository.deleteItemRefsAll() {
    glDatabase.comeFollowMeCardItemRefDao().deleteAll()
}

suspend fun ComeFollowMeCardRepository.deleteAll() {
    glDatabase.comeFollowMeCardItemDao().deleteAll()
}

/**
 * Inserts one row per item, and an empty list inserts nothing. The entity arguments are
 * positional, so reordering the entity's constructor parameters, such as its two strings title and
 * subtitle, would silently swap stored values.
 */
suspend fun ComeFollowMeCardRepository.insertAll(items: List<ComeFollowMeCardItem>) {
    items.forEach { item ->
        glDatabase.comeFollowMeCardItemDao().insert(
            ComeFollowMeCardItemEntity(
                item.comeFollowMeCardItemId,
                item.itemId,
                item.title,
                item.subtitle,
                item.startDate,
                item.endDate,
                item.imageAssetId,
            )
        )
    }
}

/**
 * The same holds here: there is one insert per ref, and the arguments follow the entity's
 * parameter order.
 */
suspend fun ComeFollowMeCardRepository.insertRefAll(refs: List<ComeFollowMeCardItemRef>) {
    refs.forEach { ref ->
        glDatabase.comeFollowMeCardItemRefDao().insert(
            ComeFollowMeCardItemRefEntity(
                ref.comeFollowMeCardItemRefId,
                ref.comeFollowMeCardItemId,
                ref.itemId,
                ref.subitemId,
                ref.position,
                ref.title,
                ref.startParagraphAid,
                ref.endParagraphAid,
                ref.imageAssetId,
            )
        )
    }
}

/** The checksum of the study plan sections the stored cards were built from. */
suspend fun ComeFollowMeCardRepository.setCurrentComeFollowMeStudyPlanChecksum(checksum: String) {
    // Stored in device preferences rather than in glDatabase.
    devicePreferenceDataSource.currentComeFollowMeStudyPlanChecksumPref.setValue(checksum)
}
