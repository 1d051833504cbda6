/*
 * Declares ItemCategoryDao as an interface that currently requires no methods.
 */
package org.valnoria.ldssa.model.db.catalog.itemcategory;

public interface ItemCategoryDao {
}
