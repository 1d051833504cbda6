package com.okta.authfoundation

import kotlin.reflect.KProperty

class NoSetAfterGetWithLazyDefaultFactory<T : Any?>(
    private val factory: () -> T
) {
    /**
     * Volatile so the unlocked first read sees a value written inside the lock by another thread.
     */
    @Volatile
    private var instance: T? = null

    private val lock = Any()

    fun getValue(property: KProperty<*>): T {
        // Double-checked locking: the factory runs at most once while the value is non-null.
        return instance ?: synchronized(lock) {
            instance ?: factory().also { instance = it }
        }
    }
}
