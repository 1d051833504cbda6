/*
 * Maps PdsRecordStatus and PdsScheduleLinkNameType to and from strings. Writing uses toString and
 * reading uses valueOf. A name with no matching constant is logged and replaced by a fixed default
 * rather than thrown.
 */
package org.valnoria.ldssa.model.db.converter

import org.valnoria.pds.model.webservice.common.type.PdsRecordStatus
import org.valnoria.pds.model.webservice.reminder.type.PdsScheduleLinkNameType

class PdsCommonDatabaseConverters {
    fun fromStringToRecordStatus(value: String): PdsRecordStatus {
        return try {
            PdsRecordStatus.valueOf(value)
        } catch (e: Exception) {
            // Any unrecognised stored string reads back as ACTIVE, so bad data silently becomes an
            // active record.
            ConverterUtil.getDefaultAndLogInvalidEnum(e, PdsRecordStatus.ACTIVE)
        }
    }

    /**
     * This round-trips through valueOf only while toString still returns the constant's declared
     * name.
     */
    fun fromRecordStatusToString(value: PdsRecordStatus): String {
        return value.toString()
    }

    fun fromStringToPdsScheduleLinkNameType(value: String): PdsScheduleLinkNameType {
        return try {
            PdsScheduleLinkNameType.valueOf(value)
        } catch (e: Exception) {
            // Unknown names fall back to LOCAL_NOTIFICATION.
            ConverterUtil.getDefaultAndLogInvalidEnum(e, PdsScheduleLinkNameType.LOCAL_NOTIFICATION)
        }
    }

    fun fromPdsScheduleLinkNameTypeToString(value: PdsScheduleLinkNameType): String {
        return value.toString()
    }
}
