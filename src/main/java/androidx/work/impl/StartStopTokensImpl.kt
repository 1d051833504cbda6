@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_INTERFACE")

package androidx.work.impl

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.work.impl.model.WorkGenerationalId

/**
 * WorkManager's registry of the start/stop tokens of running work, with the program's SQLite
 * driver that R8 merged into this class. The program's class stands over WorkManager's on the class
 * path, so it keeps WorkManager's members with their behaviour (the no-argument constructor and
 * the token registry); the program builds it with a driver id to open its databases.
 */
class StartStopTokensImpl private constructor(private val classId: Int, @Suppress("UNUSED_PARAMETER") driver: Boolean) :
    StartStopTokens, SQLiteDriver {

    /** WorkManager's token registry. */
    constructor() : this(-1, false)

    /** The program's driver with id [classId]: 4 is the bundled SQLite driver. */
    constructor(classId: Int) : this(classId, true)

    private val runs: MutableMap<WorkGenerationalId, StartStopToken> = LinkedHashMap()

    private val delegate: SQLiteDriver by lazy {
        when (classId) {
            4 -> BundledSQLiteDriver()
            else -> throw IllegalStateException("No SQLite driver with id $classId")
        }
    }

    override fun tokenFor(id: WorkGenerationalId): StartStopToken = runs.getOrPut(id) { StartStopToken(id) }

    override fun remove(id: WorkGenerationalId): StartStopToken? = runs.remove(id)

    override fun remove(workSpecId: String): List<StartStopToken> {
        val toRemove = runs.filterKeys { it.workSpecId == workSpecId }
        toRemove.keys.forEach { runs.remove(it) }
        return toRemove.values.toList()
    }

    override fun contains(id: WorkGenerationalId): Boolean = runs.containsKey(id)

    override val hasConnectionPool: Boolean
        get() = delegate.hasConnectionPool

    /** Opens the database file [fileName] with the driver this id stands for. */
    override fun open(fileName: String): SQLiteConnection = delegate.open(fileName)
}
