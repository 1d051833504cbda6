/*
 * Describes one circle criterion: the member type and inclusion type it covers, plus optional
 * individual or household criteria detail, all mutable and nullable.
 */
package org.valnoria.pds.model.webservice.circle.dto

import org.valnoria.pds.model.webservice.circle.type.PdsCircleInclusionType
import org.valnoria.pds.model.webservice.circle.type.PdsCircleMemberType

@Suppress("unused")
data class DtoPdsCriterionHolder(
    var memberType: PdsCircleMemberType? = null,
    var inclusionType: PdsCircleInclusionType? = null,
    var individual: DtoPdsIndividualCriteria? = null,
    var household: DtoPdsHouseholdCriteria? = null
)
