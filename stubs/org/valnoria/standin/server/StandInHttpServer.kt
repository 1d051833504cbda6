// The loopback HTTP server that the small stand-in services (annotation sync, online search, patriarchal
// blessings) run on, for runs and tests under Robolectric: a free port on the loopback address, two daemon
// threads, the log of requests with the status answered, a 500 answer for a request whose handling failed, and
// an outage (while [unavailable] is set, every request gets 503).
package org.valnoria.standin.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONObject

abstract class StandInHttpServer(threadName: String) : AutoCloseable {
    private val executor: ExecutorService = Executors.newFixedThreadPool(2) { runnable ->
        Thread(runnable, threadName).apply { isDaemon = true }
    }
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The requests, in order, with the status answered ("PUT /sync 200"). */
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** While set, the service is down: every request gets 503, as in an outage. */
    @Volatile
    var unavailable = false

    /** The server's address, with no trailing "/" (the form of the server types' baseUrl, to which the program appends "/..."). */
    val baseUrl: String
        get() = "http://${server.address.address.hostAddress}:${server.address.port}"

    init {
        server.createContext("/") { exchange ->
            try {
                if (unavailable) respond(exchange, 503, JSONObject().put("message", "Service unavailable")) else handle(exchange)
            } catch (e: Exception) {
                respond(exchange, 500, JSONObject().put("message", e.message ?: e.toString()))
            } finally {
                exchange.close()
            }
        }
        server.executor = executor
        server.start()
    }

    protected abstract fun handle(exchange: HttpExchange)

    protected fun respond(exchange: HttpExchange, status: Int, contentType: String, body: ByteArray) {
        requests.add("${exchange.requestMethod} ${exchange.requestURI.path} $status")
        exchange.responseHeaders.set("Content-Type", contentType)
        exchange.sendResponseHeaders(status, if (status == 304 || body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) exchange.responseBody.write(body)
    }

    protected fun respond(exchange: HttpExchange, status: Int, body: JSONObject) =
        respond(exchange, status, "application/json", body.toString().toByteArray())

    /** The account ("sub") whose access token [authorization] holds, as the sign-in service at [identityBase] tells; null when it refuses it. */
    protected fun accountOf(identityBase: String?, authorization: String?): String? {
        val base = identityBase ?: return null
        if (authorization == null || !authorization.startsWith("Bearer ")) return null
        val connection = URL("$base/oauth2/default/v1/userinfo").openConnection() as HttpURLConnection
        return try {
            connection.setRequestProperty("Authorization", authorization)
            if (connection.responseCode != 200) null
            else JSONObject(connection.inputStream.readBytes().decodeToString()).optString("sub").takeIf { it.isNotEmpty() }
        } finally {
            connection.disconnect()
        }
    }

    override fun close() {
        server.stop(0)
        executor.shutdownNow()
    }
}
