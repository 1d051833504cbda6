/*
 * Checks the tag list and the tag create and merge actions through the AnnotationRepository taken
 * from the app's Hilt singleton component. Each test creates tags with ensureTag, saves bare
 * annotations and links them with addToTag. It then reads the list back as name:count strings, so
 * one assertion compares order, filter and per-tag counts together.
 */
package org.valnoria.ldssa.shared.model.repository

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.TagSortType
import org.valnoria.ldssa.ux.main.StartScreen

/** The tag list the tags screen shows (filter, order, note counts) and its create and merge actions, through the program's AnnotationRepository. */
@RunWith(RobolectricTestRunner::class)
class AnnotationRepositoryTagsTest {
    private lateinit var repository: AnnotationRepository

    @Before
    fun setUp() {
        // startProcess starts the app, and the repository comes from its singleton component's
        // provider, so it uses the program's own dependencies.
        val component = StartScreen.startProcess().generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        repository = component.provideAnnotationRepositoryProvider.get() as AnnotationRepository
    }

    /**
     * Saves an annotation for eng with only a device, a source and a subitem id; it exists only to
     * be tagged.
     */
    private suspend fun savedAnnotation(): Annotation =
        Annotation(device = "test", source = "test", docId = SubitemId("sub1")).also { repository.saveAnnotation(LocaleIso3("eng"), it, false) }

    /**
     * Each tag becomes name:count, so Faith linked to one annotation reads Faith:1.
     */
    private suspend fun list(filter: String = "", sort: TagSortType) = repository.getTags(filter, sort).map { "${it.name}:${it.count}" }

    @Test
    fun tagListIsFilteredByNameAndOrderedByTheChosenSort() = runBlocking {
        val faith = repository.ensureTag("  Faith ")
        assertEquals("a name is trimmed and reused", faith, repository.ensureTag("Faith"))
        val hope = repository.ensureTag("hope")
        repository.ensureTag("Charity")
        val first = savedAnnotation()
        val second = savedAnnotation()
        repository.addToTag(first.id, hope)
        repository.addToTag(second.id, hope)
        // Resulting counts: hope 2, Faith 1, Charity 0.
        repository.addToTag(first.id, faith)

        // Alphabetical order ignores case here, putting the lowercase hope after Faith instead of
        // before Charity.
        assertEquals(listOf("Charity:0", "Faith:1", "hope:2"), list(sort = TagSortType.ALPHABETICAL))
        // COUNT orders from the most linked annotations to the fewest.
        assertEquals(listOf("hope:2", "Faith:1", "Charity:0"), list(sort = TagSortType.COUNT))
        assertEquals("the filter matches within names, any case", listOf("Faith:1"), list("AIT", TagSortType.ALPHABETICAL))
    }

    @Test
    fun mergingTagsMovesTheirNotesToOneTagOnce() = runBlocking {
        val faith = repository.ensureTag("Faith")
        val belief = repository.ensureTag("Belief")
        val shared = savedAnnotation()
        val other = savedAnnotation()
        repository.addToTag(shared.id, faith)
        repository.addToTag(shared.id, belief)
        repository.addToTag(other.id, belief)

        // Both tags are merged under the name " Faith ", padding included.
        repository.mergeTags(" Faith ", listOf(faith, belief))

        // One tag, Faith, remains. Its count is 2, not 3, because shared had both tags and is
        // counted once.
        assertEquals(listOf("Faith:2"), list(sort = TagSortType.ALPHABETICAL))
        // shared keeps a single link, to Faith.
        assertEquals(listOf("Faith"), repository.getAllTagNamesByAnnotationId(shared.id))
    }
}
