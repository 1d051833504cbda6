/*
 * Describes one coded message: its code and code type, the field and value it concerns, an id with
 * its type, and named parameters.
 */
package org.valnoria.ldssa.model.webservice.annotation.dto.annotation

data class EWSCodedMessageDto(
    var codeType: String? = null,
    var code: String? = null,
    var fieldName: String? = null,
    var fieldValue: String? = null,
    var id: String? = null,
    var idType: String? = null,
    var messageParameters: Map<String, String>? = null
)
