/*
 * Type the Hilt component is cast to on attach; it declares no methods.
 */
package org.valnoria.ldssa.ux.imageoftheweek.recentimages;

public interface RecentImagesFragment_GeneratedInjector {
}
