/*
 * Builds a plain-text debug report on one annotation and emits it into the collecting flow as a
 * single string. It looks up the full annotation, prints its DTO as indented JSON, then lists its
 * tag names and the names of its folders. A missing annotation ends the report early with a
 * not-found line, and any exception is logged and replaced by a short failure message.
 */
package org.valnoria.ldssa.ux.about.annotationdevinfo

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import co.touchlab.kermit.Logger
import com.google.gson.Gson
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.model.repository.AnnotationRepository

suspend fun FlowCollector<String>.annotationInfoFlowBlock(
    annotationRepository: AnnotationRepository,
    gson: Gson,
    annotationId: AnnotationId,
) {
    try {
        val sb = StringBuilder()

        sb.append("=== Annotation Info ===\n")
        val fullAnnotation = annotationRepository.getFullAnnotationByAnnotationId(annotationId)
        // A null lookup emits only the header and the not-found line, skipping the tag and folder
        // sections.
        if (fullAnnotation == null) {
            emit(sb.append("Could not find annotation id: $annotationId").toString())
            return
        }
        val annotationDto = annotationRepository.toAnnotationDto(fullAnnotation)
        val json = gson.toJson(annotationDto)
        // Reparsing the Gson output through JSONObject re-indents it with one space per nesting
        // level.
        sb.append(JSONObject(json).toString(1))
        sb.append("\n\n")

        sb.append("=== Assigned Tags ===\n")
        val tagNames = annotationRepository.getAllTagNamesByAnnotationId(annotationId)
        tagNames.forEach { tagName ->
            sb.append(" * $tagName\n")
        }
        sb.append("\n\n")

        sb.append("=== Assigned Folders ===\n")
        // Folders linked to this annotation, read straight from the folder/annotation join table
        val folderAnnotationDao = annotationRepository.folderAnnotationDao()
        // The argument count of 1 matches the single placeholder, which is bound by its 1-based
        // index below.
        val query = RoomSQLiteQuery.acquire(
            "SELECT Folder.name FROM FolderAnnotation JOIN Folder ON FolderAnnotation.folderId = Folder.id WHERE annotationId = ?",
            1
        )
        query.bindString(1, annotationId.value)
        // Runs outside a transaction; each row's first column, the folder name, is wrapped as a
        // FolderId.
        val assignedFolders: List<FolderId> = CoroutinesRoom.execute(
            folderAnnotationDao.__db,
            false,
            CancellationSignal(),
            Callable {
                val cursor = DBUtil.query(folderAnnotationDao.__db, query, false, null)
                try {
                    val result = ArrayList<FolderId>(cursor.count)
                    while (cursor.moveToNext()) {
                        result.add(FolderId(cursor.getString(0)))
                    }
                    result
                } finally {
                    // Closing the cursor and releasing the pooled query in finally runs even if
                    // reading a row throws.
                    cursor.close()
                    query.release()
                }
            }
        )
        assignedFolders.forEach { folderId ->
            sb.append(" * $folderId\n")
        }
        sb.append("\n\n")

        emit(sb.toString())
    } catch (e: Exception) {
        Logger.e("Failed to show Annotation Info", e)
        emit("Failed to show Annotation Info")
    }
}
