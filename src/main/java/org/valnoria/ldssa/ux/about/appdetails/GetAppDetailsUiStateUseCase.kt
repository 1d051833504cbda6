/*
 * Builds the rows of an app details screen from the constructor's repositories. Two helpers turn a
 * downloaded core catalog or an installed role catalog into a CATALOG row holding its version and
 * any forced version. Two summary methods render each nonzero count of personal data, or of
 * unsynced (dirty) records, as a localized plural line. AppDetailItem is the row model that
 * loadAppDetails groups into sections and onCatalogItemClick reads back.
 */
package org.valnoria.ldssa.ux.about.appdetails

import android.app.Application
import androidx.annotation.PluralsRes
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.gl.downloadedcatalog.DownloadedCatalog
import org.valnoria.ldssa.shared.model.db.gl.rolecatalog.RoleCatalog
import org.valnoria.ldssa.util.search.OfflineSearchUtil
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.CustomCollectionRepository
import org.valnoria.ldssa.shared.model.repository.DownloadCatalogRepository
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository

/**
 * ioDispatcher and appScope are used by the extension functions updateCatalogForceVersion and
 * recreateOfflineSearchIndexes.
 */
class GetAppDetailsUiStateUseCase(
    val application: Application,
    val languageRepository: LanguageRepository,
    val annotationRepository: AnnotationRepository,
    val customCollectionRepository: CustomCollectionRepository,
    val studyPlanRepository: StudyPlanRepository,
    val catalogRepository: CatalogRepository,
    val downloadCatalogRepository: DownloadCatalogRepository,
    val offlineSearchUtil: OfflineSearchUtil,
    val ioDispatcher: CoroutineDispatcher,
    val appScope: CoroutineScope,
) {

    internal suspend fun createCoreCatalogAppDetailItem(downloadedCatalog: DownloadedCatalog): AppDetailItem {
        val locale = downloadedCatalog.locale
        val version = catalogRepository.getVersion(locale)
        val language = languageRepository.getLocalizedLanguageName(locale)
        val forceCoreCatalogVersion = downloadCatalogRepository.getForceCoreVersion(locale)
        // For a forced version 12 the text is (force v12), and with none it is empty. The text
        // goes into the item's version field and the raw value into forceVersion.
        val forceCoreCatalogVersionText = forceCoreCatalogVersion?.let { "(force v$it)" } ?: ""
        // Core catalog rows use type CATALOG, so loadAppDetails puts them under the downloaded
        // catalogs header together with their role catalog rows. name stays null, which later
        // sends force changes down the whole-locale path.
        return AppDetailItem(language, "v$version", AppDetailItemType.CATALOG, locale.value, forceCoreCatalogVersionText, forceCoreCatalogVersion)
    }

    /**
     * Setting name to catalogName makes onCatalogItemClick force only this catalog, and that
     * dialog strips the five leading spaces from the title again.
     */
    internal suspend fun createRoleCatalogAppDetailItem(catalog: RoleCatalog): AppDetailItem {
        val locale = catalog.locale
        val catalogName = catalog.name
        // Hyphens become spaces first, so each hyphen- or space-separated word is run through
        // capitalizeInvariant with the catalog locale and rejoined with single spaces.
        val displayName = catalogName.replace("-", " ")
            .split(" ")
            .joinToString(" ", transform = { it.capitalizeInvariant(locale = locale) })
        val version = catalogRepository.roleCatalogDao().findVersion(locale, catalogName)
        // Keyed by locale and catalog name, the same key updateCatalogForceVersion writes when it
        // is given a catalog name.
        val forceLocationVersion = downloadCatalogRepository.glDatabase.forceCatalogVersionDao().findForceCoreVersion(locale, catalogName)
        val forceCoreCatalogVersionText = forceLocationVersion?.let { "(force v$it)" } ?: ""
        // role catalogs are indented under their core catalog
        return AppDetailItem("     $displayName", "v$version", AppDetailItemType.CATALOG, locale.value, forceCoreCatalogVersionText, forceLocationVersion, catalogName)
    }

    /**
     * Counts of zero or less are skipped and the rest become one plural line each. trim drops the
     * final newline, so with no data the result is an empty string.
     */
    internal suspend fun getTotalPersonalData() = buildString {
        with(annotationRepository.getAnnotationSetCount()) {
            if (this > 0) {
                append(application.resources.getQuantityString(R.plurals.num_annotation_sets, this, this) + "\n")
            }
        }
        with(annotationRepository.getAnnotationCount()) {
            if (this > 0) {
                // toInt() is applied only to the plural quantity, and the format argument gets the
                // unconverted count.
                append(application.resources.getQuantityString(R.plurals.num_annotations, this.toInt(), this) + "\n")
            }
        }
        with(annotationRepository.getFolderCount()) {
            if (this > 0) {
                append(application.resources.getQuantityString(R.plurals.num_notebooks, this, this) + "\n")
            }
        }
        with(annotationRepository.getTagCount()) {
            if (this > 0) {
                append(application.resources.getQuantityString(R.plurals.num_tags, this, this) + "\n")
            }
        }
        with(customCollectionRepository.getCustomCollectionCount()) {
            if (this > 0) {
                append(application.resources.getQuantityString(R.plurals.num_custom_collections, this, this) + "\n")
            }
        }
        with(studyPlanRepository.getStudyPlanCount()) {
            if (this > 0) {
                append(application.resources.getQuantityString(R.plurals.num_study_plans, this, this) + "\n")
            }
        }
    }.trim()

    /**
     * Counts dirty rows per user data table, and when all are zero the localized none string
     * replaces the blank text. The text is not trimmed, so a newline follows the last line.
     */
    internal suspend fun getTotalUnsyncedPersonalData(): String =
        buildString {
            appendTotalUnsyncedPersonalDataItem(annotationRepository.userDataDatabase.annotationDao().countDirty(), R.plurals.num_annotations)
            appendTotalUnsyncedPersonalDataItem(annotationRepository.userDataDatabase.folderDao().countDirty(), R.plurals.num_notebooks)
            appendTotalUnsyncedPersonalDataItem(annotationRepository.userDataDatabase.tagDao().countDirty(), R.plurals.num_tags)
            appendTotalUnsyncedPersonalDataItem(annotationRepository.userDataDatabase.customCollectionDao().countDirty(), R.plurals.num_custom_collections)
            appendTotalUnsyncedPersonalDataItem(annotationRepository.userDataDatabase.studyPlanDao().countDirty(), R.plurals.num_study_plans)
            appendTotalUnsyncedPersonalDataItem(annotationRepository.userDataDatabase.annotationSetDao().countDirty(), R.plurals.num_annotation_sets)
        }.ifBlank { application.getString(R.string.none) }

    /**
     * Member extension, callable only in this class's scope. A total of 3 appends the plural form
     * for 3 and a newline, while zero or less appends nothing.
     */
    fun StringBuilder.appendTotalUnsyncedPersonalDataItem(total: Int, @PluralsRes pluralsRes: Int) {
        if (total > 0) {
            append(application.resources.getQuantityString(pluralsRes, total, total))
            append("\n")
        }
    }

    /**
     * DETAIL rows fill only title and detail. CATALOG rows add locale and forceVersion, and role
     * catalog rows also fill name.
     */
    data class AppDetailItem(
        val title: String? = null,
        val detail: String? = null,
        val type: AppDetailItemType = AppDetailItemType.DETAIL,
        val locale: String? = null,
        val version: String? = null,
        val forceVersion: String? = null,
        val name: String? = null,
    )

    enum class AppDetailItemType { DETAIL, CATALOG }
}
