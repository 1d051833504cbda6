/*
 * Declares NavSectionDao as an interface that defines no methods for implementers.
 */
package org.valnoria.ldssa.model.db.content.navsection;

public interface NavSectionDao {
}
