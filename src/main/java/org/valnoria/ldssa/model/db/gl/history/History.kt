/*
 * Room entity for one visit to an item and subitem, with its time, title, description, language
 * and scroll position.
 */
package org.valnoria.ldssa.model.db.gl.history

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Keep
@Entity(indices = [Index(value = ["itemId", "subitemId"])])
data class History(

    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,

    var time: OffsetDateTime = OffsetDateTime.now(),

    var title: String = "",

    var description: String = "",

    var languageId: Long = 0L,

    var itemId: String = "",

    var subitemId: String = "",

    var scrollPosition: Int = 0

) {

    fun areItemsTheSame(otherItem: History?) = otherItem?.let { id == it.id } ?: false

    /**
     * Only itemId and subitemId count here, so rows that differ just in time, title or scroll
     * position compare as equal content; null is never equal.
     */
    fun areContentsTheSame(otherItem: History?) =
        otherItem?.let {
            it.itemId == itemId &&
            it.subitemId == subitemId
        } ?: false

}
