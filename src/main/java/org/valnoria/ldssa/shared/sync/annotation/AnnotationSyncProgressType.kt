package org.valnoria.ldssa.shared.sync.annotation

/**
 * The stages of an annotation sync, in the order they run.
 */
enum class AnnotationSyncProgressType {
    GATHERING_CHANGES,
    PROCESSING_CHANGES,
    SEND_CHANGES,
    RECEIVE_UPDATE_LIST,
    SEND_UPDATE_REQUEST,
    RECEIVE_CHANGES,
    FINISHED,
}
