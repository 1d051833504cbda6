/*
 * Describes one joinable circle: template fields and circle fields, each text value paired with a
 * per-locale map. Every property has a default, so a partly filled payload still builds an
 * instance. Membership status falls back to UNKNOWN and ownership falls back to false.
 */
package org.valnoria.pds.model.webservice.circle.dto

import org.valnoria.pds.model.webservice.circle.type.PdsCircleLogicalName
import org.valnoria.pds.model.webservice.circle.type.PdsCircleMemberStatus

/**
 * As a data class, equality and copy cover all seventeen properties, including the maps.
 */
data class DtoPdsJoinableCircle(

    val templateId: String? = null,
    val templateName: String? = null,
    val localeTemplateNameMap: Map<String, String>? = null,
    val templateDescription: String? = null,
    val localeTemplateDescriptionMap: Map<String, String>? = null,
    val templateIconName: String? = null,
    val localeTemplateIconNameMap: Map<String, String>? = null,

    val circleId: String? = null,
    val circleName: String? = null,
    val localeCircleNameMap: Map<String, String>? = null,
    val circleDescription: String? = null,
    val localeCircleDescriptionMap: Map<String, String>? = null,
    val logicalName: PdsCircleLogicalName? = null,
    val circleIconName: String? = null,
    val localeCircleIconNameMap: Map<String, String>? = null,

    val circleMemberStatus: PdsCircleMemberStatus = PdsCircleMemberStatus.UNKNOWN,
    val owner: Boolean = false

)
