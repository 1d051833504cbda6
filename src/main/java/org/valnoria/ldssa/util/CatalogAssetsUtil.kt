package org.valnoria.ldssa.util

import co.touchlab.kermit.Logger

import java.io.File

import org.valnoria.ldssa.model.data.LocaleAndItemId
import org.valnoria.ldssa.model.db.catalog.CatalogDatabase
import org.valnoria.ldssa.model.db.content.ContentDatabase
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.mobile.ext.deleteQuietly

class CatalogAssetsUtil() {

    /**
     * Applies a downloaded catalog diff for the locale. Returns true only when the merge succeeds
     * and the catalog then reports the expected version. Every false path after the existence
     * check deletes the downloaded zip.
     */
    private suspend fun installDownloadedCatalogDiff(catalogDiffZipFile: File, locale: LocaleIso3): Boolean {
        if (!catalogDiffZipFile.exists()) {
            return false
        }

        Logger.d { "Applying catalog diff [${catalogDiffZipFile.name}]..." }
        // the diff file name carries the versions as {from} and [to]
        val fromVersion = catalogDiffZipFile.name.substringAfter("{").substringBefore("}")
        // For example, a name containing "{12}" and "[13]" gives fromVersion "12" and toVersion
        // "13".
        val toVersion = catalogDiffZipFile.name.substringAfter("[").substringBefore("]")
        if (!catalogDatabaseRepository.isDatabaseRegistered(locale, true)) {
            catalogDiffZipFile.deleteQuietly()
            return false
        }

        val currentVersion = if (fileUtil.getCatalogDatabaseFile(locale).exists()) {
            catalogRepository.getVersion(locale)
        } else {
            null
        }
        // A missing database file gives a null currentVersion, which never equals the parsed
        // string, so the diff is discarded. A diff only applies on top of its exact from-version.
        if (currentVersion != fromVersion) {
            catalogDiffZipFile.deleteQuietly()
            return false
        }

        val diffFileInternal = fileUtil.getCatalogDiffFileInternal(locale, fromVersion, toVersion, "diff")
        if (!catalogDiffZipFile.decompressXz(diffFileInternal) || !diffFileInternal.exists()) {
            Logger.e { "Failed to unzip catalog diff (catalog diff file does NOT exist)... deleting downloaded catalog diff zip file..." }
            catalogDiffZipFile.deleteQuietly()
            return false
        }

        val db = catalogDatabaseRepository.getDatabase(locale) as CatalogDatabase?
        if (db == null) {
            catalogDiffZipFile.deleteQuietly()
            diffFileInternal.deleteQuietly()
            Logger.e { "Error while applying catalog diff from version [$fromVersion] to [$toVersion]... target database for locale [${locale.value}] does not exist" }
            return false
        }

        if (!db.applySqlFileMerge(diffFileInternal)) {
            catalogDiffZipFile.deleteQuietly()
            diffFileInternal.deleteQuietly()
            Logger.e { "Error while applying catalog diff from version [$fromVersion] to [$toVersion]" }
            Logger.i { "Requesting to download full catalog because diff failed" }
            // A failed merge falls back to a full catalog install for the locale, after both diff
            // files are removed.
            installOrUpdateCatalog(locale)
            return false
        }

        val updatedVersion = catalogRepository.getVersion(locale)
        // The version is re-read from the merged catalog, so a diff that merges cleanly but does
        // not reach toVersion still counts as a failure.
        if (updatedVersion != toVersion) {
            catalogDiffZipFile.deleteQuietly()
            diffFileInternal.deleteQuietly()
            Logger.e { "Failed to apply catalog diff: updated version [$updatedVersion] != expected version [$toVersion]" }
            return false
        }

        catalogDiffZipFile.deleteQuietly()
        diffFileInternal.deleteQuietly()
        // Content items and badges are refreshed only after the version check passes.
        updateContentItems()
        badgeRepository.updateBadgesForNewCatalog(locale, false)
        return true
    }

    private suspend fun installItemDiff(downloadDiffZipFile: File, localeAndItemId: LocaleAndItemId, fromVersion: String, toVersion: String): Boolean {
        if (!downloadDiffZipFile.exists()) {
            Logger.e { "Cannot install content item DIFF for zip file that DOES NOT exist [${downloadDiffZipFile.absolutePath}]" }
            return false
        }

        // The item id and both versions in the name keep each extracted diff at its own path.
        val diffFileInternal = application.getDatabasePath("contentdiff-${localeAndItemId.itemId.value}-{$fromVersion}-[$toVersion].diff")
        if (!downloadDiffZipFile.decompressXz(diffFileInternal) ||
            !diffFileInternal.exists()
        ) {
            Logger.e { "Failed to unzip content diff (content diff file does NOT exist)... deleting downloaded diff zip file..." }
            downloadDiffZipFile.deleteQuietly()
            return false
        }

        val db = contentDatabaseRepository.getDatabase(localeAndItemId.itemId) as ContentDatabase?
        if (db == null) {
            downloadDiffZipFile.deleteQuietly()
            diffFileInternal.deleteQuietly()
            Logger.e { "Error while applying content diff from version [$fromVersion] to [$toVersion]... target database for itemId [${localeAndItemId.itemId}] does not exist" }
            return false
        }

        if (!db.applySqlFileMerge(diffFileInternal)) {
            downloadDiffZipFile.deleteQuietly()
            diffFileInternal.deleteQuietly()
            Logger.w { "Error while applying content diff from version [$fromVersion] to [$toVersion] (itemId [${localeAndItemId.itemId}] locale [${localeAndItemId.locale}])" }
            return false
        }

        // The new version is recorded only after a successful merge. On failure, the previously
        // recorded version stays.
        recordDownloadedItemAndVersion(localeAndItemId, toVersion)
        downloadDiffZipFile.deleteQuietly()
        diffFileInternal.deleteQuietly()
        return true
    }
}
