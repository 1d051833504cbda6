/*
 * Stores or clears a forced catalog version on ioDispatcher, either for one named catalog or, when
 * the name is blank, for the locale's core catalog.
 */
package org.valnoria.ldssa.ux.about.appdetails

import kotlinx.coroutines.withContext
import org.valnoria.ldssa.shared.model.db.gl.forcecatalogversion.ForceCatalogVersion
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

internal suspend fun GetAppDetailsUiStateUseCase.updateCatalogForceVersion(version: String, catalogName: String = "", locale: String) = withContext(ioDispatcher) {
    val intVersion = version.toIntOrNull()
    // Only a positive integer is kept, as typed: "12" stays "12", while "0", "-3", "abc" or ""
    // become empty and mean reset.
    val newVersion = intVersion?.let { if (it > 0) version else "" } ?: ""
    val forceCatalogVersionDao = downloadCatalogRepository.glDatabase.forceCatalogVersionDao()

    if (catalogName.isNotBlank()) {
        if (newVersion.isNotBlank()) {
            forceCatalogVersionDao.insert(ForceCatalogVersion(LocaleIso3(locale), catalogName, newVersion))
        } else {
            forceCatalogVersionDao.deleteByLocaleAndName(LocaleIso3(locale), catalogName)
        }
    } else {
        if (newVersion.isNotBlank()) {
            forceCatalogVersionDao.insert(ForceCatalogVersion(LocaleIso3(locale), "", newVersion))
        } else {
            // A reset with no name deletes by locale alone rather than by locale and name.
            forceCatalogVersionDao.deleteByLocale(LocaleIso3(locale))
        }
    }
}
