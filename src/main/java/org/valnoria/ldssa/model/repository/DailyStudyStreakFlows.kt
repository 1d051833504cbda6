package org.valnoria.ldssa.model.repository

import androidx.room.coroutines.createFlow
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldssa.shared.model.db.userdata.dailystudystreak.DailyStudyStreakDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.dailystudystreakserverdata.DailyStudyStreakServerData
import org.valnoria.ldssa.shared.model.db.userdata.dailystudystreakserverdata.DailyStudyStreakServerDataDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.folder.FolderDaoLambda12

/**
 * The two streak queries StreaksRepository reads, on the DAOs Room generated without them; the
 * query bodies are the generated ones in FolderDaoLambda12.
 */

/** Room: @Query("SELECT * FROM DailyStudyStreak"): the epoch days studied on this device. */
@Suppress("UNCHECKED_CAST")
fun DailyStudyStreakDao_Impl.getDailyStudyStreaksFlow(): Flow<List<Long>> =
    createFlow(__db, false, arrayOf("DailyStudyStreak"), FolderDaoLambda12(27)) as Flow<List<Long>>

/** Room: @Query("SELECT * FROM DailyStudyStreakServerData LIMIT 1"): the streaks the server last sent. */
@Suppress("UNCHECKED_CAST")
fun DailyStudyStreakServerDataDao_Impl.getDailyStudyStreaksFlow(): Flow<DailyStudyStreakServerData?> =
    createFlow(__db, false, arrayOf("DailyStudyStreakServerData"), FolderDaoLambda12(29)) as Flow<DailyStudyStreakServerData?>
