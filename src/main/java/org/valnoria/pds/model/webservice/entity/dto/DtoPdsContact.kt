/*
 * Models one contact as a mutable data class; recordStatus starts ACTIVE and every other field
 * starts null.
 */
package org.valnoria.pds.model.webservice.entity.dto

import org.valnoria.pds.model.webservice.common.type.PdsRecordStatus
import org.valnoria.pds.model.webservice.entity.type.ContactCategory
import org.valnoria.pds.model.webservice.entity.type.ContactType

/**
 * Since every parameter has a default, Kotlin also generates a no-argument constructor for
 * reflective readers.
 */
data class DtoPdsContact (
    var recordStatus: PdsRecordStatus = PdsRecordStatus.ACTIVE,
    var verifyString: String? = null,
    var contactId: String? = null,
    var sourceTypes: List<String>? = null,
    var doAdditiveAttribute: Boolean? = null,
    var attributes: DtoPdsAttributes? = null,
    var type: ContactType? = null,
    var createdByEntityId: String? = null,
    var value: String? = null,
    var preferred: Int? = null,
    var category: ContactCategory? = null
)
