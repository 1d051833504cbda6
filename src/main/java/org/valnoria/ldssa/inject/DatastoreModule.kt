/*
 * Builds the app's network clients, service interfaces, preference DataStores, Room databases and
 * the repositories wired from them. Each static function takes its dependencies as parameters and
 * returns one new object, so a caller must build a provider's inputs first. For example, the dev
 * DataStore feeds DevPreferenceDataSource, which feeds DevSettingsRepository, whose flows pick the
 * base URLs for the daily-streak service and the MAD client. Likewise GlDatabase feeds
 * DownloadCatalogRepository and CatalogRepository, and UserDataDatabase feeds
 * AnnotationRepository. The user-data database provider also repairs an old full-text table on
 * disk before Room ever opens the file.
 */
package org.valnoria.ldssa.inject

import android.app.Application

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import androidx.sqlite.driver.bundled.BundledSQLiteDriver

import co.touchlab.kermit.Logger

import com.google.firebase.firestore.index.`IndexByteEncoder$AscendingIndexByteEncoder` as AscendingIndexByteEncoder
import com.google.gson.Gson

import dagger.internal.Provider

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.resources.Resources
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.asConverterFactory
import io.ktor.websocket.installOktaAuthPlugin

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.json.Json

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

import okio.FileSystem
import okio.Path.Companion.toPath

import org.valdaza.mobile.commons.datastore.PreferenceMigration
import org.valdaza.mobile.commons.datastore.PreferenceMigrations
import org.valdaza.mobile.commons.util.LdsTimeUtil
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldssa.intent.ExternalIntents
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.model.webservice.ServiceModule
import org.valnoria.ldssa.model.webservice.banner.BannerService
import org.valnoria.ldssa.model.webservice.catalog.CatalogService
import org.valnoria.ldssa.model.webservice.dailystreak.DailyStudyStreakService
import org.valnoria.ldssa.model.webservice.featuredstudyplans.FeaturedStudyPlanService
import org.valnoria.ldssa.model.webservice.helptips.HelpTipsService
import org.valnoria.ldssa.model.webservice.searchterm.SearchTermService
import org.valnoria.ldssa.model.webservice.unitprogram.UnitProgramService
import org.valnoria.ldssa.shared.model.datastore.DevDataStore
import org.valnoria.ldssa.shared.model.datastore.DevPreferenceDataSource
import org.valnoria.ldssa.shared.model.datastore.DeviceDataStore
import org.valnoria.ldssa.shared.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldssa.shared.model.datastore.UserDataStore
import org.valnoria.ldssa.shared.model.datastore.UserPreferenceDataSource
import org.valnoria.ldssa.shared.model.datastore.migration.DevicePreferenceMigration1
import org.valnoria.ldssa.shared.model.db.catalog.CatalogDatabaseRepository
import org.valnoria.ldssa.shared.model.db.content.ContentDatabaseRepository
import org.valnoria.ldssa.shared.model.db.gl.GlDatabase
import org.valnoria.ldssa.shared.model.db.gl.migration.GlDatabaseMigration2
import org.valnoria.ldssa.shared.model.db.sacredmusic.SacredMusicDatabase
import org.valnoria.ldssa.shared.model.db.searchterms.SearchTermsDatabase
import org.valnoria.ldssa.shared.model.db.unitprogram.UnitProgramDatabase
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.db.userdata.migration.UserDataMigration6
import org.valnoria.ldssa.shared.model.domain.type.service.AnnotationServerType
import org.valnoria.ldssa.shared.model.domain.type.service.UnitProgramServerType
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.DownloadCatalogRepository
import org.valnoria.ldssa.shared.model.repository.SacredMusicRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.sync.annotation.AnnotationChangeProcessor
import org.valnoria.ldssa.shared.usecase.GetFilteredAudioVoiceTypesUseCase
import org.valnoria.ldssa.shared.util.CitationUtil
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.ldssa.ui.notification.alarm.DailyAlarmUtil
import org.valnoria.ldssa.ui.notification.alarm.UnitProgramAlarmUtil
import org.valnoria.ldssa.work.WorkScheduler
import org.slf4j.helpers.Util

import retrofit2.Retrofit

abstract class DatastoreModule_ProvideDevDataStoreFactory : Provider<DevDataStore> {
    companion object {
        @JvmStatic
        fun getDailyStudyStreakService(
            module: ServiceModule,
            client: OkHttpClient,
            devSettingsRepository: DevSettingsRepository,
            remoteConfig: RemoteConfig,
            json: Json,
        ): DailyStudyStreakService {
            // Blocks the calling thread until the dev-settings flow emits, and reads it only once.
            // A later change of server type does not reach a service built before the change.
            val annotationServerType: AnnotationServerType = runBlocking { devSettingsRepository.annotationServerTypeFlow.first() }
            // PROD takes its URL from remote config and every other server type uses the enum's
            // own baseUrl. Retrofit rejects a base URL whose path does not end in a slash, so the
            // remote value must end in one.
            val baseUrl = if (annotationServerType == AnnotationServerType.PROD) {
                remoteConfig.getString("oauthAnnotationBaseUrl")
            } else {
                annotationServerType.baseUrl
            }
            // Converts request and response bodies with the injected Json as application/json. The
            // call factory is a copy from client.newBuilder(), which shares the given client's
            // connection pool and dispatcher.
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .callFactory(client.newBuilder().build())
                .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                .build()
                .create(DailyStudyStreakService::class.java)
        }

        @JvmStatic
        fun getMadServiceClient(
            module: ServiceModule,
            authenticationManager: AuthenticationManager,
            devSettingsRepository: DevSettingsRepository,
        ): HttpClient {
            // The engine and the config are built separately and joined in the HttpClient
            // constructor below, so every install must happen on clientConfig before that line.
            val engine = OkHttpEngine(OkHttpConfig())
            val clientConfig = HttpClientConfig<OkHttpConfig>()
            clientConfig.install(Logging) {
                level = LogLevel.INFO
            }
            clientConfig.install(Resources)
            clientConfig.install(ContentNegotiation) {
                // ignoreUnknownKeys lets responses carry fields the models lack without failing
                // decoding. This Json is local to the MAD client and is not the injected one.
                json(Json { ignoreUnknownKeys = true })
            }
            clientConfig.defaultRequest {
                // DefaultRequest runs this block for each request, so the MAD server type is read
                // again every time. A dev-setting change applies to the next request, and each
                // request blocks its thread on first().
                val serverType = runBlocking { devSettingsRepository.madServerTypeFlow.first() }
                url(serverType.baseUrl)
            }
            val client = HttpClient(engine, clientConfig)
            // Runs after the client exists because the plugin is installed on the built client,
            // not on clientConfig. The false flag is passed through as it stands.
            installOktaAuthPlugin(client, authenticationManager, false)
            return client
        }

        @JvmStatic
        fun getStandardClient(module: ServiceModule, settingsRepository: SettingsRepository): OkHttpClient {
            val builder = OkHttpClient.Builder()
            // The header setup works on the builder, so it must run before build(). Anything added
            // to the built client later would not carry these headers.
            ServiceModule.setupStandardHeader(builder, settingsRepository)
            return builder.build()
        }

        @JvmStatic
        fun getUnitProgramServiceProd(
            module: ServiceModule,
            client: OkHttpClient,
            remoteConfig: RemoteConfig,
            json: Json,
        ): UnitProgramService {
            // Same as the stage variant below except for the server type, so the two differ only
            // in the UnitProgramServerType passed on.
            return ServiceModule.getUnitProgramService(client, remoteConfig, json, UnitProgramServerType.PROD)
        }

        @JvmStatic
        fun getUnitProgramServiceStage(
            module: ServiceModule,
            client: OkHttpClient,
            remoteConfig: RemoteConfig,
            json: Json,
        ): UnitProgramService {
            return ServiceModule.getUnitProgramService(client, remoteConfig, json, UnitProgramServerType.STAGE)
        }

        @JvmStatic
        fun provideAnnotationChangeProcessor(
            module: AppModule,
            fileSystem: FileSystem,
            fileUtil: GLFileUtil,
            timeUtil: LdsTimeUtil,
            catalogRepository: CatalogRepository,
            annotationRepository: AnnotationRepository,
            gson: Gson,
            json: Json,
            screensRepository: ScreensRepository,
        ): AnnotationChangeProcessor {
            // The trailing lambda is the processor's callback and runs screensRepository.refresh()
            // whenever the processor invokes it. The repository is captured, not called at build
            // time.
            return AnnotationChangeProcessor(
                fileSystem,
                fileUtil,
                timeUtil,
                catalogRepository,
                annotationRepository,
                gson,
                json,
            ) { screensRepository.refresh() }
        }

        @JvmStatic
        fun provideAnnotationRepository(
            module: AppModule,
            catalogRepository: CatalogRepository,
            contentRepository: ContentRepository,
            downloadCatalogRepository: DownloadCatalogRepository,
            workScheduler: WorkScheduler,
            externalIntents: ExternalIntents,
            userDataDatabase: UserDataDatabase,
            citationUtil: CitationUtil,
        ): AnnotationRepository {
            // The two lambdas are positional: the first notifies external listeners that
            // annotations changed, and the second schedules a sync. Swapping them would swap which
            // action each event triggers.
            return AnnotationRepository(
                catalogRepository,
                contentRepository,
                downloadCatalogRepository,
                citationUtil,
                userDataDatabase,
                { externalIntents.notifyAnnotationsChanged() },
                { workScheduler.scheduleSync() },
            )
        }

        @JvmStatic
        fun provideBannerService(
            module: ServiceModule,
            httpClient: HttpClient,
            devSettingsRepository: DevSettingsRepository,
        ): BannerService {
            return BannerService(httpClient, devSettingsRepository)
        }

        @JvmStatic
        fun provideCatalogRepository(
            module: AppModule,
            glDatabase: GlDatabase,
            catalogDatabaseRepository: CatalogDatabaseRepository,
            downloadCatalogRepository: DownloadCatalogRepository,
        ): CatalogRepository {
            return CatalogRepository(glDatabase, catalogDatabaseRepository, downloadCatalogRepository)
        }

        @JvmStatic
        fun provideCatalogService(module: ServiceModule, client: OkHttpClient, json: Json): CatalogService {
            // Unlike the streak service, this passes the injected client directly with no copied
            // builder, and uses a fixed base URL rather than a dev setting.
            return Retrofit.Builder()
                .baseUrl("https://www.catalog.example")
                .callFactory(client)
                .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                .build()
                .create(CatalogService::class.java)
        }

        @JvmStatic
        fun provideContentRepository(
            module: AppModule,
            catalogDatabaseRepository: CatalogDatabaseRepository,
            contentDatabaseRepository: ContentDatabaseRepository,
            getFilteredAudioVoiceTypesUseCase: GetFilteredAudioVoiceTypesUseCase,
        ): ContentRepository {
            return ContentRepository(catalogDatabaseRepository, contentDatabaseRepository, getFilteredAudioVoiceTypesUseCase)
        }

        @JvmStatic
        fun provideDevDataStore(module: AppModule, application: Application): DevDataStore {
            // preferencesDataStoreFile resolves the name under the app's files directory as
            // datastore/dev_preferences.preferences_pb. The lambda defers that lookup until
            // DataStore asks for the file.
            val producePath = { application.preferencesDataStoreFile("dev_preferences").absolutePath }
            // On a corrupt file, ReplaceFileCorruptionHandler swaps in empty preferences instead
            // of failing reads. The dev and user stores pass 1 with an empty migration list to
            // PreferenceMigrations.
            val store = PreferenceDataStoreFactory.createWithPath(
                ReplaceFileCorruptionHandler { emptyPreferences() },
                listOf(PreferenceMigrations(1, emptyList())),
                produceFile = { producePath().toPath() },
            )
            return DevDataStore(store as PreferenceDataStore)
        }

        @JvmStatic
        fun provideDevPreferenceDataSource(module: AppModule, devDataStore: DevDataStore): DevPreferenceDataSource {
            return DevPreferenceDataSource(devDataStore)
        }

        @JvmStatic
        fun provideDevSettingsRepository(
            module: AppModule,
            devPreferenceDataSource: DevPreferenceDataSource,
            appScope: CoroutineScope,
        ): DevSettingsRepository {
            return DevSettingsRepository(devPreferenceDataSource, appScope)
        }

        @JvmStatic
        fun provideDeviceDataStore(module: AppModule, application: Application): DeviceDataStore {
            val producePath = { application.preferencesDataStoreFile("device_preferences").absolutePath }
            // Both entries come from DevicePreferenceMigration1 and keep this order, INSTANCE
            // before INSTANCE$1, in the list given to PreferenceMigrations.
            val migrations = listOf<PreferenceMigration>(
                DevicePreferenceMigration1.INSTANCE,
                DevicePreferenceMigration1.`INSTANCE$1`,
            )
            // Differs from the dev and user stores in passing 2 together with the two entries
            // above. It keeps the same empty-preferences corruption handling.
            val store = PreferenceDataStoreFactory.createWithPath(
                ReplaceFileCorruptionHandler { emptyPreferences() },
                listOf(PreferenceMigrations(2, migrations)),
                produceFile = { producePath().toPath() },
            )
            return DeviceDataStore(store as PreferenceDataStore)
        }

        @JvmStatic
        fun provideDevicePreferenceDataSource(module: AppModule, deviceDataStore: DeviceDataStore): DevicePreferenceDataSource {
            return DevicePreferenceDataSource(deviceDataStore)
        }

        @JvmStatic
        fun provideDownloadCatalogRepository(module: AppModule, glDatabase: GlDatabase): DownloadCatalogRepository {
            return DownloadCatalogRepository(glDatabase)
        }

        @JvmStatic
        fun provideFeaturedStudyPlanService(
            module: ServiceModule,
            httpClient: HttpClient,
            devSettingsRepository: DevSettingsRepository,
        ): FeaturedStudyPlanService {
            return FeaturedStudyPlanService(httpClient, devSettingsRepository)
        }

        @JvmStatic
        fun provideGetFilteredAudioVoiceTypesUseCase(
            module: AppModule,
            settingsRepository: SettingsRepository,
            scheduler: CoroutineDispatcher,
        ): GetFilteredAudioVoiceTypesUseCase {
            return GetFilteredAudioVoiceTypesUseCase(settingsRepository, scheduler)
        }

        @JvmStatic
        fun provideHelpTipsService(module: ServiceModule, httpClient: HttpClient): HelpTipsService {
            return HelpTipsService(httpClient)
        }

        @JvmStatic
        fun provideSacredMusicRepository(module: AppModule, sacredMusicDatabase: SacredMusicDatabase): SacredMusicRepository {
            return SacredMusicRepository(sacredMusicDatabase)
        }

        @JvmStatic
        fun provideSearchTermService(module: ServiceModule, httpClient: HttpClient): SearchTermService {
            return SearchTermService(httpClient)
        }

        @JvmStatic
        fun provideSearchTermsDatabase(module: AppModule, application: Application): SearchTermsDatabase {
            val absolutePath = application.getDatabasePath("searchterm.db").absolutePath
            // getDatabasePath gives the absolute file in the app's databases directory.
            // BundledSQLiteDriver uses the SQLite library shipped with the app, not the platform's
            // copy.
            return Room.databaseBuilder<SearchTermsDatabase>(application, absolutePath)
                .setDriver(BundledSQLiteDriver())
                .build()
        }

        /**
         * Internal, so only this module can call it directly, unlike the public providers around
         * it.
         */
        @JvmStatic
        internal fun provideSettingsRepository(
            module: AppModule,
            userPreferenceDataSource: UserPreferenceDataSource,
            devicePreferenceDataSource: DevicePreferenceDataSource,
            dailyAlarmUtil: DailyAlarmUtil,
            unitProgramAlarmUtil: UnitProgramAlarmUtil,
            appScope: CoroutineScope,
        ): SettingsRepository {
            // The alarm lambdas are positional: unit-program first, then daily. Swapping them
            // swaps which alarm each setting change reschedules. An alarm with no time is
            // cancelled.
            return SettingsRepository(
                userPreferenceDataSource,
                devicePreferenceDataSource,
                { selectedDaysOfWeek, time, notificationType ->
                    if (time != null) {
                        unitProgramAlarmUtil.setupAlarm(selectedDaysOfWeek, time, notificationType)
                    } else {
                        // Cancelling keys on notificationType alone. The daily lambda below has no
                        // null branch and passes time straight to dailyAlarmUtil.setupAlarm.
                        unitProgramAlarmUtil.cancelAlarm(notificationType)
                    }
                },
                { time, notificationType -> dailyAlarmUtil.setupAlarm(time, notificationType) },
                appScope,
            )
        }

        @JvmStatic
        fun provideUnitProgramDatabase(module: AppModule, application: Application): UnitProgramDatabase {
            val absolutePath = application.getDatabasePath("unitprogram.db").absolutePath
            return Room.databaseBuilder<UnitProgramDatabase>(application, absolutePath)
                .setDriver(BundledSQLiteDriver())
                .build()
        }

        @JvmStatic
        fun provideUserDataDatabase(module: AppModule, application: Application): UserDataDatabase {
            // The File is kept so the same absolute path serves both the raw connection below and
            // the Room builder.
            val databasePath = application.getDatabasePath("userdata.db")
            val builder = Room.databaseBuilder<UserDataDatabase>(application, databasePath.absolutePath)
            val viewQueries = UserDataDatabase.DATABASE_VIEW_QUERIES

            // Databases at version 28 or below still have NoteFts built with the html tokenizer:
            // drop its tables and triggers from the schema, then recreate and rebuild NoteFts.
            Logger.i { "Checking for NoteFts htmlTokenizer removal in UserDataDatabase" }
            // A separate raw connection, opened and closed before Room builds, so the repair
            // finishes before Room reads the schema. Opening it creates the file if it does not
            // exist yet.
            val connection: SQLiteConnection = BundledSQLiteDriver().open(databasePath.absolutePath)
            try {
                // The cutoff is strict: a version of 29 skips the repair, while 28 or below runs
                // it.
                if (AscendingIndexByteEncoder.getDatabaseVersion(connection) > 28) {
                    Logger.i { "skipping removeHtmlTokenizerTables()" }
                } else {
                    // Wraps the schema edits so a failure partway is rolled back instead of
                    // leaving half the NoteFts entries deleted.
                    AscendingIndexByteEncoder.beginTransaction(connection)
                    try {
                        // sqlite_schema cannot be edited without writable_schema on, and it is
                        // switched back off right after the two deletes.
                        connection.execSQL("PRAGMA writable_schema = 1")
                        // Drops the trigger entries whose names contain _NoteFts_, so no trigger
                        // is left pointing at the NoteFts tables removed next.
                        connection.execSQL("DELETE FROM sqlite_schema WHERE type = 'trigger' AND name LIKE '%_NoteFts_%'")
                        // The prefix match removes the NoteFts table and every shadow table whose
                        // name starts with NoteFts.
                        connection.execSQL("DELETE FROM sqlite_schema WHERE type = 'table' AND name LIKE 'NoteFts%'")
                        connection.execSQL("PRAGMA writable_schema = 0")
                        // Commits only if all four statements succeeded. Otherwise control jumps
                        // to the catch, which rolls back instead.
                        AscendingIndexByteEncoder.endTransaction(connection)
                    } catch (e: Throwable) {
                        Logger.i(e) { "Failed to execute transaction.  Message: ${e.message}" }
                        // The inner catch takes any Throwable, logs at info level and rolls back.
                        // Execution then continues to VACUUM and the rebuild below rather than
                        // stopping.
                        AscendingIndexByteEncoder.rollbackTransaction(connection)
                    }
                    // Runs after the transaction ends because SQLite refuses VACUUM inside a
                    // transaction. It rebuilds the file after the direct schema-table deletes.
                    connection.execSQL("VACUUM")
                    // An external-content FTS4 table: content=Note makes it index Note's title and
                    // content columns without storing its own copy. IF NOT EXISTS skips creation
                    // when a NoteFts table is still present.
                    connection.execSQL(
                        "CREATE VIRTUAL TABLE IF NOT EXISTS `NoteFts` \nUSING FTS4(\n    title TEXT, \n    content TEXT, \n    content=`Note`\n)",
                    )
                    // The special rebuild insert refills the full-text index from every row of
                    // Note. Without it, the new table would return no matches for existing notes.
                    connection.execSQL("INSERT INTO NoteFts(NoteFts) VALUES('rebuild')")
                    Logger.i { "removeHtmlTokenizerTables() COMPLETE" }
                }
            } catch (e: Exception) {
                // The outer catch takes only Exception, so a failed repair is logged and Room
                // construction still goes ahead on the same file.
                Logger.e(e) { "Failed to removeHtmlTokenizerTables() from UserDataDatabase" }
            } finally {
                // Closed on every path, including after a caught exception, so this connection
                // never stays open next to Room's own.
                connection.close()
            }

            // Room gets its own driver instance here, separate from the one used for the raw
            // repair connection above.
            builder.setDriver(BundledSQLiteDriver())
            builder.addCallback(object : RoomDatabase.Callback() {
                override fun onCreate(connection: SQLiteConnection) {
                    // onCreate runs only when Room creates the database file from scratch. It
                    // creates each view from DATABASE_VIEW_QUERIES, and IF NOT EXISTS makes a
                    // repeated run harmless.
                    viewQueries.forEach { query -> connection.execSQL("CREATE VIEW IF NOT EXISTS `${query.viewName}` AS ${query.query}") }
                }
            })
            builder.addCallback(org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabaseCallback())
            // Room finds an upgrade path by chaining migrations whose start and end versions link
            // the stored version to the current one. Without a path or a destructive fallback for
            // that start version, opening the database fails.
            builder.addMigrations(
                UserDataMigration6(5, 6, 0), UserDataMigration6(6, 7, 16),
                UserDataMigration6(7, 8, 17), UserDataMigration6(8, 9, 18), GlDatabaseMigration2(9, 10, 29),
                UserDataMigration6(10, 11, 1), UserDataMigration6(11, 12, 2), UserDataMigration6(12, 13, 3),
                UserDataMigration6(13, 14, 4), UserDataMigration6(14, 15, 5), UserDataMigration6(15, 16, 6),
                UserDataMigration6(16, 17, 7), UserDataMigration6(17, 18, 8), UserDataMigration6(20, 21, 9),
                UserDataMigration6(21, 22, 10), UserDataMigration6(22, 23, 11),
                UserDataMigration6(23, 24, 12), UserDataMigration6(24, 25, 13),
                UserDataMigration6(28, 29, 14), UserDataMigration6(30, 31, 15),
            )
            // versions 1 to 4 have no migration path and are recreated
            builder.fallbackToDestructiveMigrationFrom(true, 1, 2, 3, 4)
            // With dropAllTables set to true, a database at versions 1 to 4 loses every table, not
            // only the ones Room knows, before the schema is recreated. build() returns without
            // opening the database, which Room does on first use.
            return builder.build()
        }

        @JvmStatic
        fun provideUserDataStore(module: AppModule, application: Application): UserDataStore {
            // Same layout as the dev store, but the file is user_preferences.preferences_pb, so
            // user and device settings never share a file.
            val producePath = { application.preferencesDataStoreFile("user_preferences").absolutePath }
            val store = PreferenceDataStoreFactory.createWithPath(
                ReplaceFileCorruptionHandler { emptyPreferences() },
                listOf(PreferenceMigrations(1, emptyList())),
                produceFile = { producePath().toPath() },
            )
            return UserDataStore(store as PreferenceDataStore)
        }

        @JvmStatic
        fun provideUserPreferenceDataSource(module: AppModule, userDataStore: UserDataStore): UserPreferenceDataSource {
            return UserPreferenceDataSource(userDataStore)
        }
    }
}
