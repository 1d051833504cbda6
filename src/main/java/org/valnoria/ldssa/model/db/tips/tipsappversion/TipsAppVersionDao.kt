/*
 * Room DAO for the app version table that declares no queries.
 */
package org.valnoria.ldssa.model.db.tips.tipsappversion

import androidx.room.Dao

@Dao
abstract class TipsAppVersionDao
