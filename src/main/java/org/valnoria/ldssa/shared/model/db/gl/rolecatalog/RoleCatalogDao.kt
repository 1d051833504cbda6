package org.valnoria.ldssa.shared.model.db.gl.rolecatalog

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.db.banner.banner.BannerDaoConnectionFunction
import org.valnoria.ldssa.shared.model.db.util.execute
import org.valnoria.ldssa.shared.model.db.util.queryList
import org.valnoria.ldssa.shared.model.db.util.queryOne
import org.valnoria.ldssa.shared.model.db.util.textOrNull
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.RoleCatalogId

/**
 * The queries and writes of the RoleCatalog table (the role-based catalogs of each locale, with
 * their download server, installed version and whether they are installed), which
 * RoleCatalogDao_Impl runs against its database. A catalog is found by locale and name. The
 * look-ups by locale and name run through the merged BannerDaoConnectionFunction (branches 3 to 7).
 */
@Suppress("UNCHECKED_CAST")
abstract class RoleCatalogDao(private val __db: RoomDatabase) {
    suspend fun insert(roleCatalog: RoleCatalog): Unit = performSuspending(__db, false, true) { _connection ->
        (this as RoleCatalogDao_Impl).__insertAdapterOfRoleCatalog.insert(_connection, roleCatalog)
    }

    suspend fun isInstalled(locale: LocaleIso3, name: String): Boolean =
        performSuspending(__db, true, false, BannerDaoConnectionFunction(locale, name, 3)) as Boolean

    suspend fun deleteByName(locale: LocaleIso3, name: String) {
        performSuspending(__db, false, true, BannerDaoConnectionFunction(locale, name, 4))
    }

    suspend fun delete(locale: LocaleIso3, name: String) {
        performSuspending(__db, false, true, BannerDaoConnectionFunction(locale, name, 4))
    }

    suspend fun findVersion(locale: LocaleIso3, name: String): String? =
        performSuspending(__db, true, false, BannerDaoConnectionFunction(locale, name, 5)) as String?

    suspend fun findByLocaleAndName(locale: LocaleIso3, name: String): RoleCatalog? =
        performSuspending(__db, true, false, BannerDaoConnectionFunction(locale, name, 6)) as RoleCatalog?

    suspend fun findBaseUrl(locale: LocaleIso3, name: String): String? =
        performSuspending(__db, true, false, BannerDaoConnectionFunction(locale, name, 7)) as String?

    /** The base url of the catalog's download server (the callers add the path they need). */
    suspend fun findSocketUrl(locale: LocaleIso3, name: String): String? = findBaseUrl(locale, name)

    suspend fun deleteByLocale(locale: LocaleIso3) {
        __db.execute("DELETE FROM RoleCatalog WHERE locale = ?") { it.bindText(1, locale.value) }
    }

    suspend fun deleteAll() {
        __db.execute("DELETE FROM RoleCatalog")
    }

    /** The names of the installed catalogs of the locale. */
    suspend fun getAllRoleCatalogNamesForLocale(locale: LocaleIso3): List<String> =
        __db.queryList("SELECT name FROM RoleCatalog WHERE locale = ? AND installed = 1", { it.bindText(1, locale.value) }) { it.getText(0) }

    suspend fun getAllInstalledNames(locale: LocaleIso3): List<String> = getAllRoleCatalogNamesForLocale(locale)

    suspend fun disableRoleCatalog(locale: LocaleIso3, name: String) {
        __db.execute("UPDATE RoleCatalog SET installed = 0 WHERE locale = ? AND name = ?") {
            it.bindText(1, locale.value)
            it.bindText(2, name)
        }
    }

    /** Records [version] as the catalog's installed version and marks it installed. */
    suspend fun updateRoleCatalogStatus(locale: LocaleIso3, name: String, version: String) {
        __db.execute("UPDATE RoleCatalog SET version = ?, installed = 1 WHERE locale = ? AND name = ?") {
            it.bindText(1, version)
            it.bindText(2, locale.value)
            it.bindText(3, name)
        }
    }

    suspend fun roleCatalogExists(locale: LocaleIso3, name: String): Boolean =
        (__db.queryOne("SELECT count(1) FROM RoleCatalog WHERE locale = ? AND name = ?", {
            it.bindText(1, locale.value)
            it.bindText(2, name)
        }) { it.getLong(0) } ?: 0L) > 0L

    /** The catalog's version, which is the update date its server gave it. */
    suspend fun getRoleCatalogUpdateDate(locale: LocaleIso3, name: String): String? = findVersion(locale, name)

    suspend fun findInstalledByLocale(locale: LocaleIso3): List<RoleCatalog> =
        __db.queryList("SELECT id, locale, name, baseUrl, catalogItemSourceType, version, installed FROM RoleCatalog WHERE locale = ? AND installed = 1", { it.bindText(1, locale.value) }) {
            RoleCatalog(
                id = RoleCatalogId(it.getText(0)),
                locale = LocaleIso3(it.getText(1)),
                name = it.getText(2),
                baseUrl = it.getText(3),
                catalogItemSourceType = RoleCatalogDao_Impl.__CatalogItemSourceType_stringToEnum(it.getText(4)),
                version = it.textOrNull(5),
                installed = it.getLong(6) != 0L,
            )
        }
}
