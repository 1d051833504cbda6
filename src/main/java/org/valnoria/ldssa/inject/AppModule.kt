/*
 * Supplies app-wide singletons to Hilt through the companion object's @Provides functions. These
 * cover the Application, a named secondary Firebase app with its Firestore and Auth, coroutine
 * dispatchers and an app scope, file-system-backed repositories, analytics, OAuth, Room databases,
 * system services and a configured Gson. Providers feed one another: Application reaches Firebase,
 * OAuth and every database; the shared FileSystem reaches the catalog, content, GL-file and
 * citation utilities; the IO dispatcher builds the app scope that analytics receives. Alongside
 * the providers sit reusable values: Json instances of differing strictness, Ktor logging, timeout
 * and default-request blocks, string-to-id wrappers, and enum-name parsers that fall back to a
 * default. Two providers block their calling thread with runBlocking while they build.
 */
package org.valnoria.ldssa.inject

import org.valnoria.ldssa.shared.model.db.isItemDownloadedAndInstalled
import androidx.datastore.core.CorruptionException
import androidx.glance.createEmpty
import co.touchlab.kermit.Logger
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.request.accept
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.userAgent
import kotlin.text.Charsets
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.valnoria.ldssa.util.createUserAgent
import kotlinx.serialization.json.Json
import org.valnoria.ldsaccount.okta.KermitKtorLogger as AccountKermitKtorLogger
import org.valnoria.ldssa.model.webservice.KermitKtorLogger
import org.valnoria.ldssa.shared.model.datastore.UpsProxyCalling
import org.valnoria.ldssa.shared.model.datastore.UpsTestUnit
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.AnnotationSetId
import org.valnoria.ldssa.shared.model.domain.CustomCollectionId
import org.valnoria.ldssa.shared.model.domain.CustomCollectionItemId
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.ParagraphAidCsvList
import org.valnoria.ldssa.shared.model.domain.StudyPlanElementId
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.domain.StudyPlanItemId
import org.valnoria.ldssa.shared.model.domain.StudyPlanReminderId
import org.valnoria.ldssa.shared.model.domain.StudyPlanScheduleId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.shared.model.domain.type.dev.PatriarchalBlessingTestType
import org.valnoria.ldssa.shared.model.domain.type.dev.PrototypeType
import org.valnoria.ldssa.shared.model.domain.type.patriarchalblessing.PatriarchalBlessingStatusType
import org.valnoria.ldssa.shared.model.domain.type.service.AnnotationServerType
import org.valnoria.ldssa.shared.model.domain.type.service.ContentServerType
import org.valnoria.ldssa.shared.model.domain.type.service.MadServerType
import org.valnoria.ldssa.shared.model.domain.type.service.SearchServerType
import org.valnoria.ldssa.shared.model.domain.type.service.UnitProgramServerType
import android.app.AlarmManager
import android.app.Application
import android.app.DownloadManager
import android.content.Context
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.android.internal.Contexts
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import okio.FileSystem
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valdaza.mobile.commons.util.LdsDeviceUtil
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.config.OauthConfiguration
import org.valnoria.ldsaccount.okta.prefs.OauthPrefs
import org.valnoria.ldsaccount.okta.prefs.OauthPrefsImpl
import org.valnoria.ldssa.analytics.DefaultAnalytics
import org.valnoria.ldssa.auth.AuthenticationManagerUtil
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.webservice.ServiceModule
import org.valnoria.ldssa.model.webservice.converter.ImageAssetGsonAdapter
import org.valnoria.ldssa.model.webservice.converter.ImageRenditionsGsonAdapter
import org.valnoria.ldssa.model.webservice.converter.InstantGsonAdapter
import org.valnoria.ldssa.model.webservice.converter.LocalDateGsonAdapter
import org.valnoria.ldssa.model.webservice.converter.LocalTimeGsonAdapter
import org.valnoria.ldssa.model.webservice.converter.SelectedDaysOfWeekGsonAdapter
import org.valnoria.ldssa.shared.model.db.banner.BannerDatabase
import org.valnoria.ldssa.shared.model.db.catalog.CatalogDatabaseRepository
import org.valnoria.ldssa.shared.model.db.content.ContentDatabaseRepository
import org.valnoria.ldssa.shared.model.db.featuredstudyplan.FeaturedStudyPlanDatabase
import org.valnoria.ldssa.shared.model.db.gl.GlDatabase
import org.valnoria.ldssa.shared.model.db.gl.migration.GlDatabaseMigration10To11
import org.valnoria.ldssa.shared.model.db.gl.migration.GlDatabaseMigration15To16
import org.valnoria.ldssa.shared.model.db.gl.migration.GlDatabaseMigration16To17
import org.valnoria.ldssa.shared.model.db.gl.migration.GlDatabaseMigration18To19
import org.valnoria.ldssa.shared.model.db.gl.migration.GlDatabaseMigration19To20
import org.valnoria.ldssa.shared.model.db.gl.migration.GlDatabaseMigration1To2
import org.valnoria.ldssa.shared.model.db.gl.migration.GlDatabaseMigration2To3
import org.valnoria.ldssa.shared.model.db.gl.migration.GlDatabaseMigration3To4
import org.valnoria.ldssa.shared.model.db.gl.migration.GlDatabaseMigration4To5
import org.valnoria.ldssa.shared.model.db.gl.migration.GlDatabaseMigration5To6
import org.valnoria.ldssa.shared.model.db.gl.migration.GlDatabaseMigration6To7
import org.valnoria.ldssa.shared.model.db.gl.migration.GlDatabaseMigration7To8
import org.valnoria.ldssa.shared.model.db.gl.migration.GlDatabaseMigration8To9
import org.valnoria.ldssa.shared.model.db.gl.migration.GlDatabaseMigration9To10
import org.valnoria.ldssa.shared.model.db.imageoftheweek.ImageOfTheWeekDatabase
import org.valnoria.ldssa.shared.model.db.sacredmusic.SacredMusicDatabase
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.util.CitationUtil
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.mobile.about.util.AboutUtil
import org.valnoria.mobile.download.DownloadManagerHelper

@Module
class AppModule {

    /**
     * This is the most forgiving decoder here. isLenient accepts unquoted keys and string values,
     * and ignoreUnknownKeys skips fields the model lacks. With explicitNulls = false, a missing
     * nullable field decodes as null and null properties are left out when encoding.
     * coerceInputValues turns a null for a non-null property, or an enum name the enum does not
     * list, into the property's declared default. For example, a payload with an extra field and
     * an unlisted status name still decodes, and the status takes its default.
     */
    val lenientJson = Json {
        isLenient = true
        ignoreUnknownKeys = true
        allowSpecialFloatingPointValues = true
        useArrayPolymorphism = true
        explicitNulls = false
        coerceInputValues = true
    }

    /**
     * This is stricter than lenientJson: strings and keys must be quoted, and nulls are not
     * coerced, though unknown keys are still skipped. allowSpecialFloatingPointValues lets NaN and
     * Infinity through in both directions. useArrayPolymorphism writes a polymorphic value as a
     * two-element array of type name and body, instead of adding a type field.
     */
    val json = Json {
        ignoreUnknownKeys = true
        allowSpecialFloatingPointValues = true
        useArrayPolymorphism = true
    }

    /**
     * Output is written on one line with no indentation. Reading is lenient: unknown keys are
     * skipped, and nulls or unlisted enum names are coerced to defaults. Unlike lenientJson, it
     * writes nulls explicitly and uses the standard type-field form for polymorphic values.
     */
    val compactJson = Json {
        prettyPrint = false
        isLenient = true
        coerceInputValues = true
        ignoreUnknownKeys = true
    }

    /**
     * This is a no-op consumer that accepts a list of any element type and discards it.
     */
    val ignoreList: (List<*>) -> Unit = {}

    /**
     * This is an empty Ktor logging block, so a client installed with it keeps the Logging
     * plugin's own defaults.
     */
    val emptyLoggingConfig: LoggingConfig.() -> Unit = {}

    /**
     * Ktor log lines go to the account library's Kermit logger at INFO. The header match ignores
     * case, so "authorization" in any capitalisation is masked as well.
     */
    val accountLoggingConfig: LoggingConfig.() -> Unit = {
        logger = AccountKermitKtorLogger
        level = LogLevel.INFO
        // keep the access token out of the logs
        sanitizeHeader { it.equals(HttpHeaders.Authorization, ignoreCase = true) }
    }

    /**
     * Runs defaultSetup with both the account logger object and this ContentNegotiationConfig as
     * receivers, so whatever setup that object defines is applied to this plugin.
     */
    val accountContentNegotiationConfig: ContentNegotiationConfig.() -> Unit = {
        with(AccountKermitKtorLogger) { defaultSetup() }
    }

    /**
     * These are default headers for every request of a client that installs this block. no-cache
     * asks caches to revalidate, UTF-8 is the accepted charset, and JSON is declared for both
     * Accept and Content-Type. Unlike the companion's block of the same name, it sets no base URL
     * and no User-Agent.
     */
    val defaultRequestConfig: DefaultRequest.DefaultRequestBuilder.() -> Unit = {
        header(HttpHeaders.CacheControl, "no-cache")
        header(HttpHeaders.AcceptCharset, Charsets.UTF_8.name())
        accept(ContentType.Application.Json)
        contentType(ContentType.Application.Json)
    }

    // a corrupted OAuth prefs file is logged and replaced with empty data
    val oAuthPrefsCorruptionHandler = { e: CorruptionException ->
        Logger.e(e) { "OAuthPrefs Corrupted" }
        createEmpty()
    }

    /**
     * Each of these lambdas wraps a raw string in its id type and adds no checks of its own, so
     * any validation is left to the id type's constructor.
     */
    val localeIso3Converter: (String) -> LocaleIso3 = { LocaleIso3(it) }
    val annotationIdConverter: (String) -> AnnotationId = { AnnotationId(it) }
    val annotationSetIdConverter: (String) -> AnnotationSetId = { AnnotationSetId(it) }
    val subitemIdConverter: (String) -> SubitemId = { SubitemId(it) }
    val tagIdConverter: (String) -> TagId = { TagId(it) }
    val folderIdConverter: (String) -> FolderId = { FolderId(it) }
    val paragraphAidConverter: (String) -> ParagraphAid = { ParagraphAid(it) }
    val paragraphAidCsvListConverter: (String) -> ParagraphAidCsvList = { ParagraphAidCsvList(it) }
    val customCollectionIdConverter: (String) -> CustomCollectionId = { CustomCollectionId(it) }
    val customCollectionItemIdConverter: (String) -> CustomCollectionItemId = { CustomCollectionItemId(it) }
    val studyPlanIdConverter: (String) -> StudyPlanId = { StudyPlanId(it) }
    val studyPlanItemIdConverter: (String) -> StudyPlanItemId = { StudyPlanItemId(it) }
    val studyPlanScheduleIdConverter: (String) -> StudyPlanScheduleId = { StudyPlanScheduleId(it) }
    val studyPlanReminderIdConverter: (String) -> StudyPlanReminderId = { StudyPlanReminderId(it) }
    val studyPlanElementIdConverter: (String) -> StudyPlanElementId = { StudyPlanElementId(it) }
    val itemIdConverter: (String) -> ItemId = { ItemId(it) }

    /**
     * Properties here are reachable as AppModule.name without an instance. That is the only
     * difference between the copies here, such as subitemIdConverter, and the outer ones of the
     * same name.
     */
    @Module
    companion object {

        /**
         * This does the same wrapping as the outer subitemIdConverter, but is usable statically
         * through the companion.
         */
        val subitemIdConverter: (String) -> SubitemId = { SubitemId(it) }

        /**
         * It has the same settings as the outer json. Because it lives in the companion, one
         * shared instance serves every caller without an AppModule.
         */
        val defaultJson = Json {
            ignoreUnknownKeys = true
            allowSpecialFloatingPointValues = true
            useArrayPolymorphism = true
        }

        /**
         * This instance is for API traffic. Output is compact, reading is lenient, and nulls or
         * unlisted enum names are coerced. encodeDefaults = true still writes properties that hold
         * their default, while explicitNulls = false drops null ones. For example, an object with
         * count = 3 (its default) and note = null encodes as {"count":3}.
         */
        val apiJson = Json {
            prettyPrint = false
            isLenient = true
            coerceInputValues = true
            ignoreUnknownKeys = true
            encodeDefaults = true
            explicitNulls = false
        }

        /**
         * It has the same shape as accountLoggingConfig, but logs through this app's own
         * KermitKtorLogger instead of the account library's.
         */
        val loggingConfig: LoggingConfig.() -> Unit = {
            logger = KermitKtorLogger
            level = LogLevel.INFO
            // keep the access token out of the logs
            sanitizeHeader { it.equals(HttpHeaders.Authorization, ignoreCase = true) }
        }

        /**
         * Mirrors the account block above, applying this app's KermitKtorLogger defaultSetup to
         * the content-negotiation plugin.
         */
        val contentNegotiationConfig: ContentNegotiationConfig.() -> Unit = {
            with(KermitKtorLogger) { defaultSetup() }
        }

        /**
         * All three limits are 180 seconds, converted through Duration: 180 s gives
         * inWholeMilliseconds = 180000, the unit these Ktor fields take. The request limit covers
         * the whole exchange, the connect limit covers establishing the connection, and the socket
         * limit covers the longest silence between data packets.
         */
        val timeoutConfig: HttpTimeoutConfig.() -> Unit = {
            requestTimeoutMillis = 180.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
            socketTimeoutMillis = 180.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
            connectTimeoutMillis = 180.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
        }

        /**
         * This block sets the base URL and the headers for the app's service clients, and relative
         * request paths resolve against that URL. Calling accept twice puts both JSON and the
         * any-type wildcard in the Accept header, so a server may answer with a non-JSON body.
         * userAgent and the two client-app headers identify the app build on every request.
         */
        val defaultRequestConfig: DefaultRequest.DefaultRequestBuilder.() -> Unit = {
            url("https://www.app-content.example")
            accept(ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Any)
            userAgent(createUserAgent())
            headers.append("client-app-name", "gLib-Android")
            headers.append("client-app-version", "7.5.2-(752036.2528246)")
        }

        // stored enum names fall back to a default when missing or unknown
        val contentServerTypeConverter: (String?) -> ContentServerType = { name ->
            var type = ContentServerType.PROD
            if (name != null) {
                // valueOf matches the exact constant name, case included. "PROD" yields PROD,
                // while "prod" throws IllegalArgumentException; that exception is swallowed, so
                // the PROD default stands. A null name skips the lookup entirely.
                try {
                    type = ContentServerType.valueOf(name)
                } catch (e: IllegalArgumentException) {
                }
            }
            type
        }

        val prototypeTypeConverter: (String?) -> PrototypeType = { name ->
            var type = PrototypeType.NONE
            if (name != null) {
                try {
                    // A name that is not a PrototypeType constant leaves NONE in place instead of
                    // failing the read.
                    type = PrototypeType.valueOf(name)
                } catch (e: IllegalArgumentException) {
                }
            }
            type
        }

        val searchServerTypeConverter: (String?) -> SearchServerType = { name ->
            var type = SearchServerType.AWS_ELASTICSEARCH_SERVER_PROD
            if (name != null) {
                try {
                    // An unrecognised or null name leaves AWS_ELASTICSEARCH_SERVER_PROD selected.
                    type = SearchServerType.valueOf(name)
                } catch (e: IllegalArgumentException) {
                }
            }
            type
        }

        val upsTestUnitConverter: (String?) -> UpsTestUnit = { name ->
            var testUnit = UpsTestUnit.UNIT1
            if (name != null) {
                try {
                    // An unrecognised or null name yields UNIT1.
                    testUnit = UpsTestUnit.valueOf(name)
                } catch (e: IllegalArgumentException) {
                }
            }
            testUnit
        }

        val upsProxyCallingConverter: (String?) -> UpsProxyCalling = { name ->
            var calling = UpsProxyCalling.BISHOP
            if (name != null) {
                try {
                    // An unrecognised or null name yields BISHOP.
                    calling = UpsProxyCalling.valueOf(name)
                } catch (e: IllegalArgumentException) {
                }
            }
            calling
        }

        val patriarchalBlessingTestTypeConverter: (String?) -> PatriarchalBlessingTestType = { name ->
            var type = PatriarchalBlessingTestType.MY_BLESSING
            if (name != null) {
                try {
                    // An unrecognised or null name yields MY_BLESSING.
                    type = PatriarchalBlessingTestType.valueOf(name)
                } catch (e: IllegalArgumentException) {
                }
            }
            type
        }

        val patriarchalBlessingStatusTypeConverter: (String?) -> PatriarchalBlessingStatusType = { name ->
            var type = PatriarchalBlessingStatusType.UNKNOWN
            if (name != null) {
                try {
                    // A status name the enum does not list reads as UNKNOWN instead of raising.
                    type = PatriarchalBlessingStatusType.valueOf(name)
                } catch (e: IllegalArgumentException) {
                }
            }
            type
        }

        val madServerTypeConverter: (String?) -> MadServerType = { name ->
            var type = MadServerType.PROD
            if (name != null) {
                try {
                    // As with the content server, anything unrecognised falls back to PROD.
                    type = MadServerType.valueOf(name)
                } catch (e: IllegalArgumentException) {
                }
            }
            type
        }

        val annotationServerTypeConverter: (String?) -> AnnotationServerType = { name ->
            var type = AnnotationServerType.PROD
            if (name != null) {
                try {
                    // Anything unrecognised falls back to PROD.
                    type = AnnotationServerType.valueOf(name)
                } catch (e: IllegalArgumentException) {
                }
            }
            type
        }

        val unitProgramServerTypeConverter: (String?) -> UnitProgramServerType = { name ->
            var type = UnitProgramServerType.PROD
            if (name != null) {
                try {
                    // Anything unrecognised falls back to PROD.
                    type = UnitProgramServerType.valueOf(name)
                } catch (e: IllegalArgumentException) {
                }
            }
            type
        }

        // region App
        @Provides
        @Singleton
        @JvmStatic
        fun provideApplication(@ApplicationContext context: Context): Application {
            // Unwraps the Hilt application context to the Application object, so the providers
            // below can take Application directly instead of a Context.
            return Contexts.getApplication(context)
        }

        @Provides
        @Singleton
        @JvmStatic
        fun provideFirebaseMobileServices(
            application: Application,
        ): FirebaseApp {
            // Options for the secondary Firebase app are built from fixed builder values, not from
            // the default configuration resource.
            val firebaseOptions = FirebaseOptions.Builder()
                .setApplicationId("YOUR_MOBILE_SERVICES_APP_ID")
                .setApiKey("YOUR_MOBILE_SERVICES_API_KEY")
                .setGcmSenderId("YOUR_MOBILE_SERVICES_GCM_SENDER_ID")
                .setProjectId("YOUR_MOBILE_SERVICES_PROJECT_ID")
                .build()
            // Registering under a fixed name places this app beside the default Firebase app
            // instead of replacing it. Initialising the same name twice throws
            // IllegalStateException; @Singleton means this runs once per component.
            FirebaseApp.initializeApp(application, firebaseOptions, "FirebaseMobileServices")

            // Looks the app up by the same name used above. The two strings must stay identical,
            // or getInstance throws.
            return FirebaseApp.getInstance("FirebaseMobileServices")
        }

        @Provides
        @Singleton
        @JvmStatic
        fun provideFirestoreMobileServices(
            firebaseApp: FirebaseApp,
        ): FirebaseFirestore {
            // This Firestore instance is bound to the named secondary app, not to the default
            // Firebase app.
            return FirebaseFirestore.getInstance(firebaseApp)
        }

        @Provides
        @Singleton
        @JvmStatic
        fun provideAuthMobileServices(
            firebaseApp: FirebaseApp,
        ): FirebaseAuth {
            // This Auth instance is also tied to the secondary app, so its sign-in state is
            // separate from the default app's.
            return FirebaseAuth.getInstance(firebaseApp)
        }

        @Provides
        @JvmStatic
        @Singleton
        fun providesIODispatcher(): CoroutineDispatcher {
            // This is the unqualified CoroutineDispatcher binding, so any injection site without a
            // qualifier receives Dispatchers.IO.
            return Dispatchers.IO
        }

        @Provides
        @JvmStatic
        @Singleton
        @MainDispatcher
        fun providesMainDispatcher(): CoroutineDispatcher {
            // The @MainDispatcher qualifier keeps this binding from clashing with the unqualified
            // IO binding of the same type.
            return Dispatchers.Main
        }

        @Provides
        @JvmStatic
        @Singleton
        fun providesCoroutineScope(
            dispatchIO: CoroutineDispatcher,
        ): CoroutineScope {
            // The parameter is unqualified, so the scope runs on IO. SupervisorJob keeps one
            // failing child coroutine from cancelling its siblings or the scope itself. Nothing
            // here cancels the scope, so it lives as long as the component.
            return CoroutineScope(SupervisorJob() + dispatchIO)
        }
        // endregion

        // region Filesystem
        @Provides
        @JvmStatic
        @Singleton
        fun provideFilesystem(): FileSystem {
            // Every file-system user below receives this single binding.
            return FileSystem.SYSTEM
        }

        @Provides
        @JvmStatic
        @Singleton
        fun provideCatalogDatabaseRepository(fileSystem: FileSystem): CatalogDatabaseRepository {
            // Shares the injected FileSystem with the content repository and the file utilities.
            return CatalogDatabaseRepository(fileSystem)
        }

        @Provides
        @JvmStatic
        @Singleton
        fun provideContentDatabaseRepository(fileSystem: FileSystem): ContentDatabaseRepository {
            return ContentDatabaseRepository(fileSystem)
        }

        @Provides
        @JvmStatic
        @Singleton
        fun provideGLFileUtil(
            fileSystem: FileSystem,
        ): GLFileUtil {
            // Reads through the same FileSystem instance as the database repositories.
            return GLFileUtil(fileSystem)
        }

        @Provides
        @JvmStatic
        @Singleton
        fun provideCitationUtil(
            fileSystem: FileSystem,
            contentRepository: ContentRepository,
            catalogRepository: CatalogRepository,
            userDataDatabase: UserDataDatabase,
        ): CitationUtil {
            // The trailing lambda is the check CitationUtil calls with an item's file system and
            // id. It forwards both to isItemDownloadedAndInstalled and returns that result.
            return CitationUtil(
                fileSystem = fileSystem,
                contentRepository = contentRepository,
                catalogRepository = catalogRepository,
                userDataDatabase = userDataDatabase,
            ) { itemFileSystem, itemId ->
                isItemDownloadedAndInstalled(itemFileSystem, itemId)
            }
        }
        // endregion

        // region Analytics
        @Provides
        @Singleton
        @JvmStatic
        fun provideAnalytics(
            application: Application,
            appScope: CoroutineScope,
            aboutUtil: AboutUtil,
            remoteConfig: RemoteConfig,
            deviceUtil: LdsDeviceUtil,
            authenticationManager: AuthenticationManager,
            devSettingsRepository: DevSettingsRepository,
        ): DefaultAnalytics {
            // Arguments are passed by name, so their order here differs from the parameter list
            // without effect. appScope is the IO-backed scope from providesCoroutineScope.
            return DefaultAnalytics(
                application = application,
                appScope = appScope,
                authenticationManager = authenticationManager,
                deviceUtil = deviceUtil,
                aboutUtil = aboutUtil,
                remoteConfig = remoteConfig,
                devSettingsRepository = devSettingsRepository,
            )
        }
        // endregion

        // region oauth
        @Provides
        @Singleton
        @JvmStatic
        fun provideAuthenticationManager(
            application: Application,
            oauthConfiguration: OauthConfiguration,
            oauthPrefs: OauthPrefs,
        ): AuthenticationManager {
            // Built from the configuration chosen in provideOauthConfiguration and from the
            // injected prefs store.
            return AuthenticationManager(application, oauthConfiguration, oauthPrefs)
        }

        @Provides
        @Singleton
        @JvmStatic
        fun provideOauthConfiguration(
            authenticationManagerUtil: AuthenticationManagerUtil,
        ): OauthConfiguration {
            // runBlocking holds the calling thread until useCmisIdScope returns. Because the
            // result is a singleton, the choice is fixed for the life of the component, and a
            // later change to the underlying setting only takes effect when a new component is
            // built.
            val useCmisIdScope: Boolean = runBlocking {
                authenticationManagerUtil.useCmisIdScope()
            }
            // Both branches copy a preset and override only userAgent, so every other field comes
            // from ProdWithCmisId or Prod unchanged.
            return if (useCmisIdScope) {
                OauthConfiguration.ProdWithCmisId.copy(
                    userAgent = ServiceModule.USER_AGENT,
                )
            } else {
                OauthConfiguration.Prod.copy(
                    userAgent = ServiceModule.USER_AGENT,
                )
            }
        }

        @Provides
        @Singleton
        @JvmStatic
        fun provideOauthPrefs(application: Application): OauthPrefsImpl {
            // The instance comes from the OauthPrefs.getInstance factory, not from a constructor,
            // and is returned as OauthPrefsImpl.
            return OauthPrefs.getInstance(application)
        }
        // endregion

        // region GL
        @Provides
        @Singleton
        @JvmStatic
        fun provideGlDatabase(application: Application): GlDatabase {
            // Upcast so the named arguments below take a plain Context.
            val context: Context = application
            // getDatabasePath gives an absolute path in the app's standard databases directory.
            // BundledSQLiteDriver makes Room use the SQLite library packaged with the app instead
            // of the one on the device. Room applies the registered migrations in sequence, from
            // the version on disk up to the current schema version.
            return Room.databaseBuilder(
                context = context,
                klass = GlDatabase::class.java,
                name = context.getDatabasePath("gl.db").absolutePath
            )
                .setDriver(BundledSQLiteDriver())
                .addMigrations(
                    GlDatabaseMigration1To2,
                    GlDatabaseMigration2To3,
                    GlDatabaseMigration3To4,
                    GlDatabaseMigration4To5,
                    GlDatabaseMigration5To6,
                    GlDatabaseMigration6To7,
                    GlDatabaseMigration7To8,
                    GlDatabaseMigration8To9,
                    GlDatabaseMigration9To10,
                    GlDatabaseMigration10To11,
                    GlDatabaseMigration15To16,
                    GlDatabaseMigration16To17,
                    GlDatabaseMigration18To19,
                    GlDatabaseMigration19To20,
                )
                .build()
        }
        // endregion

        // region Sacred Music
        @Provides
        @Singleton
        @JvmStatic
        fun provideSacredMusicDatabase(application: Application): SacredMusicDatabase {
            // Built the same way as GlDatabase, with a bundled driver and an absolute path, but
            // with no migrations added. Any change to this database's schema version therefore
            // needs a migration registered here.
            val context: Context = application
            return Room.databaseBuilder(
                context = context,
                klass = SacredMusicDatabase::class.java,
                name = context.getDatabasePath("sacredmusic.db").absolutePath
            )
                .setDriver(BundledSQLiteDriver())
                .build()
        }
        // endregion

        // region Banner
        @Provides
        @Singleton
        @JvmStatic
        fun provideBannerDatabase(application: Application): BannerDatabase {
            // Same pattern as the sacred music database, stored in its own file.
            val context: Context = application
            return Room.databaseBuilder(
                context = context,
                klass = BannerDatabase::class.java,
                name = context.getDatabasePath("banner.db").absolutePath
            )
                .setDriver(BundledSQLiteDriver())
                .build()
        }
        // endregion

        // region FeaturedStudyPlan
        @Provides
        @Singleton
        @JvmStatic
        fun provideFeaturedStudyPlanDatabase(application: Application): FeaturedStudyPlanDatabase {
            // Same pattern again, with its own file and no migrations.
            val context: Context = application
            return Room.databaseBuilder(
                context = context,
                klass = FeaturedStudyPlanDatabase::class.java,
                name = context.getDatabasePath("featuredstudyplan.db").absolutePath
            )
                .setDriver(BundledSQLiteDriver())
                .build()
        }
        // endregion

        // region ImageOfTheWeek
        @Provides
        @Singleton
        @JvmStatic
        fun provideImageOfTheWeekDatabase(application: Application): ImageOfTheWeekDatabase {
            // Same pattern again, with its own file and no migrations.
            val context: Context = application
            return Room.databaseBuilder(
                context = context,
                klass = ImageOfTheWeekDatabase::class.java,
                name = context.getDatabasePath("imageoftheweek.db").absolutePath
            )
                .setDriver(BundledSQLiteDriver())
                .build()
        }
        // endregion

        // region misc
        @Provides
        @JvmStatic
        @Singleton
        fun provideAlarmManager(
            @ApplicationContext context: Context,
        ): AlarmManager {
            // Uses the application context, so the service is not tied to any activity.
            return context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        }

        @Provides
        @JvmStatic
        @Singleton
        internal fun provideAboutUtil(
            application: Application,
        ): AboutUtil {
            // create is a suspending call, so runBlocking runs it to completion on the calling
            // thread before the AboutUtil instance is constructed.
            runBlocking { AboutUtil.create(application) }
            return AboutUtil(application)
        }

        @Provides
        @JvmStatic
        @Singleton
        fun provideDownloadManagerHelper(
            downloadManager: DownloadManager,
        ): DownloadManagerHelper {
            // Wraps the platform DownloadManager supplied by provideAndroidDownloadManager.
            return DownloadManagerHelper(downloadManager)
        }

        @Provides
        @JvmStatic
        @Singleton
        fun provideAndroidDownloadManager(
            @ApplicationContext context: Context,
        ): DownloadManager {
            // Like the alarm service, this is fetched from the application context.
            return context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        }

        @Provides
        @JvmStatic
        @Singleton
        fun provideGson(): Gson {
            // Adapters added with registerTypeAdapter match only the exact class, not its
            // subclasses. When one class is registered more than once, the later registration
            // replaces the earlier one. Each DataValueStringClassGsonAdapter.create call receives
            // a lambda that rebuilds the id type from its string form.
            return GsonBuilder()
                .registerTypeAdapter(Instant::class.java, InstantGsonAdapter())
                .registerTypeAdapter(LocalDate::class.java, LocalDateGsonAdapter())
                .registerTypeAdapter(LocalTime::class.java, LocalTimeGsonAdapter())
                .registerTypeAdapter(ImageRenditions::class.java, ImageRenditionsGsonAdapter())
                .registerTypeAdapter(ImageAssetId::class.java, ImageAssetGsonAdapter())
                .registerTypeAdapter(
                    SelectedDaysOfWeek::class.java,
                    SelectedDaysOfWeekGsonAdapter()
                )
                .registerTypeAdapter(AnnotationId::class.java, SelectedDaysOfWeekGsonAdapter())
                .registerTypeAdapter(
                    LocaleIso3::class.java,
                    DataValueStringClassGsonAdapter.create { LocaleIso3(it) })
                .registerTypeAdapter(
                    ItemId::class.java,
                    DataValueStringClassGsonAdapter.create { ItemId(it) })
                .registerTypeAdapter(
                    SubitemId::class.java,
                    DataValueStringClassGsonAdapter.create { SubitemId(it) })
                .registerTypeAdapter(
                    AnnotationId::class.java,
                    DataValueStringClassGsonAdapter.create { AnnotationId(it) })
                .registerTypeAdapter(
                    AnnotationSetId::class.java,
                    DataValueStringClassGsonAdapter.create { AnnotationSetId(it) })
                .registerTypeAdapter(
                    SubitemId::class.java,
                    DataValueStringClassGsonAdapter.create { SubitemId(it) })
                .registerTypeAdapter(
                    TagId::class.java,
                    DataValueStringClassGsonAdapter.create { TagId(it) })
                .registerTypeAdapter(
                    FolderId::class.java,
                    DataValueStringClassGsonAdapter.create { FolderId(it) })
                .registerTypeAdapter(
                    ParagraphAid::class.java,
                    DataValueStringClassGsonAdapter.create { ParagraphAid(it) })
                .registerTypeAdapter(
                    ParagraphAidCsvList::class.java,
                    DataValueStringClassGsonAdapter.create { ParagraphAidCsvList(it) })
                .registerTypeAdapter(
                    CustomCollectionId::class.java,
                    DataValueStringClassGsonAdapter.create { CustomCollectionId(it) })
                .registerTypeAdapter(
                    CustomCollectionItemId::class.java,
                    DataValueStringClassGsonAdapter.create { CustomCollectionItemId(it) })
                .registerTypeAdapter(
                    StudyPlanId::class.java,
                    DataValueStringClassGsonAdapter.create { StudyPlanId(it) })
                .registerTypeAdapter(
                    StudyPlanItemId::class.java,
                    DataValueStringClassGsonAdapter.create { StudyPlanItemId(it) })
                .registerTypeAdapter(
                    StudyPlanScheduleId::class.java,
                    DataValueStringClassGsonAdapter.create { StudyPlanScheduleId(it) })
                .registerTypeAdapter(
                    StudyPlanReminderId::class.java,
                    DataValueStringClassGsonAdapter.create { StudyPlanReminderId(it) })
                .registerTypeAdapter(
                    StudyPlanElementId::class.java,
                    DataValueStringClassGsonAdapter.create { StudyPlanElementId(it) })
                .create()
        }

        @Provides
        @JvmStatic
        @Singleton
        fun provideJson(): Json {
            // This Json only skips unknown keys; every other setting stays at the kotlinx
            // defaults. It is therefore strict about quoting and nulls, and differs from
            // defaultJson and apiJson.
            return Json {
                ignoreUnknownKeys = true
            }
        }
        // endregion
    }
}
