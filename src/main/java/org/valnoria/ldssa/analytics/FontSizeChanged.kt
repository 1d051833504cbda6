package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics

data object FontSizeChanged : Analytic(
    name = "Font Size Changed",
    scopeLevel = LDSAnalytics.ScopeLevel.BUSINESS
) {
    fun createAttributes(
        type: DisplayOptions.ContentType,
        size: FontSize,
        magnificationLevel: Float? = null,
    ) = hashMapOf(
        "Content Type" to type.value,
        "Size" to size.value
    ).apply {
        // The Magnification Level key is added only when a level is given, so a null level omits
        // it entirely. For example, 1.5f becomes "1.5".
        magnificationLevel?.let {
            put("Magnification Level", it.toString())
        }
    }

    enum class FontSize(val value: String) {
        DECREASE("Decrease"),
        INCREASE("Increase"),
        RESET("Reset"),
    }
}
