package org.valnoria.ldssa.sync

/**
 * One line of a sync's result log: the counts of one kind of synced data.
 */
fun formatSyncResultItem(
    title: String,
    sent: Int,
    received: Int,
    added: Int,
    updated: Int,
    removed: Int,
    errors: Int,
): String = "$title: sent [$sent]  received [$received]  added [$added]  updated [$updated]  removed [$removed]  errors [$errors]"
