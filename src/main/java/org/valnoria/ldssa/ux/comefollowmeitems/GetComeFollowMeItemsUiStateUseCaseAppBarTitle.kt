package org.valnoria.ldssa.ux.comefollowmeitems

import androidx.room.util.performSuspending

import kotlinx.datetime.LocalDate

import org.valnoria.ldssa.model.repository.ComeFollowMeCardRepository
import org.valnoria.ldssa.shared.model.db.content.subitem.SubitemDaoLambda8

// Reads the card item for the date on a read-only connection, outside a transaction
public suspend fun comeFollowMeCardItemForAppBarTitle(repository: ComeFollowMeCardRepository, date: LocalDate) =
  performSuspending(repository.glDatabase.comeFollowMeCardItemDao().__db, true, false, SubitemDaoLambda8(date, 2))

/**
 * Looks the item up through the repository's own date query instead of the direct read-only DAO
 * call above.
 */
public suspend fun comeFollowMeCardItemByDateForAppBarTitle(repository: ComeFollowMeCardRepository, date: LocalDate) = repository.getComeFollowMeCardItemByDate(date)
