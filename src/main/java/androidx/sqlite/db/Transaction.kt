package androidx.sqlite.db

/*
 * The transaction block that the program's database migrations run their statements in, merged by
 * R8 under this package.
 */

/**
 * Runs [body] in a transaction on this database, exclusive unless [exclusive] is false. The
 * transaction is committed when [body] returns and rolled back when it throws.
 */
inline fun <T> SupportSQLiteDatabase.transaction(
    exclusive: Boolean = true,
    body: SupportSQLiteDatabase.() -> T,
): T {
    if (exclusive) {
        beginTransaction()
    } else {
        beginTransactionNonExclusive()
    }
    try {
        val result = body()
        setTransactionSuccessful()
        return result
    } finally {
        endTransaction()
    }
}
