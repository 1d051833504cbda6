/*
 * Room entity that links a study plan element to paragraph aid values, one row for each pair, with
 * rows tied to the lifetime of their parent element.
 */
package org.valnoria.ldssa.model.db.studyplan.studyplanelement

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.Companion.CASCADE
import androidx.room.Index

/**
 * The composite primary key makes each (element id, paragraph aid) pair unique, so inserting a
 * duplicate pair conflicts. The foreign key is checked immediately rather than at commit, and
 * CASCADE removes these rows when their StudyPlanElement is deleted. Separate indexes allow
 * lookups by either column.
 */
@Entity(
    tableName = "study_plan_element_paragraph_aid",
    indices = [
        Index(value = ["study_plan_element_id"], name = "study_plan_element_paragraph_aid_study_plan_element_idx"),
        Index(value = ["paragraph_aid"], name = "study_plan_element_paragraph_aid_paragraph_aid_idx")
    ],
    primaryKeys = ["study_plan_element_id", "paragraph_aid"],
    foreignKeys = [
        ForeignKey(
            entity = StudyPlanElement::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("study_plan_element_id"),
            deferred = false,
            onDelete = CASCADE
        )
    ]
)
data class StudyPlanElementParagraphAid(
    @ColumnInfo(name = "study_plan_element_id")
    var studyPlanElementId: String = "",
    @ColumnInfo(name = "paragraph_aid")
    var paragraphAid: String = ""
)
