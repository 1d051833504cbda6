// Stand-in of the about library's config server (the mobile CDN, AboutRemoteConfigServer, whose
// address is the system property "ldssa.server.aboutConfig.PROD") and of the feedback service it
// names, for runs and tests under Robolectric. It answers on the stand-in content server's address:
//   GET  /android/feedback/v1/feedback_prod.json     the feedback config: the feedback service's
//                                                    address ({"feedbackBaseUrl"}, this server's /feedback/)
//   GET  /legal/v2/legal.json                        the legal config: the terms of use and privacy
//                                                    policy with the dates they were updated, the copyright year
//   GET  /android/end-of-life/v1/end_of_life.json    the apps' end-of-life list (empty: no app is at its end)
//   POST /feedback/v2.0/rest/sendAdHoc[/attachments] a feedback message (FeedbackRequestDto's JSON), kept
// A message is taken only with a basic-auth account (which the stand-in does not check: it holds no
// list of accounts); without one it gets 401.
package org.valnoria.standin.server

import com.sun.net.httpserver.HttpExchange
import java.util.Collections
import org.json.JSONArray
import org.json.JSONObject

/** A feedback message received: its basic-auth header, whether it came with attachments, and its body. */
class SentFeedback(val authorization: String, val withAttachments: Boolean, val message: JSONObject)

class StandInAboutConfig(private val baseUrl: () -> String) {
    /** The feedback messages received, in order. */
    val feedback: MutableList<SentFeedback> = Collections.synchronizedList(mutableListOf())

    /** The status and JSON body of the answer to [exchange], or null when its path is none of these. */
    fun answer(exchange: HttpExchange): Pair<Int, String>? {
        val path = exchange.requestURI.path
        val get = exchange.requestMethod == "GET"
        return when {
            path == FEEDBACK_CONFIG_PATH && get -> 200 to JSONObject().put("feedbackBaseUrl", "${baseUrl()}/feedback/").toString()
            path == LEGAL_CONFIG_PATH && get -> 200 to JSONObject()
                .put("termsOfUseUrl", "${baseUrl()}/legal/terms-of-use").put("termsUpdated", TERMS_UPDATED)
                .put("privacyPolicyUrl", "${baseUrl()}/legal/privacy-policy").put("privacyUpdated", PRIVACY_UPDATED)
                .put("copyrightYear", 2026).toString()
            path == END_OF_LIFE_PATH && get -> 200 to JSONArray().toString()
            path == SEND_PATH || path == "$SEND_PATH/attachments" -> send(exchange, path != SEND_PATH)
            else -> null
        }
    }

    private fun send(exchange: HttpExchange, withAttachments: Boolean): Pair<Int, String> {
        if (exchange.requestMethod != "POST") return 405 to "{}"
        val authorization = exchange.requestHeaders.getFirst("Authorization").orEmpty()
        if (!authorization.startsWith("Basic ")) return 401 to "{}"
        feedback += SentFeedback(authorization, withAttachments, JSONObject(exchange.requestBody.readBytes().decodeToString()))
        return 200 to "{}"
    }

    companion object {
        const val FEEDBACK_CONFIG_PATH = "/android/feedback/v1/feedback_prod.json"
        const val LEGAL_CONFIG_PATH = "/legal/v2/legal.json"
        const val END_OF_LIFE_PATH = "/android/end-of-life/v1/end_of_life.json"
        const val SEND_PATH = "/feedback/v2.0/rest/sendAdHoc"
        const val TERMS_UPDATED = "2026-01-15"
        const val PRIVACY_UPDATED = "2026-03-02"
    }
}
