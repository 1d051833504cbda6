/*
 * Data access interface for DownloadedItem rows; it declares no methods at all.
 */
package org.valnoria.ldssa.model.db.gl.downloadeditem;

public interface DownloadedItemDao {
}
