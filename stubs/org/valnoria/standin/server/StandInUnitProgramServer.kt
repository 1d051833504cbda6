// Stand-in of the program's unit program service (the units a member belongs to, their callings, and the
// programs of their meetings: sacrament meeting hymns, elders quorum and relief society lessons), for runs
// and tests under Robolectric. The program's UnitProgramService (Retrofit, on the UnitProgramServerType
// address, which the system property "ldssa.server.unitProgram.PROD" sets; the Remote Config value
// "upsBaseUrl" defaults to it) calls it with the member's access token from the sign-in service:
//   GET  /units?hash=N              the caller's units ({"hash", "unitInfo": {unitNumber: unit}}), each with
//                                   its meeting day and times and its sub-organizations with the caller's
//                                   permissions (the callings); when N is the hash of the units, unitInfo is
//                                   empty (nothing changed)
//   POST /sync?token=T&startDate=D  the caller's changed meeting programs ({"unitData": {unitNumber: [item]}},
//                                   as UnitProgramSyncProcessor writes them): each item of a unit the caller
//                                   belongs to, whose sub-organization the caller may write (FULL, or the
//                                   permission of each subitem's type), is kept with the next number of the
//                                   change counter; the others are answered in "errors" ({"unitData":
//                                   {itemId: [error]}}). The answer has the items of the caller's units kept
//                                   after token T that start on or after D ("unitData"), "nextToken" (the
//                                   counter), "itemCount", "correlationToken" and, per unit, the time of its
//                                   last change in ms ("unitChanges").
// The JSON has the fields of UpsUnitsInfoDto and UpsDataResponseDto. A unit's last change time is also
// handed to [publishChange] (the real service writes it to Firestore, "{env}/unitData/{unitNumber}",
// "changeMs", where the program listens for it). The proxy routes and the Firestore session token, which
// only the developer settings use, are not served. A caller is known by its access token, which the
// stand-in checks with the sign-in service at [identityBaseUri] (its user info names the account, "sub");
// a request without a valid token gets 401 (an outage: StandInHttpServer's [unavailable]).
// It binds to the loopback address on a free port.
package org.valnoria.standin.server

import com.sun.net.httpserver.HttpExchange
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

/** A sub-organization of a unit (type: WARD_OR_BRANCH, RELIEF_SOCIETY, ELDERS_QUORUM) and the caller's permissions in it (FULL, MUSIC ... to READ or WRITE). */
class SampleSubOrg(val subOrgId: String, val type: String, val name: String, val permissions: Map<String, String> = emptyMap())

/** A unit a member belongs to, the day (MONDAY ... SUNDAY; a unit may move it) and times (HH:mm) of its meetings, and its sub-organizations. */
class SampleUnit(
    val unitNumber: String,
    val name: String,
    @Volatile var meetingDayOfWeek: String,
    val subOrgs: List<SampleSubOrg>,
    val isHomeUnit: Boolean = true,
    val sacramentStartTime: String = "09:00",
    val blockStartTime: String = "09:00",
)

class StandInUnitProgramServer private constructor(
    private val identityBaseUri: () -> String?,
    /** The units of each account, by its "sub" (the username at the stand-in identity server). */
    private val units: Map<String, List<SampleUnit>>,
    private val publishChange: (unitNumber: String, changeMs: Long) -> Unit,
) : StandInHttpServer("standin-unit-program-server") {
    /** One kept item: the counter's number when it was kept, and the item as the program sent it. */
    private class Kept(val number: Long, val item: JSONObject)

    private var counter = 1L
    /** The kept items of each unit, by item id. */
    private val items = mutableMapOf<String, MutableMap<String, Kept>>()
    private val changeMs = mutableMapOf<String, Long>()

    /** The kept items of [unitNumber], as the program sent them. */
    fun items(unitNumber: String): List<JSONObject> = synchronized(this) { items[unitNumber].orEmpty().values.map { it.item } }

    override fun handle(exchange: HttpExchange) {
        val sub = accountOf(identityBaseUri(), exchange.requestHeaders.getFirst("Authorization"))
            ?: return respond(exchange, 401, JSONObject().put("message", "The access token is missing or not valid"))
        val own = units[sub].orEmpty()
        val query = queryParameters(exchange.requestURI.rawQuery)
        when {
            exchange.requestMethod == "GET" && exchange.requestURI.path == "/units" -> respond(exchange, 200, unitsInfo(own, query["hash"]))
            exchange.requestMethod == "POST" && exchange.requestURI.path == "/sync" -> {
                val token = query["token"]?.toLongOrNull()
                    ?: return respond(exchange, 400, JSONObject().put("message", "token is missing"))
                val request = JSONObject(exchange.requestBody.readBytes().decodeToString())
                respond(exchange, 200, synchronized(this) { sync(own, token, query["startDate"].orEmpty(), request) })
            }
            else -> respond(exchange, 404, JSONObject().put("message", "Not found: ${exchange.requestURI.path}"))
        }
    }

    private fun unitsInfo(own: List<SampleUnit>, hash: String?): JSONObject {
        val unitInfo = JSONObject()
        own.forEach { unit ->
            val subOrgInfo = JSONObject()
            unit.subOrgs.forEach { subOrg ->
                subOrgInfo.put(subOrg.subOrgId, JSONObject().put("subOrgId", subOrg.subOrgId).put("type", subOrg.type)
                    .put("name", subOrg.name).put("permissions", JSONObject(subOrg.permissions)))
            }
            unitInfo.put(unit.unitNumber, JSONObject().put("unitNumber", unit.unitNumber).put("name", unit.name)
                .put("isHomeUnit", unit.isHomeUnit).put("sacramentStartTime", unit.sacramentStartTime)
                .put("blockStartTime", unit.blockStartTime).put("meetingDayOfWeek", unit.meetingDayOfWeek)
                .put("subOrgInfo", subOrgInfo))
        }
        val unitsHash = unitInfo.toString().hashCode()
        return JSONObject().put("hash", unitsHash).put("unitInfo", if (hash == unitsHash.toString()) JSONObject() else unitInfo)
    }

    private fun sync(own: List<SampleUnit>, token: Long, startDate: String, request: JSONObject): JSONObject {
        val errors = JSONObject()
        val unitData = request.optJSONObject("unitData") ?: JSONObject()
        unitData.keys().forEach { unitNumber ->
            val sent = unitData.getJSONArray(unitNumber)
            for (i in 0 until sent.length()) {
                val item = sent.getJSONObject(i)
                val unit = own.firstOrNull { it.unitNumber == unitNumber && it.unitNumber == item.optString("unitNumber") }
                val subOrg = unit?.subOrgs?.firstOrNull { it.subOrgId == item.optString("subOrgId") }
                if (subOrg == null || !maySave(subOrg, item)) {
                    val itemId = item.optString("itemId")
                    errors.put(itemId, JSONArray().put(JSONObject().put("code", "UNKNOWN").put("id", itemId).put("fieldName", "subOrgId")
                        .put("fieldValue", item.optString("subOrgId")).put("message", "The caller may not change this program")))
                    continue
                }
                items.getOrPut(unitNumber) { mutableMapOf() }[item.getString("itemId")] = Kept(++counter, item)
                changeMs[unitNumber] = System.currentTimeMillis()
                publishChange(unitNumber, changeMs.getValue(unitNumber))
            }
        }
        val answered = JSONObject()
        val unitChanges = JSONObject()
        var itemCount = 0
        own.forEach { unit ->
            val changed = items[unit.unitNumber].orEmpty().values
                .filter { it.number > token && it.item.optString("startDate") >= startDate }
                .sortedBy { it.number }.map { it.item }
            if (changed.isNotEmpty()) answered.put(unit.unitNumber, JSONArray(changed))
            itemCount += changed.size
            changeMs[unit.unitNumber]?.let { unitChanges.put(unit.unitNumber, it.toString()) }
        }
        return JSONObject().put("nextToken", counter).put("itemCount", itemCount).put("errorCount", errors.length())
            .put("correlationToken", UUID.randomUUID().toString()).put("unitData", answered).put("unitChanges", unitChanges)
            .apply { if (startDate.isNotEmpty()) put("startDateGTE", startDate) }
            .apply { if (errors.length() > 0) put("errors", JSONObject().put("unitData", errors)) }
    }

    /** Whether the caller's calling in [subOrg] lets it write [item]: FULL, or the permission of each of its subitems' types. */
    private fun maySave(subOrg: SampleSubOrg, item: JSONObject): Boolean {
        if (subOrg.permissions["FULL"] == "WRITE") return true
        val subitems = item.optJSONArray("subItems") ?: JSONArray()
        return subitems.length() > 0 && (0 until subitems.length()).all { subOrg.permissions[subitems.getJSONObject(it).optString("type")] == "WRITE" }
    }

    companion object {
        /**
         * Starts a server on a free loopback port holding [units] (by account), that checks callers' tokens with the
         * sign-in service at [identityBaseUri] and hands each unit's change time to [publishChange].
         */
        fun start(
            identityBaseUri: () -> String?,
            units: Map<String, List<SampleUnit>>,
            publishChange: (unitNumber: String, changeMs: Long) -> Unit = { _, _ -> },
        ): StandInUnitProgramServer = StandInUnitProgramServer(identityBaseUri, units, publishChange)
    }
}
