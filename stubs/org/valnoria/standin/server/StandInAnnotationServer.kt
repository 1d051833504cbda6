// Stand-in of the program's annotation service, for runs and tests under Robolectric: the service that
// keeps a signed-in member's notebooks, notes, highlights, tags, bookmarks, sets, custom collections,
// study plans and playlists, and brings them to each of the member's devices. The program's
// AnnotationService (its Ktor client on the AnnotationServerType address, which the system property
// "ldssa.server.annotation.PROD" sets) calls it, with the member's access token from the sign-in service:
//   PUT /sync                 a device's changes since its last sync, and the changes it has not seen
//   PUT /annotations/byVersion the annotations a device asks for after a sync, by id
// It binds to the loopback address on a free port. A caller is known by the access token it sends: the
// stand-in asks the sign-in service (the stand-in identity server, whose address [identityBaseUri] gives)
// for the token's user info, as a resource server does, and keeps the data of each account ("sub") apart;
// a request without a token that the sign-in service accepts gets 401.
//
// A sync request is {"token", "clientTime", ["syncStatus"], "{kind}Data": {...}...}, as AnnotationSync
// and PlaylistSync write it: each kind's part holds its "{kind}Changes" ({"id", "changeType" ("new",
// "trash"), "timestamp", "{kind}": the item}) and its position maps ("sortMap", for annotations
// "bookmarkSortMap", id -> position). Each change and position is kept with the next number of the
// account's change counter. The answer has, for each kind the request names, the changes and positions
// kept after the request's token that this request did not make ("{kind}Changes", "{kind}ChangesCount",
// the maps), and "nextToken", the counter now. Annotation changes are answered as the program reads
// them: the change without the annotation, and "syncIds" ({"aid", "docId"}) naming the annotations to
// ask for by version; /annotations/byVersion takes [{"aid", "ver"}] and answers {"annotations": [...],
// "annotationsCount"} with the kept annotations (the sample library has one version of each book).
package org.valnoria.standin.server

import com.sun.net.httpserver.HttpExchange
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

class StandInAnnotationServer private constructor(private val identityBaseUri: () -> String?) : StandInHttpServer("standin-annotation-server") {
    /** One kept change or position: the counter's number when it was kept, and its JSON value. */
    class Kept(val number: Long, val value: Any)

    /** The data of one account: per kind, its changes by id and its positions by map and id. */
    class AccountData {
        var counter = 1L
        val changes: MutableMap<String, MutableMap<String, Kept>> = mutableMapOf()
        val positions: MutableMap<String, MutableMap<String, Kept>> = mutableMapOf()
    }

    private val accounts = ConcurrentHashMap<String, AccountData>()

    /** The kept changes of [kind] ("annotation", "tag", "folder", "playlist" ...) of the account [sub], by id. */
    fun changes(sub: String, kind: String): Map<String, JSONObject> =
        accounts[sub]?.let { data -> synchronized(data) { data.changes[kind].orEmpty().mapValues { it.value.value as JSONObject } } }.orEmpty()

    override fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        if (exchange.requestMethod != "PUT") return respond(exchange, 405, JSONObject().put("message", "Method not allowed"))
        val sub = accountOf(identityBaseUri(), exchange.requestHeaders.getFirst("Authorization"))
            ?: return respond(exchange, 401, JSONObject().put("message", "The access token is missing or not valid"))
        val body = exchange.requestBody.readBytes().decodeToString()
        val data = accounts.getOrPut(sub) { AccountData() }
        when {
            path.endsWith("/sync") -> respond(exchange, 200, synchronized(data) { sync(data, JSONObject(body)) })
            path.endsWith("/annotations/byVersion") -> respond(exchange, 200, synchronized(data) { byVersion(data, JSONArray(body)) })
            else -> respond(exchange, 404, JSONObject().put("message", "Not found: $path"))
        }
    }


    private fun sync(data: AccountData, request: JSONObject): JSONObject {
        val token = request.optString("token", "0").toLongOrNull() ?: 0L
        val answer = JSONObject()
        for (name in request.keys().asSequence().filter { it.endsWith("Data") }.toList()) {
            val kind = name.removeSuffix("Data")
            val part = request.getJSONObject(name)
            val changes = data.changes.getOrPut(kind) { mutableMapOf() }
            // the request's own changes and positions are kept first, and not sent back to it
            val madeNow = mutableSetOf<String>()
            part.optJSONArray("${kind}Changes")?.let { list ->
                for (i in 0 until list.length()) {
                    val change = list.getJSONObject(i)
                    val id = change.getString("id")
                    changes[id] = Kept(++data.counter, change)
                    madeNow.add(id)
                }
            }
            val mapNames = part.keys().asSequence().filter { it.endsWith("ortMap") }.toList()
            for (mapName in mapNames) {
                val positions = data.positions.getOrPut("$kind.$mapName") { mutableMapOf() }
                val map = part.getJSONObject(mapName)
                for (id in map.keys()) {
                    positions[id] = Kept(++data.counter, map.get(id))
                    madeNow.add("$mapName.$id")
                }
            }
            answer.put(name, answerPart(data, kind, token, madeNow))
        }
        return answer.put("nextToken", data.counter.toString())
    }

    /** The changes and positions of [kind] kept after [token], less those [madeNow]. */
    private fun answerPart(data: AccountData, kind: String, token: Long, madeNow: Set<String>): JSONObject {
        val part = JSONObject()
        val unseen = data.changes[kind].orEmpty().filter { (id, kept) -> kept.number > token && id !in madeNow }
            .values.sortedBy { it.number }.map { it.value as JSONObject }
        if (kind == "annotation") {
            part.put("annotationChanges", JSONArray(unseen.map { change ->
                JSONObject().put("id", change.get("id")).put("changeType", change.get("changeType")).put("timestamp", change.opt("timestamp"))
            }))
            part.put("syncIds", JSONArray(unseen.mapNotNull { change ->
                change.optJSONObject("annotation")?.let { JSONObject().put("aid", change.get("id")).put("docId", it.opt("docId")) }
            }))
        } else {
            part.put("${kind}Changes", JSONArray(unseen))
        }
        part.put("${kind}ChangesCount", unseen.size)
        data.positions.filterKeys { it.startsWith("$kind.") }.forEach { (key, positions) ->
            val mapName = key.substringAfter('.')
            val map = JSONObject()
            positions.filter { (id, kept) -> kept.number > token && "$mapName.$id" !in madeNow }.forEach { (id, kept) -> map.put(id, kept.value) }
            if (map.length() > 0) part.put(mapName, map)
        }
        return part
    }

    private fun byVersion(data: AccountData, request: JSONArray): JSONObject {
        val kept = data.changes["annotation"].orEmpty()
        val annotations = (0 until request.length()).mapNotNull { i ->
            kept[request.getJSONObject(i).optString("aid")]?.let { (it.value as JSONObject).optJSONObject("annotation") }
        }
        return JSONObject().put("annotations", JSONArray(annotations)).put("annotationsCount", annotations.size)
    }

    companion object {
        /** Starts a server on a free loopback port that checks callers' tokens with the sign-in service at [identityBaseUri]. */
        fun start(identityBaseUri: () -> String?): StandInAnnotationServer = StandInAnnotationServer(identityBaseUri)
    }
}
