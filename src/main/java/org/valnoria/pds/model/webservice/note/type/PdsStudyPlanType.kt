/*
 * Enumerates study plan levels: plan, section and element.
 */
package org.valnoria.pds.model.webservice.note.type

enum class PdsStudyPlanType {
    PLAN,
    SECTION,
    ELEMENT
}
