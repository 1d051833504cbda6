/*
 * Syncs note items with a remote notes web service through files on disk: local changes are
 * written as JSON to an outgoing file, posted in one request, and the response is saved to an
 * incoming file and streamed back into a PdsNoteSyncClient. PdsNoteService extends
 * PdsRegisterService, supplying the register and unregister calls and the registered flag kept in
 * PdsSyncPrefs. syncItems drives the flow: it checks registration, calls
 * prepareOutgoingChangesFile, then sendReceiveChanges, which hands the saved response to
 * processNoteChangesFile and processPdsNoteItems. The circle search methods use the same lazily
 * built Retrofit service to page through results.
 */
package org.valnoria.pds.model.webservice.note

import android.content.Context

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.InputStream
import java.io.InputStreamReader

import okhttp3.RequestBody

import org.valnoria.ldsaccount.wam.WamAccountInterceptor
import org.valnoria.mobile.ext.LdsIOUtil
import org.valnoria.mobile.network.ext.saveBodyToFile
import org.valnoria.pds.model.webservice.PdsRegisterService
import org.valnoria.pds.model.webservice.PdsWebServiceLane
import org.valnoria.pds.model.webservice.circle.type.PdsRightsManagerLogicalName
import org.valnoria.pds.model.webservice.common.DtoPdsEntityProfileContainer
import org.valnoria.pds.model.webservice.common.DtoPdsEwsCodedMessages
import org.valnoria.pds.model.webservice.common.sync.CodedMessagesResults
import org.valnoria.pds.model.webservice.common.sync.SyncResults
import org.valnoria.pds.model.webservice.common.type.PdsContext
import org.valnoria.pds.model.webservice.common.type.PdsListType
import org.valnoria.pds.model.webservice.common.type.PdsRecordStatus
import org.valnoria.pds.model.webservice.note.dto.DtoPdsItemSearch
import org.valnoria.pds.model.webservice.note.dto.DtoPdsNoteSearch
import org.valnoria.pds.model.webservice.note.dto.DtoPdsSupervisorSpec
import org.valnoria.pds.model.webservice.note.dto.item.DtoPdsNoteItem
import org.valnoria.pds.model.webservice.note.type.PdsTreeType
import org.valnoria.pds.prefs.PdsSyncPrefs
import org.valnoria.pds.util.PdsFileUtil

import retrofit2.Call
import retrofit2.Retrofit

import timber.log.Timber

/**
 * The context parameter is only used to build the default PdsFileUtil, which supplies the
 * outgoing, incoming and error sync file locations.
 */
class PdsNoteService(
    context: Context,
    userAgent: String,
    clientAppVersion: String,
    pdsWebServiceLane: PdsWebServiceLane,
    pdsSyncPrefs: PdsSyncPrefs,
    wamAccountInterceptor: WamAccountInterceptor?,
    private val pdsFileUtil: PdsFileUtil = PdsFileUtil(context),
) : PdsRegisterService(pdsSyncPrefs, pdsWebServiceLane, wamAccountInterceptor, userAgent, clientAppVersion) {

    private val noteService: NoteService by lazy {
        val client = httpClient.newBuilder()
            .addInterceptor { chain ->
                val request = chain.request()
                val requestBuilder = request.newBuilder()
                // replaceFirst swaps only the first match of the prefix and keeps the path after
                // it, so only the scheme and host part of the URL changes.
                val url = request.url().toString().replaceFirst("https://pds", pdsWebServiceLane.notesBaseUrl)
                val remapRequest = requestBuilder.url(url).build()
                chain.proceed(remapRequest)
            }
            .addNetworkInterceptor(loggingInterceptor)
            .build()

        val restAdapter = Retrofit.Builder()
            .client(client)
            .baseUrl("https://pds")
            .addConverterFactory(gsonConverterFactory)
            .build()
        restAdapter.create(NoteService::class.java)
    }

    /**
     * Registration sends the whole application instance DTO from prefs, keyed by its
     * appInstanceId; unregistering sends only the id.
     */
    override fun getRegisterServiceCall(): Call<DtoPdsEntityProfileContainer> {
        val dtoPdsApplicationInstance = pdsSyncPrefs.dtoPdsApplicationInstance
        return noteService.register(dtoPdsApplicationInstance.appInstanceId, dtoPdsApplicationInstance)
    }

    override fun getUnregisterServiceCall(): Call<Void?> {
        val dtoPdsApplicationInstance = pdsSyncPrefs.dtoPdsApplicationInstance
        return noteService.unregister(dtoPdsApplicationInstance.appInstanceId)
    }

    @Deprecated("Should/Can ONLY be used by test on STAGING_EXTERNAL")
    fun deleteAllData(entityId: String) {
        executeRequest("DELETE ALL from PdsNoteService", noteService.deleteAllData(entityId))
    }

    /**
     * Backs the registration state with the notes-specific flag in PdsSyncPrefs.
     */
    override fun getServiceRegisteredPref(): Boolean {
        return pdsSyncPrefs.notesServiceRegistered
    }

    override fun setServiceRegisteredPref(serviceRegistered: Boolean) {
        pdsSyncPrefs.notesServiceRegistered = serviceRegistered
    }

    /**
     * Returns SyncResults(false, 0, null) when not registered, without touching any files. On a
     * conflict reported in the coded messages, the same outgoing file is resent once without being
     * rebuilt. The second result is then returned whatever it says, so at most two requests are
     * made.
     */
    suspend fun syncItems(
        pdsNoteSyncClient: PdsNoteSyncClient,
    ): SyncResults {
        if (!isRegistered()) {
            return SyncResults(false, 0, null)
        }

        val outgoingFile = pdsFileUtil.syncNotesFileOut
        val outCount = prepareOutgoingChangesFile(outgoingFile, pdsNoteSyncClient)
        var pdsSyncResults = sendReceiveChanges(pdsNoteSyncClient, outgoingFile)

        val codedMessagesResults = pdsSyncResults.codedMessagesResults
        if (codedMessagesResults?.conflict == true) {
            Timber.e("PdsNoteService Resending data because of conflict")
            pdsSyncResults = sendReceiveChanges(pdsNoteSyncClient, outgoingFile)
        }

        // outCount is the number of items written out; inCount comes from the last response that
        // was parsed.
        Timber.i("PdsNoteService finished. success[${pdsSyncResults.success}] outCount[$outCount] inCount[${pdsSyncResults.incomingCount}]")

        return pdsSyncResults
    }

    /**
     * Searches for ACTIVE items in the CIRCLE tree of one circle, limited by a supervisor spec of
     * the given entity and role. The result of executeRequest is cast with as, so any other type
     * throws a ClassCastException.
     */
    fun searchCircleFirst(pdsNoteSyncClient: PdsNoteSyncClient, circleId: String, entityId: String, role: PdsRightsManagerLogicalName, pageSize: Int): DtoPdsNoteSearch {
        val searchSuper = DtoPdsSupervisorSpec(entityId, listOf(role))

        val noteItem = DtoPdsNoteItem(groupId = circleId, treeType = PdsTreeType.CIRCLE, contextId = PdsContext.CIRCLES.contextId, status = PdsRecordStatus.ACTIVE)
        val noteTimeFrame = DtoPdsItemSearch(noteItem)

        val noteSearch = DtoPdsNoteSearch(pageSize = pageSize, supervisorSearchSpec = searchSuper, searchItems = noteTimeFrame)

        return executeRequest("searchCircleFirst", noteService.search(body = noteSearch)) as DtoPdsNoteSearch
    }

    /**
     * Sends only paging fields, so the circle, status and supervisor filters from
     * searchCircleFirst are not repeated here; paginationId, startIndex and pageSize carry the
     * request.
     */
    fun searchCircleNext(pdsNoteSyncClient: PdsNoteSyncClient, paginationId: String, startIndex: Int, pageSize: Int): DtoPdsNoteSearch {
        val noteSearch = DtoPdsNoteSearch(startIdx = startIndex, pageSize = pageSize, paginationId = paginationId)
        return executeRequest("searchCircleNext", noteService.search(body = noteSearch)) as DtoPdsNoteSearch
    }

    /**
     * Posts the outgoing file as the JSON body. A successful response is saved to the incoming
     * file and parsed. On an HTTP error, the error body is written to the error file and failure
     * is returned.
     */
    internal suspend fun sendReceiveChanges(pdsNoteSyncClient: PdsNoteSyncClient, outgoingFile: File): SyncResults {
        val dtoPdsApplicationInstance = pdsSyncPrefs.dtoPdsApplicationInstance

        val incomingFile = pdsFileUtil.syncNotesFileIn

        val syncFilesCall = noteService.sync(dtoPdsApplicationInstance.appInstanceId, RequestBody.create(JSON_MEDIA_TYPE, outgoingFile))
        // execute() is synchronous and blocks the calling thread for the whole round trip, even
        // though this is a suspend function.
        val call = syncFilesCall.execute()
        var saved = false
        if (call.isSuccessful) {
            saved = call.saveBodyToFile(incomingFile)
        } else {
            val errorFile = pdsFileUtil.syncNotesFileInError
            Timber.e("ERROR response saved:[${errorFile.absolutePath}]")
            call.errorBody()?.let { responseBody -> responseBody.saveBodyToFile(errorFile) }
        }

        // Covers both an HTTP error and a failed save of a successful body; in either case no
        // parsing is attempted.
        if (!saved) {
            return SyncResults(false)
        }

        return processNoteChangesFile(incomingFile, pdsNoteSyncClient)
    }

    /**
     * Writes {"items":[...]} with every change type in a fixed order, from cards through study
     * plans, into one array. It returns the total item count; for example, 3 card changes plus 2
     * goal changes and none else gives 5.
     */
    suspend fun prepareOutgoingChangesFile(outgoingChangesFile: File, pdsNoteSyncClient: PdsNoteSyncClient): Int {
        var outCount = 0

        // FileWriter truncates any previous content of the file, so each sync starts from a fresh
        // outgoing file.
        val writer = JsonWriter(FileWriter(outgoingChangesFile))
        setupJsonWriter(writer)

        writer.beginObject()
        writer.name("items")
        writer.beginArray()

        outCount = processOutgoingChangesFile(writer, pdsNoteSyncClient.getCardChanges(), outCount)
        outCount = processOutgoingChangesFile(writer, pdsNoteSyncClient.getContentItemChanges(), outCount)
        outCount = processOutgoingChangesFile(writer, pdsNoteSyncClient.getGoalChanges(), outCount)
        outCount = processOutgoingChangesFile(writer, pdsNoteSyncClient.getStepChanges(), outCount)
        outCount = processOutgoingChangesFile(writer, pdsNoteSyncClient.getImpressionChanges(), outCount)
        outCount = processOutgoingChangesFile(writer, pdsNoteSyncClient.getEventChanges(), outCount)
        outCount = processOutgoingChangesFile(writer, pdsNoteSyncClient.getJournalChanges(), outCount)
        outCount = processOutgoingChangesFile(writer, pdsNoteSyncClient.getAttachmentChanges(), outCount)
        outCount = processOutgoingChangesFile(writer, pdsNoteSyncClient.getCircleFeedChanges(), outCount)
        outCount = processOutgoingChangesFile(writer, pdsNoteSyncClient.getStudyPlanChanges(), outCount)

        writer.endArray()
        writer.endObject()

        writer.close()

        return outCount
    }

    /**
     * Serializes each item with the shared gson directly into the already open array, then adds
     * the list size to the running count. An empty list writes nothing and returns initialCount
     * unchanged.
     */
    private fun processOutgoingChangesFile(writer: JsonWriter, dtoPdsNoteItems: List<DtoPdsNoteItem>, initialCount: Int): Int {
        var outCount = initialCount

        for (dtoPdsNoteItem in dtoPdsNoteItems) {
            gson.toJson(dtoPdsNoteItem, DtoPdsNoteItem::class.java, writer)
        }

        outCount += dtoPdsNoteItems.size
        return outCount
    }

    /**
     * Streams the response object key by key. The NOTE_ITEM list is applied item by item,
     * codedMessages is kept, and any other key is skipped. processPdsNoteProcessingEnd runs in
     * finally with the success flag, including when parsing throws. Any exception leaves success
     * false, though items already handed to the client stay processed.
     */
    internal suspend fun processNoteChangesFile(changesFile: File, pdsChangeClient: PdsNoteSyncClient): SyncResults {
        var success = false
        var inCount = 0

        var codedMessagesResults: CodedMessagesResults? = null
        var dtoPdsEwsCodedMessages: DtoPdsEwsCodedMessages? = null

        var inputStream: InputStream? = null
        var reader: JsonReader? = null
        try {
            inputStream = FileInputStream(changesFile)
            reader = JsonReader(InputStreamReader(inputStream, "UTF-8"))

            reader.beginObject()
            pdsChangeClient.processPdsNoteProcessingStart()

            while (reader.peek() != JsonToken.END_OBJECT) {
                var skipValue = false
                when (reader.peek()) {
                    JsonToken.NAME -> {
                        val name = reader.nextName()

                        when (name) {
                            PdsListType.NOTE_ITEM.listName -> {
                                // Assigned rather than added, so if the key appeared twice only
                                // the last list's count would be reported.
                                inCount = processPdsNoteItems(reader, pdsChangeClient)
                            }
                            "codedMessages" -> dtoPdsEwsCodedMessages = getPdsCodedMessages(reader)
                            else -> {
                                Timber.w("PdsNoteService: Skipped value for [%s]", name)
                                skipValue = true
                            }
                        }
                    }
                    else -> {}
                }
                // Consumes the value of an unknown key so the reader is left at the next name or
                // at the end of the object.
                if (skipValue) {
                    reader.skipValue()
                }
            }

            // Coded messages are processed only after the whole object has been read, so note
            // items are always applied first, whatever their order in the JSON. With no
            // codedMessages key, codedMessagesResults stays null.
            dtoPdsEwsCodedMessages?.let {
                codedMessagesResults = processPdsCodedMessages(listOf(PdsListType.NOTE_ITEM), it, pdsChangeClient)
            }
            success = true
        } catch (e: Exception) {
            Timber.e(e, "Failed to parse notes data")
        } finally {
            LdsIOUtil.closeQuietly(inputStream)
            LdsIOUtil.closeQuietly(reader)
            pdsChangeClient.processPdsNoteProcessingEnd(success)
        }

        Timber.d("PdsNoteService Changes received [$inCount] ")

        return SyncResults(success, inCount, codedMessagesResults)
    }

    /**
     * Expects the reader at the start of the array. Items are deserialized and passed to the
     * client one at a time, so the whole list is never held in memory. The loop stops at the first
     * token that is not an object, and endArray then throws unless that token ends the array;
     * processNoteChangesFile catches that as a parse failure.
     */
    internal suspend fun processPdsNoteItems(reader: JsonReader, pdsChangeClient: PdsNoteSyncClient): Int {
        var pdsCount = 0
        reader.beginArray()

        //process all note items received in this stream
        while (reader.peek() == JsonToken.BEGIN_OBJECT) {
            val item = gson.fromJson<DtoPdsNoteItem>(reader, DtoPdsNoteItem::class.java)
            pdsChangeClient.processPdsNoteChange(item)
            pdsCount++
        }
        reader.endArray()

        return pdsCount
    }

    /**
     * Returns the fixed "PdsNoteService" tag used to identify this service.
     */
    override fun getServiceTag(): String = TAG

    companion object {
        private const val TAG = "PdsNoteService"
    }
}
