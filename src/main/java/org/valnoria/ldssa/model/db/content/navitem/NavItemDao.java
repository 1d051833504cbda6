/*
 * Declares NavItemDao as an interface that defines no methods for implementers.
 */
package org.valnoria.ldssa.model.db.content.navitem;

public interface NavItemDao {
}
