/*
 * Declares RelatedVideoItemDao as an interface with no methods declared in it.
 */
package org.valnoria.ldssa.model.db.content.relatedvideoitem;

public interface RelatedVideoItemDao {
}
