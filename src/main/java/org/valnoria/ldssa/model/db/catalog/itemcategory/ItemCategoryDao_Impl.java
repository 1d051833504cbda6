/*
 * Supplies a final class implementing ItemCategoryDao, with no members of its own.
 */
package org.valnoria.ldssa.model.db.catalog.itemcategory;

public final class ItemCategoryDao_Impl implements ItemCategoryDao {
}
