/*
 * Declares RelatedAudioItemDao as an interface containing no methods to implement.
 */
package org.valnoria.ldssa.model.db.content.relatedaudioitem;

public interface RelatedAudioItemDao {
}
