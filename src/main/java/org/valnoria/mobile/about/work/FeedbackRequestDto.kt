/*
 * Holds one feedback message request for kotlinx serialization; fromPersonal and attachments
 * default to empty, and every other field must be given.
 */
package org.valnoria.mobile.about.work

import kotlinx.serialization.Serializable

@Serializable
data class FeedbackRequestDto constructor(
    val email: String,
    val fromAddress: String,
    val bounceBack: String,
    val replyTo: String,
    val subject: String,
    val html: String,
    val text: String,
    val fromPersonal: String = "",
    val attachments: Map<String, String> = emptyMap(),
    val senderAddress: String,
    val senderPersonal: String
)
