/*
 * A data holder that pairs a document id with its paragraph lists and a byte total.
 */
package org.valnoria.ldssa.shared.util.studyplan

import org.valnoria.ldssa.shared.model.domain.SubitemId

data class StudyPlanDayItem(
    val docId: SubitemId,
    val paragraphAidList: ArrayList<String?>,
    val paragraphIdList: ArrayList<String>,
    val totalBytes: Int
)
