/*
 * Room row for the helpTipButton table, holding optional text and link for the tip given by
 * helpTipId.
 */
package org.valnoria.ldssa.model.db.helptips.helptipbutton

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.valnoria.ldssa.model.domain.inlinevalue.HelpTipButtonId
import org.valnoria.ldssa.model.domain.inlinevalue.HelpTipId
import java.util.UUID

@Entity(tableName = "helpTipButton")
data class HelpTipButtonEntity(
    @PrimaryKey
    val id: HelpTipButtonId = HelpTipButtonId(UUID.randomUUID().toString()),
    val helpTipId: HelpTipId,
    val text: String?,
    val link: String?,
)
