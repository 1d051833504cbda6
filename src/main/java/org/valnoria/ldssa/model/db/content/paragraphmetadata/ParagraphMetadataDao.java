/*
 * Declares ParagraphMetadataDao as an interface containing no methods to implement.
 */
package org.valnoria.ldssa.model.db.content.paragraphmetadata;

public interface ParagraphMetadataDao {
}
