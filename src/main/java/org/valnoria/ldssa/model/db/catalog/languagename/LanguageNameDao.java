/*
 * Declares LanguageNameDao as an interface with no methods for implementers.
 */
package org.valnoria.ldssa.model.db.catalog.languagename;

public interface LanguageNameDao {
}
