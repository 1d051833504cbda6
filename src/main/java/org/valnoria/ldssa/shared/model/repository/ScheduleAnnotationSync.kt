package org.valnoria.ldssa.shared.model.repository

/**
 * Schedules the annotation sync, for repositories whose changes must reach the annotation service.
 */
typealias ScheduleAnnotationSync = () -> Unit
