package org.dbtools.android.room

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers

/**
 * LiveData over database reads, for the View screens of the older versions.
 */
object RoomLiveData {

    /** A LiveData of what [block] reads; the read runs on the IO dispatcher once the LiveData is observed. */
    fun <T> toLiveData(block: suspend () -> T): LiveData<T> = liveData(Dispatchers.IO) { emit(block()) }
}
