package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

data object State : Analytic("Notifications State", ScopeLevel.BUSINESS) {
    /**
     * Capitalized "True"/"False", unlike Performed, which uses Boolean.toString() ("true").
     */
    fun getValueStringForAnalytic(value: Boolean): String =
        if (value) "True" else "False"
}
