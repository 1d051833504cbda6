package org.valnoria.ldssa.shared.model.db.content.category

import androidx.room.RoomDatabase
import org.valnoria.ldssa.shared.model.db.util.queryList
import org.valnoria.ldssa.shared.model.domain.CategoryId

/**
 * The queries of the Category table, which CategoryDao_Impl runs against its database. The
 * subitems of a category are the CategorySubitem rows whose categoryId is the category's id.
 */
abstract class CategoryDao(private val __db: RoomDatabase) {
    /** The categories that hold subitems, by name, each with its number of subitems. */
    suspend fun getAllCategoriesWithSubitemCount(): List<CategoryWithSubitemCount> =
        __db.queryList(
            "SELECT Category.id, Category.name, COUNT(CategorySubitem.subitemId) FROM Category JOIN CategorySubitem ON CategorySubitem.categoryId = Category.id GROUP BY Category.id ORDER BY Category.name COLLATE NOCASE",
        ) {
            CategoryWithSubitemCount(CategoryId(it.getLong(0)), it.getText(1), it.getLong(2))
        }
}
