package androidx.glance.text

import android.database.Cursor
import androidx.room.util.getColumnIndex as roomColumnIndex
import androidx.room.util.getColumnIndexOrThrow as roomColumnIndexOrThrow

/*
 * The program's column lookups for the cursors its DAOs read, merged by R8 under this package.
 * Both hand on to Room's own CursorUtil, which also finds a column whose name comes back
 * quoted or prefixed by its table.
 */

/** The index of the column [name] in [c], or -1 when the cursor has no such column. */
fun getColumnIndex(c: Cursor, name: String): Int = roomColumnIndex(c, name)

/** The index of the column [name] in [c]; throws IllegalArgumentException when it is missing. */
fun getColumnIndexOrThrow(c: Cursor, name: String): Int = roomColumnIndexOrThrow(c, name)
