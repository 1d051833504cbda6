package org.valnoria.ldssa.startup

import org.valnoria.mobile.about.model.webservice.endoflife.MobileCdnService

/**
 * The start-up's end-of-life check: the mobile CDN's end-of-life service at [baseUrl].
 */
class EndOfLifeUtil(baseUrl: String) {
    val mobileCdnService = MobileCdnService(baseUrl)
}
