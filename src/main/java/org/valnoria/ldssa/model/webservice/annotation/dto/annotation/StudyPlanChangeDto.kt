/*
 * Carries one study plan change (id, change type, timestamp and an optional study plan payload)
 * and compares, hashes and prints it by value.
 */
package org.valnoria.ldssa.model.webservice.annotation.dto.annotation

import java.time.OffsetDateTime
import org.valnoria.ldssa.model.db.types.AnnotationChangeType
import org.valnoria.ldssa.model.domain.inlinevalue.StudyPlanId

class StudyPlanChangeDto(val id: StudyPlanId?, val changeType: AnnotationChangeType?, private val timestamp: OffsetDateTime?, val studyPlan: StudyPlanDto?) {

    /**
     * Two changes are equal only when all four fields match, including the private timestamp, so
     * the same plan changed at two different times compares unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StudyPlanChangeDto) return false
        if (id != other.id) return false
        if (changeType != other.changeType) return false
        if (timestamp != other.timestamp) return false
        if (studyPlan != other.studyPlan) return false
        return true
    }

    /**
     * Folds the fields in the same order as equals, as result = 31 * result + hash with null
     * counting as 0, so a change with all four fields null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (changeType?.hashCode() ?: 0)
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        result = 31 * result + (studyPlan?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StudyPlanChangeDto(id=${id ?: "null"}, changeType=$changeType, timestamp=$timestamp, studyPlan=$studyPlan)"
    }

    companion object
}
