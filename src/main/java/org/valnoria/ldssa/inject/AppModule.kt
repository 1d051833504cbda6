package org.valnoria.ldssa.inject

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
import kotlin.uuid.createUserAgent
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

class AppModule {

    /**
     * coerceInputValues turns a null or unknown enum value into the property's default, as long as
     * the property is non-null and has one. explicitNulls = false leaves nulls out when encoding
     * and reads a missing nullable field as null.
     */
    val lenientJson = Json {
        isLenient = true
        ignoreUnknownKeys = true
        // allowSpecialFloatingPointValues lets NaN and Infinity pass through instead of throwing.
        allowSpecialFloatingPointValues = true
        // useArrayPolymorphism writes polymorphic values as a [typeName, object] array. The
        // reading side must use the same setting or it won't parse them.
        useArrayPolymorphism = true
        explicitNulls = false
        coerceInputValues = true
    }

    /**
     * Same settings as defaultJson. Those two stay strict about unquoted keys and strings, unlike
     * lenientJson.
     */
    val json = Json {
        ignoreUnknownKeys = true
        allowSpecialFloatingPointValues = true
        useArrayPolymorphism = true
    }

    val compactJson = Json {
        prettyPrint = false
        isLenient = true
        coerceInputValues = true
        ignoreUnknownKeys = true
    }

    /**
     * Takes a list and does nothing, for callers that need a consumer but ignore the result.
     */
    val ignoreList: (List<*>) -> Unit = {}

    /**
     * Adds nothing, so the logging plugin keeps its own defaults.
     */
    val emptyLoggingConfig: LoggingConfig.() -> Unit = {}

    val accountLoggingConfig: LoggingConfig.() -> Unit = {
        logger = AccountKermitKtorLogger
        level = LogLevel.INFO
        // keep the access token out of the logs
        sanitizeHeader { it.equals(HttpHeaders.Authorization, ignoreCase = true) }
    }

    val accountContentNegotiationConfig: ContentNegotiationConfig.() -> Unit = {
        AccountKermitKtorLogger.defaultSetup(this)
    }

    /**
     * no-cache asks servers and intermediaries to revalidate rather than answer from cache.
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

    companion object {

        /**
         * A companion copy of the instance converter, for callers that have no AppModule instance.
         */
        val subitemIdConverter: (String) -> SubitemId = { SubitemId(it) }

        val defaultJson = Json {
            ignoreUnknownKeys = true
            allowSpecialFloatingPointValues = true
            useArrayPolymorphism = true
        }

        /**
         * encodeDefaults writes properties still at their default value. explicitNulls = false
         * then drops any that are null, so a request body holds every non-null field.
         */
        val apiJson = Json {
            prettyPrint = false
            isLenient = true
            coerceInputValues = true
            ignoreUnknownKeys = true
            encodeDefaults = true
            explicitNulls = false
        }

        val loggingConfig: LoggingConfig.() -> Unit = {
            logger = KermitKtorLogger
            level = LogLevel.INFO
            // keep the access token out of the logs
            sanitizeHeader { it.equals(HttpHeaders.Authorization, ignoreCase = true) }
        }

        val contentNegotiationConfig: ContentNegotiationConfig.() -> Unit = {
            KermitKtorLogger.defaultSetup(this)
        }

        /**
         * 180 seconds for each of request, socket and connect, which is 180000 ms apiece.
         */
        val timeoutConfig: HttpTimeoutConfig.() -> Unit = {
            requestTimeoutMillis = 180.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
            socketTimeoutMillis = 180.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
            connectTimeoutMillis = 180.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
        }

        /**
         * Relative request URLs resolve against this base. An absolute URL in a request overrides
         * it.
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
                // valueOf needs the exact declared constant name, case included. A renamed or
                // removed constant, or "prod" for PROD, throws IllegalArgumentException and keeps
                // the default above instead of failing the read.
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
                    type = UnitProgramServerType.valueOf(name)
                } catch (e: IllegalArgumentException) {
                }
            }
            type
        }
    }
}
