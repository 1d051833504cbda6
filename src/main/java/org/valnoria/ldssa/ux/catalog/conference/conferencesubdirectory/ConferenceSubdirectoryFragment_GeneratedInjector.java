/*
 * Empty interface that the fragment base class casts its component to.
 */
package org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory;

public interface ConferenceSubdirectoryFragment_GeneratedInjector {
}
