/*
 * Empty interface that the fragment's generated component is cast to.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.topic;

public interface SacramentMeetingMusicTopicFragment_GeneratedInjector {
}
