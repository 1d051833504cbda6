/*
 * Names a schedule link can carry: a plan or a local notification.
 */
package org.valnoria.pds.model.webservice.reminder.type

enum class PdsScheduleLinkNameType {
    PLAN,
    LOCAL_NOTIFICATION
}
