/*
 * Combines a LocaleIso3 with a SubitemId, so the generated equality compares both fields.
 */
package org.valnoria.ldssa.shared.model.domain

public data class SubitemIdAndLocale(
    val locale: LocaleIso3,
    val subitemId: SubitemId,
)
