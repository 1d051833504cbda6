package org.valnoria.ldssa.ux.about.appdetails

import kotlinx.coroutines.withContext
import org.valnoria.ldssa.model.db.gl.forcecatalogversion.ForceCatalogVersion

internal suspend fun GetAppDetailsUiStateUseCase.updateCatalogForceVersion(version: String, catalogName: String = "", locale: String) = withContext(ioDispatcher) {
    val intVersion = version.toIntOrNull()
    // "5" stays "5". "0", "-3", "abc" and "" all become "", which means remove the override. The
    // original string is stored, so "05" is saved as "05".
    val newVersion = intVersion?.let { if (it > 0) version else "" } ?: ""
    val forceCatalogVersionDao = downloadCatalogRepository.forceCatalogVersionDao()

    if (catalogName.isNotBlank()) {
        if (newVersion.isNotBlank()) {
            forceCatalogVersionDao.insert(ForceCatalogVersion(locale, catalogName, newVersion))
        } else {
            forceCatalogVersionDao.deleteByLocaleAndName(locale, catalogName)
        }
    } else {
        // An empty name marks the core catalog of the locale.
        if (newVersion.isNotBlank()) {
            forceCatalogVersionDao.insert(ForceCatalogVersion(locale, "", newVersion))
        } else {
            forceCatalogVersionDao.deleteByLocale(locale)
        }
    }
}
