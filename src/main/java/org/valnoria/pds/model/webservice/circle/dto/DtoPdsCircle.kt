/*
 * Carries a circle's properties as nullable fields for the web service. usedFields is a JVM
 * transient field, so serializers that skip transient fields leave it out. The init block fills
 * deleteFields from used fields that were left null.
 */
package org.valnoria.pds.model.webservice.circle.dto

import java.util.ArrayList

import org.valnoria.pds.model.webservice.circle.type.PdsCircleLogicalName
import org.valnoria.pds.model.webservice.circle.type.PdsCircleType
import org.valnoria.pds.model.webservice.common.type.PdsRecordStatus

data class DtoPdsCircle(
    @Transient val usedFields: List<PdsCircleField>,
    var circleId: String? = null,
    var name: String? = null,
    var description: String? = null,
    var logicalName: PdsCircleLogicalName? = null,
    var iconName: String? = null,
    var localeNameMap: Map<String, String>? = null,
    var localeDescriptionMap: Map<String, String>? = null,
    var localeIconNameMap: Map<String, String>? = null,
    var ownerEntityIds: Set<String>? = null,
    var contextId: String? = null,
    var circleType: PdsCircleType? = null,
    var recordStatus: PdsRecordStatus? = null,
    var parentTemplateId: String? = null,
    var creatingEntityId: String? = null,
    var ownersCriteria: List<DtoPdsCriterionHolder>? = null,
    var membersCriteria: List<DtoPdsCriterionHolder>? = null,
    var members: List<DtoPdsCircleMember>? = null,
    var circleMemberContacts: List<DtoPdsCircleMemberContacts>? = null,
    var deleteFields: List<String>? = null
) {
    /**
     * Init runs after all constructor properties are assigned, so these null checks see the values
     * that were passed in.
     */
    init {
        setDeletedFields(usedFields)
    }

    // Used fields that are null are listed in deleteFields; deleteFields is only replaced when any were found
    private fun setDeletedFields(usedFields: List<PdsCircleField>) {
        val deleteFields: MutableList<String> = ArrayList()
        // Only description and parentTemplateId are checked. For example, a null description leads
        // to a checkAndAdd call for FIELD_DESCRIPTION against usedFields.
        if (description == null) {
            PdsCircleField.FIELD_DESCRIPTION.checkAndAdd(usedFields, deleteFields)
        }
        if (parentTemplateId == null) {
            PdsCircleField.FIELD_PARENT_TEMPLATE_ID.checkAndAdd(usedFields, deleteFields)
        }

        // If the list is empty, any deleteFields passed to the constructor, including null, stays
        // as it was.
        if (!deleteFields.isEmpty()) {
            this.deleteFields = deleteFields
        }
    }
}
