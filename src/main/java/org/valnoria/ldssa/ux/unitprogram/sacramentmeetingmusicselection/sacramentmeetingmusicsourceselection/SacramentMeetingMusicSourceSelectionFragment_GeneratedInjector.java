/*
 * Empty injector type that the source selection fragment's component is cast to.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection;

public interface SacramentMeetingMusicSourceSelectionFragment_GeneratedInjector {
}
