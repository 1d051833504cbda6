/*
 * Data access interface for DownloadedCatalog rows; it declares no methods at all.
 */
package org.valnoria.ldssa.model.db.gl.downloadedcatalog;

public interface DownloadedCatalogDao {
}
