/*
 * Kinds of id a schedule link can hold; only one exists.
 */
package org.valnoria.pds.model.webservice.reminder.type

enum class PdsScheduleLinkIdType {
    NOTE_SERVICE_ITEM_ID
}
