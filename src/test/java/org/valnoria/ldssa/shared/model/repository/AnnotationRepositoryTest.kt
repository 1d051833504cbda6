/*
 * Saves annotations through the AnnotationRepository from the app's Hilt singleton component and
 * reads them back. The tests cover a highlight with a note, a resave with a blank note, tag reuse
 * and deletion, and the sync work a bookmark queues. Every annotation built by highlightedVerse
 * starts with one yellow highlight on paragraph p1. The tests then differ only in the note, tags
 * or bookmark they add.
 */
package org.valnoria.ldssa.shared.model.repository

import org.valnoria.ldssa.ux.main.StartScreen
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.db.userdata.highlight.Highlight
import org.valnoria.ldssa.shared.model.db.userdata.note.Note
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.SubitemId

/** Highlights, notes and tags saved through the AnnotationRepository the program's Hilt component builds. */
@RunWith(RobolectricTestRunner::class)
class AnnotationRepositoryTest {
    private lateinit var repository: AnnotationRepository

    @Before
    fun setUp() {
        val component = StartScreen.startProcess().generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        repository = component.provideAnnotationRepositoryProvider.get() as AnnotationRepository
    }

    private fun highlightedVerse(): Annotation =
        Annotation(device = "test", source = "test", docId = SubitemId("sub1")).also {
            // The highlight spans offsets 0 to 12 in paragraph p1 and is tied to the annotation
            // through its id.
            it.highlights += Highlight(it.id, ParagraphAid("p1"), 0, 12, "yellow")
        }

    @Test
    fun savingAHighlightWithANoteStoresBothAndWrapsPlainTextNotesInHtml() = runBlocking {
        val annotation = highlightedVerse().also { it.note = Note(it.id, "Thought", "Hello") }
        repository.saveAnnotation(LocaleIso3("eng"), annotation, true)

        val stored = repository.getFullAnnotationByAnnotationId(annotation.id)
        assertNotNull(stored)
        assertEquals(listOf("yellow"), stored!!.highlights.map { it.color })
        // The note was given as plain Hello and comes back as <div>Hello</div>.
        assertEquals("<div>Hello</div>", stored.note?.content)
    }

    @Test
    fun resavingWithABlankNoteDeletesTheNoteButKeepsTheHighlight() = runBlocking {
        val annotation = highlightedVerse().also { it.note = Note(it.id, "Thought", "Hello") }
        repository.saveAnnotation(LocaleIso3("eng"), annotation, true)

        // A title of only spaces with empty content is a blank note, so saving again removes it.
        annotation.note = Note(annotation.id, "  ", "")
        repository.saveAnnotation(LocaleIso3("eng"), annotation, true)

        val stored = repository.getFullAnnotationByAnnotationId(annotation.id)!!
        assertNull(stored.note)
        assertEquals(1, stored.highlights.size)
        // The note count is 0, so the note row is gone from storage, not only detached from this
        // annotation.
        assertEquals(0, repository.getNoteCount())
    }

    @Test
    fun aTagNameIsReusedAndDeletingAnUnsyncedTagRemovesItFromItsAnnotations() = runBlocking {
        val annotation = highlightedVerse()
        repository.saveAnnotation(LocaleIso3("eng"), annotation, false)
        val tag = repository.findOrCreateTag("Faith")!!
        // A second call with the same name returns the existing tag, while a blank name gives null
        // instead of a tag.
        assertEquals(tag.id, repository.findOrCreateTag("Faith")!!.id)
        assertNull(repository.findOrCreateTag("   "))

        repository.addToTag(annotation.id, tag.id)
        // Adding the same tag twice still leaves one name in the annotation's tag list.
        repository.addToTag(annotation.id, tag.id)
        assertEquals(listOf("Faith"), repository.getAllTagNamesByAnnotationId(annotation.id))

        // The tag was only just created and never synced. Deleting it removes both the tag and its
        // link to the annotation.
        repository.deleteTags(listOf(tag.id))
        assertTrue(repository.getTagsByIds(listOf(tag.id)).isEmpty())
        assertTrue(repository.getAllTagNamesByAnnotationId(annotation.id).isEmpty())
    }

    @Test
    fun addingABookmarkQueuesTheAnnotationSync() = runBlocking {
        // Reads the work infos for the unique work name OneTimeAnnotationSyncWorker; get() blocks
        // until the future returns.
        val syncs = { WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("OneTimeAnnotationSyncWorker").get() }
        // The ids already queued are kept, so the check below only counts work that addBookmark
        // enqueued.
        val queuedBefore = syncs().map { it.id }

        repository.addBookmark(LocaleIso3("eng"), "Chapter 1", ItemId("sample-book-one"), SubitemId("sample-book-one-ch1"), ParagraphAid("p1"))

        // Passes when a new work item under that unique name is in the ENQUEUED state.
        assertTrue(syncs().any { it.id !in queuedBefore && it.state == WorkInfo.State.ENQUEUED })
    }
}
