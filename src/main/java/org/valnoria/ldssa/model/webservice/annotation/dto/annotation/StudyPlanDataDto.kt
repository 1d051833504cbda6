/*
 * Holds a batch of study plan changes together with a change count, a sort map and coded messages,
 * and compares, hashes and prints the batch by value.
 */
package org.valnoria.ldssa.model.webservice.annotation.dto.annotation

class StudyPlanDataDto {
    private var studyPlanChangesCount: Int? = null
    private var studyPlanChanges: List<StudyPlanChangeDto>? = null
    private var sortMap: Map<String, Int>? = null
    private var ewsCodedMessages: EWSCodedMessagesDto? = null

    /**
     * The change lists compare element by element through StudyPlanChangeDto.equals, so order
     * matters, and the count is compared on its own rather than taken from the list's size.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StudyPlanDataDto) return false
        if (studyPlanChangesCount != other.studyPlanChangesCount) return false
        if (studyPlanChanges != other.studyPlanChanges) return false
        if (sortMap != other.sortMap) return false
        if (ewsCodedMessages != other.ewsCodedMessages) return false
        return true
    }

    /**
     * Uses the same field order as equals with a multiplier of 31, so equal instances hash alike;
     * each null field adds 0.
     */
    override fun hashCode(): Int {
        var result = studyPlanChangesCount?.hashCode() ?: 0
        result = 31 * result + (studyPlanChanges?.hashCode() ?: 0)
        result = 31 * result + (sortMap?.hashCode() ?: 0)
        result = 31 * result + (ewsCodedMessages?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StudyPlanDataDto(studyPlanChangesCount=$studyPlanChangesCount, studyPlanChanges=$studyPlanChanges, sortMap=$sortMap, ewsCodedMessages=$ewsCodedMessages)"
    }
}
