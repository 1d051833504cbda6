/*
 * Carries contact attributes parsed by Gson, mapping the JSON key SUB_CATEGORY to a phone
 * sub-category value.
 */
package org.valnoria.pds.model.webservice.entity.dto

import com.google.gson.annotations.SerializedName

import org.valnoria.pds.model.webservice.entity.type.ContactAttributePhoneSubCategoryValue

class DtoPdsAttributes {
    @SerializedName("SUB_CATEGORY")
    val subCategory: ContactAttributePhoneSubCategoryValue? = null
}
