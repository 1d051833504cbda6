/*
 * Streams two downloaded sync response files from the annotation sync directory into the user-data
 * Room database, each parsed inside one transaction so a failure rolls back all of its writes. The
 * general response is read key by key, and each top-level key is handed to its matching processor
 * with the shared reader positioned at that key's value. The annotation-by-version response passes
 * every field to the annotation processor, then purges deleted trashed annotations after a
 * successful parse.
 */
package org.valnoria.ldssa.sync.annotation

import androidx.room.withTransaction
import co.touchlab.kermit.Logger
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.model.db.userdata.UserDataDatabase
import org.valnoria.mobile.ext.closeQuietly

class AnnotationSync() {

    /**
     * Unlike the method below, this runs on the caller's dispatcher and lets any exception
     * propagate instead of returning false.
     */
    private suspend fun saveSyncDataChangesJsonToDatabase(): Boolean {
        var success = false
        val userDataDatabase = userDataDatabaseWrapper.database as UserDataDatabase
        val file = File(fileUtil.annotationSyncDataDir, "sync-data-response.json")
        val inputStream = FileInputStream(file)
        val reader = JsonReader(InputStreamReader(inputStream, "UTF-8"))
        try {
            userDataDatabase.withTransaction {
                reader.beginObject()
                // The loop ends when peek reports END_OBJECT, so each processor must consume
                // exactly its own value and leave the next name ready.
                while (reader.peek() === JsonToken.NAME) {
                    val fieldName = reader.nextName()

                    when (fieldName) {
                        "setData" -> annotationSetSyncProcessor.processSyncData(reader)

                        "studyPlanData" -> studyPlanSyncProcessor.processSyncData(reader)

                        "customCollectionData" -> customCollectionSyncProcessor.processSyncData(reader)

                        "tagData" -> tagSyncProcessor.processSyncData(reader)

                        "folderData" -> folderSyncProcessor.processSyncData(reader)

                        "annotationData" -> annotationSyncProcessor.processSyncData(reader)

                        "nextToken" -> nextToken = reader.nextString()

                        else -> {
                            // Unknown keys are skipped whole, so a new server field does not stop
                            // the parse.
                            Logger.w { "Skipped value for [$fieldName]" }
                            reader.skipValue()
                        }
                    }
                }
                reader.endObject()

                // This is the block's last step, so a parse error thrown earlier leaves success
                // false.
                success = true
            }
        } finally {
            inputStream.closeQuietly()
            reader.close()
        }
        return success
    }

    private suspend fun saveAnnotationsChangesJsonToDatabase(): Boolean = withContext(Dispatchers.IO) {
        var success = false
        val startTime = System.currentTimeMillis()
        val userDataDatabase = userDataDatabaseWrapper.database as UserDataDatabase
        val file = File(fileUtil.annotationSyncDataDir, "annotation-by-version-response.json")
        val inputStream = FileInputStream(file)
        val jsonReader = JsonReader(InputStreamReader(inputStream, "UTF-8"))
        try {
            userDataDatabase.withTransaction {
                jsonReader.beginObject()
                while (jsonReader.peek() === JsonToken.NAME) {
                    annotationSyncProcessor.processAnnotationField(jsonReader)
                }
                jsonReader.endObject()
                success = true
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to saveAnnotationsChangesJsonToDatabase()" }
            success = false
        } finally {
            inputStream.closeQuietly()
            jsonReader.close()
        }

        // The purge runs only when the parse and transaction finished, so a failed or partial
        // parse deletes nothing.
        if (success) {
            annotationRepository.purgeDeletedTrashedAnnotations()
        }

        // Elapsed time is logged after both success and failure.
        timeUtil.logTimeElapsedFromNow(startTime, "syncAnnotationsJsonToDatabase", "syncAnnotationsJsonToDatabase")

        success
    }
}
