/*
 * Assembles a plain-text report in one StringBuilder. It starts with a header and the annotation's
 * DTO as indented JSON, then lists tag names, then folder ids, and each section ends with blank
 * lines.
 */
package org.valnoria.ldssa.ux.about.annotationdevinfo

import co.touchlab.kermit.Logger
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository

/**
 * Builds the developer report for one annotation (its JSON form, its tags and its folders) and
 * emits it once; any failure emits a single fallback message instead.
 */
class GetAnnotationDevInfoUiStateUseCase @Inject constructor(
    private val annotationRepository: AnnotationRepository,
) {
    private val gson = Gson()

    operator fun invoke(annotationId: AnnotationId): Flow<String> = flow {
        try {
            val sb = StringBuilder()

            sb.append("=== Annotation Info ===\n")
            val fullAnnotation = annotationRepository.getFullAnnotationByAnnotationId(annotationId)
            // For example, an unknown id emits the first header followed by the not-found line,
            // and the JSON, tag and folder sections are skipped.
            if (fullAnnotation == null) {
                emit(sb.append("Could not find annotation id: $annotationId").toString())
                return@flow
            }
            val json = gson.toJson(AnnotationRepository.toAnnotationDto(fullAnnotation))
            // JSONObject parses Gson's compact output again so that it can be printed with an
            // indent of one space per level.
            sb.append(JSONObject(json).toString(1))
            sb.append("\n\n")

            sb.append("=== Assigned Tags ===\n")
            annotationRepository.getAllTagNamesByAnnotationId(annotationId).forEach { tagName ->
                sb.append(" * $tagName\n")
            }
            sb.append("\n\n")

            sb.append("=== Assigned Folders ===\n")
            // Folder ids come straight from the folder-annotation DAO of the repository's
            // database, not from a repository method.
            annotationRepository.userDataDatabase.folderAnnotationDao().getAllFolderIdsByAnnotationId(annotationId).forEach { folderId ->
                sb.append(" * $folderId\n")
            }
            sb.append("\n\n")

            emit(sb.toString())
        } catch (e: Exception) {
            Logger.e("Failed to show Annotation Info", e)
            emit("Failed to show Annotation Info")
        }
    }
}
