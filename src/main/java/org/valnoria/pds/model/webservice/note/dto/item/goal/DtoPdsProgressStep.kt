/*
 * Records one progress step's completion time and amount; the amount defaults to 1.0.
 */
package org.valnoria.pds.model.webservice.note.dto.item.goal

import org.threeten.bp.OffsetDateTime

data class DtoPdsProgressStep(
    val completedDateTime: OffsetDateTime? = null,
    val completionAmount: Double? = 1.0
)
