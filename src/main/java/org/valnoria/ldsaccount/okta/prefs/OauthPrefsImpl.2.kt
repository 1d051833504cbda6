@file:OptIn(ExperimentalTime::class, ExperimentalEncodingApi::class)

package org.valnoria.ldsaccount.okta.prefs

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import co.touchlab.kermit.Logger
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.valnoria.ldsaccount.model.domain.ChurchAccountId
import org.valnoria.ldsaccount.model.domain.asChurchAccountId
import org.valnoria.ldsaccount.prefs.EncryptedPreferenceDataStoreSingletonDelegate
import java.io.File
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

internal class OauthPrefsImpl(
    private val application: Application,
    private val encryptionUtil: EncryptionUtil
) : OauthPrefs {

    companion object {
        private val migrationMutex = Mutex()
    }

    private val json: Json = Json
    val version = 2

    val authManagerKeys = AuthManagerKeys()
    val clientKeys = ClientKeys()
    val churchAccountKeysMap = linkedMapOf<ChurchAccountId, ChurchAccountKeys>()

    /**
     * A corrupt file is replaced with empty preferences, which discards every stored token instead
     * of throwing on read.
     */
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "OauthConfig",
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        produceMigrations = {
            listOf()
        }
    )

    private val Context.encryptedDataStore: DataStore<Preferences> by EncryptedPreferenceDataStoreSingletonDelegate(
        ReplaceFileCorruptionHandler { emptyPreferences() },
        {
            application.dataStoreFile("OauthConfig.preferences_enc")
        },
        CoroutineScope(Dispatchers.IO + SupervisorJob())
    )

    /**
     * runBlocking holds the constructing thread until migration finishes, so any read made after
     * construction already sees the migrated values.
     */
    init {
        runBlocking {
            migrateEncryptedPrefs()
        }
    }

    // Moves the values of the old encrypted store into the regular store and deletes the old store files
    private suspend fun migrateEncryptedPrefs() {
        // The mutex lives in the companion, so two instances constructed at once cannot both copy
        // and delete the old store.
        migrationMutex.withLock {
            val file = application.dataStoreFile("OauthConfig.preferences_enc")
            if (file.exists()) {
                Logger.d { "Migrating Prefs" }
                val encryptedPrefs = application.encryptedDataStore.data.first()
                application.dataStore.edit { prefs ->
                    encryptedPrefs.asMap().forEach { (key, value) ->
                        if (value is String) {
                            @Suppress("UNCHECKED_CAST")
                            setString(prefs, key as Preferences.Key<String>, value)
                        }
                    }
                }
                // The files are deleted only after the edit has committed, so a failed copy leaves
                // the old store in place to be migrated on the next construction.
                file.delete()
                // The DataStore side files are removed too, so nothing of the old store is left
                // beside the data file.
                File(file.path + ".lock").delete()
                File(file.path + ".version").delete()
            }
        }
    }

    override suspend fun clearAllUserPrefs(churchAccountId: ChurchAccountId) {
        application.dataStore.edit { prefs ->
            prefs.asMap().keys
                .filter { key -> key.name.contains(churchAccountId.value) }
                .forEach { key -> prefs.remove(key) }
        }
        removeChurchAccountId(churchAccountId)
    }

    suspend fun removeChurchAccountId(churchAccountId: ChurchAccountId) {
        val ids: List<ChurchAccountId>? = application.dataStore.data
            .map { prefs -> getChurchAccountIds(prefs) }
            .distinctUntilChanged()
            .first()
        val churchAccountIds = ids?.toMutableList() ?: mutableListOf()
        churchAccountIds.remove(churchAccountId)
        application.dataStore.edit { prefs ->
            setString(
                prefs,
                authManagerKeys.churchAccountIdList,
                json.encodeToString(ListSerializer(String.serializer()), churchAccountIds.map { it.value })
            )
        }
    }

    private suspend fun getChurchAccountIds(preferences: Preferences): List<ChurchAccountId> {
        val value = getString(preferences, authManagerKeys.churchAccountIdList) ?: return emptyList()
        // Ids that asChurchAccountId maps to null are silently dropped from the list.
        return json.decodeFromString(ListSerializer(String.serializer()), value).mapNotNull { it.asChurchAccountId() }
    }

    suspend fun logData() {
        application.dataStore.data.first().let { prefs ->
            prefs.showAllPrefKeyValues()
        }
    }

    override fun getCurrentChurchAccountIdFlow(): Flow<ChurchAccountId?> {
        return application.dataStore.data.map { prefs ->
            getString(prefs, authManagerKeys.currentChurchAccountId)?.asChurchAccountId()
        }.distinctUntilChanged()
    }

    override fun getAccessTokenFlow(churchAccountId: ChurchAccountId): Flow<String?> {
        val keys = getChurchAccountIdKeys(churchAccountId)
        return application.dataStore.data.map { prefs ->
            if (isTokenValid(prefs, keys.accessTokenExpiration)) getString(prefs, keys.accessToken) else null
        }
            .distinctUntilChanged()
    }

    override fun getRefreshTokenExpirationFlow(churchAccountId: ChurchAccountId): Flow<Instant?> {
        // DISTANT_PAST is the "unset or unreadable" marker from decodeInstantPref and is turned
        // back into null here.
        return getPrefOffsetDateTimeFlow(getChurchAccountIdKeys(churchAccountId).refreshTokenExpiration)
            .map { instant -> instant.takeIf { it != Instant.DISTANT_PAST } }
    }

    override fun getRefreshTokenInactiveExpirationFlow(churchAccountId: ChurchAccountId): Flow<Instant?> {
        return getPrefOffsetDateTimeFlow(getChurchAccountIdKeys(churchAccountId).refreshTokenInactiveExpiration)
            .map { instant -> instant.takeIf { it != Instant.DISTANT_PAST } }
    }

    override fun getRefreshTokenFlow(churchAccountId: ChurchAccountId): Flow<String?> {
        return getPrefStringFlow(getChurchAccountIdKeys(churchAccountId).refreshToken)
            .map { refreshToken -> refreshToken?.ifBlank { null } }
    }

    fun getChurchAccountIdKeys(churchAccountId: ChurchAccountId): ChurchAccountKeys {
        // Keys are built once per id and cached, so repeated flows for one account reuse the same
        // key objects.
        return churchAccountKeysMap[churchAccountId] ?: ChurchAccountKeys(churchAccountId).also {
            churchAccountKeysMap[ChurchAccountId(churchAccountId.value)] = it
        }
    }

    fun getPrefOffsetDateTimeFlow(key: Preferences.Key<String>): Flow<Instant> {
        return application.dataStore.data.map { prefs -> decodeInstantPref(prefs, key) }
            .distinctUntilChanged()
    }

    fun getPrefStringFlow(key: Preferences.Key<String>): Flow<String?> {
        return application.dataStore.data.map { prefs -> getString(prefs, key) }
            .distinctUntilChanged()
    }

    private suspend fun isTokenValid(preferences: Preferences, key: Preferences.Key<String>): Boolean {
        val now = Clock.System.now()
        return now < decodeInstantPref(preferences, key)
    }

    suspend fun decodeInstantPref(preferences: Preferences, key: Preferences.Key<String>): Instant {
        val value = getString(preferences, key)
        // A missing, blank or unparseable time becomes DISTANT_PAST, so isTokenValid treats it as
        // expired.
        if (value == null || value.isBlank()) {
            return Instant.DISTANT_PAST
        }
        return try {
            Instant.parse(value)
        } catch (e: Exception) {
            Logger.e(e) { "Failed to parse time string: $value" }
            Instant.DISTANT_PAST
        }
    }

    suspend fun setInstant(key: Preferences.Key<String>, instant: Instant) {
        // Instant.toString writes ISO-8601, which Instant.parse in decodeInstantPref reads back.
        application.dataStore.edit { prefs ->
            setString(prefs, key, instant.toString())
        }
    }

    // Stored values have the form "<ciphertext>:<iv>", both URL-safe Base64
    suspend fun getString(preferences: Preferences, key: Preferences.Key<String>): String? {
        // The split relies on ':' being outside the URL-safe Base64 alphabet, so a well-formed
        // value has exactly two parts.
        val encString = preferences[key]?.ifBlank { null } ?: return null
        val encrypted: List<ByteArray> = encString.split(":").map { encValue ->
            Base64.UrlSafe.decode(encValue)
        }

        val ciphertext = encrypted[0]
        val iv = encrypted[1]

        val cipher: Cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // The 128-bit tag length must match the length used when encrypting. The tag sits at the
        // end of the ciphertext, and doFinal throws if it fails to verify.
        val ivSpec = GCMParameterSpec(128, iv)
        cipher.init(Cipher.DECRYPT_MODE, encryptionUtil.getKey(false), ivSpec)

        val plaintext: ByteArray = cipher.doFinal(ciphertext)

        return String(plaintext, Charsets.UTF_8)
    }

    private suspend fun setString(preferences: MutablePreferences, key: Preferences.Key<String>, value: String?) {
        // Null deletes the entry rather than storing an encrypted empty value.
        if (value == null) {
            preferences.remove(key)
            return
        }
        val cipher: Cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // No IV is supplied, so the cipher generates a fresh one for every write. It is read back
        // from cipher.iv and stored beside the ciphertext.
        cipher.init(Cipher.ENCRYPT_MODE, encryptionUtil.getKey(true))
        val ciphertext = cipher.doFinal(value.toByteArray(Charsets.UTF_8))
        val iv = cipher.iv
        preferences[key] = "${Base64.UrlSafe.encode(ciphertext)}:${Base64.UrlSafe.encode(iv)}"
    }
}
