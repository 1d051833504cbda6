// Stand-in of the program's AI search assistant service, for runs and tests under Robolectric. The
// assistant itself (a language model that answers from the church's content) is not rebuilt: this is
// a plain stand-in that answers from the chapters of the SampleLibrary that the stand-in content
// server holds, on whose address it answers (the program's AiSearchAssistantService goes to the
// Remote Config value "aiSearchAssistantBaseUrl"):
//   GET  /access                                  200: the caller may use the assistant (the
//                                                 stand-in holds no list of users: every caller may)
//   POST /chat?format=html&inlineCitations=text&citationList=p
//                                                 a new conversation: its id and the answer to its
//                                                 first message
//   POST /chat/{conversationId}?(the same options) the answer to a further message of a conversation
//   POST /chat/{conversationId}/feedback/{messageIndex}
//                                                 a rating of an answer ({"positive", "message"}),
//                                                 recorded
// A chat request is {"lang": iso3, "target": [item uris], "message": text}; the answer is
// {"conversationId", "message": {"role": "ASSISTANT", "content"}, "messageIndex", "timestamp"}, as
// AiSearchAssistantResponseDto reads it. The content is HTML: the paragraphs of the target books'
// chapters that share a word (of four letters or more) with the message, each followed by its inline
// citation as text ("[1]"), then the list of the cited chapters, a <p> each ("[1] Sample Book One,
// Chapter 1"); a message that shares no word with them is answered so. Conversations are kept by id
// (the messages of both sides, in order; an answer's messageIndex is its place among them). Other
// formats than these options get 400, an unknown conversation or answer 404.
package org.valnoria.standin.server

import com.sun.net.httpserver.HttpExchange
import java.time.Instant
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

/** One message of a conversation: "USER" or "ASSISTANT", and its text (the assistant's as HTML). */
class SampleChatMessage(val role: String, val content: String)

/** A rating of the answer at [messageIndex] of a conversation. */
class SampleChatFeedback(val conversationId: String, val messageIndex: Int, val positive: Boolean, val message: String)

class StandInAiSearchAssistant(private val library: SampleLibrary) {
    /** The conversations, by id: their messages in order. */
    val conversations: MutableMap<String, MutableList<SampleChatMessage>> = ConcurrentHashMap()

    /** The ratings received, in order. */
    val feedback: MutableList<SampleChatFeedback> = Collections.synchronizedList(mutableListOf())

    /** The status and JSON body of the answer to [exchange], or null when its path is none of the service's. */
    fun answer(exchange: HttpExchange): Pair<Int, String>? {
        val parts = exchange.requestURI.path.trim('/').split('/')
        val post = exchange.requestMethod == "POST"
        return when {
            parts == listOf("access") -> if (exchange.requestMethod == "GET") 200 to "{}" else error(405, "Method not allowed")
            parts[0] != "chat" || parts.size == 3 || parts.size > 4 -> null
            !post -> error(405, "Method not allowed")
            parts.size == 4 && parts[2] == "feedback" ->
                rate(parts[1], parts[3].toIntOrNull(), JSONObject(exchange.requestBody.readBytes().decodeToString()))
            parts.size == 4 -> null
            queryParameters(exchange.requestURI.rawQuery) != OPTIONS -> error(400, "Only $OPTIONS are served")
            else -> chat(parts.getOrNull(1), JSONObject(exchange.requestBody.readBytes().decodeToString()))
        }
    }

    private fun chat(conversationId: String?, request: JSONObject): Pair<Int, String> {
        val question = request.optString("message")
        val catalog = library.catalog(request.optString("lang")) ?: return error(400, "No catalog for the language")
        val targets = request.optJSONArray("target")?.let { array -> (0 until array.length()).map { array.getString(it) } }.orEmpty()
        val chapters = catalog.books.flatMap { book -> book.chapters.filter { book.uri in targets || it.uri in targets }.map { book to it } }
        if (question.isBlank() || chapters.isEmpty()) return error(400, "A message and a target the catalog holds are needed")
        val id = conversationId ?: UUID.randomUUID().toString()
        val messages = if (conversationId == null) mutableListOf<SampleChatMessage>().also { conversations[id] = it }
            else conversations[id] ?: return error(404, "No conversation $id")
        val content = answerHtml(question, chapters)
        val index = synchronized(messages) {
            messages += SampleChatMessage("USER", question)
            messages += SampleChatMessage("ASSISTANT", content)
            messages.lastIndex
        }
        return 200 to JSONObject()
            .put("conversationId", id)
            .put("message", JSONObject().put("role", "ASSISTANT").put("content", content))
            .put("messageIndex", index)
            .put("timestamp", Instant.now().toString())
            .toString()
    }

    /** The paragraphs of [chapters] that share a word with [question], cited, then the list of the chapters cited. */
    private fun answerHtml(question: String, chapters: List<Pair<SampleBook, SampleChapter>>): String {
        val asked = words(question)
        val cited = chapters
            .map { (book, chapter) -> Triple(book, chapter, chapter.paragraphs.filter { paragraph -> words(paragraph).any { it in asked } }) }
            .filter { it.third.isNotEmpty() }
        if (cited.isEmpty()) return "<p>${escapeHtml("No passage of ${chapters.map { it.first.title }.distinct().joinToString()} speaks of that.")}</p>"
        return buildString {
            cited.forEachIndexed { n, (_, _, paragraphs) -> paragraphs.forEach { append("<p>${escapeHtml(it)} [${n + 1}]</p>") } }
            cited.forEachIndexed { n, (book, chapter, _) -> append("<p>[${n + 1}] ${escapeHtml(book.title)}, ${escapeHtml(chapter.title)}</p>") }
        }
    }

    private fun rate(conversationId: String, messageIndex: Int?, request: JSONObject): Pair<Int, String> {
        val messages = conversations[conversationId] ?: return error(404, "No conversation $conversationId")
        if (messageIndex == null || synchronized(messages) { messages.getOrNull(messageIndex) }?.role != "ASSISTANT") {
            return error(404, "No answer $messageIndex in conversation $conversationId")
        }
        feedback += SampleChatFeedback(conversationId, messageIndex, request.getBoolean("positive"), request.optString("message"))
        return 200 to "{}"
    }

    private fun words(text: String): Set<String> =
        Regex("\\p{L}+").findAll(text.lowercase()).map { it.value }.filter { it.length >= 4 && it !in COMMON_WORDS }.toSet()

    private fun error(status: Int, message: String) = status to JSONObject().put("error", message).toString()

    companion object {
        /** The answer's form that the program asks for (AiSearchAssistantServiceResource.Chat). */
        private val OPTIONS = mapOf("format" to "html", "inlineCitations" to "text", "citationList" to "p")

        /** Words too common to tie a question to a passage. */
        private val COMMON_WORDS = setOf("what", "which", "that", "this", "with", "from", "have", "does", "there", "their", "about")
    }
}
