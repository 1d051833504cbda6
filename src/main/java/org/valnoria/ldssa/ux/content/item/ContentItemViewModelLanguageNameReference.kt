/*
 * Returns a bound reference to languageNameInEnglish on this view model.
 */
package org.valnoria.ldssa.ux.content.item

internal fun ContentItemViewModel.languageNameInEnglishReference() = this::languageNameInEnglish
