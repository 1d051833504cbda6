/*
 * Empty interface that the Hilt component is cast to when this fragment is injected.
 */
package org.valnoria.ldssa.ux.downloadedmedia;

public interface DownloadedMediaFragment_GeneratedInjector {
}
