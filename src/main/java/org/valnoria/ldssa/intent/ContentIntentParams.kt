package org.valnoria.ldssa.intent

/** What the old screens pass to [InternalIntents.showContent]: the screen, language, item and subitem to open. */
data class ContentIntentParams(
    val screenId: String,
    val languageId: Long,
    val itemId: String,
    val subitemId: String,
    val scrollToParagraphAid: String? = null,
)
