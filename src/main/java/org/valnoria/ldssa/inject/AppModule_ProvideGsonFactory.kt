/*
 * Builds each AppModule binding from dependencies the component has already built and passes in as
 * arguments. The dependencies form chains. Application leads to FirebaseApp, and that to Firestore
 * and Auth. FileSystem leads to the database repositories, GLFileUtil and CitationUtil.
 * OauthConfiguration and OauthPrefs lead to AuthenticationManager, which in turn feeds
 * DefaultAnalytics. These methods keep no state of their own, so whether a binding is shared
 * depends on how the component scopes it. A null from any companion provider becomes a
 * NullPointerException thrown by checkNotNullFromProvides.
 */
package org.valnoria.ldssa.inject

import android.app.AlarmManager
import android.app.Application
import android.app.DownloadManager
import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.internal.Preconditions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.valdaza.mobile.commons.util.LdsDeviceUtil
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.config.OauthConfiguration
import org.valnoria.ldsaccount.okta.prefs.OauthPrefs
import org.valnoria.ldsaccount.okta.prefs.OauthPrefsImpl
import org.valnoria.ldssa.analytics.DefaultAnalytics
import org.valnoria.ldssa.auth.AuthenticationManagerUtil
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.shared.model.db.banner.BannerDatabase
import org.valnoria.ldssa.shared.model.db.catalog.CatalogDatabaseRepository
import org.valnoria.ldssa.shared.model.db.content.ContentDatabaseRepository
import org.valnoria.ldssa.shared.model.db.featuredstudyplan.FeaturedStudyPlanDatabase
import org.valnoria.ldssa.shared.model.db.gl.GlDatabase
import org.valnoria.ldssa.shared.model.db.imageoftheweek.ImageOfTheWeekDatabase
import org.valnoria.ldssa.shared.model.db.sacredmusic.SacredMusicDatabase
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.util.CitationUtil
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.mobile.about.util.AboutUtil
import org.valnoria.mobile.download.DownloadManagerHelper

/**
 * The static provider functions of the app's Dagger factories for the bindings of AppModule (R8
 * merged them into this one class). Each takes the module instance the component holds, calls the
 * binding's provider in AppModule's companion and, as Dagger does, rejects a null result.
 */
object AppModule_ProvideGsonFactory {
    /**
     * The Application of Hilt's ApplicationContextModule.
     */
    @JvmStatic
    fun provideApplication(module: ApplicationContextModule): Application =
        ApplicationContextModule_ProvideApplicationFactory.provideApplication(module)

    /**
     * The FirebaseApp built here is the input of the Firestore and Auth providers below, so it has
     * to exist before either of them.
     */
    @JvmStatic
    fun provideFirebaseMobileServices(module: AppModule, application: Application): FirebaseApp =
        Preconditions.checkNotNullFromProvides(AppModule.provideFirebaseMobileServices(application))

    @JvmStatic
    fun provideFirestoreMobileServices(module: AppModule, firebaseApp: FirebaseApp): FirebaseFirestore =
        Preconditions.checkNotNullFromProvides(AppModule.provideFirestoreMobileServices(firebaseApp))

    @JvmStatic
    fun provideAuthMobileServices(module: AppModule, firebaseApp: FirebaseApp): FirebaseAuth =
        Preconditions.checkNotNullFromProvides(AppModule.provideAuthMobileServices(firebaseApp))

    /**
     * Takes no module argument, and neither do the main dispatcher and scope providers that
     * follow.
     */
    @JvmStatic
    fun providesIODispatcher(): CoroutineDispatcher =
        Preconditions.checkNotNullFromProvides(AppModule.providesIODispatcher())

    @JvmStatic
    fun providesMainDispatcher(): CoroutineDispatcher =
        Preconditions.checkNotNullFromProvides(AppModule.providesMainDispatcher())

    /**
     * Hands the dispatcher it receives (dispatchIO) to the companion's scope builder; that
     * dispatcher is the one the other two bindings above supply.
     */
    @JvmStatic
    fun providesCoroutineScope(dispatchIO: CoroutineDispatcher): CoroutineScope =
        Preconditions.checkNotNullFromProvides(AppModule.providesCoroutineScope(dispatchIO))

    /**
     * This FileSystem is the input of the catalog and content database repositories, GLFileUtil
     * and CitationUtil.
     */
    @JvmStatic
    fun provideFilesystem(module: AppModule): FileSystem =
        Preconditions.checkNotNullFromProvides(AppModule.provideFilesystem())

    /**
     * The catalog and content repositories differ only in the companion provider they call; both
     * take the same FileSystem.
     */
    @JvmStatic
    fun provideCatalogDatabaseRepository(module: AppModule, fileSystem: FileSystem): CatalogDatabaseRepository =
        Preconditions.checkNotNullFromProvides(AppModule.provideCatalogDatabaseRepository(fileSystem))

    @JvmStatic
    fun provideContentDatabaseRepository(module: AppModule, fileSystem: FileSystem): ContentDatabaseRepository =
        Preconditions.checkNotNullFromProvides(AppModule.provideContentDatabaseRepository(fileSystem))

    @JvmStatic
    fun provideGLFileUtil(module: AppModule, fileSystem: FileSystem): GLFileUtil =
        Preconditions.checkNotNullFromProvides(AppModule.provideGLFileUtil(fileSystem))

    /**
     * CitationUtil needs the content and catalog repositories and the user data database as well
     * as the file system, so all four must already be built.
     */
    @JvmStatic
    fun provideCitationUtil(module: AppModule, fileSystem: FileSystem, contentRepository: ContentRepository, catalogRepository: CatalogRepository, userDataDatabase: UserDataDatabase): CitationUtil =
        Preconditions.checkNotNullFromProvides(AppModule.provideCitationUtil(fileSystem, contentRepository, catalogRepository, userDataDatabase))

    /**
     * Analytics takes seven dependencies, among them AuthenticationManager, so the whole OAuth
     * chain below has to be built first.
     */
    @JvmStatic
    fun provideAnalytics(module: AppModule, application: Application, appScope: CoroutineScope, aboutUtil: AboutUtil, remoteConfig: RemoteConfig, deviceUtil: LdsDeviceUtil, authenticationManager: AuthenticationManager, devSettingsRepository: DevSettingsRepository): DefaultAnalytics =
        Preconditions.checkNotNullFromProvides(AppModule.provideAnalytics(application, appScope, aboutUtil, remoteConfig, deviceUtil, authenticationManager, devSettingsRepository))

    /**
     * AuthenticationManager is built from the Application plus the OauthConfiguration and
     * OauthPrefs bindings that come next.
     */
    @JvmStatic
    fun provideAuthenticationManager(module: AppModule, application: Application, oauthConfiguration: OauthConfiguration, oauthPrefs: OauthPrefs): AuthenticationManager =
        Preconditions.checkNotNullFromProvides(AppModule.provideAuthenticationManager(application, oauthConfiguration, oauthPrefs))

    /**
     * The OAuth configuration is derived from AuthenticationManagerUtil.
     */
    @JvmStatic
    fun provideOauthConfiguration(module: AppModule, authenticationManagerUtil: AuthenticationManagerUtil): OauthConfiguration =
        Preconditions.checkNotNullFromProvides(AppModule.provideOauthConfiguration(authenticationManagerUtil))

    /**
     * Returns the concrete OauthPrefsImpl, while provideAuthenticationManager takes an OauthPrefs.
     */
    @JvmStatic
    fun provideOauthPrefs(module: AppModule, application: Application): OauthPrefsImpl =
        Preconditions.checkNotNullFromProvides(AppModule.provideOauthPrefs(application))

    /**
     * Each database provider from here to the image-of-the-week one takes only the Application.
     */
    @JvmStatic
    fun provideGlDatabase(module: AppModule, application: Application): GlDatabase =
        Preconditions.checkNotNullFromProvides(AppModule.provideGlDatabase(application))

    @JvmStatic
    fun provideSacredMusicDatabase(module: AppModule, application: Application): SacredMusicDatabase =
        Preconditions.checkNotNullFromProvides(AppModule.provideSacredMusicDatabase(application))

    @JvmStatic
    fun provideBannerDatabase(module: AppModule, application: Application): BannerDatabase =
        Preconditions.checkNotNullFromProvides(AppModule.provideBannerDatabase(application))

    @JvmStatic
    fun provideFeaturedStudyPlanDatabase(module: AppModule, application: Application): FeaturedStudyPlanDatabase =
        Preconditions.checkNotNullFromProvides(AppModule.provideFeaturedStudyPlanDatabase(application))

    @JvmStatic
    fun provideImageOfTheWeekDatabase(module: AppModule, application: Application): ImageOfTheWeekDatabase =
        Preconditions.checkNotNullFromProvides(AppModule.provideImageOfTheWeekDatabase(application))

    /**
     * AlarmManager is taken from a Context here, not from the Application.
     */
    @JvmStatic
    fun provideAlarmManager(module: AppModule, context: Context): AlarmManager =
        Preconditions.checkNotNullFromProvides(AppModule.provideAlarmManager(context))

    /**
     * The AboutUtil built here is one of the inputs of provideAnalytics.
     */
    @JvmStatic
    fun `provideAboutUtil$app_release`(module: AppModule, application: Application): AboutUtil =
        Preconditions.checkNotNullFromProvides(AppModule.provideAboutUtil(application))

    /**
     * DownloadManagerHelper is built around the system DownloadManager that the next provider
     * supplies.
     */
    @JvmStatic
    fun provideDownloadManagerHelper(module: AppModule, downloadManager: DownloadManager): DownloadManagerHelper =
        Preconditions.checkNotNullFromProvides(AppModule.provideDownloadManagerHelper(downloadManager))

    /**
     * The system DownloadManager is taken from a Context.
     */
    @JvmStatic
    fun provideAndroidDownloadManager(module: AppModule, context: Context): DownloadManager =
        Preconditions.checkNotNullFromProvides(AppModule.provideAndroidDownloadManager(context))

    /**
     * Gson, like Json below, needs nothing but the module.
     */
    @JvmStatic
    fun provideGson(module: AppModule): Gson =
        Preconditions.checkNotNullFromProvides(AppModule.provideGson())

    @JvmStatic
    fun provideJson(module: AppModule): Json =
        Preconditions.checkNotNullFromProvides(AppModule.provideJson())
}
