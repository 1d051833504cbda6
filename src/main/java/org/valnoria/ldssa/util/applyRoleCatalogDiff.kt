/*
 * Applies a downloaded xz-compressed SQL diff to one role's catalog in a locale's registered
 * database, moving it from the version named in the file to the target version. The file name
 * supplies the from-version, to-version and role, and the diff is applied only when the stored
 * role version equals the from-version. On success it records the new version, deletes both files,
 * and refreshes content items and badges.
 */
package org.valnoria.ldssa.util

import co.touchlab.kermit.Logger
import java.io.File
import org.valnoria.ldssa.util.ext.decompressXz
import org.valnoria.mobile.ext.deleteQuietly

suspend fun CatalogAssetsUtil.applyRoleCatalogDiff(
    roleCatalogDiffZipFile: File,
    locale: String
) : Boolean {
    if (!roleCatalogDiffZipFile.exists()) return false
    Logger.d { "Applying role catalog diff [${roleCatalogDiffZipFile.name}]..." }

    // The file name carries {fromVersion}, [toVersion] and (role name)
    val oldVersion = roleCatalogDiffZipFile.name
        .substringAfter("{", roleCatalogDiffZipFile.name)
        .substringBefore("}")
    // For a name like "{3}[5](admin).xz" this gives oldVersion "3", newVersion "5" and role
    // "admin"; if a delimiter pair is missing, the whole file name is used instead.
    val newVersion = roleCatalogDiffZipFile.name
        .substringAfter("[", roleCatalogDiffZipFile.name)
        .substringBefore("]")
    val role = roleCatalogDiffZipFile.name
        .substringAfter("(", roleCatalogDiffZipFile.name)
        .substringBefore(")")

    if (!catalogDatabaseRepository.isDatabaseRegistered(locale, true)) {
        roleCatalogDiffZipFile.deleteQuietly()
        return false
    }
    val currentVersion = catalogRepository.roleCatalogDao().findVersion(locale, role)
    // A stored version that differs from the diff's starting version discards the download without
    // applying it.
    if (currentVersion != oldVersion) {
        roleCatalogDiffZipFile.deleteQuietly()
        return false
    }

    val catalogDiffFile = fileUtil.getRoleCatalogDiffFileInternal(locale, role, oldVersion, newVersion, "diff")
    // Both the decompression result and the output file's existence must hold before merging.
    if (!roleCatalogDiffZipFile.decompressXz(catalogDiffFile) || !catalogDiffFile.exists()) {
        Logger.e { "Failed to unzip role catalog diff (catalog diff file does NOT exist)... deleting downloaded role catalog diff zip file..." }
        roleCatalogDiffZipFile.deleteQuietly()
        return false
    }

    val instance = catalogDatabaseRepository.getDatabase(locale)
    if (instance == null) {
        roleCatalogDiffZipFile.deleteQuietly()
        catalogDiffFile.deleteQuietly()
        Logger.e { "Error while applying role catalog diff from version [$currentVersion] to [$newVersion]... target database for locale [$locale] does not exist" }
        return false
    }

    val success = applySqlFileMerge(instance, catalogDiffFile)
    if (!success) {
        roleCatalogDiffZipFile.deleteQuietly()
        catalogDiffFile.deleteQuietly()
        Logger.e { "Error while applying role catalog diff from version [$currentVersion] to [$newVersion]" }
        return false
    }

    // The version is stored only after a successful merge, so a failed merge leaves the old
    // version in place and a later diff from that version can still match.
    catalogRepository.updateRoleCatalogStatus(locale, role, newVersion)
    roleCatalogDiffZipFile.deleteQuietly()
    catalogDiffFile.deleteQuietly()

    // Content items and badges refresh only once the new version is recorded.
    updateContentItems()
    badgeRepository.updateBadgesForNewCatalog(locale, true)

    return true
}
