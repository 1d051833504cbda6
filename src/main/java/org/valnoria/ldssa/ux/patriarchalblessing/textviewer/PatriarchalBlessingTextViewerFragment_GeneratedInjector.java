/*
 * Declares an empty interface, so any type extending it gains no methods.
 */
package org.valnoria.ldssa.ux.patriarchalblessing.textviewer;

public interface PatriarchalBlessingTextViewerFragment_GeneratedInjector {

}
