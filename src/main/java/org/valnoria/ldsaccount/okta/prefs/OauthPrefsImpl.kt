/*
 * Stores OAuth client, access, ID and refresh tokens, their expirations and per-account user
 * details in a Preferences DataStore, encrypting each non-null value with AES-GCM in setString
 * before it is written and decrypting it in getString on read. Timestamps are kept as Instant
 * strings and read back through decodeInstantPref, which turns a missing or unreadable value into
 * Instant.DISTANT_PAST. Per-account keys end in the account id and are built once per id by
 * getChurchAccountIdKeys. A JSON list of account ids and a current-account id decide which account
 * the account-less refresh flows follow. Construction first moves any values from the older
 * encrypted file into this store.
 */
@file:OptIn(ExperimentalTime::class, ExperimentalEncodingApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)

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
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.valnoria.ldsaccount.model.domain.AccessToken
import org.valnoria.ldsaccount.model.domain.ChurchAccountId
import org.valnoria.ldsaccount.model.domain.ClientToken
import org.valnoria.ldsaccount.model.domain.IdToken
import org.valnoria.ldsaccount.model.domain.RefreshToken
import org.valnoria.ldsaccount.model.domain.RefreshTokenExpiration
import org.valnoria.ldsaccount.model.domain.RefreshTokenInactiveExpiration
import org.valnoria.ldsaccount.model.domain.asChurchAccountId
import org.valnoria.ldsaccount.okta.dto.UserInfoDto
import androidx.datastore.preferences.core.PreferencesFileSerializer
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKey
import org.valdaza.mobile.commons.datastore.showAllPrefKeyValues
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.File
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

class OauthPrefsImpl(
    internal val application: Application,
    private val encryptionUtil: EncryptionUtil
) : OauthPrefs {

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance and two instances never run
         * the migration at the same time.
         */
        private val migrationMutex = Mutex()
    }

    internal val json: Json = Json
    val version = 2

    val authManagerKeys = AuthManagerKeys()
    val clientKeys = ClientKeys()
    /**
     * A plain LinkedHashMap that getChurchAccountIdKeys reads and fills only under
     * synchronized(churchAccountKeysMap), so callers on different threads get the same cached keys
     * per id.
     */
    val churchAccountKeysMap = linkedMapOf<ChurchAccountId, ChurchAccountKeys>()

    data class ClientKeys(
        val clientTokenExpiration: Preferences.Key<String> = stringPreferencesKey("CLIENT-TOKEN-EXP"),
        val clientToken: Preferences.Key<String> = stringPreferencesKey("CLIENT-TOKEN"),
    )

    data class AuthManagerKeys(
        val currentChurchAccountId: Preferences.Key<String> = stringPreferencesKey("CURRENT_CHURCH_ACCOUNT_ID"),
        val churchAccountIdList: Preferences.Key<String> = stringPreferencesKey("CHURCH_ACCOUNT_ID_LIST"),
    )

    // Keys for the values stored per church account
    data class ChurchAccountKeys(
        val id: ChurchAccountId,
        val churchAccountId: Preferences.Key<String> = stringPreferencesKey("CHURCH-ACCOUNT-ID-${id.value}"),
        val username: Preferences.Key<String> = stringPreferencesKey("USERNAME-${id.value}"),
        val accessTokenExpiration: Preferences.Key<String> = stringPreferencesKey("ACCESS-TOKEN-EXP-${id.value}"),
        val idTokenExpiration: Preferences.Key<String> = stringPreferencesKey("ID-TOKEN-EXP-${id.value}"),
        val refreshTokenInactiveExpiration: Preferences.Key<String> = stringPreferencesKey("REFRESH-TOKEN-INACTIVE-EXP-${id.value}"),
        val refreshTokenExpiration: Preferences.Key<String> = stringPreferencesKey("REFRESH-TOKEN-EXP-${id.value}"),
        val accessToken: Preferences.Key<String> = stringPreferencesKey("ACCESS-TOKEN-${id.value}"),
        val idToken: Preferences.Key<String> = stringPreferencesKey("ID-TOKEN-${id.value}"),
        val refreshToken: Preferences.Key<String> = stringPreferencesKey("REFRESH-TOKEN-${id.value}"),
        val displayName: Preferences.Key<String> = stringPreferencesKey("DISPLAY-NAME-${id.value}"),
        val userEmail: Preferences.Key<String> = stringPreferencesKey("USER-EMAIL-${id.value}"),
        val churchCmisId: Preferences.Key<String> = stringPreferencesKey("CHURCH-CMIS-ID-${id.value}"),
        val churchCmisUuid: Preferences.Key<String> = stringPreferencesKey("CHURCH-CMIS-UUID-${id.value}"),
    )

    /**
     * Declared as a delegated extension on Context and always used through application. An
     * unreadable file is replaced by empty preferences, which drops every stored token and
     * account. The migration list is empty because the old encrypted file is moved by
     * migrateEncryptedPrefs instead.
     */
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "OauthConfig",
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        produceMigrations = {
            listOf()
        }
    )

    /**
     * Reads the old store: a preferences file encrypted with the security library's master key.
     */
    private suspend fun readEncryptedPrefs(file: File): Preferences {
        // Builds the master key with the AES256_GCM scheme. EncryptedFile then decrypts the old
        // file as a stream, and PreferencesFileSerializer parses the result in the preferences
        // file format.
        val masterKey = MasterKey.Builder(application).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
        val encryptedFile = EncryptedFile.Builder(application, file, masterKey, EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB).build()
        return encryptedFile.openFileInput().use { input -> PreferencesFileSerializer.readFrom(input) }
    }

    init {
        // Blocks the constructing thread until the migration finishes, so no read or write on this
        // instance can see the store before the old values are in it. An exception thrown by the
        // migration propagates out of the constructor.
        runBlocking {
            migrateEncryptedPrefs()
        }
    }

    // Moves the values of the old encrypted store into the regular store and deletes the old store files
    private suspend fun migrateEncryptedPrefs() {
        // The existence check sits inside the lock, so a second caller waiting on the mutex finds
        // the file already deleted and skips the migration.
        migrationMutex.withLock {
            val file = application.dataStoreFile("OauthConfig.preferences_enc")
            if (file.exists()) {
                Logger.d { "Migrating Prefs" }
                val encryptedPrefs = readEncryptedPrefs(file)
                // All old entries are written in a single edit and re-encrypted through setString
                // with this class's key. Entries whose value is not a String are left out.
                application.dataStore.edit { prefs ->
                    encryptedPrefs.asMap().forEach { (key, value) ->
                        if (value is String) {
                            @Suppress("UNCHECKED_CAST")
                            setString(prefs, key as Preferences.Key<String>, value)
                        }
                    }
                }
                // The old file and its .lock and .version companions are deleted only after the
                // edit has completed. If reading or writing throws, the file stays and the
                // migration runs again on the next construction.
                file.delete()
                File(file.path + ".lock").delete()
                File(file.path + ".version").delete()
            }
        }
    }

    override suspend fun clearAllUserPrefs(churchAccountId: ChurchAccountId) {
        // Removes every key whose name ends in "-<id>". For id 42, "ACCESS-TOKEN-42" is removed
        // but "ACCESS-TOKEN-142" is kept, because the character before "42" there is "1". The id
        // list is updated in a second, separate edit.
        application.dataStore.edit { prefs ->
            prefs.asMap().keys
                .filter { key -> key.name.endsWith("-${churchAccountId.value}") }
                .forEach { key -> prefs.remove(key) }
        }
        removeChurchAccountId(churchAccountId)
    }

    suspend fun removeChurchAccountId(churchAccountId: ChurchAccountId) {
        application.dataStore.edit { prefs ->
            val churchAccountIds = getChurchAccountIds(prefs).toMutableList()
            churchAccountIds.remove(churchAccountId)
            setString(
                prefs,
                authManagerKeys.churchAccountIdList,
                json.encodeToString(ListSerializer(String.serializer()), churchAccountIds.map { it.value })
            )
        }
    }

    internal suspend fun getChurchAccountIds(preferences: Preferences): List<ChurchAccountId> {
        // A missing or blank list gives an empty list. Entries for which asChurchAccountId returns
        // null are dropped.
        val value = getString(preferences, authManagerKeys.churchAccountIdList) ?: return emptyList()
        return json.decodeFromString(ListSerializer(String.serializer()), value).mapNotNull { it.asChurchAccountId() }
    }

    override suspend fun logData() {
        // Reads one snapshot with first(). The stored values are the encrypted strings, not
        // plaintext.
        application.dataStore.data.first().let { prefs ->
            prefs.showAllPrefKeyValues()
        }
    }

    override fun getCurrentChurchAccountIdFlow(): Flow<ChurchAccountId?> {
        // Decrypts the current id on every store emission. distinctUntilChanged lets collectors
        // see only real changes, not writes to unrelated keys.
        return application.dataStore.data.map { prefs ->
            getString(prefs, authManagerKeys.currentChurchAccountId)?.asChurchAccountId()
        }.distinctUntilChanged()
    }

    override fun getAccessTokenFlow(churchAccountId: ChurchAccountId): Flow<AccessToken?> {
        val keys = getChurchAccountIdKeys(churchAccountId)
        // Validity is compared with the clock only when the store emits. Deduplicating the raw
        // string before wrapping it means an unchanged token is not emitted again.
        return application.dataStore.data.map { prefs ->
            if (isTokenValid(prefs, keys.accessTokenExpiration)) getString(prefs, keys.accessToken) else null
        }
            .distinctUntilChanged()
            .map { token -> token?.let(::AccessToken) }
    }

    override fun getIdTokenFlow(churchAccountId: ChurchAccountId): Flow<IdToken?> {
        val keys = getChurchAccountIdKeys(churchAccountId)
        return application.dataStore.data.map { prefs ->
            if (isTokenValid(prefs, keys.idTokenExpiration)) getString(prefs, keys.idToken) else null
        }
            .distinctUntilChanged()
            .map { token -> token?.let(::IdToken) }
    }

    override fun getClientTokenFlow(): Flow<ClientToken?> {
        return application.dataStore.data.map { prefs ->
            if (isTokenValid(prefs, clientKeys.clientTokenExpiration)) getString(prefs, clientKeys.clientToken) else null
        }
            .distinctUntilChanged()
            .map { token -> token?.let(::ClientToken) }
    }

    override suspend fun getClientTokenExpiration(): Instant? =
        getPrefOffsetDateTimeFlow(clientKeys.clientTokenExpiration).first().takeIf { it != Instant.DISTANT_PAST }

    override suspend fun getAccessTokenExpiration(churchAccountId: ChurchAccountId): Instant? =
        getPrefOffsetDateTimeFlow(getChurchAccountIdKeys(churchAccountId).accessTokenExpiration).first().takeIf { it != Instant.DISTANT_PAST }

    override suspend fun getIdTokenExpiration(churchAccountId: ChurchAccountId): Instant? =
        getPrefOffsetDateTimeFlow(getChurchAccountIdKeys(churchAccountId).idTokenExpiration).first().takeIf { it != Instant.DISTANT_PAST }

    /**
     * Each save is a separate edit, so a token and its expiration saved one after the other reach
     * observers as two updates.
     */
    override suspend fun saveClientToken(clientToken: ClientToken) = setPrefString(clientKeys.clientToken, clientToken.value)

    override suspend fun saveClientTokenExpiration(expiration: Instant) = setInstant(clientKeys.clientTokenExpiration, expiration)

    override suspend fun saveAccessToken(churchAccountId: ChurchAccountId, accessToken: AccessToken) =
        setPrefString(getChurchAccountIdKeys(churchAccountId).accessToken, accessToken.value)

    override suspend fun saveIdToken(churchAccountId: ChurchAccountId, idToken: IdToken) =
        setPrefString(getChurchAccountIdKeys(churchAccountId).idToken, idToken.value)

    override suspend fun saveRefreshToken(churchAccountId: ChurchAccountId, refreshToken: RefreshToken) =
        setPrefString(getChurchAccountIdKeys(churchAccountId).refreshToken, refreshToken.value)

    override suspend fun saveAccessTokenExpiration(churchAccountId: ChurchAccountId, expiration: Instant) =
        setInstant(getChurchAccountIdKeys(churchAccountId).accessTokenExpiration, expiration)

    override suspend fun saveIdTokenExpiration(churchAccountId: ChurchAccountId, expiration: Instant) =
        setInstant(getChurchAccountIdKeys(churchAccountId).idTokenExpiration, expiration)

    override suspend fun saveRefreshTokenExpiration(churchAccountId: ChurchAccountId, expiration: Instant) =
        setInstant(getChurchAccountIdKeys(churchAccountId).refreshTokenExpiration, expiration)

    override suspend fun saveRefreshTokenInactiveExpiration(churchAccountId: ChurchAccountId, expiration: Instant) =
        setInstant(getChurchAccountIdKeys(churchAccountId).refreshTokenInactiveExpiration, expiration)

    override suspend fun getUsername(churchAccountId: ChurchAccountId): String? =
        getPrefStringFlow(getChurchAccountIdKeys(churchAccountId).username).first()

    override suspend fun getDisplayName(churchAccountId: ChurchAccountId): String? =
        getPrefStringFlow(getChurchAccountIdKeys(churchAccountId).displayName).first()

    override suspend fun getUserEmail(churchAccountId: ChurchAccountId): String? =
        getPrefStringFlow(getChurchAccountIdKeys(churchAccountId).userEmail).first()

    override suspend fun getChurchCmisId(churchAccountId: ChurchAccountId): String? =
        getPrefStringFlow(getChurchAccountIdKeys(churchAccountId).churchCmisId).first()

    override suspend fun getChurchCmisUuid(churchAccountId: ChurchAccountId): String? =
        getPrefStringFlow(getChurchAccountIdKeys(churchAccountId).churchCmisUuid).first()

    /**
     * Stores the user's claims from the token under the account's keys; a claim the token lacks
     * removes the stored value.
     */
    override suspend fun setJwtUserInfo(username: String, churchAccountId: ChurchAccountId, userInfoDto: UserInfoDto) {
        val keys = getChurchAccountIdKeys(churchAccountId)
        // One edit writes all six values at once, so readers never see part of the user info. A
        // null value passed to setString removes that key.
        application.dataStore.edit { prefs ->
            setString(prefs, keys.churchAccountId, churchAccountId.value)
            setString(prefs, keys.username, username)
            setString(prefs, keys.displayName, userInfoDto.displayName)
            setString(prefs, keys.userEmail, userInfoDto.email)
            setString(prefs, keys.churchCmisId, userInfoDto.churchCmisId)
            setString(prefs, keys.churchCmisUuid, userInfoDto.churchCmisUuid)
        }
    }

    override suspend fun addChurchAccountId(churchAccountId: ChurchAccountId) {
        // Appends new ids at the end, so the list keeps the order in which accounts were first
        // added, and it never holds the same id twice.
        application.dataStore.edit { prefs ->
            val churchAccountIds = getChurchAccountIds(prefs)
            // An id already in the list keeps its place.
            if (!churchAccountIds.contains(churchAccountId)) {
                setString(
                    prefs,
                    authManagerKeys.churchAccountIdList,
                    json.encodeToString(ListSerializer(String.serializer()), (churchAccountIds + churchAccountId).map { it.value })
                )
            }
        }
    }

    override suspend fun setCurrentChurchAccountId(churchAccountId: ChurchAccountId) {
        application.dataStore.edit { prefs ->
            // Only an account in the list (a signed-in user) can become the current one.
            check(getChurchAccountIds(prefs).contains(churchAccountId)) {
                "Cannot set currentChurchAccountId to [${churchAccountId.value}]... the user does not exist in the churchAccountId list (not sign-in user)"
            }
            setString(prefs, authManagerKeys.currentChurchAccountId, churchAccountId.value)
        }
    }

    private fun <T> currentAccountFlow(block: (ChurchAccountId) -> Flow<T?>): Flow<T?> =
        getCurrentChurchAccountIdFlow().flatMapLatest { churchAccountId ->
            if (churchAccountId == null) flowOf(null) else block(churchAccountId)
        }

    override fun getRefreshTokenFlow(): Flow<RefreshToken?> = currentAccountFlow { getRefreshTokenFlow(it) }

    override fun getRefreshTokenExpirationFlow(): Flow<RefreshTokenExpiration?> = currentAccountFlow { getRefreshTokenExpirationFlow(it) }

    override fun getRefreshTokenInactiveExpirationFlow(): Flow<RefreshTokenInactiveExpiration?> =
        currentAccountFlow { getRefreshTokenInactiveExpirationFlow(it) }

    override fun getRefreshTokenExpirationFlow(churchAccountId: ChurchAccountId): Flow<RefreshTokenExpiration?> {
        // A missing, blank or unparsable expiration becomes null here rather than DISTANT_PAST.
        return getPrefOffsetDateTimeFlow(getChurchAccountIdKeys(churchAccountId).refreshTokenExpiration)
            .map { instant -> instant.takeIf { it != Instant.DISTANT_PAST }?.let(::RefreshTokenExpiration) }
    }

    override fun getRefreshTokenInactiveExpirationFlow(churchAccountId: ChurchAccountId): Flow<RefreshTokenInactiveExpiration?> {
        return getPrefOffsetDateTimeFlow(getChurchAccountIdKeys(churchAccountId).refreshTokenInactiveExpiration)
            .map { instant -> instant.takeIf { it != Instant.DISTANT_PAST }?.let(::RefreshTokenInactiveExpiration) }
    }

    override fun getRefreshTokenFlow(churchAccountId: ChurchAccountId): Flow<RefreshToken?> {
        return getPrefStringFlow(getChurchAccountIdKeys(churchAccountId).refreshToken)
            .map { refreshToken -> refreshToken?.ifBlank { null }?.let(::RefreshToken) }
    }

    fun getChurchAccountIdKeys(churchAccountId: ChurchAccountId): ChurchAccountKeys {
        return synchronized(churchAccountKeysMap) {
            // The cached value is stored under a fresh ChurchAccountId built from the same value,
            // so lookups depend on ChurchAccountId equality by value.
            churchAccountKeysMap[churchAccountId] ?: ChurchAccountKeys(churchAccountId).also {
                churchAccountKeysMap[ChurchAccountId(churchAccountId.value)] = it
            }
        }
    }

    fun getPrefOffsetDateTimeFlow(key: Preferences.Key<String>): Flow<Instant> {
        // Decrypts and parses on every store emission, but emits only when the resulting Instant
        // changes.
        return application.dataStore.data.map { prefs -> decodeInstantPref(prefs, key) }
            .distinctUntilChanged()
    }

    fun getPrefStringFlow(key: Preferences.Key<String>): Flow<String?> {
        return application.dataStore.data.map { prefs -> getString(prefs, key) }
            .distinctUntilChanged()
    }

    internal suspend fun isTokenValid(preferences: Preferences, key: Preferences.Key<String>): Boolean {
        val now = Clock.System.now()
        // A missing or bad expiration decodes to DISTANT_PAST, which is never after now, so a
        // token without a readable expiration is always treated as invalid.
        return now < decodeInstantPref(preferences, key)
    }

    suspend fun decodeInstantPref(preferences: Preferences, key: Preferences.Key<String>): Instant {
        val value = getString(preferences, key)
        // Missing and blank are handled alike, because setString never writes a blank ciphertext
        // and a blank value cannot be decrypted.
        if (value == null || value.isBlank()) {
            return Instant.DISTANT_PAST
        }
        return try {
            Instant.parse(value)
        } catch (e: Exception) {
            // A bad timestamp is logged and treated as absent rather than failing the flow that is
            // reading it.
            Logger.e(e) { "Failed to parse time string: $value" }
            Instant.DISTANT_PAST
        }
    }

    suspend fun setInstant(key: Preferences.Key<String>, instant: Instant) {
        application.dataStore.edit { prefs ->
            setString(prefs, key, instant.toString())
        }
    }

    suspend fun setPrefString(key: Preferences.Key<String>, value: String?) {
        application.dataStore.edit { prefs ->
            setString(prefs, key, value)
        }
    }

    // Stored values have the form "<ciphertext>:<iv>", both URL-safe Base64
    suspend fun getString(preferences: Preferences, key: Preferences.Key<String>): String? {
        // A blank stored string is treated as absent.
        val encString = preferences[key]?.ifBlank { null } ?: return null
        // The URL-safe Base64 alphabet has no ':', so splitting gives exactly the ciphertext and
        // the IV for values written by setString.
        val encrypted: List<ByteArray> = encString.split(":").map { encValue ->
            Base64.UrlSafe.decode(encValue)
        }

        val ciphertext = encrypted[0]
        val iv = encrypted[1]

        val cipher: Cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // The 128-bit tag length must match the tag that encryption appended to the ciphertext.
        val ivSpec = GCMParameterSpec(128, iv)
        cipher.init(Cipher.DECRYPT_MODE, encryptionUtil.getKey(false), ivSpec)

        // doFinal checks the GCM tag, so a changed value or a different key throws instead of
        // returning altered text.
        val plaintext: ByteArray = cipher.doFinal(ciphertext)

        return String(plaintext, Charsets.UTF_8)
    }

    internal suspend fun setString(preferences: MutablePreferences, key: Preferences.Key<String>, value: String?) {
        // Null removes the key instead of storing an encrypted marker.
        if (value == null) {
            preferences.remove(key)
            return
        }
        val cipher: Cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // No IV is passed, so the cipher creates a fresh one for every call, and the same
        // plaintext is stored differently each time.
        cipher.init(Cipher.ENCRYPT_MODE, encryptionUtil.getKey(true))
        // The output is the encrypted bytes followed by the tag. For "abc", that is 3 bytes plus a
        // 16-byte tag, 19 bytes in all, which Base64 encodes as 28 characters.
        val ciphertext = cipher.doFinal(value.toByteArray(Charsets.UTF_8))
        // The IV is read after doFinal and stored next to the ciphertext, because getString needs
        // it to decrypt.
        val iv = cipher.iv
        preferences[key] = "${Base64.UrlSafe.encode(ciphertext)}:${Base64.UrlSafe.encode(iv)}"
    }
}
