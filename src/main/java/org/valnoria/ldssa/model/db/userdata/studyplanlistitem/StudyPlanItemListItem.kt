/*
 * Holds a flat, immutable record that pairs one study plan's fields with the fields of a single
 * item in it, plus that item's completion flag. Being a data class, it adds only equality, hashing
 * and copying, and has no logic of its own.
 */
package org.valnoria.ldssa.model.db.userdata.studyplanlistitem

import java.time.LocalDate
import org.valnoria.ldssa.model.db.types.StudyPlanType
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.inlinevalue.StudyPlanId
import org.valnoria.ldssa.model.domain.inlinevalue.StudyPlanItemId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageRenditions

/**
 * Fields without the item prefix describe the plan and its section, and prefixed fields describe
 * the item. So position and itemPosition are separate values, and planLocale and itemLocale may
 * differ. Both section dates, both locales and the item's title, subtitle and image fields may be
 * null.
 */
data class StudyPlanItemListItem(
    val planId: StudyPlanId,
    val planBookId: ItemId,
    val planType: StudyPlanType,
    val position: Int,
    val planLocale: LocaleIso3?,
    val sectionStartDate: LocalDate?,
    val sectionEndDate: LocalDate?,
    val itemId: StudyPlanItemId,
    val itemBookId: ItemId,
    val itemDocId: SubitemId,
    val itemPosition: Int,
    val itemTitle: String?,
    val itemSubtitle: String?,
    val itemImageRenditions: ImageRenditions?,
    val itemImageAssetId: ImageAssetId?,
    val itemLocale: LocaleIso3?,
    val completed: Boolean,
)
