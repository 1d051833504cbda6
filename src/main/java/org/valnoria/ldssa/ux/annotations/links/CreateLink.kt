/*
 * Groups the selected source text, a plain-text inclusion flag and an optional locale.
 */
package org.valnoria.ldssa.ux.annotations.links

import org.valnoria.ldssa.shared.model.domain.LocaleIso3

data class CreateLink(
    val sourceSelectedText: String,
    val includeContentPlainText: Boolean,
    val locale: LocaleIso3?,
)
