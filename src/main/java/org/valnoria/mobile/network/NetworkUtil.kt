package org.valnoria.mobile.network

/**
 * The same class as the commons NetworkUtil, which the Hilt component provides.
 */
typealias NetworkUtil = org.valdaza.mobile.commons.network.NetworkUtil
