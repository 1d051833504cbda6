/*
 * Builds the language overflow menu of the catalog search field. It adds one item per locale in
 * isoList that has a native name, with a check mark on the current locale iso. A divider and an
 * all languages item follow; that item navigates to language selection for iso.
 */
package org.valnoria.ldssa.ui.compose.dialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.ux.catalog.browsecompose.search.CatalogBrowserComposeSearchViewModel
import org.valnoria.ldssa.ux.language.LanguageSelectionRoute
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem

internal suspend fun CatalogBrowserComposeSearchViewModel.catalogTextFieldOverflowMenuItems(iso: LocaleIso3, isoList: Iterable<LocaleIso3>): List<OverflowMenuItem> = buildList {
    // The loop variable is named iso2 so it does not shadow iso. Each locale costs one name
    // lookup, and a locale listed twice gives two items.
    isoList.forEach { iso2: LocaleIso3 ->
        val languageName: String = this@catalogTextFieldOverflowMenuItems.languageRepository.getLanguageNativeNameByLocale(iso2).orEmpty()
        // A null name becomes empty through orEmpty, so a locale without a native name gets no
        // item at all.
        if (languageName.isNotEmpty()) {
            add(
                OverflowMenuItem.MenuItem(
                    text = { languageName },
                    leadingIcon = if (iso.value == iso2.value) Icons.Filled.Check else null,
                    onClick = { this@catalogTextFieldOverflowMenuItems.setLocale(iso2) },
                ),
            )
        }
    }
    // The divider and the all languages item are added unconditionally, so an empty isoList still
    // gives a menu of two entries.
    add(OverflowMenuItem.Divider())
    add(
        OverflowMenuItem.MenuItem(
            textId = R.string.all_languages,
            onClick = { this@catalogTextFieldOverflowMenuItems.navigate(LanguageSelectionRoute.createRoute(iso), false) },
        ),
    )
}
