/*
 * Data access interface for DownloadedMusicXml rows; it declares no methods at all.
 */
package org.valnoria.ldssa.model.db.gl.downloadedmusicxml;

public interface DownloadedMusicXmlDao {
}
