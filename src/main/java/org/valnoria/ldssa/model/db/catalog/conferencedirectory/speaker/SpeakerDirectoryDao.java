package org.valnoria.ldssa.model.db.catalog.conferencedirectory.speaker;

/**
 * Declares no methods; implementers take on no required members.
 */
public interface SpeakerDirectoryDao
{
}
