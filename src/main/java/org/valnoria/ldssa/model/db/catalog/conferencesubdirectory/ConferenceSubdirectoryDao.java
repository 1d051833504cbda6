/*
 * Declares ConferenceSubdirectoryDao as an interface with no methods at all.
 */
package org.valnoria.ldssa.model.db.catalog.conferencesubdirectory;

public interface ConferenceSubdirectoryDao {
}
