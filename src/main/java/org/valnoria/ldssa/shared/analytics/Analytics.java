package org.valnoria.ldssa.shared.analytics;

import org.valdaza.mobile.analytics.AnalyticEvent;

/**
 * The app's analytics: events and screens go to every reporting backend that is switched on.
 */
public interface Analytics {

    void setChurchAccountId(String churchAccountId);

    void logAnalytic(AnalyticEvent analyticEvent);

    void logScreen(String screenName);
}
