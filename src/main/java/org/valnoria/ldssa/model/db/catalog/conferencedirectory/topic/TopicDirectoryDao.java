/*
 * Declares TopicDirectoryDao as an interface with no methods at all.
 */
package org.valnoria.ldssa.model.db.catalog.conferencedirectory.topic;

public interface TopicDirectoryDao {
}
