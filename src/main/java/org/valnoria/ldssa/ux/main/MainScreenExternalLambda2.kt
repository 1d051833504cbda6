/*
 * Adapts one untyped callback so it can be invoked as a Function1. The invoke method casts its
 * argument to the type that classId selects, then passes it on to function. Because function
 * accepts Any?, these casts check the argument only at run time.
 */
package org.valnoria.ldssa.ux.main

import org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem
import org.valnoria.ldssa.shared.model.db.content.relatedcontentitem.RelatedContentItem
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent
import org.valnoria.ldssa.shared.model.domain.type.color.ChurchColorsType
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekColorGroupType
import org.valnoria.ldssa.shared.model.domain.type.media.SheetMusicDisplayType
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.NavRoute

/** Forwards the argument to [function]; [classId] selects the expected argument type. */
class MainScreenExternalLambda2(val function: ((Any?) -> Unit)?, val classId: Int) : Function1<Any?, Unit> {
    /**
     * A classId that does not match the argument's real type throws a cast exception, and in the
     * !! branches a null function throws a NullPointerException.
     */
    override fun invoke(p1: Any?) {
        when (classId) {
            0 -> function!!(p1 as NavBarItem)
            1 -> function!!(p1 as ContentDirectoryItem)
            2 -> function!!(p1 as ContentDirectoryItem)
            // The nullable cast lets a null argument through, whereas classId 13 rejects null for
            // the same type.
            3 -> function!!(p1 as SubitemId?)
            4 -> function!!(p1 as ContentDirectoryItem)
            5 -> function!!(p1 as ContentDirectoryItem)
            6 -> function!!(p1 as ContentDirectoryItem)
            7 -> function!!(p1 as SheetMusicDisplayType)
            // This branch and the other let branches cast first, so a wrong or null argument still
            // throws, but a null function is skipped.
            8 -> (p1 as Int).let { function?.invoke(it) }
            // This branch does not pass p1 itself: it builds a Navigate action whose route is
            // annotationInfo/ followed by the id's value.
            9 -> function!!(NavAction.Navigate(NavRoute("annotationInfo/${(p1 as AnnotationId).value}")))
            10 -> function!!(p1 as RelatedContentItem)
            11 -> function!!(p1 as AnnotationId)
            12 -> function!!(p1 as RelatedContent.AssociatedText)
            13 -> function!!(p1 as SubitemId)
            14 -> function!!(p1 as String)
            15 -> (p1 as Int).let { function?.invoke(it) }
            16 -> function!!(p1 as Boolean)
            17 -> function!!(p1 as ImageOfTheWeekColorGroupType)
            18 -> function!!(p1 as ChurchColorsType)
            19 -> (p1 as Int).let { function?.invoke(it) }
            20 -> function!!(p1 as NavBarItem)
            21 -> function!!(p1 as String)
            22 -> function!!(p1 as String)
            23 -> (p1 as Boolean).let { function?.invoke(it) }
            24 -> function!!(p1 as Int)
            25 -> function!!(p1 as Boolean)
            26 -> function!!(p1 as SelectedDaysOfWeek)
            27 -> function!!(p1 as String)
            // Any classId outside 0 to 28 falls to the else branch, which behaves the same as this
            // one.
            28 -> (p1 as Boolean).let { function?.invoke(it) }
            else -> (p1 as Boolean).let { function?.invoke(it) }
        }
    }

}
