package org.valnoria.ldssa.analytics

import org.valnoria.ldssa.analytics.Analytic.Notifications.Type
import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

data object Tapped : Analytic("Notification Tapped", ScopeLevel.BUSINESS) {
    object Attribute {
        const val Type = "Type"
        const val Title = "Title"
        const val Uri = "URI"
    }

    /**
     * Type is always present; empty title or URI omits the key instead of storing "".
     */
    fun createAttributes(type: Type, title: String, uri: String) = hashMapOf(Attribute.Type to type.value).apply {
        if (title.isNotEmpty()) {
            put(Attribute.Title, title)
        }
        if (uri.isNotEmpty()) {
            put(Attribute.Uri, uri)
        }
    }

}
