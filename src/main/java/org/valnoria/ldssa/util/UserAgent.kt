package org.valnoria.ldssa.util
/*
 * The program's user agent as its service clients name it under this package. The agent is built
 * in org.valnoria.mobile.network (UserAgentUtil); this hands on to it.
 */

/** The user agent that the program sends with its requests. */
fun createUserAgent(): String = org.valnoria.mobile.network.createUserAgent()
