// Stand-in of the program's role catalog service, for runs and tests under Robolectric: the catalogs that a
// member's callings open (its address is the Remote Config value "oauthRoleBaseContentBaseUrl"), and the CDN
// that serves them. It holds role catalogs (each a SampleCatalog of one language, named) and, for each account
// of the stand-in identity server, the names of the catalogs its roles open ([roles], which a test may change):
//   GET /{env}/catalogs                                    the caller's catalogs (env: prod, staging,
//                                                          staging-int): name, url, and the CDN header
//                                                          (name and value) its files ask for
//   GET /roles/{name}/v4/languages/{iso3}/index.json       the version of a role catalog
//   GET /roles/{name}/v4/languages/{iso3}/catalogs/{v}.xz  the role catalog database (SQLite, xz; see
//                                                          SamplePackages.roleCatalogXz)
//   GET /roles/{name}/v4/languages/{iso3}/item-packages/{itemId}/{v}.xz
//                                                          a book's content database (SQLite, xz)
// The list knows the caller by its access token, which it checks with the sign-in service at
// [identityBaseUri] (a request without a valid token gets 401); a catalog's files need its CDN header, a
// key the server makes for each catalog (else 403). It binds to the loopback address on a free port.
package org.valnoria.standin.server

import com.sun.net.httpserver.HttpExchange
import java.nio.file.Files
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

class StandInRoleCatalogServer private constructor(
    private val identityBaseUri: () -> String?,
    private val catalogs: Map<String, SampleCatalog>,
) : StandInHttpServer("standin-role-catalog-server") {
    private val keys = catalogs.keys.associateWith { UUID.randomUUID().toString() }
    private val workDir = Files.createTempDirectory("standin-role-catalogs").toFile().apply { deleteOnExit() }
    private val packages = catalogs.keys.associateWith { name -> SamplePackages(SampleLibrary.sample(), workDir) { "$baseUrl/roles/$name/v4" } }

    /** The names of the catalogs that each account's roles open, by its "sub" (the username at the identity server). */
    val roles = ConcurrentHashMap<String, List<String>>()

    override fun handle(exchange: HttpExchange) {
        val parts = exchange.requestURI.path.split('/').filter { it.isNotEmpty() }
        when {
            parts.size == 2 && parts[0] in listOf("prod", "staging", "staging-int") && parts[1] == "catalogs" -> {
                val sub = accountOf(identityBaseUri(), exchange.requestHeaders.getFirst("Authorization"))
                    ?: return respond(exchange, 401, JSONObject().put("message", "The access token is missing or not valid"))
                respond(exchange, 200, JSONObject().put("catalogs", JSONArray(roles[sub].orEmpty().filter { it in catalogs }.map { name ->
                    JSONObject().put("name", name).put("url", "$baseUrl/roles/$name/").put("cdnHeaderName", HEADER).put("cdnHeaderValue", keys[name])
                })))
            }
            parts.size >= 6 && parts[0] == "roles" && parts[2] == "v4" && parts[3] == "languages" -> {
                val name = parts[1]
                val catalog = catalogs[name]?.takeIf { it.iso3 == parts[4] } ?: return notFound(exchange)
                if (exchange.requestHeaders.getFirst(HEADER) != keys[name]) return respond(exchange, 403, JSONObject().put("message", "Forbidden"))
                val rest = parts.drop(5)
                when {
                    rest == listOf("index.json") -> respond(exchange, 200, JSONObject().put("catalogVersion", catalog.version))
                    rest == listOf("catalogs", "${catalog.version}.xz") -> respond(exchange, 200, XZ, packages.getValue(name).roleCatalogXz(name, catalog))
                    rest.size == 3 && rest[0] == "item-packages" -> catalog.book(rest[1])?.takeIf { rest[2] == "${it.version}.xz" }
                        ?.let { respond(exchange, 200, XZ, packages.getValue(name).contentXz(catalog, it)) } ?: notFound(exchange)
                    else -> notFound(exchange)
                }
            }
            else -> notFound(exchange)
        }
    }

    private fun notFound(exchange: HttpExchange) =
        respond(exchange, 404, JSONObject().put("message", "Not found: ${exchange.requestURI.path}"))

    override fun close() {
        super.close()
        workDir.deleteRecursively()
    }

    companion object {
        private const val HEADER = "X-Role-Catalog-Key"
        private const val XZ = "application/x-xz"

        /** The sample's role catalog: an English collection of leaders' resources, with one handbook. */
        const val SAMPLE_LEADER_CATALOG = "sample-leader"

        /** Starts a server on a free loopback port holding the sample's role catalog, that checks callers' tokens with the sign-in service at [identityBaseUri]. */
        fun start(identityBaseUri: () -> String?): StandInRoleCatalogServer = StandInRoleCatalogServer(identityBaseUri, mapOf(
            SAMPLE_LEADER_CATALOG to SampleCatalog("eng", 3, "", listOf(SampleCollection(30, "/sample-leader", "Leader Resources", listOf(
                SampleBook("leader-handbook", "lh-1", "/sample/leader-handbook", "Sample Leader Handbook", 1, listOf(
                    SampleChapter("leader-handbook-ch1", "/sample/leader-handbook/1", "Serving as a Leader",
                        listOf("This handbook is served to members whose callings open the sample leader catalog.")),
                )),
            ))), emptyList()),
        ))
    }
}
