/*
 * Synchronizes reminders and reminder schedules with a remote service over a Retrofit interface.
 * The app instance is registered or unregistered first, and that state is kept in PdsSyncPrefs. A
 * sync gathers local changes from the sync client and writes them to a JSON file, then posts that
 * file to the server. The response is saved to a second file and stream-parsed, with each item
 * handed back to the client. Parsing is bracketed by the client's processing start and end
 * callbacks. Coded messages can report a conflict, which triggers exactly one resend.
 */
package org.valnoria.pds.model.webservice.reminder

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
import org.valnoria.pds.model.webservice.PdsBaseService
import org.valnoria.pds.model.webservice.PdsRegisterService
import org.valnoria.pds.model.webservice.PdsWebServiceLane
import org.valnoria.pds.model.webservice.common.DtoPdsEntityProfileContainer
import org.valnoria.pds.model.webservice.common.DtoPdsEwsCodedMessages
import org.valnoria.pds.model.webservice.common.sync.CodedMessagesResults
import org.valnoria.pds.model.webservice.common.sync.SyncResults
import org.valnoria.pds.model.webservice.common.type.PdsListType
import org.valnoria.pds.model.webservice.reminder.dto.DtoPdsReminder
import org.valnoria.pds.model.webservice.reminder.dto.DtoPdsReminderSchedule
import org.valnoria.pds.prefs.PdsSyncPrefs
import org.valnoria.pds.util.PdsFileUtil
import retrofit2.Call
import retrofit2.Retrofit
import timber.log.Timber

/**
 * pdsFileUtil defaults to one built from the context, so tests can pass their own to redirect the
 * sync files.
 */
class PdsReminderService(context: Context, userAgent: String, clientAppVersion: String, pdsWebServiceLane: PdsWebServiceLane, pdsSyncPrefs: PdsSyncPrefs, wamAccountInterceptor: WamAccountInterceptor, private val pdsFileUtil: PdsFileUtil = PdsFileUtil(context)) : PdsRegisterService(pdsSyncPrefs, pdsWebServiceLane, wamAccountInterceptor, userAgent, clientAppVersion) {

    /**
     * Built on first use. It reuses the base class's httpClient, adds a URL-rewriting interceptor,
     * and uses the shared Gson converter.
     */
    private val reminderService: ReminderService by lazy {
        // Requests are built against a placeholder base url that is swapped for the lane's reminder url
        val builder = httpClient.newBuilder().addInterceptor { chain ->
            val original = chain.request()
            val builder = original.newBuilder()
            val newUrl = original.url().toString().replaceFirst("https://pds", pdsWebServiceLane.reminderBaseUrl)
            chain.proceed(builder.url(newUrl).build())
        }.addNetworkInterceptor(loggingInterceptor).build()
        Retrofit.Builder().client(builder).baseUrl("https://pds").addConverterFactory(gsonConverterFactory).build().create(ReminderService::class.java)
    }

    /**
     * Returns an unexecuted Call keyed by the stored app instance id. The instance object itself
     * is sent as the body.
     */
    public override fun getRegisterServiceCall(): Call<DtoPdsEntityProfileContainer> {
        val appInstance = pdsSyncPrefs.dtoPdsApplicationInstance
        return reminderService.register(appInstance.appInstanceId, appInstance)
    }

    /**
     * Unlike register, only the id is sent.
     */
    public override fun getUnregisterServiceCall(): Call<Void> {
        val appInstance = pdsSyncPrefs.dtoPdsApplicationInstance
        return reminderService.unregister(appInstance.appInstanceId)
    }

    @Deprecated("Should/Can ONLY be used by test on STAGING_EXTERNAL")
    fun deleteAllData(entityId: String) {
        executeRequest("DELETE ALL from PdsReminderService", reminderService.deleteAllData(entityId))
    }

    /**
     * The registration flag for this service is stored in the shared sync prefs.
     */
    override fun setServiceRegisteredPref(value: Boolean) {
        pdsSyncPrefs.reminderServiceRegistered = value
    }

    override fun getServiceRegisteredPref(): Boolean = pdsSyncPrefs.reminderServiceRegistered

    @Throws(IOException::class)
    suspend fun syncItems(pdsReminderSyncClient: PdsReminderSyncClient): SyncResults {
        // When unregistered, this returns a failed result with zero incoming items. No file is
        // written and no request is made.
        if (!isRegistered()) {
            return SyncResults(false, 0, null)
        }

        val changesOut = pdsFileUtil.syncRemindersFileOut
        // The outgoing count is used only in the log line below; it is not part of the returned
        // results.
        val reminderOutCount = prepareOutgoingChangesFile(changesOut, pdsReminderSyncClient)

        // Send the outgoing changes to the server and apply any incoming changes locally
        var results = sendReceiveChanges(pdsReminderSyncClient, changesOut)

        // If a conflict happened, send the changes again
        if (results.codedMessagesResults?.conflict == true) {
            Timber.e("PdsReminderService Resending data because of conflict")
            // The resend reuses the same out file without regenerating it, and its result replaces
            // the first one. Only one retry is made, even if the conflict persists.
            results = sendReceiveChanges(pdsReminderSyncClient, changesOut)
        }

        Timber.i("PdsReminderService finished. success[" + results.success + "] outCount[" + reminderOutCount + "] inCount[" + results.incomingCount + "]")

        return results
    }

    @Throws(IOException::class)
    internal suspend fun sendReceiveChanges(pdsReminderSyncClient: PdsReminderSyncClient, outFile: File): SyncResults {
        val appInstance = pdsSyncPrefs.dtoPdsApplicationInstance

        val changesIn = pdsFileUtil.syncRemindersFileIn
        var inErrorSaved = false
        // execute() blocks the calling thread even inside this suspend function. The body is
        // streamed from outFile.
        val response = reminderService.sync(appInstance.appInstanceId, RequestBody.create(PdsBaseService.JSON_MEDIA_TYPE, outFile)).execute()
        if (response.isSuccessful) {
            // The flag takes saveBodyToFile's result. It stays false on any non-successful
            // response, so that path ends in SyncResults(false).
            inErrorSaved = response.saveBodyToFile(changesIn)
        } else {
            val errOut = pdsFileUtil.syncRemindersFileInError
            Timber.e("ERROR response saved:[" + errOut.absolutePath + "]")
            // A null error body leaves no error file written.
            response.errorBody()?.saveBodyToFile(errOut)
        }

        if (!inErrorSaved) {
            return SyncResults(false)
        }

        // Parsing reads the saved file rather than the live response.
        return processChangesFile(changesIn, pdsReminderSyncClient)
    }

    @Throws(IOException::class)
    suspend fun prepareOutgoingChangesFile(outFile: File, pdsReminderSyncClient: PdsReminderSyncClient): Int {
        // FileWriter truncates outFile, so each call replaces the previous payload.
        val jsonWriter = JsonWriter(FileWriter(outFile))
        PdsBaseService.setupJsonWriter(jsonWriter)
        // The root object is always written. With no changes at all the file holds "{}" and the
        // count is 0.
        jsonWriter.beginObject()
        var count = 0

        // Add reminder changes to the out file
        val reminders = pdsReminderSyncClient.getReminderChanges()
        // Each key is emitted only for a non-empty list. For example, 2 reminders and 0 schedules
        // give {"reminders":[…]} and a return value of 2.
        if (reminders.any()) {
            jsonWriter.name("reminders")
            jsonWriter.beginArray()
            count += processOutgoingReminderChangesFile(jsonWriter, reminders)
            jsonWriter.endArray()
        }

        // Add reminder schedule changes to the out file
        val reminderSchedules = pdsReminderSyncClient.getReminderScheduleChanges()
        if (reminderSchedules.any()) {
            jsonWriter.name("reminderSchedules")
            jsonWriter.beginArray()
            count += processOutgoingReminderScheduleChangesFile(jsonWriter, reminderSchedules)
            jsonWriter.endArray()
        }

        jsonWriter.endObject()
        jsonWriter.close()
        return count
    }

    private fun processOutgoingReminderChangesFile(writer: JsonWriter, dtoList: List<DtoPdsReminder>): Int {
        for (item in dtoList) {
            // Gson serializes each item straight into the array already opened on the shared
            // writer.
            gson.toJson(item, DtoPdsReminder::class.java, writer)
        }
        return dtoList.size
    }

    private fun processOutgoingReminderScheduleChangesFile(writer: JsonWriter, dtoList: List<DtoPdsReminderSchedule>): Int {
        for (item in dtoList) {
            gson.toJson(item, DtoPdsReminderSchedule::class.java, writer)
        }
        return dtoList.size
    }

    /**
     * Returns success only if the whole file parsed and the coded messages were processed.
     * incomingCount can still be non-zero on failure, because items applied before an error are
     * counted.
     */
    internal suspend fun processChangesFile(changesFile: File, pdsReminderSyncClient: PdsReminderSyncClient): SyncResults {
        var ins: InputStream? = null
        var reader: JsonReader? = null

        var incomingCount = 0
        var success = false
        var codedMessagesContainer: DtoPdsEwsCodedMessages? = null
        var codedMessagesResults: CodedMessagesResults? = null
        try {
            ins = FileInputStream(changesFile)
            reader = JsonReader(InputStreamReader(ins, "UTF-8"))
            // A root that is not an object throws here. The exception is caught below and becomes
            // success = false.
            reader.beginObject()

            // If opening the file fails, this start callback is never reached, yet the end
            // callback in finally still runs.
            pdsReminderSyncClient.processPdsRemindersProcessingStart()
            while (reader.peek() != JsonToken.END_OBJECT) {
                if (reader.peek() == JsonToken.NAME) {
                    val name = reader.nextName()
                    when (name) {
                        "updatedRemindersContainer" -> incomingCount = processPdsRemindersContainer(reader, pdsReminderSyncClient)
                        "codedMessages" -> codedMessagesContainer = getPdsCodedMessages(reader)
                        else -> {
                            // Unknown top-level keys are skipped with their whole value, so new
                            // server fields do not break parsing.
                            Timber.w("PdsReminderService: Skipped value for [%s]", name)
                            reader.skipValue()
                        }
                    }
                }
            }

            codedMessagesContainer?.let {
                // Only coded messages for the two reminder list types are considered.
                val listFilter = listOf(PdsListType.REMINDER, PdsListType.REMINDER_SCHEDULES)
                codedMessagesResults = processPdsCodedMessages(listFilter, it, pdsReminderSyncClient)
            }

            success = true
        } catch (e: Exception) {
            Timber.e(e, "Failed to parse reminders")
            success = false
        } finally {
            LdsIOUtil.closeQuietly(ins)
            LdsIOUtil.closeQuietly(reader)
            // The end callback always runs and receives the final success flag.
            pdsReminderSyncClient.processPdsRemindersProcessingEnd(success)
        }
        Timber.d("PdsReminderService Changes received [" + incomingCount + "] ")
        return SyncResults(success, incomingCount, codedMessagesResults)
    }

    @Throws(IOException::class)
    internal suspend fun processPdsRemindersContainer(reader: JsonReader, reminderSyncClient: PdsReminderSyncClient): Int {
        // Counts from both lists are summed. For example, 3 reminders and 2 schedules give 5.
        reader.beginObject()

        var incomingCount = 0
        while (reader.peek() != JsonToken.END_OBJECT) {
            if (reader.peek() == JsonToken.NAME) {
                val name = reader.nextName()
                // Keys are matched against the list names of PdsListType, not literal strings.
                if (name == PdsListType.REMINDER.listName) {
                    incomingCount += processPdsReminderItems(reader, reminderSyncClient)
                } else if (name == PdsListType.REMINDER_SCHEDULES.listName) {
                    incomingCount += processPdsReminderScheduleItems(reader, reminderSyncClient)
                } else {
                    Timber.w("PdsReminderService: Skipped value for [%s]", name)
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return incomingCount
    }

    @Throws(IOException::class)
    internal suspend fun processPdsReminderItems(reader: JsonReader, reminderSyncClient: PdsReminderSyncClient): Int {
        var count = 0
        reader.beginArray()
        // The loop stops at the first element that is not an object. If that element is not the
        // array's end, endArray throws, and processChangesFile catches the error.
        while (reader.peek() == JsonToken.BEGIN_OBJECT) {
            // Each item is decoded and handed to the client before the next one is read, so
            // earlier items are already applied if a later one fails.
            val item = gson.fromJson<DtoPdsReminder>(reader, DtoPdsReminder::class.java)
            reminderSyncClient.processPdsReminderChange(item)
            count++
        }
        reader.endArray()
        return count
    }

    @Throws(IOException::class)
    internal suspend fun processPdsReminderScheduleItems(reader: JsonReader, reminderSyncClient: PdsReminderSyncClient): Int {
        var count = 0
        reader.beginArray()
        while (reader.peek() == JsonToken.BEGIN_OBJECT) {
            // Same streaming pattern as reminders, delegating to the schedule callback.
            val item = gson.fromJson<DtoPdsReminderSchedule>(reader, DtoPdsReminderSchedule::class.java)
            reminderSyncClient.processPdsReminderScheduleChange(item)
            count++
        }
        reader.endArray()
        return count
    }

    /**
     * Returns the class constant as this service's tag.
     */
    override fun getServiceTag(): String = TAG

    companion object {
        private const val TAG = "PdsReminderService"
    }
}
