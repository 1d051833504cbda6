/*
 * Empty type that the Hilt base fragment casts its component to on first attach.
 */
package org.valnoria.ldssa.ux.aisearchassistant.history;

public interface AiSearchAssistantHistoryFragment_GeneratedInjector {
}
