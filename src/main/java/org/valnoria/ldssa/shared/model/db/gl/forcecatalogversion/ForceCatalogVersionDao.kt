package org.valnoria.ldssa.shared.model.db.gl.forcecatalogversion

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.db.banner.banner.BannerDaoConnectionFunction
import org.valnoria.ldssa.shared.model.db.util.execute
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

/**
 * The queries and writes of the ForceCatalogVersion table (a developer's override of the catalog
 * version to install, per locale and role catalog; the core catalog has the empty name), which
 * ForceCatalogVersionDao_Impl runs against its database.
 */
abstract class ForceCatalogVersionDao(private val __db: RoomDatabase) {
    suspend fun insert(forceCatalogVersion: ForceCatalogVersion): Unit = performSuspending(__db, false, true) { _connection ->
        (this as ForceCatalogVersionDao_Impl).__insertAdapterOfForceCatalogVersion.insert(_connection, forceCatalogVersion)
    }

    suspend fun findForceVersion(locale: LocaleIso3, roleCatalogName: String): String? =
        performSuspending(__db, true, false, BannerDaoConnectionFunction(locale, roleCatalogName, 1)) as String?

    /** The forced version of the locale's core catalog. */
    suspend fun getForceCoreVersion(locale: LocaleIso3): String? = findForceVersion(locale, "")

    suspend fun deleteByLocaleAndName(locale: LocaleIso3, roleCatalogName: String) {
        performSuspending(__db, false, true, BannerDaoConnectionFunction(locale, roleCatalogName, 2))
    }

    suspend fun deleteByLocale(locale: LocaleIso3) {
        __db.execute("DELETE FROM ForceCatalogVersion WHERE locale = ?") { it.bindText(1, locale.value) }
    }

    /** The forced version of the locale's catalog with this name (the core catalog by default). */
    suspend fun findForceCoreVersion(locale: LocaleIso3, roleCatalogName: String = ""): String? = findForceVersion(locale, roleCatalogName)
}
