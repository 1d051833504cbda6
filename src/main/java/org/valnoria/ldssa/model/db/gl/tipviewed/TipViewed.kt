/*
 * Room entity holding one row per viewed tip, keyed by the tip's id.
 */
package org.valnoria.ldssa.model.db.gl.tipviewed

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Keep
@Entity(indices = [Index(value = ["tipId"], unique = true)])
data class TipViewed(

    @PrimaryKey
    var tipId: Long = 0,

)
