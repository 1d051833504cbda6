/*
 * Assembles the app details screen as one map from section header to rows. General details sit
 * under an empty header, and each core catalog row, followed by its role catalog rows, sits under
 * the downloaded catalogs header.
 */
package org.valnoria.ldssa.ux.about.appdetails

import android.os.Build
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.about.appdetails.GetAppDetailsUiStateUseCase.AppDetailItem
import org.valnoria.ldssa.ux.about.appdetails.GetAppDetailsUiStateUseCase.AppDetailItemType

/**
 * A cold flow that emits once per collection and queries the repositories again each time.
 */
internal fun GetAppDetailsUiStateUseCase.loadAppDetails(): Flow<Map<String, List<AppDetailItem>>> = flow {
    val appDetailItems = buildList {
        add(AppDetailItem(application.resources.getString(R.string.gospel_library_version), "7.4.2-(742007.2334075)"))
        add(AppDetailItem(application.resources.getString(R.string.android_version), Build.VERSION.RELEASE))
        add(AppDetailItem(application.resources.getString(R.string.personal_data), getTotalPersonalData()))
        add(AppDetailItem(application.resources.getString(R.string.unsynced_personal_data), getTotalUnsyncedPersonalData()))

        buildList {
            // mapNotNull drops locales with no downloaded catalog row, and for each remaining
            // locale the core row is added before its installed role catalogs.
            downloadCatalogRepository.getDownloadedCatalogLocales().mapNotNull { downloadCatalogRepository.glDatabase.downloadedCatalogDao().getDownloadedCatalogByLocale(it) }.forEach { catalog ->
                add(createCoreCatalogAppDetailItem(catalog))
                with(downloadCatalogRepository.glDatabase.roleCatalogDao().findInstalledByLocale(catalog.locale)) {
                    forEach { add(createRoleCatalogAppDetailItem(it)) }
                }
            }
        }.also {
            // The catalog rows land after the four detail rows.
            addAll(it)
        }
    }

    // filter keeps insertion order. Core and role catalog rows (CATALOG) fall in the downloaded
    // catalogs section, each core row followed by its role rows.
    emit(
        mapOf(
            "" to appDetailItems.filter { it.type != AppDetailItemType.CATALOG },
            application.resources.getString(R.string.downloaded_catalogs) to appDetailItems.filter { it.type == AppDetailItemType.CATALOG },
        )
    )
}
