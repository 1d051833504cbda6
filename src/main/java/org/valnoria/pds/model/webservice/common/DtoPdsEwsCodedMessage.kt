/*
 * Carries one coded message: a code and code type, an id and its type, a field name and value, and
 * named string parameters, all nullable.
 */
package org.valnoria.pds.model.webservice.common

import org.valnoria.pds.model.webservice.common.type.PdsEwsCodedMessageCode
import org.valnoria.pds.model.webservice.common.type.PdsEwsCodedMessageCodeType

data class DtoPdsEwsCodedMessage(
    val code: PdsEwsCodedMessageCode?,
    val codeType: PdsEwsCodedMessageCodeType?,

    val id: String?,
    val idType: String?,
    val fieldName: String?,
    val fieldValue: String?,

    val messageParameters: Map<String, String>?
)
