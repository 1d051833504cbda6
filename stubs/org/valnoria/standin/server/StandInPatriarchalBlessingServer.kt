// Stand-in of the program's patriarchal blessing service, for runs and tests under Robolectric: it holds the
// blessings of the stand-in identity server's accounts and answers the program's PatriarchalBlessingService
// (its Ktor client on the PatriarchalBlessingServerType address, which the system property
// "ldssa.server.patriarchalBlessing.PROD" sets):
//   GET  /blessings                                        the caller's blessings, without their text
//   GET  /blessings/{id}/updated                           one blessing of the caller, with its text
//   GET  /api/pb-blessing-courier/v1/blessings/{id}        the file of one PDF blessing of the caller: a
//                                                          one-page PDF giving its date and patriarch
//   GET  /request/status                                   the state of the caller's request for a copy:
//                                                          FULFILLED when it has a blessing, PENDING once
//                                                          asked for (with the date asked), else NO_REQUEST
//   POST /request/add                                      asks for a copy: the state becomes PENDING
// The JSON has the fields that PatriarchalBlessingDto and PatriarchalBlessingStatusDto read. A caller is known
// by its access token, which the stand-in checks with the sign-in service at [identityBaseUri] (its user info
// names the account, "sub"); a request without a valid token gets 401, a blessing of another account 404.
// The lists and states carry an ETag (a digest of the body): a request whose If-None-Match names it gets 304.
// It binds to the loopback address on a free port.
package org.valnoria.standin.server

import com.sun.net.httpserver.HttpExchange
import java.security.MessageDigest
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

/** One blessing: its id, "TEXT" or "PDF" (whose file the stand-in writes), when it was given (yyyy-MM-dd), by whom, its text, and its version. */
class SampleBlessing(
    val id: Long,
    val type: String = "TEXT",
    val date: String,
    val patriarchName: String,
    val text: String,
    val version: Int = 1,
)

class StandInPatriarchalBlessingServer private constructor(
    private val identityBaseUri: () -> String?,
    /** The blessings of each account, by its "sub" (the username at the stand-in identity server). */
    private val blessings: Map<String, List<SampleBlessing>>,
) : StandInHttpServer("standin-patriarchal-blessing-server") {
    private val requested = ConcurrentHashMap<String, Instant>()

    override fun handle(exchange: HttpExchange) {
        val parts = exchange.requestURI.path.split('/').filter { it.isNotEmpty() }
        val sub = accountOf(identityBaseUri(), exchange.requestHeaders.getFirst("Authorization"))
            ?: return respond(exchange, 401, "application/json", """{"message":"The access token is missing or not valid"}""".toByteArray())
        val own = blessings[sub].orEmpty()
        val get = exchange.requestMethod == "GET"
        when {
            get && parts == listOf("blessings") -> json(exchange, JSONArray(own.map { blessingJson(it, withText = false) }).toString())
            get && parts.size == 3 && parts[0] == "blessings" && parts[2] == "updated" ->
                own.firstOrNull { it.id.toString() == parts[1] }?.let { json(exchange, blessingJson(it, withText = true).toString()) }
                    ?: notFound(exchange)
            get && parts.size == 5 && parts.take(4) == listOf("api", "pb-blessing-courier", "v1", "blessings") ->
                own.firstOrNull { it.id.toString() == parts[4] && it.type == "PDF" }
                    ?.let { respond(exchange, 200, "application/pdf", onePagePdf("Patriarchal blessing, ${it.date}, ${it.patriarchName}")) }
                    ?: notFound(exchange)
            get && parts == listOf("request", "status") -> json(exchange, status(sub, own).toString())
            exchange.requestMethod == "POST" && parts == listOf("request", "add") -> {
                if (own.isEmpty()) requested.putIfAbsent(sub, Instant.now())
                json(exchange, status(sub, own).toString())
            }
            else -> notFound(exchange)
        }
    }

    private fun status(sub: String, own: List<SampleBlessing>): JSONObject = when {
        own.isNotEmpty() -> JSONObject().put("status", "FULFILLED")
        requested[sub] != null -> JSONObject().put("status", "PENDING").put("requestDate", requested[sub].toString())
        else -> JSONObject().put("status", "NO_REQUEST")
    }

    private fun blessingJson(blessing: SampleBlessing, withText: Boolean): JSONObject = JSONObject()
        .put("blessingId", blessing.id)
        .put("blessingType", blessing.type)
        .put("blessingDate", blessing.date)
        .put("patriarchName", blessing.patriarchName)
        .put("version", blessing.version)
        .apply { if (withText) put("blessingText", blessing.text) }


    /** [body] with its ETag, or 304 when the request already holds that version. */
    private fun json(exchange: HttpExchange, body: String) {
        val etag = "\"" + MessageDigest.getInstance("SHA-256").digest(body.toByteArray()).take(8).joinToString("") { "%02x".format(it) } + "\""
        exchange.responseHeaders.set("ETag", etag)
        if (exchange.requestHeaders.getFirst("If-None-Match") == etag) return respond(exchange, 304, "application/json", ByteArray(0))
        respond(exchange, 200, "application/json", body.toByteArray())
    }

    private fun notFound(exchange: HttpExchange) =
        respond(exchange, 404, "application/json", JSONObject().put("message", "Not found: ${exchange.requestURI.path}").toString().toByteArray())

    companion object {
        /** Starts a server on a free loopback port holding [blessings] (by account), that checks callers' tokens with the sign-in service at [identityBaseUri]. */
        fun start(identityBaseUri: () -> String?, blessings: Map<String, List<SampleBlessing>>): StandInPatriarchalBlessingServer =
            StandInPatriarchalBlessingServer(identityBaseUri, blessings)
    }
}
