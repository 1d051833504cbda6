/*
 * Holds one flat record pairing study-plan fields (id, book, type, position, locale, section
 * dates) with the fields of one item in that plan (ids, position, title, subtitle, image, locale,
 * completion flag). It has no behaviour beyond value semantics. equals, hashCode and toString each
 * cover all 17 constructor fields in declaration order.
 */
package org.valnoria.ldssa.shared.model.db.userdata.studyplanlistitem

import kotlinx.datetime.LocalDate
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.types.StudyPlanType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.domain.StudyPlanItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * A plain class, not a data class, so the three overrides below are written by hand. A field added
 * to the constructor must be added to all three, or two instances differing only in that field
 * will compare equal and hash alike.
 */
class StudyPlanItemListItem(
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
    val completed: Boolean
) {

    /**
     * Returns false at the first field that differs, checked in declaration order. Two nullable
     * fields count as equal when both are null. Kotlin classes are final by default, so the `is`
     * check admits only this exact type.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StudyPlanItemListItem) return false

        if (planId != other.planId) return false
        if (planBookId != other.planBookId) return false
        if (planType != other.planType) return false
        if (position != other.position) return false
        if (planLocale != other.planLocale) return false
        if (sectionStartDate != other.sectionStartDate) return false
        if (sectionEndDate != other.sectionEndDate) return false
        if (itemId != other.itemId) return false
        if (itemBookId != other.itemBookId) return false
        if (itemDocId != other.itemDocId) return false
        if (itemPosition != other.itemPosition) return false
        if (itemTitle != other.itemTitle) return false
        if (itemSubtitle != other.itemSubtitle) return false
        if (itemImageRenditions != other.itemImageRenditions) return false
        if (itemImageAssetId != other.itemImageAssetId) return false
        if (itemLocale != other.itemLocale) return false
        if (completed != other.completed) return false

        return true
    }

    /**
     * Folds each field into the result with the 31-multiplier scheme, in the same order as equals.
     * A null field adds 0 and an Int field adds its own value. For example, if planId hashes to 2
     * and planBookId to 3, the result after the second step is 31*2+3 = 65. Int overflow wraps
     * silently, which does no harm to a hash.
     */
    override fun hashCode(): Int {
        // Hashes the wrapped value rather than the wrapper, so equal objects hash alike only while
        // these id types compare equal exactly when their value fields do.
        var result = planId.value.hashCode()
        result = 31 * result + planBookId.value.hashCode()
        result = 31 * result + planType.hashCode()
        result = 31 * result + position
        result = 31 * result + (planLocale?.value?.hashCode() ?: 0)
        result = 31 * result + (sectionStartDate?.hashCode() ?: 0)
        result = 31 * result + (sectionEndDate?.hashCode() ?: 0)
        result = 31 * result + itemId.value.hashCode()
        result = 31 * result + itemBookId.value.hashCode()
        result = 31 * result + itemDocId.value.hashCode()
        result = 31 * result + itemPosition
        result = 31 * result + (itemTitle?.hashCode() ?: 0)
        result = 31 * result + (itemSubtitle?.hashCode() ?: 0)
        result = 31 * result + (itemImageRenditions?.hashCode() ?: 0)
        result = 31 * result + (itemImageAssetId?.value?.hashCode() ?: 0)
        result = 31 * result + (itemLocale?.value?.hashCode() ?: 0)
        // On the JVM, Boolean.hashCode gives 1231 for true and 1237 for false, so toggling
        // completion changes the hash.
        result = 31 * result + completed.hashCode()
        return result
    }

    /**
     * Prints each field through its own toString, so ids show in their wrapper's printed form, not
     * as the bare value that hashCode uses.
     */
    override fun toString(): String =
        "StudyPlanItemListItem(planId=$planId, planBookId=$planBookId, planType=$planType, position=$position, " +
            "planLocale=$planLocale, sectionStartDate=$sectionStartDate, sectionEndDate=$sectionEndDate, " +
            "itemId=$itemId, itemBookId=$itemBookId, itemDocId=$itemDocId, itemPosition=$itemPosition, " +
            "itemTitle=$itemTitle, itemSubtitle=$itemSubtitle, itemImageRenditions=$itemImageRenditions, " +
            "itemImageAssetId=$itemImageAssetId, itemLocale=$itemLocale, completed=$completed)"
}
