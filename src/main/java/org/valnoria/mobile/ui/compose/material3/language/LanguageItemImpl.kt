/*
 * A plain value holder that implements LanguageItem with a title, a subtitle and a
 * current-language flag.
 */
package org.valnoria.mobile.ui.compose.material3.language

data class LanguageItemImpl(
    override val title: String,
    override val subtitle: String,
    override val isCurrentLanguage: Boolean
) : LanguageItem
