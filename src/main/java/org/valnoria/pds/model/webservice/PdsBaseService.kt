/*
 * Wraps the PDS web service plumbing that concrete services share: an OkHttp client, a Gson
 * instance with date and time adapters, and helpers for running calls and reading coded sync
 * messages. Subclasses build their Retrofit calls on httpClient and gsonConverterFactory, then run
 * them through executeRequest, which turns failures into null. After a sync, a subclass reads the
 * response's coded messages with getPdsCodedMessages and passes them to processPdsCodedMessages.
 * That method tallies the messages per list type and reports each success or error with an id back
 * to the given PdsBaseSyncClient.
 */
package org.valnoria.pds.model.webservice

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.valnoria.ldsaccount.wam.WamAccountInterceptor
import org.valnoria.pds.model.webservice.common.DtoPdsEntityProfileContainer
import org.valnoria.pds.model.webservice.common.DtoPdsEwsCodedMessages
import org.valnoria.pds.model.webservice.common.sync.CodedMessagesResults
import org.valnoria.pds.model.webservice.common.type.PdsEntityKeyType
import org.valnoria.pds.model.webservice.common.type.PdsEwsCodedMessageCode
import org.valnoria.pds.model.webservice.common.type.PdsEwsCodedMessageCodeType
import org.valnoria.pds.model.webservice.common.type.PdsListType
import org.valnoria.pds.model.webservice.gson.LocalDateJsonAdapter
import org.valnoria.pds.model.webservice.gson.LocalTimeJsonAdapter
import org.valnoria.pds.model.webservice.gson.PdsOffsetDateTimeJsonAdapter
import org.valnoria.pds.prefs.PdsSyncPrefs
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import retrofit2.Call
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Subclasses supply serviceTag; the lane's header interceptor and the optional account interceptor
 * only affect requests sent through httpClient.
 */
abstract class PdsBaseService(
    protected val pdsSyncPrefs: PdsSyncPrefs,
    private val pdsWebServiceLane: PdsWebServiceLane,
    private val wamAccountInterceptor: WamAccountInterceptor?,
    private val userAgent: String,
    private val clientAppVersion: String
) {
    companion object {
        val JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8")

        const val PLACE_HOLDER_URL = "https://pds"
        private const val PRETTY_PRINT_JSON = false
        private const val DEFAULT_TIMEOUT_MINUTES: Int = 5

        // Indents the output only when pretty printing is turned on
        fun setupJsonWriter(jsonWriter: JsonWriter) {
            if (PRETTY_PRINT_JSON) {
                jsonWriter.setIndent("   ")
            }
        }
    }

    /**
     * HEADERS level logs request and response lines and headers, but not bodies.
     */
    val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.HEADERS
    }

    /**
     * Built on first use, so the constructor values are read then. Application interceptors run in
     * the order added: the default headers first, then logging, so the log shows them, then the
     * account interceptor if one was given. The lane interceptor is a network interceptor, so it
     * runs for each actual network request, redirects included. Read, write and connect timeouts
     * are each five minutes.
     */
    val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
                .addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder()
                            .header("User-Agent", userAgent)
                            .header("Accept", "*/*")
                            .header("version", clientAppVersion)
                            .build())
                }
                .addInterceptor(loggingInterceptor)
                .apply { wamAccountInterceptor?.let { addInterceptor(it) } }
                .addNetworkInterceptor(pdsWebServiceLane.requestHeadersInterceptor)
                .readTimeout(DEFAULT_TIMEOUT_MINUTES.toLong(), TimeUnit.MINUTES)
                .writeTimeout(DEFAULT_TIMEOUT_MINUTES.toLong(), TimeUnit.MINUTES)
                .connectTimeout(DEFAULT_TIMEOUT_MINUTES.toLong(), TimeUnit.MINUTES)
                .build()
    }

    abstract val serviceTag: String

    /**
     * The adapters let LocalDate, LocalTime and OffsetDateTime fields serialize through the custom
     * adapters instead of reflection.
     */
    protected val gson: Gson = GsonBuilder()
            .registerTypeAdapter(LocalDate::class.java, LocalDateJsonAdapter())
            .registerTypeAdapter(LocalTime::class.java, LocalTimeJsonAdapter())
            .registerTypeAdapter(OffsetDateTime::class.java, PdsOffsetDateTimeJsonAdapter())
            .create()

    /**
     * Shares the same gson, so Retrofit bodies use the same date and time adapters as
     * getPdsCodedMessages.
     */
    val gsonConverterFactory: GsonConverterFactory = GsonConverterFactory.create(gson)

    /**
     * Runs the call synchronously on the caller's thread. A non-2xx response is logged with its
     * code and error body, and any thrown exception is logged with the tag. In both cases the
     * result is null, because Retrofit's body() is null for unsuccessful responses.
     */
    protected fun <T> executeRequest(tag: String, call: Call<T>): T? {
        try {
            val response = call.execute()
            if (!response.isSuccessful) {
                Timber.e(
                    "${response.code()}\n${response.body()?.toString()
                        ?: response.errorBody()?.string()}"
                )
            }
            return response.body()
        } catch (e: Exception) {
            Timber.e(e, "$tag failed")
        }
        return null
    }

    protected fun getLdsAccountEntityId(dtoEntityProfileContainer: DtoPdsEntityProfileContainer): String? {
        return dtoEntityProfileContainer.getValueByKey(PdsEntityKeyType.LDS_ACCOUNT_ID)
    }

    /**
     * True only when the profile found for the CMIS_ID key has a non-blank entityId; a missing
     * container list or missing key gives false.
     */
    protected fun isChurchMember(dtoEntityProfileContainer: DtoPdsEntityProfileContainer): Boolean {
        val cmisId = dtoEntityProfileContainer.getValueByKey(PdsEntityKeyType.CMIS_ID)
        return cmisId != null && cmisId.isNotBlank()
    }

    /**
     * Returns the entityId of the first profile that holds a key of the given type, not a value
     * stored on the key itself. Returns null if entityProfiles is null or no profile matches.
     */
    private fun DtoPdsEntityProfileContainer.getValueByKey(keyType: PdsEntityKeyType): String? {
        return this.entityProfiles
                ?.find { entityProfile ->
                    entityProfile.entityKeys.find {
                        it.type == keyType
                    } != null
                }?.entityId
    }

    protected fun getPdsCodedMessages(reader: JsonReader): DtoPdsEwsCodedMessages? {
        // Peeking consumes nothing, so when the next token is not an object the reader is left
        // where it was and null is returned.
        if (reader.peek() == JsonToken.BEGIN_OBJECT) {
            val ewsMessages: DtoPdsEwsCodedMessages? = gson.fromJson(reader, DtoPdsEwsCodedMessages::class.java)
            return ewsMessages
        }
        return null
    }

    protected suspend fun processPdsCodedMessages(
        pdsListTypes: List<PdsListType>,
        dtoEWSCodedMessages: DtoPdsEwsCodedMessages,
        pdsSyncClient: PdsBaseSyncClient
    ): CodedMessagesResults {
        var successCount = 0
        var errorCount = 0
        var warningCount = 0
        var conflictIncomingDataRejected = false

        val messagesKeyMap = dtoEWSCodedMessages.messagesKeyMap

        // The conflict flag comes only from the "SyncResult" entry, whatever list types were
        // requested.
        messagesKeyMap?.get("SyncResult")?.forEach {
            if (it.code == PdsEwsCodedMessageCode.SYNC_CONFLICT_INCOMING_DATA_REJECTED)
                conflictIncomingDataRejected = true
        }

        pdsListTypes.forEach { pdsListType ->
            val codedMessages = dtoEWSCodedMessages.messagesKeyMap?.get(pdsListType.codedMessagesListName)

            // A list type with no entry in the map adds nothing to any count.
            codedMessages?.forEach { codedMessage ->

                when (codedMessage.codeType) {
                    PdsEwsCodedMessageCodeType.ERROR -> {
                        errorCount++
                        Timber.e("Sync ERROR [$codedMessage]")
                        // Errors are counted even without an id, but the client is only told about
                        // those that have one; successes are handled the same way.
                        codedMessage.id?.let {
                            pdsSyncClient.processPdsError(pdsListType, it, codedMessage)
                        }
                    }
                    PdsEwsCodedMessageCodeType.WARNING -> {
                        warningCount++
                        Timber.e("Sync WARNING [$codedMessage]")
                    }
                    PdsEwsCodedMessageCodeType.SUCCESS -> {
                        successCount++
                        codedMessage.id?.let {
                            pdsSyncClient.processPdsSuccess(pdsListType, it, codedMessage)
                        }
                    }
                    else -> {
                        Timber.e("Unknown codeType: [${codedMessage.codeType}] message: [$codedMessage] ")
                    }
                }
            }
        }

        // For example, two ERROR messages and one SUCCESS message under one list type give
        // CodedMessagesResults(1, 2, 0, false).
        return CodedMessagesResults(successCount, errorCount, warningCount, conflictIncomingDataRejected)
    }
}
