/*
 * Acts as a function object that builds one of four Room databases, chosen by an integer id fixed
 * at construction. invoke asks Room to find and instantiate the generated implementation class for
 * that database. The companion holds one shared factory per id, ready to pass wherever a () ->
 * RoomDatabase is expected.
 */
package org.valnoria.ldssa.shared.model.db

import androidx.room.RoomDatabase
import androidx.room.util.findAndInstantiateDatabaseImpl

import org.valnoria.ldssa.shared.model.db.catalog.CatalogDatabase
import org.valnoria.ldssa.shared.model.db.content.ContentDatabase
import org.valnoria.ldssa.shared.model.db.helptips.HelpTipsDatabase
import org.valnoria.ldssa.shared.model.db.search.SearchDatabase

class DatabaseBuilderFactory(
    private val classId: Int
) : () -> RoomDatabase {

    override fun invoke(): RoomDatabase {
        // Any id other than 0, 1 or 2 falls to HelpTipsDatabase, so HELP_TIPS with 3 behaves like
        // any other unmatched id. Each invoke call makes a new instance.
        return when (classId) {
            0 -> findAndInstantiateDatabaseImpl(SearchDatabase::class.java)
            1 -> findAndInstantiateDatabaseImpl(CatalogDatabase::class.java)
            2 -> findAndInstantiateDatabaseImpl(ContentDatabase::class.java)
            else -> findAndInstantiateDatabaseImpl(HelpTipsDatabase::class.java)
        }
    }

    /**
     * Each constant fixes the id that invoke switches on.
     */
    companion object {
        @JvmField
        val SEARCH = DatabaseBuilderFactory(0)
        @JvmField
        val CATALOG = DatabaseBuilderFactory(1)
        @JvmField
        val CONTENT = DatabaseBuilderFactory(2)
        @JvmField
        val HELP_TIPS = DatabaseBuilderFactory(3)
    }
}
