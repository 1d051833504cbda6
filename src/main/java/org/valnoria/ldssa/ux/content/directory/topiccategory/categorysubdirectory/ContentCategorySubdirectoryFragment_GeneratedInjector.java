package org.valnoria.ldssa.ux.content.directory.topiccategory.categorysubdirectory;

/**
 * Marker interface with no members; the Hilt base class casts its generated component to it during
 * attach.
 */
public interface ContentCategorySubdirectoryFragment_GeneratedInjector {
}
