package org.valnoria.ldssa.ux.content

/**
 * What the content directory screen shows: the plain directory, the music directory, or the
 * topics-and-questions directory with its category tabs. ContentDirectoryContent picks the child
 * screen by ordinal (1 music, 2 categories), so the order is fixed.
 */
enum class ContentViewType {
    DEFAULT,
    MUSIC,
    TOPICS_AND_QUESTIONS,
}
