/*
 * Wraps one okio Path as a value whose equality and hash follow that path, and reports a fixed
 * page 0 that no field stores.
 */
package org.valnoria.ldssa.ux.content.item.pdf;

import okio.Path;

public final class PdfPageData {
    public final Path pdfFile;

    public PdfPageData(Path path) {
        this.pdfFile = path;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PdfPageData)) {
            return false;
        }
        return this.pdfFile.equals(((PdfPageData) obj).pdfFile);
    }

    public final int hashCode() {
        // Equals 31 times the path hash plus the constant page 0, so a path hash of 5 gives 155.
        return this.pdfFile.hashCode() * 31;
    }

    public final String toString() {
        return "PdfPageData(pdfFile=" + this.pdfFile + ", page=0)";
    }
}
