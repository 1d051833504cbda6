/*
 * Groups one document's paragraph aid and id lists with a byte total for a study-plan day.
 */
package org.valnoria.ldssa.util.studyplans

import java.util.ArrayList
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

data class StudyPlanDayItem(
    val docId: SubitemId,
    val paragraphAidList: ArrayList<String>,
    val paragraphIdList: ArrayList<String>,
    val totalBytes: Int
)
