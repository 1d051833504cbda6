/*
 * Creates a bookmark for one paragraph and saves it as a new annotation, returning that
 * annotation's id. It first runs a DAO callable, inside the current transaction when one is open,
 * then builds a Bookmark and its owning Annotation that share one fresh random UUID. Both are
 * handed to the repository's internal save as a user-initiated change.
 */
package org.valnoria.ldssa.model.repository

import androidx.room.TransactionElement
import androidx.work.getTransactionDispatcher
import com.google.android.gms.flags.impl.zze
import java.util.UUID
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.model.db.userdata.bookmark.Bookmark
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAid
import kotlin.coroutines.coroutineContext

@PublishedApi
internal class AddBookmarkBlock(
    private val repository: AnnotationRepository,
    private val name: String,
    private val locale: String,
    private val itemId: String,
    private val subitemId: String,
    private val paragraphAid: String,
) {
    public suspend operator fun invoke(): AnnotationId {
        val bookmarkDao = repository.bookmarkDao()
        val database = bookmarkDao.__db
        val callable = zze(bookmarkDao, 25)
        // Run directly inside an open transaction, otherwise on the transaction dispatcher
        if (database.isOpenInternal && database.inTransaction()) {
            callable.call()
        } else {
            // An enclosing transaction coroutine carries its own dispatcher, and reusing it keeps
            // the call on that transaction's thread.
            val element = coroutineContext[TransactionElement]
            withContext(element?.transactionDispatcher ?: database.getTransactionDispatcher()) { callable.call() }
        }
        val id = UUID.randomUUID().toString()
        // Surrounding whitespace is dropped, so "  Notes " is stored as "Notes".
        val cleanName = name.trim()
        // The bookmark's annotationId is the new annotation's id, and a null citation is stored as
        // an empty string.
        val bookmark = Bookmark(
            -1,
            0,
            annotationId = id,
            paragraphAid = paragraphAid,
            name = cleanName,
            citationText = repository.citationUtil.createCitationText(
                lang = locale,
                itemId = itemId,
                subitemId = subitemId,
                paragraphAids = listOf(ParagraphAid(paragraphAid)),
            ).orEmpty(),
        )
        val annotation = Annotation(id = id, subitemId = subitemId)
        annotation.bookmark = bookmark
        repository.saveAnnotationInternal(locale = locale, annotation = annotation, isUserInitiated = true)
        return AnnotationId(annotation.id)
    }
}
