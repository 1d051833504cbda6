/*
 * Mutable holder pairing one entity key with its status fields, source types and creator.
 */
package org.valnoria.pds.model.webservice.entity.dto

import org.valnoria.pds.model.webservice.common.DtoPdsEntityKey
import org.valnoria.pds.model.webservice.common.type.PdsRecordStatus

/**
 * Record status defaults to ACTIVE; every other property defaults to null.
 */
data class DtoPdsEntityKeyDetail (
    var recordStatus: PdsRecordStatus = PdsRecordStatus.ACTIVE,
    var verifyStatus: String? = null,
    var sourceTypes: List<String>? = null,
    var entityKey: DtoPdsEntityKey? = null,
    var createdByEntityId: String? = null,
    var preferred: String? = null
)
