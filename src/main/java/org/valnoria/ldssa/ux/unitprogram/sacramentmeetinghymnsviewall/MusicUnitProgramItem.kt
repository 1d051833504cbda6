/*
 * Groups one meeting date's music selections. The one-argument constructor starts the mutable
 * fields blank and false, and starts an empty ArrayList that callers can append to later.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetinghymnsviewall

import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.shared.model.domain.unitprogram.SelectedUnitProgramSubitem

data class MusicUnitProgramItem(
    val startDate: LocalDate,
    var formattedStartDate: String,
    val selectedUnitProgramSubitems: ArrayList<SelectedUnitProgramSubitem>,
    var pastDate: Boolean,
) {
    constructor(startDate: LocalDate) : this(
        startDate = startDate,
        formattedStartDate = "",
        selectedUnitProgramSubitems = arrayListOf(),
        pastDate = false,
    )
}
