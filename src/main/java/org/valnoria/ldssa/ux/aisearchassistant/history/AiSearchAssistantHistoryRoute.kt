/*
 * Names the AI search assistant history route, a fixed path with no arguments.
 */
package org.valnoria.ldssa.ux.aisearchassistant.history

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object AiSearchAssistantHistoryRoute : SimpleNavFragmentRoute("ai-search-assistant-history")
