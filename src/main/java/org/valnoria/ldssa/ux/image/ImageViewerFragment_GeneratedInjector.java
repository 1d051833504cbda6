/*
 * Type the Hilt component is cast to on attach; it declares no methods.
 */
package org.valnoria.ldssa.ux.image;

public interface ImageViewerFragment_GeneratedInjector {
}
