/*
 * Declares StopWordDao as an interface whose body holds no methods.
 */
package org.valnoria.ldssa.model.db.catalog.stopword;

public interface StopWordDao {
}
