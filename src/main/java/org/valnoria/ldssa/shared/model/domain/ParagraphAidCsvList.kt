/*
 * Holds one string of paragraph ids, refusing blank text when constructed; serialization goes
 * through ParagraphAidCsvListSerializer.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.DataValueStringClass

@Serializable(with = ParagraphAidCsvListSerializer::class)
data class ParagraphAidCsvList(override val value: String) : DataValueStringClass {
    init {
        // Only the whole string is checked, so the entries inside it are never validated here.
        require(value.isNotBlank()) { "ParagraphAidCsvList must not be empty" }
    }
}
