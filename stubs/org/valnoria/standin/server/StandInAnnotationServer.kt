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
//
// The same host answers the member's other calls:
//   POST /streaks              the daily study streak (DailyStudyStreakService, on the Remote Config value
//                              "oauthAnnotationBaseUrl"): {"addDays", "removeDays"} change the days studied that
//                              the stand-in keeps for the account, and the answer is the current streak (the days
//                              in a row up to today, or up to yesterday when today is not studied) and the longest
//                              one, each with its first day; so every device of a member gets the same streaks
//   GET /profileImageInfoDefault the status and creation time of the member's photo, and
//   GET .../user/profileImage  the photo: a 96x96 PNG of one colour, taken from the account
//   GET /shared/playlists/{key} the playlist that a member shared with that share key (the [shared] playlists
//                              the stand-in holds, by key), {"playlists": [playlist]}, to anyone who has the key
//   PUT /sharedWithMe          subscriptions to shared playlists ({"sharedWithMes": [{"sharedWithMeId", "key",
//                              ...}]}): each is kept as a "sharedWithMe" change of the account, which its devices'
//                              sync brings, and answered with its playlist; an unknown key gets 404
//   DELETE /sharedWithMe?sharedWithMeIds=... ends those subscriptions ("trash" changes)
package org.valnoria.standin.server

import com.sun.net.httpserver.HttpExchange
import java.io.ByteArrayOutputStream
import java.net.URLDecoder
import java.time.Instant
import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

class StandInAnnotationServer private constructor(
    private val identityBaseUri: () -> String?,
    private val shared: Map<String, JSONObject>,
) : StandInHttpServer("standin-annotation-server") {
    /** One kept change or position: the counter's number when it was kept, and its JSON value. */
    class Kept(val number: Long, val value: Any)

    /** The data of one account: per kind, its changes by id and its positions by map and id. */
    class AccountData {
        var counter = 1L
        val changes: MutableMap<String, MutableMap<String, Kept>> = mutableMapOf()
        val positions: MutableMap<String, MutableMap<String, Kept>> = mutableMapOf()
        val daysStudied: MutableSet<LocalDate> = sortedSetOf()
    }

    private val accounts = ConcurrentHashMap<String, AccountData>()

    /** The kept changes of [kind] ("annotation", "tag", "folder", "playlist" ...) of the account [sub], by id. */
    fun changes(sub: String, kind: String): Map<String, JSONObject> =
        accounts[sub]?.let { data -> synchronized(data) { data.changes[kind].orEmpty().mapValues { it.value.value as JSONObject } } }.orEmpty()

    override fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val method = exchange.requestMethod
        if (method == "GET" && path.startsWith("/shared/playlists/")) {
            val playlist = shared[path.substringAfterLast('/')] ?: return respond(exchange, 404, JSONObject().put("message", "No playlist is shared with this key"))
            return respond(exchange, 200, JSONObject().put("playlists", JSONArray().put(playlist)))
        }
        if (method !in setOf("PUT", "POST", "GET", "DELETE")) return respond(exchange, 405, JSONObject().put("message", "Method not allowed"))
        val sub = accountOf(identityBaseUri(), exchange.requestHeaders.getFirst("Authorization"))
            ?: return respond(exchange, 401, JSONObject().put("message", "The access token is missing or not valid"))
        val body = exchange.requestBody.readBytes().decodeToString()
        val data = accounts.getOrPut(sub) { AccountData() }
        when {
            method == "PUT" && path.endsWith("/sync") -> respond(exchange, 200, synchronized(data) { sync(data, JSONObject(body)) })
            method == "PUT" && path.endsWith("/annotations/byVersion") -> respond(exchange, 200, synchronized(data) { byVersion(data, JSONArray(body)) })
            method == "POST" && path.endsWith("/streaks") -> respond(exchange, 200, synchronized(data) { streaks(data, JSONObject(body)) })
            method == "GET" && path.endsWith("/profileImageInfoDefault") -> respond(exchange, 200, JSONObject().put("status", "DEFAULT").put("createdDate", photoCreated))
            method == "GET" && path.endsWith("/user/profileImage") -> respond(exchange, 200, "image/png", photo(sub))
            method == "PUT" && path.endsWith("/sharedWithMe") -> synchronized(data) { subscribe(exchange, data, JSONObject(body)) }
            method == "DELETE" && path.endsWith("/sharedWithMe") -> respond(exchange, 200, synchronized(data) { unsubscribe(data, exchange.requestURI.rawQuery.orEmpty()) })
            else -> respond(exchange, 404, JSONObject().put("message", "Not found: $path"))
        }
    }

    /** Keeps the days added and drops those removed, and answers the current and the longest streak of the days kept. */
    private fun streaks(data: AccountData, request: JSONObject): JSONObject {
        fun days(name: String) = request.optJSONArray(name)?.let { list -> (0 until list.length()).map { LocalDate.parse(list.getString(it)) } }.orEmpty()
        data.daysStudied += days("addDays")
        data.daysStudied -= days("removeDays").toSet()
        // each run of days in a row, as (first day, count)
        val runs = mutableListOf<Pair<LocalDate, Long>>()
        for (day in data.daysStudied) {
            val last = runs.lastOrNull()
            if (last != null && last.first.plusDays(last.second) == day) runs[runs.size - 1] = last.first to last.second + 1 else runs += day to 1L
        }
        val today = LocalDate.now()
        val current = runs.lastOrNull()?.takeIf { (first, count) -> !first.plusDays(count).isBefore(today) } ?: (today to 0L)
        val longest = runs.maxByOrNull { it.second } ?: (today to 0L)
        return JSONObject().put("currentStreakStartDate", current.first.toString()).put("currentStreakDays", current.second)
            .put("longestStreakStartDate", longest.first.toString()).put("longestStreakDays", longest.second)
    }

    /** The member's photo: a 96x96 PNG of one colour, taken from the account [sub]. */
    private fun photo(sub: String): ByteArray {
        val image = java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB)
        val rgb = photoColor(sub)
        for (x in 0 until 96) for (y in 0 until 96) image.setRGB(x, y, rgb)
        return ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** Keeps each subscription asked for as a change of the account, and answers them with their playlists. */
    private fun subscribe(exchange: HttpExchange, data: AccountData, request: JSONObject) {
        val asked = request.optJSONArray("sharedWithMes") ?: JSONArray()
        val kept = (0 until asked.length()).map { i ->
            val item = asked.getJSONObject(i)
            val playlist = shared[item.getString("key")]
                ?: return respond(exchange, 404, JSONObject().put("message", "No playlist is shared with the key ${item.getString("key")}"))
            JSONObject().put("sharedWithMeId", item.getString("sharedWithMeId")).put("sharedType", item.optString("sharedType", "PLAYLIST"))
                .put("key", item.getString("key")).put("timestamp", item.get("timestamp")).put("shareAccepted", item.opt("shareAccepted") ?: JSONObject.NULL)
                .put("lastUsed", item.opt("lastUsed") ?: JSONObject.NULL).put("ownerModified", playlist.get("timestamp")).put("playlist", playlist)
        }
        val changes = data.changes.getOrPut("sharedWithMe") { mutableMapOf() }
        for (item in kept) {
            val id = item.getString("sharedWithMeId")
            changes[id] = Kept(++data.counter, JSONObject().put("id", id).put("changeType", "new").put("timestamp", item.get("timestamp")).put("sharedWithMe", item))
        }
        respond(exchange, 200, JSONObject().put("sharedWithMeCount", kept.size).put("sharedWithMes", JSONArray(kept)))
    }

    /** Ends the subscriptions that the query's "sharedWithMeIds" name: a "trash" change of each. */
    private fun unsubscribe(data: AccountData, query: String): JSONObject {
        val ids = query.split('&').filter { it.startsWith("sharedWithMeIds=") }.map { URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val changes = data.changes.getOrPut("sharedWithMe") { mutableMapOf() }
        for (id in ids) changes[id] = Kept(++data.counter, JSONObject().put("id", id).put("changeType", "trash").put("timestamp", Instant.now().toString()))
        return JSONObject()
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
        /** When the members' photos were made (their info's "createdDate"). */
        private val photoCreated = System.currentTimeMillis()

        /** The colour of the photo of the account [sub]. */
        fun photoColor(sub: String): Int = 0x404040 + Math.floorMod(sub.hashCode(), 0x808080)

        /**
         * Starts a server on a free loopback port that checks callers' tokens with the sign-in service at [identityBaseUri],
         * holding the playlists that members [shared], by share key (each as the service answers a playlist).
         */
        fun start(shared: Map<String, JSONObject> = emptyMap(), identityBaseUri: () -> String?): StandInAnnotationServer =
            StandInAnnotationServer(identityBaseUri, shared)
    }
}
