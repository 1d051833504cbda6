package org.valdaza.mobile.commons.util

/**
 * The same helper as org.valnoria.mobile.util.EncryptUtil.
 */
typealias EncryptUtil = org.valnoria.mobile.util.EncryptUtil
