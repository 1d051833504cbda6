/*
 * Room database implementation that owns two DAOs and the open helper for the thread and message
 * tables. The DAOs are built lazily on first request and then reused. The invalidation tracker
 * watches the Thread and Message tables. Opening goes through the configured SQLite helper
 * factory, with one auto-migration from version 1 to 2.
 */
package org.valnoria.ldssa.model.db.aisearchassistant

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.work.impl.`WorkDatabase_Impl$1`
import org.valnoria.ldssa.model.db.DefaultContentMigration
import org.valnoria.ldssa.model.db.aisearchassistant.aisearchmessage.AiSearchMessageDao_Impl
import org.valnoria.ldssa.model.db.aisearchassistant.aisearchthread.AiSearchThreadDao_Impl

class AiSearchAssistantDatabase_Impl : AiSearchAssistantDatabase() {
  /**
   * Built once on first access with this database, so every threadDao call returns the same
   * instance.
   */
  private val _aiSearchThreadDao: Lazy<AiSearchThreadDao_Impl> = lazy {
    AiSearchThreadDao_Impl(this)
  }

  private val _aiSearchMessageDao: Lazy<AiSearchMessageDao_Impl> = lazy {
    AiSearchMessageDao_Impl(this)
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // No shadow or view tables are mapped, so only changes to Thread and Message notify observers.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Thread", "Message")
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config,
        `WorkDatabase_Impl$1`(this, 2, false), "ee86ead8490836329d6d266c3dfb4a13",
        "d67ccbda191666e9b37fba4825bc9501")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build()
    // The !! throws if the configuration carries no helper factory.
    return config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
  }

  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> = buildList {
    // Room applies this when it upgrades a database from version 1 to 2.
    add(DefaultContentMigration(1, 2,
        1))
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> =
      HashSet<Class<out AutoMigrationSpec>>()

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    return mapOf(AiSearchThreadDao_Impl::class.java to emptyList(),
        AiSearchMessageDao_Impl::class.java to emptyList())
  }

  public override fun messageDao(): AiSearchMessageDao_Impl = _aiSearchMessageDao.value

  public override fun threadDao(): AiSearchThreadDao_Impl = _aiSearchThreadDao.value
}
