/*
 * Empty injector type that the admin fragment's component is cast to.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection;

public interface SacramentMeetingMusicAdminFragment_GeneratedInjector {
}
