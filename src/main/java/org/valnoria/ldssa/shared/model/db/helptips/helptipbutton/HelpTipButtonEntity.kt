/*
 * Holds one help-tip button with optional text and link. The secondary constructor builds one
 * without the caller supplying an id.
 */
package org.valnoria.ldssa.shared.model.db.helptips.helptipbutton

import androidx.room.PrimaryKey
import io.ktor.util.random
import org.valnoria.ldssa.shared.model.domain.HelpTipButtonId
import org.valnoria.ldssa.shared.model.domain.HelpTipId

data class HelpTipButtonEntity(
    @PrimaryKey
    val id: HelpTipButtonId,
    val helpTipId: HelpTipId,
    val text: String?,
    val link: String?
) {
    /**
     * Takes the id from random().toString(), so equality between two built buttons also depends on
     * that generated id.
     */
    constructor(
        helpTipId: HelpTipId,
        text: String?,
        link: String?
    ) : this(HelpTipButtonId(random().toString()), helpTipId, text, link)
}
