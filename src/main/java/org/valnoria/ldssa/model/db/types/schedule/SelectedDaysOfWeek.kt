package org.valnoria.ldssa.model.db.types.schedule

/**
 * The days of the week a study plan schedule or reminder is set for; the same class the shared database stores.
 */
typealias SelectedDaysOfWeek = org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
