package org.valnoria.ldssa.ux.patriarchalblessing

import android.graphics.BitmapFactory
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import android.view.View
import android.view.ViewGroup
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.OktaRequestResult
import org.valnoria.ldssa.App
import org.valnoria.ldssa.auth.AccountUtil
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.model.repository.PatriarchalBlessingRepository
import org.valnoria.ldssa.util.PatriarchalBlessingUtil
import org.valnoria.ldssa.shared.model.domain.PatriarchalBlessingId
import org.valnoria.ldssa.shared.model.domain.type.service.PatriarchalBlessingServerType
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity
import org.valnoria.ldssa.ux.content.item.pdf.ShadowPdfRenderer
import org.valnoria.ldssa.ux.content.item.pdf.ShadowPdfRendererPage
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.pdf.PdfPageView
import org.valnoria.ldssa.sync.patriarchalblessing.PatriarchalBlessingSync
import org.valnoria.standin.server.SampleBlessing
import org.valnoria.standin.server.StandInAnnotationServer
import org.valnoria.standin.server.StandInPatriarchalBlessingServer
import org.valnoria.stubs.identity.StandInIdentityServer

/**
 * A signed-in member's patriarchal blessing, held by the stand-in patriarchal blessing service (found through the
 * program's setting "ldssa.server.patriarchalBlessing.PROD", which knows the member by the stand-in identity
 * server's token): the program's blessing sync (which its worker runs) fetches the list, then the blessing's text, and
 * stores it with its date and patriarch; the home screen's blessing card opens the list of blessings, and the
 * entry the blessing's text.
 *
 * The program reads its server settings once per Robolectric sandbox; the instrumented packages give this class
 * a sandbox of its own (see SignInActivityTest).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class], instrumentedPackages = ["org.valnoria.stubs", "org.valnoria.standin"])
class PatriarchalBlessingStandInTest {

    companion object {
        private const val USERNAME = "blessed.member"
        private const val PASSWORD = "correct horse battery staple"
        private const val CARD_TITLE = "Patriarchal blessing"
        private const val TEXT = "You are blessed with a sample blessing, written for the stand-in service."
        private val settingNames = listOf("ldsaccount.oauth.baseUri", "ldsaccount.oauth.clientId", "ldsaccount.oauth.clientSecret",
            "ldssa.server.patriarchalBlessing.PROD", "ldssa.server.annotation.PROD")
        private val earlierSettings = settingNames.associateWith { System.getProperty(it) }

        private val identity: StandInIdentityServer by lazy {
            StandInIdentityServer(USERNAME, PASSWORD, "Blessed", "Member", "blessed.member@example.org", "org.valnoria.ldssa:/oauth2/callback").start().also {
                System.setProperty("ldsaccount.oauth.baseUri", it.baseUri)
                System.setProperty("ldsaccount.oauth.clientId", it.clientId)
                System.setProperty("ldsaccount.oauth.clientSecret", it.clientSecret)
            }
        }
        private val blessings: StandInPatriarchalBlessingServer by lazy {
            val identityBaseUri = identity.baseUri
            StandInPatriarchalBlessingServer.start({ identityBaseUri },
                mapOf(USERNAME to listOf(SampleBlessing(1001, date = "1990-05-12", patriarchName = "Sample Patriarch", text = TEXT),
                    SampleBlessing(1002, type = "PDF", date = "2004-08-21", patriarchName = "Second Patriarch", text = ""))))
                .also { System.setProperty("ldssa.server.patriarchalBlessing.PROD", it.baseUrl) }
        }
        /** The annotation service, whose host holds the member's photo. */
        private val annotations: StandInAnnotationServer by lazy {
            val identityBaseUri = identity.baseUri
            StandInAnnotationServer.start { identityBaseUri }.also { System.setProperty("ldssa.server.annotation.PROD", it.baseUrl) }
        }

        @JvmStatic
        @AfterClass
        fun stopServers() {
            blessings.close()
            annotations.close()
            identity.close()
            earlierSettings.forEach { (name, value) -> if (value == null) System.clearProperty(name) else System.setProperty(name, value) }
        }
    }

    @After
    fun leaveApp() {
        blessings.unavailable = false
        StartScreen.leave()
    }

    /** Runs [block] off the main thread, as the program's coroutines run, while the main looper moves on. */
    private fun <T> onWorker(block: suspend () -> T): T {
        var result: Result<T>? = null
        Thread { result = runCatching { runBlocking(Dispatchers.IO) { block() } } }.start()
        ScreenTouch.await(30_000) { result != null }
        return result!!.getOrThrow()
    }

    /** Blessings turned on; the member signs in, as the sign-in screen does, with the member's unit chosen (the
     * unit program's selection: its service has no stand-in yet), so the home screen holds the blessing card. */
    private fun signInToHomeCard(): `DaggerApp_HiltComponents_SingletonC$SingletonCImpl` {
        blessings
        annotations
        val activity = StartScreen.start(runWork = true, remoteConfig = mapOf("enablePatriarchalBlessings" to "true")).get()
        val component = (activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        val auth = component.provideAuthenticationManagerProvider.get() as AuthenticationManager
        val signedIn = onWorker { auth.signIn(USERNAME, PASSWORD) }
        assertEquals(OktaRequestResult.OK, signedIn.requestResult)
        assertTrue(onWorker { auth.signInSessionToken(USERNAME, signedIn.resultData?.sessionToken!!) })
        (component.provideSettingsRepositoryProvider.get() as SettingsRepository).setPreferredUnitNumberAsync(UnitNumber("1234"))
        (component.accountUtilProvider.get() as AccountUtil).onSuccessfulSignIn()
        assertTrue(ScreenTouch.text().toString(), ScreenTouch.await(30_000) { CARD_TITLE in ScreenTouch.text() })
        return component
    }

    @Test
    fun theSignedInMembersBlessingIsFetchedAndOpenedFromItsHomeCard() {
        assertEquals(blessings.baseUrl, PatriarchalBlessingServerType.PROD.baseUrl)
        val component = signInToHomeCard()
        assertTrue(onWorker { (component.patriarchalBlessingSyncProvider.get() as PatriarchalBlessingSync).sync() })
        assertTrue(blessings.requests.toString(), "GET /blessings/1001/updated 200" in blessings.requests)
        val repository = component.patriarchalBlessingRepositoryProvider.get() as PatriarchalBlessingRepository
        // the sync returns once the list's blessings are stored, before it saves the list's ETag
        assertEquals(TEXT, onWorker { repository.getPatriarchalBlessingById(PatriarchalBlessingId(1001)) }?.text)

        // the card opens the list of blessings, whose entry (the date given) opens the blessing's text
        assertTrue(ScreenTouch.click(CARD_TITLE))
        assertTrue("list shows: ${ScreenTouch.text()}", ScreenTouch.await { ScreenTouch.text().any { "1990" in it } })
        assertTrue(ScreenTouch.click(ScreenTouch.text().first { "1990" in it }))
        assertTrue("blessing shows: ${ScreenTouch.text()}", ScreenTouch.await { TEXT in ScreenTouch.text() && "Patriarch: Sample Patriarch" in ScreenTouch.text() })
        // a tap on the text turns full-screen mode on for the whole app
        val (root, text) = ScreenTouch.unmergedNode(ScreenTouch.labelled(TEXT))!!
        ScreenTouch.drag(root, text.boundsInRoot.center.x, text.boundsInRoot.center.y, 0f)
        assertTrue(ScreenTouch.await { StartScreen.lastStart!!.get().viewModel.fullScreenModeEnabledFlow.value })
        ScreenTouch.finish()
    }

    /**
     * Signing in fetches the member's photo info and then the photo, from the annotation host, into the
     * file that the blessing card draws (the stand-in's photo of this member, a picture of one colour), as the home's
     * card shows at the next start.
     */
    @Test
    fun theSignedInMembersPhotoIsFetchedForTheBlessingCard() {
        val component = signInToHomeCard()
        assertTrue(annotations.requests.toString(), ScreenTouch.await(30_000) { annotations.requests.any { it.endsWith("/user/profileImage 200") } })
        assertTrue("GET /profileImageInfoDefault 200" in annotations.requests)
        val file = (component.patriarchalBlessingUtilProvider.get() as PatriarchalBlessingUtil).getUserPhotoFile().toFile()
        val photo = ScreenTouch.await { file.length() > 0 }.let { BitmapFactory.decodeFile(file.path) }
        val colour = StandInAnnotationServer.photoColor(USERNAME) or 0xFF000000.toInt()
        assertEquals(colour, photo?.getPixel(48, 48))
        // the home built again draws it on the card
        StartScreen.reopen()
        assertTrue("card shows: ${ScreenTouch.text()}", ScreenTouch.scrollUntil(30_000) { colour in coloursIn(CARD_TITLE) })
        ScreenTouch.finish()
    }

    /** The colours drawn down the node labelled [text] (the card, whose tap takes in its text), 40 px in from its left. */
    private fun coloursIn(text: String): Set<Int> = ScreenTouch.windows().flatMap { window ->
        ScreenTouch.nodes(window).filter { ScreenTouch.labelled(text)(it) && it.boundsInWindow.height > 0 }.flatMap { node ->
            val bitmap = StartScreen.drawn(window)
            val bounds = node.boundsInWindow
            (bounds.top.toInt() until bounds.bottom.toInt()).map { bitmap.getPixel(bounds.left.toInt() + 40, it) }
        }
    }.toSet()

    @Test
    fun aRequestFromTheCardMenuWhileTheServiceIsDownShowsTheError() {
        signInToHomeCard()
        blessings.unavailable = true
        // the card's menu (beside its title) asks for a copy of the blessing: the service answers 503
        assertTrue(ScreenTouch.clickWhere { node ->
            ScreenTouch.described("More options")(node) &&
                generateSequence(node.parent) { it.parent }.any { CARD_TITLE in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        })
        assertTrue(ScreenTouch.await { "Request Patriarchal Blessing" in ScreenTouch.text() } && ScreenTouch.click("Request Patriarchal Blessing"))
        assertTrue("dialog shows: ${ScreenTouch.text()}", ScreenTouch.await(30_000) {
            "There was an error requesting your patriarchal blessing. Please try again later." in ScreenTouch.text()
        })
        assertTrue(blessings.requests.toString(), "POST /request/add 503" in blessings.requests)
        ScreenTouch.finish()
    }

    /** A PDF blessing: the sync downloads its file from the blessing courier's path, and its list entry opens the
     * file in the PDF viewer, which draws its page. */
    @Test
    @Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRendererPage::class])
    fun aPdfBlessingIsDownloadedAndOpensFromTheList() {
        val component = signInToHomeCard()
        assertTrue(onWorker { (component.patriarchalBlessingSyncProvider.get() as PatriarchalBlessingSync).sync() })
        val pdf = (component.provideGLFileUtilProvider.get() as GLFileUtil).getPatriarchalBlessingPdf(PatriarchalBlessingId(1002)).toFile()
        assertTrue(blessings.requests.toString(), ScreenTouch.await(30_000) { pdf.exists() })
        assertTrue(ScreenTouch.click(CARD_TITLE))
        assertTrue("list shows: ${ScreenTouch.text()}", ScreenTouch.await { ScreenTouch.text().any { "2004" in it } })
        assertTrue(ScreenTouch.click(ScreenTouch.text().first { "2004" in it }))
        assertTrue(ScreenTouch.await(20_000) { ScreenTouch.windows().onEach { StartScreen.shownText(it) }.flatMap(::pageViews).any { it.isImageLoaded } })
        ScreenTouch.finish()
    }

    private fun pageViews(view: View): List<PdfPageView> = when (view) {
        is PdfPageView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { pageViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
