/*
 * Declares SpeakerSubitemDao as an interface that carries no methods at all.
 */
package org.valnoria.ldssa.model.db.catalog.speakersubitem;

public interface SpeakerSubitemDao {
}
