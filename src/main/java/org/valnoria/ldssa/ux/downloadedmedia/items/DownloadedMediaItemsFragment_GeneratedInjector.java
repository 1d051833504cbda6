/*
 * Empty interface that the Hilt component is cast to when the items fragment is injected.
 */
package org.valnoria.ldssa.ux.downloadedmedia.items;

public interface DownloadedMediaItemsFragment_GeneratedInjector {
}
