/*
 * Defines a serializable reference record that is carried in annotation web service payloads.
 */
package org.valnoria.ldssa.shared.model.webservice.annotation.dto

import kotlinx.serialization.Serializable
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAidCsvList
import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * Every property defaults to null, so kotlinx.serialization accepts input that omits any key.
 */
@Serializable
data class RefDto(
    val name: String? = null,
    val docId: SubitemId? = null,
    val pid: ParagraphAidCsvList? = null,
    val locale: LocaleIso3? = null,
    val contentVersion: Int? = null,
    val sort: Int? = null,
)
