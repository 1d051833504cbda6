package org.valnoria.pds.model.webservice.note.type

/** Type of study plan item */
enum class PdsStudyPlanItemType {
    /** Checklist Study Plan Item */
    CHECKLIST,

    /** Milestone End Date Study Plan Item */
    END_DATE,

    /** Milestone End Date Sub-Item Study Plan Item */
    END_DATE_SUBITEM,

    /** Milestone EndDate Paragraph Study Plan Item */
    END_DATE_PARAGRAPH,

    /** Milestone Fixed Date Study Plan Item */
    FIXED_DATE
}
