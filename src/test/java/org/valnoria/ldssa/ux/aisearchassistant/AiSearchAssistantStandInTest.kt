package org.valnoria.ldssa.ux.aisearchassistant

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ux.main.MainActivity
import org.valnoria.ldssa.ux.main.NavBarItem
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity

/**
 * A person asks the AI search assistant about a book and sees its answer citing the chapter it comes from.
 *
 * The assistant is a Remote Config feature ("enableAiSearchAssistant", on here as the console would turn it
 * on); the program's access check (its AiSearchAssistantWorker, run at start-up) asks the stand-in's /access
 * and stores the answer; the sample catalog marks Sample Book One for the assistant. The book's chapter list
 * then offers the "Search assistant" button, which opens the assistant on the book.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class AiSearchAssistantStandInTest {
    @After
    fun leaveApp() = StartScreen.leave()

    @Test
    fun aQuestionAboutABookIsAnsweredWithTheChapterItCites() {
        openTheAssistant()
        val requests = StartScreen.contentServer.requests

        val question = "What did the library hold in the beginning?"
        assertTrue(ScreenTouch.type(question))
        assertTrue(ScreenTouch.await { ScreenTouch.clickWhere(besideTheTextField()) })
        // The answer: the chapter's matching paragraph with its inline citation, then the cited chapter.
        assertTrue(ScreenTouch.text().toString(), ScreenTouch.await(20_000) {
            ScreenTouch.text().any { "In the beginning the library held a single sample book. [1]" in it && "[1] Sample Book One, Chapter 1" in it }
        })
        assertTrue(question in ScreenTouch.text())
        // The answer keeps its paragraphs (HTML), each on a line of its own.
        assertTrue(ScreenTouch.text().toString(), ScreenTouch.text().any { "sample book. [1]\n[1] Sample Book One" in it })
        // The conversation reads in order: the question stands above its answer.
        val shown = ScreenTouch.windows().flatMap { ScreenTouch.nodes(it) }
        fun top(part: String) = shown.first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { part in it.text } }.boundsInRoot.top
        assertTrue(top(question) < top("In the beginning the library held"))
        assertTrue("POST /chat 200" in requests)
        val conversation = StartScreen.contentServer.assistant.conversations.values.single { messages -> messages.any { it.content == question } }
        assertEquals(listOf("USER", "ASSISTANT"), conversation.map { it.role })
        ScreenTouch.finish()
    }

    /**
     * Each answer of a conversation shows as it comes, without leaving the screen (the answer is written into
     * its message's placeholder, which the message list learns of from Room's change tracking).
     */
    @Test
    fun eachAnswerOfAConversationShowsAsItComes() {
        openTheAssistant()
        listOf(
            "What follows first?" to "The second chapter follows the first. [1]",
            "Where does a reader open the table?" to "A reader may open it from the table of contents. [1]",
            "What did the library hold in the beginning?" to "In the beginning the library held a single sample book. [1]",
        ).forEach { (question, answer) ->
            assertTrue(ScreenTouch.type(question))
            assertTrue(ScreenTouch.await { ScreenTouch.clickWhere(besideTheTextField()) })
            assertTrue(question + ScreenTouch.text(), ScreenTouch.await(10_000) { ScreenTouch.text().any { answer in it } })
        }
        ScreenTouch.finish()
    }

    /** Starts the program with the assistant on, and opens it from Sample Book One's chapter list. */
    private fun openTheAssistant(): MainActivity {
        val activity = StartScreen.start(runWork = true, remoteConfig = mapOf("enableAiSearchAssistant" to "true")).get()
        val root = activity.window.decorView
        val component = (activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        val settings = component.provideSettingsRepositoryProvider.get() as SettingsRepository
        val requests = StartScreen.contentServer.requests
        assertTrue(requests.toString(), ScreenTouch.await(30_000) {
            "GET /access 200" in requests && runBlocking { settings.userPreferenceDataSource.searchAssistantAccessEnabledPref.flow.first() }
        })

        activity.viewModel.navigateToBottomNav(NavBarItem.RECENTLY_VIEWD)
        assertTrue(ScreenTouch.await { "Sample Collection" in StartScreen.shownText(root) })
        StartScreen.click(root, "Sample Collection")
        assertTrue(ScreenTouch.await { "Sample Book One" in StartScreen.shownText(root) })
        StartScreen.click(root, "Sample Book One")
        assertTrue(ScreenTouch.await(20_000) { "Chapter 1" in StartScreen.shownText(root) })
        // The "Search assistant" button (material3 draws an extended FAB's label outside the semantics tree).
        assertTrue(ScreenTouch.await { ScreenTouch.clickWhere(theButtonAtTheBottom(root.height)) })
        assertTrue(ScreenTouch.text().toString(), ScreenTouch.awaitText("AI search assistant"))
        return activity
    }

    /** A button with no text in the lower half of the screen: the only one on the chapter list is its FAB. */
    private fun theButtonAtTheBottom(height: Int): (SemanticsNode) -> Boolean = { node ->
        node.config.getOrNull(SemanticsProperties.Role) == Role.Button && node.config.getOrNull(SemanticsProperties.Text) == null &&
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.boundsInRoot.top > height / 2
    }

    /** The send button: the tappable node to the right of the message field, on its line. */
    private fun besideTheTextField(): (SemanticsNode) -> Boolean {
        val field = ScreenTouch.windows().flatMap { ScreenTouch.nodes(it) }
            .last { it.config.getOrNull(SemanticsActions.SetText) != null }.boundsInRoot
        return { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.boundsInRoot.left >= field.right &&
                node.boundsInRoot.center.y in field.top..field.bottom
        }
    }
}
