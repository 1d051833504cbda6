package org.valnoria.ldssa.util

import android.app.Application
import java.util.Locale
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.valnoria.ldssa.service.data.LanguageData

/**
 * The old reader's content language: the English row until one is chosen, and a new choice when the
 * server's language list no longer holds the stored one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguageUtilTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private val defaultLocale = Locale.getDefault()

    private fun language(id: Int, code: String, name: String) =
        LanguageData(JSONObject().put("id", id).put("code", code).put("name", name))

    private val english = language(1, "en", "English")
    private val spanish = language(2, "es", "Español")
    private val german = language(3, "de", "Deutsch")

    @After
    fun restoreLocale() {
        Locale.setDefault(defaultLocale)
    }

    @Test
    fun englishUntilALanguageIsChosen() {
        assertEquals(1, LanguageUtil.getPreferredLanguageId(context))
        LanguageUtil.setLanguagePreference(context, 3)
        assertEquals(3, LanguageUtil.getPreferredLanguageId(context))
        // null chooses nothing
        LanguageUtil.setLanguagePreference(context, null as Int?)
        assertEquals(3, LanguageUtil.getPreferredLanguageId(context))
    }

    @Test
    fun serverListKeepsOrReplacesTheStoredLanguage() {
        Locale.setDefault(Locale("es", "MX"))
        LanguageUtil.setLanguagePreference(context, 3)

        // the stored language is still offered: kept, whatever the device language
        LanguageUtil.setLanguagePreference(context, listOf(english, spanish, german))
        assertEquals(3, LanguageUtil.getPreferredLanguageId(context))

        // gone: the device's language is taken
        LanguageUtil.setLanguagePreference(context, listOf(english, spanish))
        assertEquals(2, LanguageUtil.getPreferredLanguageId(context))

        // gone, and the device's language is not offered: English
        Locale.setDefault(Locale.FRANCE)
        LanguageUtil.setLanguagePreference(context, listOf(german, english))
        assertEquals(1, LanguageUtil.getPreferredLanguageId(context))

        // neither: the first language of the list
        LanguageUtil.setLanguagePreference(context, listOf(german, spanish))
        assertEquals(3, LanguageUtil.getPreferredLanguageId(context))

        // an empty list changes nothing
        LanguageUtil.setLanguagePreference(context, emptyList<LanguageData>())
        assertEquals(3, LanguageUtil.getPreferredLanguageId(context))
    }
}
