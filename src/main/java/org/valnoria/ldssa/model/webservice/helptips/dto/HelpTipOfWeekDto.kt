/*
 * Holds one featured help tip for a date range, decoded with kotlinx.serialization.
 */
package org.valnoria.ldssa.model.webservice.helptips.dto

import kotlinx.datetime.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.valnoria.ldssa.shared.model.domain.HelpTipRootId

/**
 * The JSON key id fills rootId.
 */
@Serializable
data class HelpTipOfWeekDto(val startDate: LocalDate, val endDate: LocalDate, @SerialName("id") val rootId: HelpTipRootId)
