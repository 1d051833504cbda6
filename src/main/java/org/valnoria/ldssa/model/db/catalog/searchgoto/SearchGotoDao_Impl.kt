/*
 * Room DAO interface that declares no query methods.
 */
package org.valnoria.ldssa.model.db.catalog.searchgoto

import androidx.room.Dao

@Dao
interface SearchGotoDao
