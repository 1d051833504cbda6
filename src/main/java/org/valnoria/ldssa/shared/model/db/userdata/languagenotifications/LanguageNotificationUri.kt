package org.valnoria.ldssa.shared.model.db.userdata.languagenotifications

/**
 * The content collections that have their own new-content notification, by collection [uri];
 * OTHER stands for everything else. Stored by name.
 */
enum class LanguageNotificationUri(val uri: String) {
    LIAHONA("/magazines/liahona"),
    FSY("/magazines/for-the-strength-of-youth"),
    FRIEND("/magazines/friend"),
    YA_WEEKLY("/magazines/ya-weekly"),
    OTHER("/other-content"),
    ;

    companion object {
        /** The entry whose collection uri is [uri], or null when no entry has it. */
        fun getByUri(uri: String): LanguageNotificationUri? = entries.firstOrNull { it.uri == uri }
    }
}
