/*
 * Holds one circle member's data as a mutable data class, linking an entity to a circle.
 */
package org.valnoria.pds.model.webservice.circle.dto

import org.valnoria.pds.model.webservice.circle.type.PdsCircleMemberStatus
import org.valnoria.pds.model.webservice.circle.type.PdsCircleMemberType
import org.valnoria.pds.model.webservice.common.type.PdsRecordStatus

/**
 * Every property defaults to null, so Kotlin also emits a no-argument constructor and an instance
 * can be built empty and filled in later.
 */
@Suppress("unused")
data class DtoPdsCircleMember(
    var circleId: String? = null,
    var entityId: String? = null,
    var type: PdsCircleMemberType? = null,
    var status: PdsCircleMemberStatus? = null,
    var contactIds: Set<String>? = null,
    var preferredName: String? = null,
    var sourceCriteriaIds: List<String>? = null,
    var recordStatus: PdsRecordStatus? = null
)
