/*
 * Holds an annotation id and version, defaulting to empty and zero.
 */
package org.valnoria.ldssa.model.webservice.annotation.dto.annotationrequest

@Suppress("unused")
internal class DtoAnnotationRequest @JvmOverloads constructor(
    var aid: String = "",
    var ver: Int = 0
)
