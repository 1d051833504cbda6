package org.valnoria.ldssa.ux.signin

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.config.OauthConfiguration
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.shared.model.domain.type.TagSortType
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.ScreenTouch.awaitText
import org.valnoria.ldssa.ux.main.ScreenTouch.click
import org.valnoria.ldssa.ux.main.ScreenTouch.hasTestTag
import org.valnoria.ldssa.ux.main.ScreenTouch.text
import org.valnoria.ldssa.ux.main.ScreenTouch.type
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity
import org.valnoria.ldssa.ux.settings.SettingsRoute
import org.valnoria.stubs.identity.StandInIdentityServer

/**
 * Signing in and out from the settings screen's account entry. Signing in: the program starts [SignInActivity], whose
 * Compose steps ask the stand-in identity server (found through the program's ldsaccount.oauth.*
 * settings) for the account's factors, then check its password.
 *
 * The program reads its sign-in settings once per Robolectric sandbox, when the app first starts.
 * Naming the stand-in's package as instrumented gives this class a sandbox of its own (Robolectric
 * keeps one per instrumentation configuration), where no earlier test's start has read them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class], instrumentedPackages = ["org.valnoria.stubs.identity"])
class SignInActivityTest {

    companion object {
        private const val USERNAME = "test.member"
        private const val PASSWORD = "correct horse battery staple"
        private val settingNames = listOf("ldsaccount.oauth.baseUri", "ldsaccount.oauth.clientId", "ldsaccount.oauth.clientSecret")
        private val earlierSettings = settingNames.associateWith { System.getProperty(it) }

        private val server: StandInIdentityServer by lazy {
            StandInIdentityServer(USERNAME, PASSWORD, "Test", "Member", "test.member@example.org", "org.valnoria.ldssa:/oauth2/callback").start().also {
                System.setProperty("ldsaccount.oauth.baseUri", it.baseUri)
                System.setProperty("ldsaccount.oauth.clientId", it.clientId)
                System.setProperty("ldsaccount.oauth.clientSecret", it.clientSecret)
            }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.close()
            earlierSettings.forEach { (name, value) -> if (value == null) System.clearProperty(name) else System.setProperty(name, value) }
        }
    }

    @Test
    fun settingsSignInAsksPasswordOfTypedUsernameThenShowsAccount() {
        assertEquals(server.baseUri, OauthConfiguration.ProdWithCmisId.baseUri)
        val main = StartScreen.start().get()
        connectWifi()
        main.viewModel.navigate(SettingsRoute.createRoute(), false)
        awaitText("Sign In")

        // the account entry offers the ways to sign in; the Church Account one starts the sign-in activity
        assertTrue(click("Sign In"))
        awaitText("Continue as guest")
        assertTrue(click("Sign in with your Church Account"))
        ScreenTouch.await { shadowOf(main).peekNextStartedActivityForResult() != null }
        val started = shadowOf(main).nextStartedActivityForResult
        assertNotNull("the program started sign-in", started)
        assertEquals(SignInActivity::class.java.name, started.intent.component?.className)
        assertTrue("the sign-in choice closes: ${text()}", ScreenTouch.await { "Continue as guest" !in text() })

        val signIn = Robolectric.buildActivity(SignInActivity::class.java, started.intent).setup().get()
        assertTrue(type(USERNAME, hasTestTag("UsernameField")))
        assertTrue(click("Next"))
        awaitText("Sign in with your password")
        assertTrue("the password step names the account: ${text()}", text().containsAll(listOf(USERNAME, "Password")))
        assertFalse(runBlocking { signIn.authManager.isSignedIn() })

        assertTrue(type(PASSWORD, hasTestTag("PasswordField")))
        assertTrue(click("Next"))
        ScreenTouch.await { signIn.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(signIn).resultCode)
        assertTrue(runBlocking { signIn.authManager.isSignedIn() })

        // the result reaches the settings screen, whose account entry now names the account
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertTrue(text().toString(), awaitText("Test Member ($USERNAME)"))
        ScreenTouch.finish()
    }

    @Test
    fun settingsSignOutSignsTheAccountOutAndRemovesItsPersonalData() {
        assertEquals(server.baseUri, OauthConfiguration.ProdWithCmisId.baseUri)
        val main = StartScreen.start().get()
        val component = (main.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        val auth = component.provideAuthenticationManagerProvider.get() as AuthenticationManager
        val annotations = component.provideAnnotationRepositoryProvider.get() as AnnotationRepository
        // signed in (as the sign-in screens sign in), with a tag of the account's own
        runBlocking {
            assertTrue(auth.signInSessionToken(USERNAME, auth.signIn(USERNAME, PASSWORD).resultData?.sessionToken))
            annotations.ensureTag("Faith")
        }
        main.viewModel.navigate(SettingsRoute.createRoute(), false)
        assertTrue(text().toString(), awaitText("Test Member ($USERNAME)"))

        assertTrue(click("Test Member ($USERNAME)"))
        awaitText("Sign out and remove personal data from this device")
        assertTrue(click("Sign out and remove personal data from this device"))
        assertTrue("still signed in", ScreenTouch.await { runBlocking { !auth.isSignedIn() } })
        assertTrue(ScreenTouch.await { runBlocking { annotations.getTags("", TagSortType.ALPHABETICAL) }.isEmpty() })
        ScreenTouch.finish()
    }

    /** The device is online over Wi-Fi (Robolectric's default network has no internet capability). */
    private fun connectWifi() {
        val connectivityManager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)
    }
}
