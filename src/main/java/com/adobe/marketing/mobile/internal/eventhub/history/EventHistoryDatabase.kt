package com.adobe.marketing.mobile.internal.eventhub.history

/**
 * The timestamps in QueryResult are nullable, so readers must handle a result that carries no
 * oldest or newest time.
 */
class EventHistoryDatabase {

    /**
     * Result of an event history query
     */
    data class QueryResult(
        /**
         * The number of matching events in the database
         */
        val count: Int,
        /**
         * The timestamp of the oldest matching event in the database
         */
        val oldestTimestamp: Long?,
        /**
         * The timestamp of the newest matching event in the database
         */
        val newestTimeStamp: Long?
    )

}
