/*
 * Declares ItemMediaDao as an interface with no methods for implementers.
 */
package org.valnoria.ldssa.model.db.catalog.itemmedia;

public interface ItemMediaDao {
}
