/*
 * Pairs a subitem's catalog metadata with its LocaleIso3 locale in an immutable value holder.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.db.catalog.subitemmetadata.SubitemMetadata
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3

data class SubitemMetadataLanguage(
    val locale: LocaleIso3,
    val subitemMetadata: SubitemMetadata,
)
