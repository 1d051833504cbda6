/*
 * Empty marker type; the Hilt component is cast to it during attach.
 */
package org.valnoria.ldssa.ux.aisearchassistant;

public interface AiSearchAssistantFragment_GeneratedInjector {
}
