/*
 * Provides the app's client for the circle web service: registration, a two-way sync of circles
 * and circle members, membership updates, joinable and viewable circle lookups, and a Firebase
 * token request. A sync runs in a fixed order. syncItems checks registration, then
 * prepareOutgoingChangesFile writes the client's pending changes to a JSON file.
 * sendReceiveChanges posts that file and saves the response to a second file, and
 * processChangesFile streams the response back into the PdsCircleSyncClient. The app instance and
 * the registered flag come from pdsSyncPrefs, and every sync file path comes from pdsFileUtil.
 */
package org.valnoria.pds.model.webservice.circle

import android.content.Context
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import okhttp3.RequestBody
import org.valnoria.ldsaccount.wam.WamAccountInterceptor
import org.valnoria.mobile.ext.LdsIOUtil
import org.valnoria.mobile.network.ext.saveBodyToFile
import org.valnoria.pds.model.webservice.PdsRegisterService
import org.valnoria.pds.model.webservice.PdsWebServiceLane
import org.valnoria.pds.model.webservice.circle.dto.DtoPdsCircle
import org.valnoria.pds.model.webservice.circle.dto.DtoPdsCircleMember
import org.valnoria.pds.model.webservice.circle.dto.DtoPdsFireToken
import org.valnoria.pds.model.webservice.circle.dto.DtoPdsJoinableCircles
import org.valnoria.pds.model.webservice.circle.dto.DtoPdsJoinableCirclesContainer
import org.valnoria.pds.model.webservice.circle.dto.DtoPdsMembership
import org.valnoria.pds.model.webservice.circle.dto.DtoPdsViewableCircleIdentifiers
import org.valnoria.pds.model.webservice.circle.dto.DtoPdsViewableCirclesContainer
import org.valnoria.pds.model.webservice.circle.type.PdsCircleMemberStatus
import org.valnoria.pds.model.webservice.common.DtoPdsEntityProfileContainer
import org.valnoria.pds.model.webservice.common.DtoPdsEwsCodedMessages
import org.valnoria.pds.model.webservice.common.sync.CodedMessagesResults
import org.valnoria.pds.model.webservice.common.sync.SyncResults
import org.valnoria.pds.model.webservice.common.type.PdsListType
import org.valnoria.pds.prefs.PdsSyncPrefs
import org.valnoria.pds.util.PdsFileUtil
import retrofit2.Call
import retrofit2.Retrofit
import timber.log.Timber

/**
 * Most constructor arguments go to PdsRegisterService; only pdsFileUtil is kept here, and by
 * default it is built from the given context.
 */
class PdsCircleService(
    context: Context,
    userAgent: String,
    clientAppVersion: String,
    pdsWebServiceLane: PdsWebServiceLane,
    pdsSyncPrefs: PdsSyncPrefs,
    wamAccountInterceptor: WamAccountInterceptor?,
    private val pdsFileUtil: PdsFileUtil = PdsFileUtil(context)
) : PdsRegisterService(pdsSyncPrefs, pdsWebServiceLane, wamAccountInterceptor, userAgent, clientAppVersion) {

    /**
     * Built on first use from the base class's httpClient, so it shares that client's settings and
     * adds only URL rewriting and logging.
     */
    private val circleService by lazy {
        httpClient.newBuilder()
            // Redirect the placeholder base url to the lane's circle url
            .addInterceptor { chain ->
                val request = chain.request()
                chain.proceed(
                    request.newBuilder()
                        .url(request.url().toString().replaceFirst("https://pds", pdsWebServiceLane.circleBaseUrl))
                        .build()
                )
            }
            .addNetworkInterceptor(loggingInterceptor)
            .build()
            .let {
                // Retrofit needs a valid base URL at build time, so it gets the placeholder that
                // the interceptor above replaces.
                Retrofit.Builder()
                    .client(it)
                    .baseUrl("https://pds")
                    .addConverterFactory(gsonConverterFactory)
                    .build()
                    .create(CircleService::class.java)
            }
    }

    /**
     * The app instance id is used as the request key, and the whole stored instance is sent as the
     * body.
     */
    override fun getRegisterServiceCall(): Call<DtoPdsEntityProfileContainer> {
        val dtoPdsApplicationInstance = pdsSyncPrefs.dtoPdsApplicationInstance
        return circleService.register(dtoPdsApplicationInstance.appInstanceId, dtoPdsApplicationInstance)
    }

    override fun getUnregisterServiceCall(): Call<Void> {
        val dtoPdsApplicationInstance = pdsSyncPrefs.dtoPdsApplicationInstance
        return circleService.unregister(dtoPdsApplicationInstance.appInstanceId)
    }

    @Deprecated("Should/Can ONLY be used by test on STAGING_EXTERNAL")
    fun deleteAllData(entityId: String) {
        // Goes through the shared executeRequest helper with a label, like the other one-shot
        // calls below.
        executeRequest("DELETE ALL from $TAG", circleService.deleteAllData(entityId))
    }

    override fun getServiceTag(): String = TAG

    override fun getServiceRegisteredPref(): Boolean = pdsSyncPrefs.circleServiceRegistered

    override fun setServiceRegisteredPref(value: Boolean) {
        pdsSyncPrefs.circleServiceRegistered = value
    }

    @Throws(IOException::class)
    suspend fun syncItems(pdsCircleSyncClient: PdsCircleSyncClient): SyncResults {
        return if (!isRegistered()) {
            SyncResults(false, 0, null)
        } else {
            val circlesFileOut = pdsFileUtil.syncCirclesFileOut
            val outItemCount = prepareOutgoingChangesFile(circlesFileOut, pdsCircleSyncClient)
            var result = sendReceiveChanges(pdsCircleSyncClient, circlesFileOut)
            if (result.codedMessagesResults?.conflict == true) {
                Timber.e("$TAG Resending data because of conflict")
                result = sendReceiveChanges(pdsCircleSyncClient, circlesFileOut)
            }
            Timber.i("$TAG finished. success[${result.success}] outCount[$outItemCount] inCount[${result.incomingCount}]")
            result
        }
    }

    fun firebaseAuth(): DtoPdsFireToken = executeRequest("FIREBASE AUTH $TAG", circleService.firebaseAuth())

    fun membership(circleId: String, entityId: String, status: PdsCircleMemberStatus) {
        executeRequest("UPDATE MEMBERSHIP $TAG", circleService.membership(circleId, entityId, DtoPdsMembership(status)))
    }

    fun joinableCircles(identifiers: DtoPdsJoinableCircles): DtoPdsJoinableCirclesContainer = executeRequest("JOINABLE CIRCLES $TAG", circleService.joinableCircles(identifiers))

    fun viewableCircles(identifiers: DtoPdsViewableCircleIdentifiers): DtoPdsViewableCirclesContainer = executeRequest("VIEWABLE CIRCLES $TAG", circleService.viewableCircles(identifiers))

    // ================================================
    // SYNC
    // ================================================
    // Send/Receive changes (request, response, and processing)
    @Throws(IOException::class)
    private suspend fun sendReceiveChanges(
        pdsCircleSyncClient: PdsCircleSyncClient,
        outFile: File
    ): SyncResults {

        val dtoPdsApplicationInstance = pdsSyncPrefs.dtoPdsApplicationInstance
        val syncCirclesFileIn = pdsFileUtil.syncCirclesFileIn
        // On success the result is whatever saveBodyToFile reports; on failure the error body, if
        // any, is kept in a separate file for inspection and the result is false.
        val isFileSaved =
            circleService.sync(dtoPdsApplicationInstance.appInstanceId, RequestBody.create(JSON_MEDIA_TYPE, outFile)).execute()
                .let { response ->
                    if (response.isSuccessful) {
                        response.saveBodyToFile(syncCirclesFileIn)
                    } else {
                        val circlesFileInError = pdsFileUtil.syncCirclesFileInError

                        Timber.e("ERROR response saved:[${circlesFileInError.absolutePath}]")
                        response.errorBody()?.saveBodyToFile(circlesFileInError)
                        false
                    }
                }

        // A response that was not saved is never parsed, so the client's processing callbacks are
        // not called for it.
        return if (isFileSaved) {
            processChangesFile(syncCirclesFileIn, pdsCircleSyncClient)
        } else {
            SyncResults(false)
        }
    }

    // Prepare Circle/CircleMember changes & write to outgoing file
    @Throws(IOException::class)
    suspend fun prepareOutgoingChangesFile(outFile: File, pdsCircleSyncClient: PdsCircleSyncClient): Int {
        // The output has the shape {"circles":[...],"circleMembers":[...]}, and a key is written
        // only when its list is non-empty. With no changes at all the file holds {} and the count
        // is 0. With 2 circles and 3 members the count is 5.
        var outCount = 0
        val writer = JsonWriter(FileWriter(outFile))

        // Writer settings come from the base class and are applied before any token is written.
        setupJsonWriter(writer)

        writer.beginObject()

        // Get changed items
        val changedCircles = pdsCircleSyncClient.getCircleChanges()
        if (changedCircles.isNotEmpty()) {
            writer.name("circles")
            writer.beginArray()
            outCount += processOutgoingCircleChangesFile(writer, changedCircles)
            writer.endArray()
        }
        val changedMembers = pdsCircleSyncClient.getCircleMemberChanges()
        if (changedMembers.isNotEmpty()) {
            writer.name("circleMembers")
            writer.beginArray()
            outCount += processOutgoingCircleMemberChangesFile(writer, changedMembers)
            writer.endArray()
        }

        // All updated items have been queued to the writer, now close it
        writer.endObject()
        // The file must be complete and closed before sendReceiveChanges reads it as the request
        // body.
        writer.close()

        return outCount
    }

    private fun processOutgoingCircleChangesFile(writer: JsonWriter, items: List<DtoPdsCircle>): Int {
        // Each item is serialized straight into the array the caller opened, so the caller owns
        // beginArray and endArray. The count is simply the list size.
        items.forEach { gson.toJson(it, DtoPdsCircle::class.java, writer) }
        return items.size
    }

    private fun processOutgoingCircleMemberChangesFile(writer: JsonWriter, items: List<DtoPdsCircleMember>): Int {
        // Same pattern as the circle writer, for member records.
        items.forEach { gson.toJson(it, DtoPdsCircleMember::class.java, writer) }
        return items.size
    }

    /**
     * The result counts as successful only if the whole response parses and the coded messages are
     * handled without an exception. Any exception is logged and swallowed, so the caller sees
     * success false instead of a throw.
     */
    private suspend fun processChangesFile(changesFile: File, pdsCircleSyncClient: PdsCircleSyncClient): SyncResults {
        var inCount = 0
        var success = false
        var codedMessagesResults: CodedMessagesResults? = null
        var ewsCodedMessages: DtoPdsEwsCodedMessages? = null
        var inputStream: InputStream? = null
        var reader: JsonReader? = null

        try {
            inputStream = FileInputStream(changesFile)
            reader = JsonReader(InputStreamReader(inputStream, "UTF-8"))

            reader.beginObject()

            // The start callback comes before any item is passed on, and the matching end callback
            // runs in the finally block with the final success flag, even after a failure.
            pdsCircleSyncClient.processPdsCirclesProcessingStart()

            while (reader.peek() != JsonToken.END_OBJECT) {
                if (reader.peek() != JsonToken.NAME) continue

                // Each top-level key is handled by name. Unknown keys have their whole value
                // skipped so the reader stays aligned on the next key.
                when (val name = reader.nextName()) {
                    // inCount is assigned, not added to, by whichever list key is read.
                    PdsListType.UPDATED_CIRCLE.listName -> inCount = processPdsCircleItems(reader, pdsCircleSyncClient)
                    PdsListType.UPDATED_CIRCLE_MEMBER.listName -> inCount = processPdsCircleMemberItems(reader, pdsCircleSyncClient)
                    "codedMessages" -> ewsCodedMessages = getPdsCodedMessages(reader)
                    else -> {
                        Timber.w("$TAG: Skipped value for [%s]", name)
                        reader.skipValue()
                    }
                }
            }
            // Coded messages are applied only after the whole object has been read, so all items
            // reach the client first. They are limited to the circle and circle-member list types.
            ewsCodedMessages?.let {
                val listTypes = listOf(PdsListType.CIRCLE, PdsListType.CIRCLE_MEMBER)
                codedMessagesResults = processPdsCodedMessages(listTypes, it, pdsCircleSyncClient)
            }
            success = true
        } catch (e: Exception) {
            Timber.e(e, "Failed to parse circles data")
        } finally {
            LdsIOUtil.closeQuietly(inputStream)
            LdsIOUtil.closeQuietly(reader)
            // Runs after both closes, whether parsing succeeded or not.
            pdsCircleSyncClient.processPdsCirclesProcessingEnd(success)
        }

        Timber.d("$TAG Changes received [$inCount] ")

        // codedMessagesResults stays null when the response had no codedMessages key, and
        // syncItems then skips the conflict resend.
        return SyncResults(
            success,
            inCount,
            codedMessagesResults
        )
    }

    /**
     * Streams the array one object at a time, handing each to the client without building a list.
     * For [{...},{...}] the client gets 2 calls and the method returns 2. The loop stops at the
     * first token that is not an object, and endArray throws if that token is not the array's end.
     */
    @Throws(IOException::class)
    private suspend fun processPdsCircleItems(reader: JsonReader, pdsCircleSyncClient: PdsCircleSyncClient): Int {
        var inCount = 0
        reader.beginArray()

        while (reader.peek() == JsonToken.BEGIN_OBJECT) {
            val item: DtoPdsCircle = gson.fromJson(reader, DtoPdsCircle::class.java)
            pdsCircleSyncClient.processPdsCircleChange(item)
            inCount++
        }
        reader.endArray()
        return inCount
    }

    /**
     * Works like the circle reader but for member records: each object goes to
     * processPdsCircleMemberChange as soon as it is parsed.
     */
    @Throws(IOException::class)
    private suspend fun processPdsCircleMemberItems(reader: JsonReader, pdsCircleSyncClient: PdsCircleSyncClient): Int {
        var inCount = 0
        reader.beginArray()

        while (reader.peek() == JsonToken.BEGIN_OBJECT) {
            val item: DtoPdsCircleMember = gson.fromJson(reader, DtoPdsCircleMember::class.java)
            pdsCircleSyncClient.processPdsCircleMemberChange(item)
            inCount++
        }
        reader.endArray()
        return inCount
    }

    companion object {
        /**
         * Used as the log prefix and returned as the service tag for the base class.
         */
        private const val TAG = "PdsCircleService"
    }
}
