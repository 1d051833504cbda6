package org.valnoria.ldssa.ux.unitprogram.sacramentmeetinghymnsviewall;

/**
 * Empty type, used only as a cast target for SacramentMeetingHymnsViewAllFragment's component.
 */
public interface SacramentMeetingHymnsViewAllFragment_GeneratedInjector {
}
