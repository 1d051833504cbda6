package org.valnoria.ldssa.ux.about.appdetails

import java.util.Locale
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

/**
 * The word with its first letter in title case by the rules of [locale] (a three-letter language
 * code); the other letters stay as they are.
 */
internal fun String.capitalizeInvariant(locale: LocaleIso3): String =
    replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.forLanguageTag(locale.value)) else it.toString() }
