/*
 * Type-safe Ktor resource routes for sending email, nested under a root resource at "/".
 */
package org.valnoria.mobile.about.model.webservice.email

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Resource("/")
@Serializable
object EmailResource {
    @Resource("/sendAdHoc")
    @Serializable
    class Message(val parent: EmailResource = EmailResource) {
    }

    @Resource("/sendAdHoc/attachments")
    @Serializable
    class MessageWithAttachment(val parent: EmailResource = EmailResource) {
    }
}
