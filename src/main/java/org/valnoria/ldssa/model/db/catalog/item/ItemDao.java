/*
 * Declares ItemDao as an interface that currently requires no methods.
 */
package org.valnoria.ldssa.model.db.catalog.item;

public interface ItemDao {
}
