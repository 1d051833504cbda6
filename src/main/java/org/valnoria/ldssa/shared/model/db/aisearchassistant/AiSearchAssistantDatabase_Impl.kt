package org.valnoria.ldssa.shared.model.db.aisearchassistant

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import javax.annotation.processing.Generated
import kotlin.reflect.KClass
import org.valnoria.ldssa.shared.model.db.aisearchassistant.aisearchmessage.AiSearchMessageDao
import org.valnoria.ldssa.shared.model.db.aisearchassistant.aisearchmessage.AiSearchMessageDao_Impl
import org.valnoria.ldssa.shared.model.db.aisearchassistant.aisearchthread.AiSearchThreadDao
import org.valnoria.ldssa.shared.model.db.aisearchassistant.aisearchthread.AiSearchThreadDao_Impl
import org.valnoria.ldssa.shared.model.db.gl.migration.GlDatabaseMigration2

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AiSearchAssistantDatabase_Impl : AiSearchAssistantDatabase() {
  private val _aiSearchThreadDao: Lazy<AiSearchThreadDao_Impl> = lazy {
    AiSearchThreadDao_Impl(this)
  }

  private val _aiSearchMessageDao: Lazy<AiSearchMessageDao_Impl> = lazy {
    AiSearchMessageDao_Impl(this)
  }

  override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2,
        "6a31e4eeacfee8d622dc8f48f4c6c75e", "677a61c374854d1baf0b94ac4ff7294f") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Thread` (`id` TEXT NOT NULL, `serverConversationId` TEXT, `itemUri` TEXT NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`id` TEXT NOT NULL, `threadId` TEXT NOT NULL, `role` TEXT NOT NULL, `contentHtml` TEXT NOT NULL, `feedbackMessageIndex` INTEGER, `created` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '677a61c374854d1baf0b94ac4ff7294f')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `Thread`")
        connection.execSQL("DROP TABLE IF EXISTS `Message`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsThread: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsThread.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsThread.put("serverConversationId", TableInfo.Column("serverConversationId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsThread.put("itemUri", TableInfo.Column("itemUri", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsThread.put("created", TableInfo.Column("created", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysThread: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesThread: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoThread: TableInfo = TableInfo("Thread", _columnsThread, _foreignKeysThread,
            _indicesThread)
        val _existingThread: TableInfo = read(connection, "Thread")
        if (!_infoThread.equals(_existingThread)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Migration didn't properly handle Thread(org.valnoria.ldssa.shared.model.db.aisearchassistant.aisearchthread.AiSearchThreadEntity).
              | Expected:
              |""".trimMargin() + _infoThread + """
              |
              | Found:
              |""".trimMargin() + _existingThread)
        }
        val _columnsMessage: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMessage.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("threadId", TableInfo.Column("threadId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("role", TableInfo.Column("role", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("contentHtml", TableInfo.Column("contentHtml", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("feedbackMessageIndex", TableInfo.Column("feedbackMessageIndex",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("created", TableInfo.Column("created", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMessage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMessage: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMessage: TableInfo = TableInfo("Message", _columnsMessage, _foreignKeysMessage,
            _indicesMessage)
        val _existingMessage: TableInfo = read(connection, "Message")
        if (!_infoMessage.equals(_existingMessage)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Migration didn't properly handle Message(org.valnoria.ldssa.shared.model.db.aisearchassistant.aisearchmessage.AiSearchMessageEntity).
              | Expected:
              |""".trimMargin() + _infoMessage + """
              |
              | Found:
              |""".trimMargin() + _existingMessage)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Thread", "Message")
  }

  public override fun clearAllTables() {
    super.performClear(false, "Thread", "Message")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(AiSearchThreadDao::class, emptyList())
    _typeConvertersMap.put(AiSearchMessageDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // auto migration from version 1 to 2
    _autoMigrations.add(GlDatabaseMigration2(1, 2, 1))
    return _autoMigrations
  }

  public override fun threadDao(): AiSearchThreadDao_Impl = _aiSearchThreadDao.value

  public override fun messageDao(): AiSearchMessageDao_Impl = _aiSearchMessageDao.value
}
