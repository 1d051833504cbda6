package org.valnoria.pds.model.webservice.common

import org.valnoria.pds.model.webservice.common.type.PdsEntityKeyType

/**
 * Represents a combination of entityKeyType and entityKeyValue.
 */
data class DtoPdsEntityKey(
    val type: PdsEntityKeyType?,
    val value: String?
)
