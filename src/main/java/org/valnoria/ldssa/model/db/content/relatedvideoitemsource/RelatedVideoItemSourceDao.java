/*
 * Declares RelatedVideoItemSourceDao as an interface with no methods declared in it.
 */
package org.valnoria.ldssa.model.db.content.relatedvideoitemsource;

public interface RelatedVideoItemSourceDao {
}
