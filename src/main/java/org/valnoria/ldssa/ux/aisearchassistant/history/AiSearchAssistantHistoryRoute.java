package org.valnoria.ldssa.ux.aisearchassistant.history;

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute;

public final class AiSearchAssistantHistoryRoute extends SimpleNavFragmentRoute {
    /**
     * One shared instance, so callers reuse this route object instead of building new ones.
     */
    public static final AiSearchAssistantHistoryRoute INSTANCE = new AiSearchAssistantHistoryRoute("ai-search-assistant-history");

    public AiSearchAssistantHistoryRoute(String route) {
        super(route);
    }
}
