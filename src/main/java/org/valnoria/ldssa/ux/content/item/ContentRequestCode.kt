package org.valnoria.ldssa.ux.content.item

/** The request codes of the content screen's activity results; a code is the constant's ordinal. */
enum class ContentRequestCode {
    REQUEST_UNKNOWN,
    REQUEST_HIGHLIGHT,
    REQUEST_HIGHLIGHT_COLOR,
    REQUEST_ANNOTATION_EDIT,
    REQUEST_ANNOTATION_LINK_EDIT,
    REQUEST_ANNOTATION_NOTEBOOK_SELECTION,
    REQUEST_ANNOTATION_TAG_SELECTION,
}
