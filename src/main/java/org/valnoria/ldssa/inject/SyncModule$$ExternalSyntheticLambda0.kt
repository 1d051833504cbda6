package org.valnoria.ldssa.inject

import androidx.room.RoomDatabase
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valnoria.ldssa.shared.model.db.featuredstudyplan.featuredstudyplan.FeaturedStudyPlanDao_Impl
import org.valnoria.ldssa.shared.model.db.quoteoftheday.quoteoftheday.QuoteOfTheDayDao_Impl
import org.valnoria.ldssa.shared.model.db.verseoftheday.verseoftheday.VerseOfTheDayDao_Impl

/**
 * Lambdas that R8 merged into one class; [classId] picks the body and [captured] is the value it
 * closes over. 0 tells whether the network is up (captured is the NetworkUtil), for the sacred
 * music sync. 20, 23 and 24 build a database's DAO on first use (captured is the database, and the
 * result goes into the database's lazy holder).
 */
@Suppress("UNCHECKED_CAST")
class `SyncModule$$ExternalSyntheticLambda0`<R>(
    private val captured: Any?,
    private val classId: Int,
) : () -> R {
    override fun invoke(): R = when (classId) {
        0 -> (captured as NetworkUtil).isConnected()
        20 -> FeaturedStudyPlanDao_Impl(captured as RoomDatabase)
        23 -> QuoteOfTheDayDao_Impl(captured as RoomDatabase)
        24 -> VerseOfTheDayDao_Impl(captured as RoomDatabase)
        else -> throw IllegalArgumentException("No lambda $classId")
    } as R
}
