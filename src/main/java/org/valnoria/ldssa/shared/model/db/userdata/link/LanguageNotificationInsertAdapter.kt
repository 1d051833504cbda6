/*
 * Inserts or replaces a LanguageNotification row of locale, language id, uri, title and state.
 * Only the locale has a null branch. LanguageNotificationDao_Impl's converter turns the state enum
 * into text before binding.
 */
package org.valnoria.ldssa.shared.model.db.userdata.link

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import org.valnoria.ldssa.shared.model.db.userdata.languagenotifications.LanguageNotification
import org.valnoria.ldssa.shared.model.db.userdata.languagenotifications.LanguageNotificationDao_Impl

class LanguageNotificationInsertAdapter : EntityInsertAdapter<Any>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `LanguageNotification` (`locale`,`languageId`,`uri`,`title`,`state`) VALUES (?,?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        obj: Any,
    ) {
        val notification = obj as LanguageNotification
        val _tmp = notification.locale?.value
        if (_tmp == null) {
            statement.bindNull(1)
        } else {
            statement.bindText(1, _tmp)
        }
        // languageId wraps a numeric value, so it is bound as a long, not as text.
        statement.bindLong(2, notification.languageId.value)
        statement.bindText(3, notification.uri)
        statement.bindText(4, notification.title)
        val _tmp_1 = LanguageNotificationDao_Impl.__LanguageNotificationStateType_enumToString(notification.state)
        statement.bindText(5, _tmp_1)
    }
}
