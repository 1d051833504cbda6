package org.valnoria.mobile.log

/**
 * The same exception as the commons CrashLogException: logged to mark a report as a crash log.
 */
typealias CrashLogException = org.valdaza.mobile.commons.log.CrashLogException
