package org.valnoria.ldsaccount.okta

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.valnoria.ldsaccount.model.domain.ChurchAccountId
import org.valnoria.ldsaccount.model.domain.OktaFactorId
import org.valnoria.ldsaccount.okta.config.OauthConfiguration
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNStatusType
import org.valnoria.ldsaccount.okta.prefs.EncryptionUtil
import org.valnoria.ldsaccount.okta.prefs.OauthPrefsImpl
import org.valnoria.stubs.identity.StandInIdentityServer

/**
 * Signs in through [AuthenticationManager] as the sign-in screens do, against the stand-in identity
 * server, which the program finds through its own settings (the ldsaccount.oauth.* properties).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthenticationManagerSignInTest {

    companion object {
        /**
         * The server is created with these credentials. Only this username and password pair is
         * accepted.
         */
        private const val USERNAME = "test.member"
        private const val PASSWORD = "correct horse battery staple"
        private const val EMAIL = "test.member@example.org"

        /** One server for the run: the program reads its settings once, when OauthConfiguration is first used. */
        private val server: StandInIdentityServer by lazy {
            // The first and last names given here produce the "Test Member" display name that the
            // first test expects.
            StandInIdentityServer(USERNAME, PASSWORD, "Test", "Member", EMAIL, "org.valnoria.ldssa:/oauth2/callback").start().also {
                // Each property must be set before OauthConfiguration is first used. It reads them
                // only once, so a later set would not reach the program.
                System.setProperty("ldsaccount.oauth.baseUri", it.baseUri)
                System.setProperty("ldsaccount.oauth.clientId", it.clientId)
                System.setProperty("ldsaccount.oauth.clientSecret", it.clientSecret)
            }
        }
    }

    private lateinit var manager: AuthenticationManager

    @Before
    fun setUp() {
        // starts the stand-in and sets the settings before the program first reads them
        val baseUri = server.baseUri
        val configuration = OauthConfiguration.ProdWithCmisId
        // Fails if OauthConfiguration was read before the properties were set, for example by
        // other code earlier in the same JVM.
        assertEquals("the program's setting names the stand-in", baseUri, configuration.baseUri)
        val application = RuntimeEnvironment.getApplication()
        // the device is online (Wi-Fi)
        val connectivityManager = application.getSystemService(Application.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The capabilities carry both a Wi-Fi transport and the internet capability, and they are
        // attached to the active network so that a connectivity check sees the device as online.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)
        // Robolectric gives each test a new application, so tokens stored through these prefs do
        // not carry over between tests.
        manager = AuthenticationManager(application, configuration, OauthPrefsImpl(application, EncryptionUtil(application)))
    }

    @Test
    fun signInWithPasswordRefreshAndSignOut(): Unit = runBlocking {
        // the username screen: a blank password asks which factors the account has
        val identified = manager.signIn(USERNAME, "")
        // The blank-password call only identifies the account. single() also fails the test if the
        // server reports more than one factor.
        assertEquals(OktaRequestResult.OK, identified.requestResult)
        assertEquals(OktaAuthNFactorType.PASSWORD, identified.factors?.single()?.factorType)

        // the password screen: no second step, so a session token comes back and is exchanged for tokens
        val authenticated = manager.signIn(USERNAME, PASSWORD)
        assertEquals(OktaRequestResult.OK, authenticated.requestResult)
        // No factors in the answer means no second step is required.
        assertTrue(authenticated.factors.isNullOrEmpty())
        val sessionToken = authenticated.resultData?.sessionToken
        assertNotNull(sessionToken)
        // signInSessionToken returns true once the exchange yields tokens.
        assertTrue(manager.signInSessionToken(USERNAME, sessionToken))

        // The account ids come from the server, which hands them out for the signed-in user.
        val id = ChurchAccountId(server.churchAccountId)
        assertTrue(manager.isSignedIn())
        assertEquals(id, manager.getCurrentChurchAccountId())
        assertEquals(USERNAME, manager.getCurrentUsername()?.value)
        assertEquals("Test Member", manager.getUserDisplayName()?.value)
        assertEquals(EMAIL, manager.getUserEmail())
        assertEquals(server.churchCmisId, manager.getChurchCmisId()?.value)
        assertEquals(server.churchCmisUuid, manager.getChurchCmisUuid(id))
        val accessToken = manager.getAccessToken(id)?.value
        assertFalse(accessToken.isNullOrBlank())

        // a refresh replaces the access token and keeps the account signed in
        assertTrue(manager.refresh(id))
        // Fails if the refresh handed back the same access token.
        assertNotEquals(accessToken, manager.getAccessToken(id)?.value)
        assertTrue(manager.isSignedIn())

        manager.signOut()
        // After sign-out, the state and the per-account token and email lookups all report
        // nothing.
        assertFalse(manager.isSignedIn())
        assertEquals(SignInState.SIGNED_OUT, manager.getSignInState())
        assertNull(manager.getAccessToken(id))
        assertNull(manager.getUserEmail(id))
    }

    @Test
    fun usedSessionTokenIsRefused(): Unit = runBlocking {
        // A fresh session token is used successfully once, then presented a second time.
        val sessionToken = manager.signIn(USERNAME, PASSWORD).resultData?.sessionToken
        assertTrue(manager.signInSessionToken(USERNAME, sessionToken))
        // the service answers a second use with an error redirect that carries no code
        assertFalse(manager.signInSessionToken(USERNAME, sessionToken))
    }

    @Test
    fun refreshWithARevokedTokenFails(): Unit = runBlocking {
        // Signs in fully in one line so the refresh token is stored before the revoke.
        assertTrue(manager.signInSessionToken(USERNAME, manager.signIn(USERNAME, PASSWORD).resultData?.sessionToken))
        val id = ChurchAccountId(server.churchAccountId)
        // the service revokes the account's refresh token, as when the user signs out elsewhere
        val form = FormBody.Builder().add("token", manager.oauthPrefs.getRefreshTokenFlow(id).first()!!.value)
            .add("client_id", server.clientId).add("client_secret", server.clientSecret).build()
        // The revoke goes straight to the server's revoke endpoint with the client credentials,
        // outside the manager. The response is closed since its body is not needed.
        OkHttpClient().newCall(Request.Builder().url("${server.baseUri}/oauth2/default/v1/revoke").post(form).build()).execute().close()
        // refresh returns false when the server refuses the revoked refresh token.
        assertFalse(manager.refresh(id))
    }

    @Test
    fun wrongPasswordIsRefused(): Unit = runBlocking {
        assertEquals(OktaRequestResult.INVALID_CREDENTIALS, manager.signIn(USERNAME, "not the password").requestResult)
        // An unknown user gets the same result as a wrong password.
        assertEquals(OktaRequestResult.INVALID_CREDENTIALS, manager.signIn("someone.else", PASSWORD).requestResult)
        assertFalse(manager.isSignedIn())
    }

    @Test
    fun secondStepWithMailedPasscode(): Unit = runBlocking {
        // The server is shared by every test, so the finally block turns the email factor off
        // again even if an assertion fails.
        server.setEmailFactorEnrolled(true)
        try {
            val result = manager.signIn(USERNAME, PASSWORD)
            assertEquals(OktaAuthNStatusType.MFA_REQUIRED, result.resultData?.status)
            assertNull(result.resultData?.sessionToken)
            // The !! makes the test fail here if the answer lacks an email factor or a state
            // token.
            val factorId = OktaFactorId(result.getFactor(OktaAuthNFactorType.EMAIL)!!.id)
            val stateToken = result.resultData!!.stateToken!!

            // the challenge mails a passcode; a wrong one is refused, the mailed one signs in
            manager.sendOrVerifyFactor(factorId, stateToken, null)
            // The same state token serves the challenge, the wrong try and the right one, so a
            // refused passcode does not end the transaction.
            val wrong = manager.sendOrVerifyFactor(factorId, stateToken, "not-the-code")
            assertEquals(OktaRequestResult.INVALID_MFA_VERIFY_FAIL, wrong.requestResult)
            // lastMailedPasscode returns the code the server mailed to this address in the
            // challenge.
            val verified = manager.sendOrVerifyFactor(factorId, stateToken, server.lastMailedPasscode(EMAIL))
            assertEquals(OktaRequestResult.OK, verified.requestResult)
            assertTrue(manager.signInSessionToken(USERNAME, verified.resultData?.sessionToken))
            assertTrue(manager.isSignedIn())
        } finally {
            server.setEmailFactorEnrolled(false)
        }
    }

    @Test
    fun appSignInWithClientCredentials(): Unit = runBlocking {
        // The application sign-in is tracked separately from the user sign-in and starts out false
        // on a new manager.
        assertFalse(manager.isAppSignedIn())
        assertTrue(manager.signInApplication())
        assertTrue(manager.isAppSignedIn())
    }
}
