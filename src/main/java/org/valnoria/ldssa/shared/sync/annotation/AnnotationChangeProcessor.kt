package org.valnoria.ldssa.shared.sync.annotation

import co.touchlab.kermit.Logger
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.OutputStreamWriter
import kotlinx.serialization.json.Json
import okio.FileSystem
import okio.Path
import okio.buffer
import org.valdaza.mobile.commons.util.LdsTimeUtil
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.SubitemIdAndLocale
import org.valnoria.ldssa.shared.model.domain.language.LanguageConst
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.AidDocIdDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.AidVerDto
import org.valnoria.ldssa.shared.util.GLFileUtil

/**
 * Turns the annotation ids that a sync response names as changed on the server ("syncIds", each
 * with the subitem it belongs to) into the request for those annotations by version: each id with
 * the content version of its subitem in the installed catalogs, so the server returns the
 * annotations fitted to the content on this device. changeCount is the number of annotations
 * requested in the current run.
 */
class AnnotationChangeProcessor(
    private val fileSystem: FileSystem,
    private val fileUtil: GLFileUtil,
    private val timeUtil: LdsTimeUtil,
    private val catalogRepository: CatalogRepository,
    private val annotationRepository: AnnotationRepository,
    private val gson: Gson,
    private val json: Json,
    private val onAnnotationsChanged: suspend () -> Unit,
) {
    var changeCount = 0
        private set

    val requestFile: Path
        get() = fileUtil.getAnnotationSyncDataDir().resolve("annotation-by-version-request.json")

    val responseFile: Path
        get() = fileUtil.getAnnotationSyncDataDir().resolve("annotation-by-version-response.json")

    fun reset() {
        changeCount = 0
        fileSystem.delete(requestFile)
        fileSystem.delete(responseFile)
    }

    /**
     * Reads the "syncIds" array and writes the by-version request file. An entry without an
     * annotation id is skipped; one whose subitem is in no installed catalog is requested without a
     * version.
     */
    suspend fun syncIdsToRequest(reader: JsonReader) {
        val startTime = System.currentTimeMillis()
        val writer = JsonWriter(OutputStreamWriter(fileSystem.sink(requestFile).buffer().outputStream(), Charsets.UTF_8))
        try {
            writer.beginArray()
            reader.beginArray()
            while (reader.peek() == JsonToken.BEGIN_OBJECT) {
                val tree = gson.fromJson<JsonElement>(reader, JsonElement::class.java)
                val syncId = json.decodeFromString(AidDocIdDto.serializer(), tree.toString())
                val annotationId = syncId.aid ?: continue
                val version = syncId.docId?.let { subitemVersion(it) }
                writer.jsonValue(json.encodeToString(AidVerDto.serializer(), AidVerDto(annotationId, version)))
                changeCount++
            }
            reader.endArray()
            writer.endArray()
        } finally {
            writer.close()
        }
        Logger.i { "Annotation changes to request: [$changeCount]" }
        timeUtil.logTimeElapsedFromNow(startTime, "AnnotationChangeProcessor", "Annotation change request written")
    }

    /**
     * Called once the requested annotations are saved: the screens showing annotations are brought
     * up to date.
     */
    suspend fun annotationsChanged() {
        onAnnotationsChanged()
    }

    private suspend fun subitemVersion(subitemId: SubitemId): Int? {
        val locale = catalogRepository.getLocaleBySubitemId(SubitemIdAndLocale(LanguageConst.FALLBACK_LOCALE, subitemId)) ?: return null
        return catalogRepository.subitemMetadataDao(locale)?.findBySubitemId(subitemId)?.version
    }
}
