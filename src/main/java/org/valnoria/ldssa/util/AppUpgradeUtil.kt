/*
 * Runs one-time data migrations after an app update, choosing steps by comparing the stored
 * last-installed version code with fixed thresholds. upgradeApp blocks on the IO dispatcher and
 * runs, in ascending threshold order, every step whose threshold is above the stored code, then
 * writes the current code back. Several steps only set the shared recreateSearchDatabase flag, and
 * the search databases are reset once at the end if any step set it. The oldest upgrade paths
 * either wipe local data or attach the previous userdata and catalog SQLite files to the Room
 * userdata database, copy tables with INSERT…SELECT inside a transaction, and verify each copy by
 * row count.
 */
package org.valnoria.ldssa.util

import android.app.Application
import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.preference.PreferenceManager
import androidx.room.RoomDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.dbtools.android.room.ext.attachDatabase
import org.dbtools.android.room.ext.detachDatabase
import org.dbtools.android.room.ext.findTableRowCount
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldssa.R
import org.valnoria.ldssa.download.GLDownloadManager
import org.valnoria.ldssa.model.db.gl.GlDatabaseWrapper
import org.valnoria.ldssa.model.db.search.SearchDatabaseRepository
import org.valnoria.ldssa.model.db.types.HighlightAnnotationStyle
import org.valnoria.ldssa.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.model.db.userdata.UserDataDatabaseWrapper
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.model.prefs.model.ContentServerType
import org.valnoria.ldssa.model.prefs.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.model.prefs.type.ContentTextSizeType
import org.valnoria.ldssa.model.repository.AnnotationRepository
import org.valnoria.ldssa.model.repository.CatalogRepository
import org.valnoria.ldssa.model.repository.DownloadCatalogRepository
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.mobile.ext.LdsFileUtil
import org.valnoria.mobile.util.EncryptUtil
import timber.log.Timber

@Suppress("DEPRECATION")
class AppUpgradeUtil @Inject constructor(
    private val application: Application,
    private val prefs: Prefs,
    private val authenticationManager: AuthenticationManager,
    private val encryptUtil: EncryptUtil,
    private val fileUtil: GLFileUtil,
    private val annotationRepository: AnnotationRepository,
    private val userDataDatabaseWrapper: UserDataDatabaseWrapper,
    private val glDatabaseWrapper: GlDatabaseWrapper,
    private val searchDatabaseRepository: SearchDatabaseRepository,
    private val downloadCatalogRepository: DownloadCatalogRepository,
    private val downloadRepository: DownloadRepository,
    private val catalogRepository: CatalogRepository,
    private val glDownloadManager: GLDownloadManager,
    private val crashlytics: FirebaseCrashlytics,
) {
    /**
     * Set by migrateTo530, migrateTo540, migrateTo560, migrateTo570 and the 59215 check, and read
     * once at the end of upgradeApp, so the reset runs at most once per call however many steps
     * ask for it. Nothing here sets it back to false, so it keeps its value across calls on the
     * same instance.
     */
    private var recreateSearchDatabase = false

    fun upgradeApp() {
        // Blocks the calling thread until every step finishes, so callers see the migrated state
        // on return; the suspend steps run directly inside this block.
        runBlocking(Dispatchers.IO) {
            val lastInstalledVersionCode = prefs.lastInstalledVersionCode

            // A stored 0 is taken as a fresh install: no step runs and only the current code is
            // recorded.
            if (lastInstalledVersionCode == 0) {
                Timber.i("Skipping app upgrade on fresh install")
                prefs.lastInstalledVersionCode = 59241
                return@runBlocking
            }

            // Each check is independent and the thresholds rise, so an older install runs every
            // later step too. Example: a stored 55000 skips the 3.x, 4.x, 5.3 and 5.4 steps, then
            // runs migrateTo560, migrateTo570, the locale fix, migrateTo590 and fixAnnotations,
            // and the flag set by migrateTo560 triggers one search reset.
            if (lastInstalledVersionCode < 40013) {
                Timber.w("Upgrading app from [%d]", lastInstalledVersionCode)
                migrateFromGL3x()
            }

            if (lastInstalledVersionCode < 50000) {
                migrateFromGL4x()
            }

            if (lastInstalledVersionCode < 53095) {
                migrateTo530()
            }

            if (lastInstalledVersionCode < 54400) {
                migrateTo540()
            }

            if (lastInstalledVersionCode < 56000) {
                migrateTo560()
            }

            if (lastInstalledVersionCode < 57016) {
                migrateTo570()
            }

            if (lastInstalledVersionCode < 57205) {
                // Only this step is wrapped here: its failure is logged and the later steps still
                // run. An exception from an unwrapped step leaves runBlocking before the version
                // code is saved.
                try {
                    annotationRepository.fixAllSubitemIdsMissingLocale()
                } catch (e: Exception) {
                    Timber.e(e, "Failed to AppUpgradeUtil.fixAllSubitemIdsMissingLocale()")
                }
            }

            if (lastInstalledVersionCode < 59000) {
                migrateTo590()
            }

            if (lastInstalledVersionCode < 59020) {
                fixAnnotations()
            }

            if (lastInstalledVersionCode < 59215) {
                recreateSearchDatabase = true
            }

            if (recreateSearchDatabase) {
                // One reset covers every step that set the flag, and it runs before the new
                // version code is stored.
                searchDatabaseRepository.resetSearchDatabases(async = false)
            }

            // Reached only when no step threw out of the block; otherwise the old code stays
            // stored and a later call runs the pending steps again.
            prefs.lastInstalledVersionCode = 59241
        }
    }

    /**
     * Runs in this order: selection highlights are recoloured first, then annotations whose
     * highlights lack a doc id are deleted.
     */
    @VisibleForTesting
    internal suspend fun fixAnnotations() {
        // Version specific cleansing
        fixSelectionHighlights()
        deleteInvalidAnnotations()
    }

    @VisibleForTesting
    internal suspend fun migrateTo590() {
        Timber.e("Gospel Library 5.9.0 update")

        // For each downloaded catalog language, the hymns and children's songbook items are looked
        // up by URI with requireDownloaded = true, and each found id goes to
        // downloadPdfIfItemIdDownloaded.
        val languageIdList = downloadCatalogRepository.getDownloadedCatalogIds()
        languageIdList.forEach { languageId ->
            val hymnsItemId = catalogRepository.getItemIdByUri(
                uri = "/manual/hymns",
                languageId = languageId,
                requireDownloaded = true
            )
            downloadPdfIfItemIdDownloaded(languageId = languageId, itemId = hymnsItemId)

            val songbookItemId = catalogRepository.getItemIdByUri(
                uri = "/manual/childrens-songbook",
                languageId = languageId,
                requireDownloaded = true
            )
            downloadPdfIfItemIdDownloaded(languageId = languageId, itemId = songbookItemId)
        }
    }

    @VisibleForTesting
    internal suspend fun downloadPdfIfItemIdDownloaded(languageId: Long, itemId: String?) {
        // A null id means the lookup found no matching item for that language, so there is nothing
        // to fetch.
        if (itemId == null) {
            return
        }
        // A second check against the download repository, so a PDF is requested only for content
        // already on the device.
        if (downloadRepository.getDownloadedContentItemExists(itemId)) {
            Timber.w("Downloading Music PDF languageId: $languageId  itemId: $itemId")
            glDownloadManager.downloadPdf(languageId, itemId)
        }
    }

    /**
     * Sets only the search flag; migrateTo560 below does the same.
     */
    private fun migrateTo570() {
        Timber.e("Gospel Library 5.7.0 update")

        // Force search db update on app upgrade
        recreateSearchDatabase = true
    }

    private fun migrateTo560() {
        Timber.e("Gospel Library 5.6.0 update")

        // Force search db update on app upgrade
        recreateSearchDatabase = true
    }

    @VisibleForTesting
    internal suspend fun migrateTo540() {
        Timber.e("Gospel Library 5.4.0 update")

        annotationRepository.getNoteCount()

        // Force search db update on app upgrade
        recreateSearchDatabase = true
    }

    @VisibleForTesting
    internal suspend fun migrateTo530() {
        Timber.e("Gospel Library 5.3.0 update")

        // Clears the last-accessed values on every downloaded item in the GL database before the
        // search flag is set.
        val downloadedItemDao = glDatabaseWrapper.database.downloadedItemDao
        downloadedItemDao.resetAllLastAccessed()

        // Force search db update on app upgrade
        recreateSearchDatabase = true
    }

    /**
     * Legacy credentials are read into locals before clearData, because clearData calls
     * prefs.clear() and signs out. A decrypt that returns null throws and lands in the catch,
     * which wipes data without migrating credentials.
     */
    private fun migrateFromGL3x() {
        try {
            val username = prefs.legacyUsername
            // A blank stored password skips decryption and yields an empty string, which later
            // blocks the credential migration.
            val password = if (prefs.legacyPassword.isNotBlank()) {
                encryptUtil.decrypt(prefs.legacyPassword) ?: throw IllegalStateException("Invalid password")
            } else {
                ""
            }
            clearData()

            // Credentials are exchanged only when both username and decrypted password are
            // non-blank; otherwise the data is cleared and nothing else happens.
            if (username.isNotBlank() && password.isNotBlank()) {
                // runBlocking lets this non-suspend function call the suspend migrateWamToOauth
                // and wait for it.
                runBlocking {
                    authenticationManager.migrateWamToOauth(username, password)
                }

                Timber.e("GL3x Legacy Credentials migrated")
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to read legacy credentials")
            // A failure anywhere above, including in the first clearData, still ends with local
            // data cleared, just without migrated credentials.
            clearData()
        }
    }

    /**
     * Wipes prefs, signs the user out, and deletes the root directory returned by
     * fileUtil.getDirectory(null), the databases directory and the cache directory.
     */
    private fun clearData() {
        Timber.i("Performing CLEAR DATA...")

        prefs.clear()
        authenticationManager.signOut()

        LdsFileUtil.deleteQuietly(fileUtil.getDirectory(null))
        // getDatabasePath only builds a path inside the app's database directory without creating
        // a file, so the parent of this path is that directory itself.
        val dummyDatabasePath = application.getDatabasePath("dummy")
        LdsFileUtil.deleteQuietly(dummyDatabasePath.parentFile)
        LdsFileUtil.deleteQuietly(application.cacheDir)
    }

    // ===== Temporary cleanup fixes =====

    @Deprecated("Only use for fixes during app upgrade")
    @VisibleForTesting
    internal suspend fun deleteInvalidAnnotations() {
        // Ids come from the repository query for highlight annotations without a doc id; each id
        // is deleted separately, and an empty list returns early.
        val allAnnotationIdsByHighlightsWithoutDocId: List<String> = annotationRepository.getAllAnnotationIdsByHighlightsWithoutDocId()

        if (allAnnotationIdsByHighlightsWithoutDocId.isNotEmpty()) {
            Timber.d("Invalid Highlights (count: %d )", allAnnotationIdsByHighlightsWithoutDocId.size)
        }

        if (allAnnotationIdsByHighlightsWithoutDocId.isEmpty()) {
            return
        }

        allAnnotationIdsByHighlightsWithoutDocId.forEach { annotationId ->
            annotationRepository.deleteAnnotation(annotationId)
        }
    }

    @Deprecated(message = "Remove when no more 'select' in color")
    @VisibleForTesting
    internal suspend fun fixSelectionHighlights() {
        // Ids are those the repository reports as selection highlights; the count is logged before
        // the check for an empty list.
        val allSelectionHighlightAnnotationIds = annotationRepository.getAllSelectionHighlightAnnotationIds()

        Timber.d("Fixing Selection Highlights (count: %d )", allSelectionHighlightAnnotationIds.size)

        if (allSelectionHighlightAnnotationIds.isEmpty()) {
            return
        }

        // The count is sent to the Crashlytics log only when there is something to fix.
        crashlytics.log(allSelectionHighlightAnnotationIds.size.toString())
        Timber.e("FixedSelectionHighlights")

        allSelectionHighlightAnnotationIds.forEach { annotationId ->
            val fullAnnotation = annotationRepository.getFullAnnotationByAnnotationId(annotationId) ?: return@forEach

            // Every highlight on the annotation becomes yellow with fill style, and the whole
            // annotation is saved back.
            fullAnnotation.setAllHighlightColors(HighlightColor.YELLOW, HighlightAnnotationStyle.FILL)
            annotationRepository.saveAnnotation(fullAnnotation)
        }
    }

    // ===== Migration 4.x to 5.x =====

    private fun migrateOldPrefs() {
        @Suppress("DEPRECATION")
        try {
            // Settings are read from two stores: the named BACKED_UP_PREFERENCES file and the
            // default shared preferences. A missing key falls back to the default given in each
            // call. An exception is logged and leaves any prefs not yet written unchanged.
            val backedUpPref = application.getSharedPreferences("BACKED_UP_PREFERENCES", Context.MODE_PRIVATE)
            val appPref = PreferenceManager.getDefaultSharedPreferences(application)

            prefs.listMode = backedUpPref.getBoolean("key_show_as_list", false)
            prefs.showArchivedContent = backedUpPref.getBoolean("pref_enable_obsolete_items", false)

            prefs.hideFootnotes = backedUpPref.getBoolean("hide_footnotes", false)

            // The old int index 0 to 6 maps to XS through XXXL. A missing value (-1) or any other
            // number picks L when R.bool.tablet is true, else M. Example: 3 gives L, and 9 on a
            // phone gives M.
            prefs.textSize = when (appPref.getInt("text_size", -1)) {
                0 -> ContentTextSizeType.XS
                1 -> ContentTextSizeType.S
                2 -> ContentTextSizeType.M
                3 -> ContentTextSizeType.L
                4 -> ContentTextSizeType.XL
                5 -> ContentTextSizeType.XXL
                6 -> ContentTextSizeType.XXXL
                else -> if (application.resources.getBoolean(R.bool.tablet)) ContentTextSizeType.L else ContentTextSizeType.M
            }

            // The old server choice is stored as a string "0" to "4"; a missing or unknown value
            // becomes PROD.
            prefs.contentServerType = when (appPref.getString("dev_content_server", "")) {
                "0" -> ContentServerType.PROD
                "1" -> ContentServerType.STAGING
                "2" -> ContentServerType.SPECIAL
                "3" -> ContentServerType.TEMPLATE
                "4" -> ContentServerType.DEV
                else -> ContentServerType.PROD
            }

            // The old voice is matched by its stored label; a missing or unknown label becomes
            // MALE.
            prefs.audioVoice = when (appPref.getString("audio_voice", "")) {
                "Text-to-speech" -> AudioPlaybackVoiceType.TEXT_TO_SPEECH
                "Male" -> AudioPlaybackVoiceType.MALE
                "Female" -> AudioPlaybackVoiceType.FEMALE
                else -> AudioPlaybackVoiceType.MALE
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to migrate old preferences")
        }
    }

    @VisibleForTesting
    internal suspend fun migrateFromGL4x() {
        Timber.w("===== START Migrating 4.x to 5.x =====")
        annotationRepository.getAnnotationCount()

        // Migrate userdata
        val userdataDirectory = File(application.filesDir, "userdata")
        val oldUserdataDatabaseFile = File(userdataDirectory, "userdata-0-0")
        if (oldUserdataDatabaseFile.exists()) {
            migrateUserdata4xTo5x(oldUserdataDatabaseFile)
        }

        // Removed data on version upgrade
        Timber.w("Cleaning up old files")
        LdsFileUtil.deleteQuietly(fileUtil.getDirectory("catalog"))
        LdsFileUtil.deleteQuietly(fileUtil.getDirectory("catalog-archive"))
        LdsFileUtil.deleteQuietly(fileUtil.getDirectory("content"))
        LdsFileUtil.deleteQuietly(fileUtil.getDirectory("thumb"))
        LdsFileUtil.deleteQuietly(fileUtil.getDirectory("feedback"))
        LdsFileUtil.deleteQuietly(fileUtil.getDirectory("tips"))
        LdsFileUtil.deleteQuietly(fileUtil.getDirectory("tips-archive"))

        LdsFileUtil.deleteQuietly(fileUtil.getDirectory("userdata"))

        migrateOldPrefs()

        prefs.resetRecentHighlights()
        // Setting this to false marks the initial content as not yet downloaded.
        prefs.initialContentDownloaded = false

        // fix selection highlights that were copied over
        fixSelectionHighlights()

        Timber.w("===== Migrating 4.x to 5.x END =====")
    }

    private fun migrateUserdata4xTo5x(oldUserdataDatabaseFile: File) {
        Timber.i("Migrating userdata from 4x To 5x... SUCCESS!")

        // Attaching the old file under OLD_USER_DB lets one SQL statement read old tables and
        // write new ones. The old catalog is optional: if it is missing or cannot be attached,
        // oldCatalogAttached stays false, locales are copied as empty strings and custom
        // collections are skipped.
        val userDatabase = userDataDatabaseWrapper.database
        userDatabase.attachDatabase(oldUserdataDatabaseFile.absolutePath, OLD_USER_DB)

        val oldCatalogFile = File(File(application.filesDir, "catalog"), "catalog")
        var oldCatalogAttached = false
        if (oldCatalogFile.exists()) {
            try {
                userDatabase.attachDatabase(oldCatalogFile.absolutePath, OLD_CATALOG_DB)
                oldCatalogAttached = true
            } catch (e: Exception) {
                Timber.e("Failed to attach old catalog for migrateUserdata4xTo5x(...)")
            }
        }

        // Annotations are copied before custom collections. The finally block detaches both
        // aliases, each in its own try, so a failed detach of one, such as the catalog alias when
        // it was never attached, still lets the other run.
        try {
            migrateUserdata4xTo5xAnnotations(userDatabase, oldCatalogAttached)
            migrateUserdata4xTo5xCustomCollections(userDatabase, oldCatalogAttached)
        } catch (e: Exception) {
            Timber.e(e, "FAILED to migrate userdata from 4x To 5x")
        } finally {
            try {
                userDatabase.detachDatabase(OLD_USER_DB)
            } catch (e: Exception) {
                Timber.e(e, "Failed to detach old userdatabase")
            }

            try {
                userDatabase.detachDatabase(OLD_CATALOG_DB)
            } catch (e: Exception) {
                Timber.e(e, "Failed to detach old catalog")
            }
        }
    }

    /**
     * Each table is copied with INSERT…SELECT, renaming _id to id, all inside one Room
     * transaction. A row-count mismatch throws, which rolls back every table copied so far, and
     * the catch then resets annotation sync prefs.
     */
    private fun migrateUserdata4xTo5xAnnotations(userDatabase: UserDataDatabase, oldCatalogAttached: Boolean) {
        try {
            Timber.i("Migrating 4x-5x annotations")
            val startTime = System.currentTimeMillis()
            userDatabase.runInTransaction {
                val userDatabaseSupport = userDatabase.openHelper
                val db = userDatabaseSupport.writableDatabase

                // The locale comes from the old catalog by joining language, item and
                // subitem_metadata on the annotation's doc_id. IFNULL gives '' when no row
                // matches, and without the catalog every locale is ''.
                db.execSQL("INSERT INTO annotation SELECT _id AS id, unique_id, content_version, device, source, status, doc_id, last_modified, citation, scope, ${
                    if (oldCatalogAttached) {
                        "IFNULL((SELECT iso639_3 FROM language JOIN item ON item.language_id = language._id JOIN subitem_metadata ON item._id = subitem_metadata.item_id WHERE doc_id = $OLD_USER_DB.annotation.doc_id),'')"
                    } else {
                        "''"
                    }
                } AS locale FROM $OLD_USER_DB.annotation", emptyArray<Any>())
                // The check assumes each new table was empty before its insert; any existing rows
                // make the counts differ and abort the whole copy.
                assertTableRowCount(userDatabase, "annotation")

                db.execSQL("INSERT INTO bookmark SELECT _id AS id, annotation_id, paragraph_aid, `offset`, display_order, name, citation FROM $OLD_USER_DB.bookmark", emptyArray<Any>())
                assertTableRowCount(userDatabase, "bookmark")

                db.execSQL("INSERT INTO highlight SELECT _id AS id, annotation_id, paragraph_aid, offset_start, offset_end, color, style FROM $OLD_USER_DB.highlight", emptyArray<Any>())
                assertTableRowCount(userDatabase, "highlight")

                db.execSQL("INSERT INTO link SELECT _id AS id, annotation_id, name, doc_id, paragraph_aid, content_version, ${
                    if (oldCatalogAttached) {
                        "IFNULL((SELECT iso639_3 FROM language JOIN item ON item.language_id = language._id JOIN subitem_metadata ON item._id = subitem_metadata.item_id WHERE doc_id = $OLD_USER_DB.link.doc_id),'')"
                    } else {
                        "''"
                    }
                } AS locale FROM $OLD_USER_DB.link", emptyArray<Any>())
                assertTableRowCount(userDatabase, "link")

                db.execSQL("INSERT INTO tag SELECT _id AS id, annotation_id, name FROM $OLD_USER_DB.tag", emptyArray<Any>())
                assertTableRowCount(userDatabase, "tag")

                db.execSQL("INSERT INTO note SELECT _id AS id, annotation_id, title, content FROM $OLD_USER_DB.note", emptyArray<Any>())
                assertTableRowCount(userDatabase, "note")

                db.execSQL("INSERT INTO notebook SELECT _id AS id, unique_id, name, description, status, last_modified FROM $OLD_USER_DB.notebook", emptyArray<Any>())
                assertTableRowCount(userDatabase, "notebook")

                db.execSQL("INSERT INTO notebook_annotation SELECT _id AS id, notebook_id, annotation_id, display_order, unique_annotation_id FROM $OLD_USER_DB.notebook_annotation", emptyArray<Any>())
                assertTableRowCount(userDatabase, "notebook_annotation")
            }
            Timber.i("Migrating 4x-5x annotations... OK  (${System.currentTimeMillis() - startTime}ms)")
        } catch (e: Exception) {
            Timber.e(e, "Failed to migrate 4x to 5x annotations")
            prefs.resetAnnotationSyncPrefs()
        } finally {
            // Runs even after a successful copy, so annotation sync prefs are also reset whenever
            // the old catalog was not attached.
            if (!oldCatalogAttached) {
                Timber.e("Could not attach old catalog... forcing sync of all annotations")
                prefs.resetAnnotationSyncPrefs()
            }
        }
    }

    private fun migrateUserdata4xTo5xCustomCollections(userDatabase: UserDataDatabase, oldCatalogAttached: Boolean) {
        // Collection items are resolved through the old catalog's item table, so without it
        // nothing from this step is copied.
        if (!oldCatalogAttached) {
            Timber.e("Could not migrate 4x userdata custom collections and screens because could not attach old catalog")
            return
        }

        try {
            Timber.i("Migrating 4x-5x custom collections")

            userDatabase.runInTransaction {
                val userDatabaseSupport = userDatabase.openHelper
                val db = userDatabaseSupport.writableDatabase

                db.execSQL("INSERT INTO custom_collection SELECT _id AS id, unique_id, title, order_position, created, last_modified FROM $OLD_USER_DB.custom_collection", emptyArray<Any>())
                assertTableRowCount(userDatabase, "custom_collection")

                // The inner join drops items whose external id is absent from the old catalog.
                // Example: 5 old items with 1 unmatched insert 4 rows, the count check sees 5
                // against 4 and throws, and both collection tables roll back. The external id is
                // kept in old_item_external_id while item_id is left as ''.
                db.execSQL("INSERT INTO custom_collection_item SELECT oci._id AS id, oi.language_id AS language_id, catalog_item_external_id AS old_item_external_id, '' AS item_id, custom_collection_id, order_position, oi.title AS title, oi.item_cover_renditions AS item_cover_renditions FROM $OLD_USER_DB.custom_collection_item oci JOIN $OLD_CATALOG_DB.item oi ON oi.external_id = oci.catalog_item_external_id", emptyArray<Any>())
                assertTableRowCount(userDatabase, "custom_collection_item")

                Timber.i("Migrating 4x-5x custom collections... OK")
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to migrate 4x to 5x custom collections")
        }
    }

    /**
     * Compares the row count of the table in the main database with the same table under the
     * OLD_USER_DB alias. Example: OLD 120 and NEW 118 throws IllegalStateException; equal counts
     * are only logged.
     */
    private fun assertTableRowCount(database: RoomDatabase, tableName: String) {
        val newTableCount = database.findTableRowCount(tableName)
        val oldTableCount = database.findTableRowCount("$OLD_USER_DB.$tableName")
        if (newTableCount != oldTableCount) {
            val message = "Row count check FAILURE. For table [$tableName] OLD: [$oldTableCount]  NEW: [$newTableCount]"
            Timber.e(message)
            throw IllegalStateException(message)
        } else {
            Timber.i("Row count check for table [$tableName] OK (count: [$newTableCount])")
        }
    }

    companion object {
        /**
         * These aliases are used by ATTACH, as schema prefixes in the copy SQL and by DETACH, so
         * all three must use the same names.
         */
        private const val OLD_USER_DB = "olduserdata"
        private const val OLD_CATALOG_DB = "oldcatalog"
    }
}
