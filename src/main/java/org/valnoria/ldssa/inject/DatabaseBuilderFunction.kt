/*
 * Maps a small integer id to one of twelve Room database classes and builds Room's generated
 * implementation of it when invoked. Each companion constant is a ready instance holding one id.
 * Because the class is a () -> RoomDatabase, a constant can be passed wherever such a function is
 * expected. Nothing is created until invoke runs, and each invoke builds a new database object.
 */
package org.valnoria.ldssa.inject

import androidx.room.RoomDatabase
import androidx.room.util.findAndInstantiateDatabaseImpl

import org.valnoria.ldssa.shared.model.db.aisearchassistant.AiSearchAssistantDatabase
import org.valnoria.ldssa.shared.model.db.banner.BannerDatabase
import org.valnoria.ldssa.shared.model.db.featuredstudyplan.FeaturedStudyPlanDatabase
import org.valnoria.ldssa.shared.model.db.gl.GlDatabase
import org.valnoria.ldssa.shared.model.db.imageoftheweek.ImageOfTheWeekDatabase
import org.valnoria.ldssa.shared.model.db.language.LanguageDatabase
import org.valnoria.ldssa.shared.model.db.quoteoftheday.QuoteOfTheDayDatabase
import org.valnoria.ldssa.shared.model.db.sacredmusic.SacredMusicDatabase
import org.valnoria.ldssa.shared.model.db.searchterms.SearchTermsDatabase
import org.valnoria.ldssa.shared.model.db.unitprogram.UnitProgramDatabase
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.db.verseoftheday.VerseOfTheDayDatabase

/**
 * classId is read only by invoke. Ids 0 to 10 pick a database from invoke's table, and any other
 * value falls to the last branch.
 */
class DatabaseBuilderFunction(private val classId: Int) : () -> RoomDatabase {
    companion object {
        /**
         * These ids must stay in step with the branches of invoke. For example, LANGUAGE_DATABASE
         * holds 5, and invoke's branch 5 names LanguageDatabase.
         */
        val GL_DATABASE = DatabaseBuilderFunction(0)
        val AI_SEARCH_ASSISTANT_DATABASE = DatabaseBuilderFunction(1)
        val BANNER_DATABASE = DatabaseBuilderFunction(2)
        val FEATURED_STUDY_PLAN_DATABASE = DatabaseBuilderFunction(3)
        val IMAGE_OF_THE_WEEK_DATABASE = DatabaseBuilderFunction(4)
        val LANGUAGE_DATABASE = DatabaseBuilderFunction(5)
        val QUOTE_OF_THE_DAY_DATABASE = DatabaseBuilderFunction(6)
        val SACRED_MUSIC_DATABASE = DatabaseBuilderFunction(7)
        val SEARCH_TERMS_DATABASE = DatabaseBuilderFunction(8)
        val UNIT_PROGRAM_DATABASE = DatabaseBuilderFunction(9)
        val USER_DATA_DATABASE = DatabaseBuilderFunction(10)
        val VERSE_OF_THE_DAY_DATABASE = DatabaseBuilderFunction(11)
    }

    override fun invoke(): RoomDatabase {
        return when (classId) {
            // findAndInstantiateDatabaseImpl finds Room's generated implementation of the given
            // abstract database class and instantiates it. Its first type argument is the return
            // type, so every branch yields a plain RoomDatabase.
            0 -> findAndInstantiateDatabaseImpl<RoomDatabase, GlDatabase>(GlDatabase::class.java)
            1 -> findAndInstantiateDatabaseImpl<RoomDatabase, AiSearchAssistantDatabase>(AiSearchAssistantDatabase::class.java)
            2 -> findAndInstantiateDatabaseImpl<RoomDatabase, BannerDatabase>(BannerDatabase::class.java)
            3 -> findAndInstantiateDatabaseImpl<RoomDatabase, FeaturedStudyPlanDatabase>(FeaturedStudyPlanDatabase::class.java)
            4 -> findAndInstantiateDatabaseImpl<RoomDatabase, ImageOfTheWeekDatabase>(ImageOfTheWeekDatabase::class.java)
            5 -> findAndInstantiateDatabaseImpl<RoomDatabase, LanguageDatabase>(LanguageDatabase::class.java)
            6 -> findAndInstantiateDatabaseImpl<RoomDatabase, QuoteOfTheDayDatabase>(QuoteOfTheDayDatabase::class.java)
            7 -> findAndInstantiateDatabaseImpl<RoomDatabase, SacredMusicDatabase>(SacredMusicDatabase::class.java)
            8 -> findAndInstantiateDatabaseImpl<RoomDatabase, SearchTermsDatabase>(SearchTermsDatabase::class.java)
            9 -> findAndInstantiateDatabaseImpl<RoomDatabase, UnitProgramDatabase>(UnitProgramDatabase::class.java)
            // Only ids 0 to 10 are listed. Id 11, held by VERSE_OF_THE_DAY_DATABASE, and any
            // unlisted id such as -1 or 12 reach the else branch and build VerseOfTheDayDatabase.
            10 -> findAndInstantiateDatabaseImpl<RoomDatabase, UserDataDatabase>(UserDataDatabase::class.java)
            else -> findAndInstantiateDatabaseImpl<RoomDatabase, VerseOfTheDayDatabase>(VerseOfTheDayDatabase::class.java)
        }
    }
}
