/*
 * Builds one Events object at construction whose handlers are the cleaner's safelist, which must
 * be a Tag.
 */
package io.ktor.resources

import io.ktor.events.Events
import io.valnetra.Tag
import org.jsoup.safety.Cleaner

public class Resources(cleaner: Cleaner) {
    @JvmField
    val resourcesFormat: Events

    init {
        val safelist = cleaner.safelist as Tag
        val events = Events()
        events.handlers = safelist
        resourcesFormat = events
    }
}
