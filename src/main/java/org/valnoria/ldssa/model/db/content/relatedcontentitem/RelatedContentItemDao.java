/*
 * Declares RelatedContentItemDao as an interface containing no methods to implement.
 */
package org.valnoria.ldssa.model.db.content.relatedcontentitem;

public interface RelatedContentItemDao {
}
