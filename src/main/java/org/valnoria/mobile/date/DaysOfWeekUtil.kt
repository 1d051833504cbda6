package org.valnoria.mobile.date

/**
 * The same helper as the commons DaysOfWeekUtil.
 */
typealias DaysOfWeekUtil = org.valdaza.mobile.commons.date.DaysOfWeekUtil
