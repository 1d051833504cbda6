/*
 * Request body for content: group, link, locale, metadata and text, all optional and null by
 * default.
 */
package org.valnoria.pds.model.webservice.content.dto

import org.valnoria.pds.model.webservice.common.type.ContentGroup

class DtoContentRequest(

    val contentGroup: ContentGroup? = null,

    val contentLink: String? = null,

    val locale: String? = null,

    val metaData: String? = null,

    val textContent: String? = null
)
