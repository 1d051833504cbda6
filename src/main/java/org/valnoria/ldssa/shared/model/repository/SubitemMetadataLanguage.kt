/*
 * Pairs a LocaleIso3 locale with one SubitemMetadata record as an immutable data class value.
 */
package org.valnoria.ldssa.shared.model.repository

import org.valnoria.ldssa.shared.model.db.catalog.subitemmetadata.SubitemMetadata
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

data class SubitemMetadataLanguage(
    val locale: LocaleIso3,
    val subitemMetadata: SubitemMetadata,
)
