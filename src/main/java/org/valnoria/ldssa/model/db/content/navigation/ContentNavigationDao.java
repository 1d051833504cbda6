/*
 * Declares ContentNavigationDao as an interface that defines no methods for implementers.
 */
package org.valnoria.ldssa.model.db.content.navigation;

public interface ContentNavigationDao {
}
