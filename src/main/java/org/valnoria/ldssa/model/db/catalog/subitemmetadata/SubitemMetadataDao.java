/*
 * Declares SubitemMetadataDao as an interface whose body holds no methods.
 */
package org.valnoria.ldssa.model.db.catalog.subitemmetadata;

public interface SubitemMetadataDao {
}
