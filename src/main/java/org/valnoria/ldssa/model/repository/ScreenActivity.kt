/*
 * Screens supply a language id, a screen id, an equality check against a stored history item and a
 * suspending restore from one.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.db.userdata.screenhistoryitem.ScreenHistoryItem

/**
 * Interface used by screens that use screen history.
 */
interface ScreenActivity {

    val languageId: Long

    val screenId: String

    /**
     * Returns true unless an implementer overrides it.
     */
    fun saveScreenHistory(): Boolean = true

    fun isScreenHistoryItemEqual(screenHistoryItem: ScreenHistoryItem): Boolean

    suspend fun setCurrentScreenHistoryData(screenHistoryItem: ScreenHistoryItem)
}
