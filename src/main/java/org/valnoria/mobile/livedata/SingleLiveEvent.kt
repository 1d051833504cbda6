package org.valnoria.mobile.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-time events (navigation, messages): each value set is delivered once, to one
 * observer, and is not delivered again after a configuration change.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /**
     * Fires the event with no value.
     */
    @MainThread
    fun call() {
        value = null
    }

    /**
     * Fires the event with no value from any thread.
     */
    fun postCall() {
        postValue(null)
    }
}

/**
 * A [SingleLiveEvent] that carries no value.
 */
class EmptySingleLiveEvent : SingleLiveEvent<Unit>()

/**
 * A LiveData that never has a value.
 */
class AbsentLiveData<T : Any?> private constructor() : LiveData<T>() {
    init {
        postValue(null)
    }

    companion object {
        fun <T> create(): LiveData<T> = AbsentLiveData()
    }
}

/**
 * Sets the current value again, so that observers (and switchMaps) run again.
 */
@MainThread
fun <T> MutableLiveData<T>.touch() {
    value = value
}

fun <T> MutableLiveData<T>.postTouch() {
    postValue(value)
}

/**
 * Sets [newValue] only when it differs from the current value; returns whether it did.
 */
@MainThread
fun <T> MutableLiveData<T>.updateIfChanged(newValue: T): Boolean {
    if (value != newValue) {
        value = newValue
        return true
    }
    return false
}
