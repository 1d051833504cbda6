package org.valnoria.ldssa.model.db.userdata.homescreenItem

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.Locale
import java.util.concurrent.Callable
import javax.annotation.processing.Generated

@Generated(
    value = ["androidx.room.RoomProcessor"],
)
@Suppress("UNCHECKED_CAST")
public class FindAllEnabledHomeScreenItemsCallable(
    public val this_: HomeScreenItemDao_Impl,
    public val _statement: RoomSQLiteQuery,
    public val variant: Int,
) : Callable<List<HomeScreenListItem>> {
    public override fun call(): List<HomeScreenListItem> {
        val _cursor: Cursor = query(this_.__db, _statement, false, null)
        try {
            val _cursorIndexOfHomeScreenItemType: Int = getColumnIndexOrThrow(_cursor, "homeScreenItemType")
            val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
            val _cursorIndexOfEnabled: Int = getColumnIndexOrThrow(_cursor, "enabled")
            val _result: MutableList<HomeScreenListItem> = ArrayList<HomeScreenListItem>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: HomeScreenListItem
                val _tmpHomeScreenItemType: HomeScreenItemType
                val _tmp: String
                _tmp = _cursor.getString(_cursorIndexOfHomeScreenItemType)
                val _tmp_1: HomeScreenItemType?
                _tmp_1 = try {
                    HomeScreenItemType.valueOf(_tmp.uppercase(Locale.getDefault()))
                } catch (_: IllegalArgumentException) {
                    null
                }
                if (_tmp_1 != null) {
                    _tmpHomeScreenItemType = _tmp_1
                } else {
                    _tmpHomeScreenItemType = HomeScreenItemType.UNKNOWN
                }
                val _tmpPosition: Int
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
                val _tmpEnabled: Boolean
                val _tmp_2: Int
                _tmp_2 = _cursor.getInt(_cursorIndexOfEnabled)
                _tmpEnabled = _tmp_2 != 0
                _item = HomeScreenListItem(_tmpHomeScreenItemType,_tmpPosition,_tmpEnabled)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            // variants 0 and 1 release the statement right after use; 2 and 3 release it on finalize
            if (variant == 0 || variant == 1) {
                _statement.release()
            }
        }
    }

    protected fun finalize() {
        if (variant == 2 || variant == 3) {
            _statement.release()
        }
    }
}
