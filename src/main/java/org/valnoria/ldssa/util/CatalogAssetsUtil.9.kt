package org.valnoria.ldssa.util

import android.app.Application
import android.content.Intent
import co.touchlab.kermit.Logger
import java.time.OffsetDateTime
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.CatalogRepository
import org.valnoria.ldssa.model.repository.DevSettingsRepository
import org.valnoria.ldssa.model.repository.DownloadCatalogRepository
import org.valnoria.ldssa.model.repository.SettingsRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.model.webservice.catalog.CatalogServiceUtil
import org.valnoria.ldssa.ux.main.MainActivity
import org.valnoria.mobile.network.NetworkUtil

// Part of the CatalogAssetsUtil class: decides whether the catalogs need to be installed,
// updated or redownloaded, and carries that out.
// Members of the class used here, declared in other parts:
//   deleteCatalogFile, downloadAndInstallCatalogDiff, downloadAndInstallCatalogFull,
//   downloadAndInstallRoleCatalogDiff, downloadAndInstallRoleCatalogFull, getUpdateVersion,
//   removeAllRoleBasedContent, shouldAllCatalogsRedownload, shouldAllContentItemsRedownload,
//   swapCatalog
public class CatalogAssetsUtil(
  private val application: Application,
  private val settingsRepository: SettingsRepository,
  private val devSettingsRepository: DevSettingsRepository,
  private val catalogServiceUtil: CatalogServiceUtil,
  private val fileUtil: GLFileUtil,
  private val networkUtil: NetworkUtil,
  private val catalogRepository: CatalogRepository,
  private val downloadCatalogRepository: DownloadCatalogRepository,
  private val languageRepository: LanguageRepository,
  private val remoteConfig: RemoteConfig,
  private val appScope: CoroutineScope,
) {
  public suspend fun installOrUpdateCatalog(
    locale: String,
    forceIncompatibleUpdate: Boolean = false,
  ): Boolean {
    // The guard lives in the companion object, so it is shared by every instance; a second
    // concurrent call returns false at once instead of waiting for the first.
    if (!catalogDownloadCheckInProgress.compareAndSet(false, true)) {
      Logger.w { "Catalog Update skipped (already in process)" }
      return false
    }
    try {
      if (networkUtil.isConnected(true).not()) return false

      // Recorded after the connectivity check but before any download, so a failed fetch still
      // counts as an attempt.
      settingsRepository.setLastCatalogUpdateDateTimeAsync(OffsetDateTime.now())

      // when set, this version is installed without checking for an update
      val forcedCatalogVersion: String? = null
      val forceRedownload = shouldAllCatalogsRedownload() ||
        shouldAllContentItemsRedownload() ||
        remoteConfig.getBoolean("disableCatalogDiffUpdates") ||
        devSettingsRepository.forceContentChangeEnvironmentFlow.first()
      // Without a catalog file this falls through, and the normal path below does a full install
      // because the current version is null.
      if (forceRedownload && fileUtil.getCatalogDatabaseFile(locale).exists()) {
        Logger.i { "Force re-download catalog..." }
        devSettingsRepository.setForceContentChangeEnvironmentAsync()
        val onlineVersion = catalogServiceUtil.fetchCatalogVersion(locale) ?: run {
          Logger.e { "Failed to change catalog environment because failed to fetch online version" }
          return false
        }
        return downloadAndInstallCatalogFull(locale, onlineVersion)
      }

      val currentCatalogVersion: String?
      if (fileUtil.getCatalogDatabaseFile(locale).exists()) {
        currentCatalogVersion = catalogRepository.getVersion(locale)
        // A catalog found on disk but not recorded as downloaded gets its record filled in from
        // the installed version.
        if (!downloadCatalogRepository.isCatalogInstalled(locale) && currentCatalogVersion != null) {
          val language = languageRepository.getLanguageNativeNameByLocale(locale).orEmpty()
          downloadCatalogRepository.recordCatalogDownloaded(locale, language, currentCatalogVersion)
        }
      } else {
        currentCatalogVersion = null
      }
      val catalogUpdateVersion = forcedCatalogVersion?.let { CatalogUpdateVersion(it, it, true) } ?: getUpdateVersion(locale) ?: return false
      val roleCatalogUpdateState: suspend () -> RequestUpdateState = {
        devSettingsRepository.roleBasedContentUpdateFlow.value
      }
      val updatesNeeded = catalogServiceUtil.fetchRoleCatalogState(locale, roleCatalogUpdateState)
      // A role catalog state error also sends the main catalog through an update; role catalogs
      // are updated only when the main catalog needs nothing.
      if (catalogUpdateVersion.updateAvailable || updatesNeeded.error) {
        // An already staged catalog is swapped in instead of being downloaded again.
        if (fileUtil.getStagingCatalogFile(locale).exists()) {
          swapCatalog(locale)
        } else {
          val newVersion = catalogUpdateVersion.newVersion
          val onlineVersion = catalogUpdateVersion.onlineVersion
          if (forceIncompatibleUpdate) {
            downloadAndInstallCatalogFull(locale, newVersion)
          } else if (currentCatalogVersion == null) {
            // Catalog has not been downloaded
            downloadAndInstallCatalogFull(locale, newVersion)
          } else {
            if (newVersion == onlineVersion) {
              if (newVersion < currentCatalogVersion) downloadAndInstallCatalogFull(locale, newVersion)
              else if (newVersion > currentCatalogVersion) downloadAndInstallCatalogDiff(locale, currentCatalogVersion, newVersion)
              else if (newVersion == currentCatalogVersion) return true
            } else {
              // Compared as numbers, so "10" beats "9"; a value that does not parse counts as 0,
              // which leads to a full download.
              val newVersionInt = newVersion.toLongOrNull() ?: 0L
              val onlineVersionInt = onlineVersion.toLongOrNull() ?: 0L
              if (newVersionInt > onlineVersionInt) downloadAndInstallCatalogDiff(locale, currentCatalogVersion, newVersion)
              else downloadAndInstallCatalogFull(locale, newVersion)
            }
          }
        }
      } else {
        // If role content cannot be removed, the catalog file is deleted, and the app is then
        // restarted.
        if (updatesNeeded.rebuild) {
          if (!removeAllRoleBasedContent()) {
            deleteCatalogFile(locale)
          }
          // restart
          Intent(application, MainActivity::class.java).apply {
            // Required when starting an activity from the Application context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          }.also {
            application.startActivity(it)
          }
        } else if (updatesNeeded.missingCatalogs.isNotEmpty() || updatesNeeded.updateCatalogs.isNotEmpty()) {
          updatesNeeded.missingCatalogs.forEach { (dto, version) ->
            downloadAndInstallRoleCatalogFull(locale, dto, version)
          }
          updatesNeeded.updateCatalogs.forEach { (dto, version) ->
            downloadAndInstallRoleCatalogDiff(locale, dto, version)
          }
        }
      }
      // True means the check ran, not that anything was installed.
      return true
    } finally {
      // Released in finally so the early returns and any exception still let the next check run.
      catalogDownloadCheckInProgress.set(false)
    }
  }

  public companion object {
    private val catalogDownloadCheckInProgress = AtomicBoolean(false)
  }

  public data class CatalogUpdateVersion(
    val onlineVersion: String,
    val newVersion: String,
    val updateAvailable: Boolean,
  )
}
