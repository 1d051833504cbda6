@file:JvmName("DatabasePathsKt")

package io.ktor.http

import android.content.Context
import io.reactivex.Observable
import okio.Path
import okio.Path.Companion.toOkioPath
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import java.io.File

/*
 * The paths of the program's downloaded databases (catalog, content and search, one per language
 * or item), merged by R8 into ktor's ContentTypesKt; they stand here under a name of their own.
 */

fun getCatalogDatabasePath(lang: LocaleIso3): Path =
    getDatabaseDirPath().resolve("catalog-${lang.value}.db")

fun getContentDatabasePath(itemId: ItemId): Path =
    getDatabaseDirPath().resolve("content-${itemId.value}.db")

fun getDatabaseDirPath(): Path {
    val application: Context = Observable.application
        ?: throw UninitializedPropertyAccessException("lateinit property application has not been initialized")
    // The file need not exist; only its parent directory is used, and that parent is shared by the
    // catalog, content and search databases.
    val databasePath: File = application.getDatabasePath("placeholder")
    return checkNotNull(databasePath.toOkioPath().parent) { "Database path is null" }
}

fun getSearchDatabasePath(lang: LocaleIso3): Path =
    getDatabaseDirPath().resolve("search-${lang.value}.db")
