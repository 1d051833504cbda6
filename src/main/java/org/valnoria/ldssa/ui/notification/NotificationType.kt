package org.valnoria.ldssa.ui.notification

/**
 * The notification types are defined once, in the shared domain model.
 */
typealias NotificationType = org.valnoria.ldssa.shared.model.domain.type.notification.NotificationType
