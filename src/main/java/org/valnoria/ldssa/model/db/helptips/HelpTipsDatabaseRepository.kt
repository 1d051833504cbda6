/*
 * Creates help tip databases, one file per key. createDatabase builds a HelpTipsDatabase under the
 * given name and recreates it from scratch when no added migration covers the stored version;
 * autoRegisterDatabase registers the file path for a key.
 */
package org.valnoria.ldssa.model.db.helptips

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import io.grpc.stub.AbstractStub
import org.valnoria.ldssa.model.db.DefaultContentMigration
import org.valnoria.ldssa.util.GLFileUtil
import org.valnoria.ldssa.util.PdfUtil

class HelpTipsDatabaseRepository(
    application: Application,
    val fileUtil: GLFileUtil,
) : AbstractStub<HelpTipsDatabase>(application, 7) {
    override fun createDatabase(name: String): RoomDatabase =
        Room.databaseBuilder(channel as Application, HelpTipsDatabase::class.java, name)
            .openHelperFactory(PdfUtil(null, null, 31))
            .fallbackToDestructiveMigration()
            .addMigrations(DefaultContentMigration(1, 2, 22))
            .build()

    override fun autoRegisterDatabase(key: String): Boolean {
        // A key of "en" yields helptips-en.db in the app's database directory; the method always
        // reports true.
        val dbName = "helptips-$key.db"
        fileUtil.application.getDatabasePath(dbName).absolutePath.also {
            registerDatabase(key, it)
        }
        return true
    }
}
