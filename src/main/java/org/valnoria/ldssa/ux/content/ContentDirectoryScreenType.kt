package org.valnoria.ldssa.ux.content

/**
 * The kind of content directory screen: a plain directory, a music directory, its number or
 * alphabetical order, or topics and questions.
 */
enum class ContentDirectoryScreenType {
    DEFAULT,
    MUSIC,
    ORDER_123,
    ORDER_ABC,
    TOPICS_AND_QUESTIONS,
}
