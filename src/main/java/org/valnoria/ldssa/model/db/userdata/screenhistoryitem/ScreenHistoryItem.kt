package org.valnoria.ldssa.model.db.userdata.screenhistoryitem

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson
import org.valnoria.ldssa.model.db.types.ScreenSourceType

/**
 * One entry of a screen's back history, as ScreenHistoryItemDao reads and writes it. The entry
 * with current set is the one shown; position orders the entries, the highest being the top of the
 * stack. What a screen needs to rebuild itself is kept as JSON in extrasJson.
 */
@Entity(tableName = "screen_history_item")
data class ScreenHistoryItem(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var screenId: String,
    var languageId: Long,
    var position: Int = 0,
    var current: Boolean = false,
    var sourceType: ScreenSourceType = ScreenSourceType.UNKNOWN,
    var title: String = "",
    var description: String = "",
    var extrasJson: String = "",
) {
    /** Reads the stored extras back as [extrasClass]. */
    fun <T> getExtras(gson: Gson, extrasClass: Class<T>): T = gson.fromJson(extrasJson, extrasClass)

    /** Stores [extras] as JSON, replacing what was stored before. */
    fun setExtras(gson: Gson, extras: Any) {
        extrasJson = gson.toJson(extras)
    }
}
