/*
 * Interface that the Hilt component is cast to in the PDF viewer fragment's onAttach; it declares
 * no members.
 */
package org.valnoria.ldssa.ux.patriarchalblessing.pdfviewer;

public interface PatriarchalBlessingPdfViewerFragment_GeneratedInjector {
}
