/*
 * Declares ContentMetaDataDao as an interface with an empty body, no methods.
 */
package org.valnoria.ldssa.model.db.content.contentmetadata;

public interface ContentMetaDataDao {
}
