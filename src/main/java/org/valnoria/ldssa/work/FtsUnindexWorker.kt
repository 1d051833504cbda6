package org.valnoria.ldssa.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.valnoria.ldssa.model.repository.SearchRepository
import org.valnoria.ldssa.shared.model.db.search.SearchDatabaseRepository
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

@HiltWorker
class FtsUnindexWorker @AssistedInject constructor(
    private val searchDatabaseRepository: SearchDatabaseRepository,
    private val searchRepository: SearchRepository,
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        var localeIsoList = searchRepository.getAllLocalesInRemoveQueue()

        // entries may be queued while unindexing, so repeat until the queue is empty
        while (localeIsoList.isNotEmpty()) {
            localeIsoList.forEach { localeIso3 ->
                val contentItemIdList = searchRepository.getAllContentItemIdInRemoveQueue(localeIso3)
                unindexAll(contentItemIdList, localeIso3)
                // Only the ids just unindexed leave the queue, after their removal, so an exception
                // during removal leaves them queued, and ids queued meanwhile wait for the next round.
                searchRepository.deleteFromRemoveQueue(localeIso3, contentItemIdList)
            }

            localeIsoList = searchRepository.getAllLocalesInRemoveQueue()
        }

        return Result.success()
    }

    /**
     * windowed keeps the partial last window, so 1,201 ids are removed as batches of 500, 500 and
     * 201; an empty list makes no calls.
     */
    private suspend fun unindexAll(
        contentItemIdList: List<ItemId>,
        localeIso3: LocaleIso3
    ) {
        // remove in batches of 500 ids
        contentItemIdList.windowed(500, 500, true)
            .forEach { idList ->
                searchDatabaseRepository.removeContentItemsFromSearchContentTable(idList, localeIso3)
            }
    }
}
