/*
 * Declares SpeakerDao as an interface that carries no methods at all.
 */
package org.valnoria.ldssa.model.db.catalog.speaker;

public interface SpeakerDao {
}
