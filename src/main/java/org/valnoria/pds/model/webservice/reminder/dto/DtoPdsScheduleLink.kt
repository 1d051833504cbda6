/*
 * Links a schedule to another item by name and id; every field has a default, and the id type
 * defaults to the enum's only constant.
 */
package org.valnoria.pds.model.webservice.reminder.dto

import org.valnoria.pds.model.webservice.reminder.type.PdsScheduleLinkIdType
import org.valnoria.pds.model.webservice.reminder.type.PdsScheduleLinkNameType

data class DtoPdsScheduleLink(
    val linkName: PdsScheduleLinkNameType? = null,
    val linkedId: String? = null,
    val linkedIdType: PdsScheduleLinkIdType = PdsScheduleLinkIdType.NOTE_SERVICE_ITEM_ID
)
