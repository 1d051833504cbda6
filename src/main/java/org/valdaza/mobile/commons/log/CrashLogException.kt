/*
 * Unchecked exception whose message defaults to empty when none is given.
 */
package org.valdaza.mobile.commons.log

class CrashLogException(message: String = "") : RuntimeException(message)
