/*
 * Supplies coroutine contexts for three roles (main, default and io) through one interface, with
 * four singleton implementations that map those roles to different dispatchers. Callers pick an
 * implementation and read a property each time they need a context, and every getter returns the
 * same context on each read. One implementation maps each role to its matching Dispatchers entry.
 * The others point all three roles at one shared target: a dispatcher that runs work inline on the
 * calling thread, the Default pool, or a single dedicated thread. That thread is the only state
 * held, created once when its object is first initialized.
 */
package org.valnoria.mobile.coroutine

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.newSingleThreadContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

@Deprecated(message = "No longer needed because of kotlinx-coroutines-test (https://github.com/Kotlin/kotlinx.coroutines/tree/master/kotlinx-coroutines-test)")
interface CoroutineContextProvider {
    @Deprecated(message = "Use Dispatchers.Default", replaceWith = ReplaceWith("Dispatchers.Default", imports = arrayOf("kotlinx.coroutines.Dispatchers")))
    val default: CoroutineContext

    @Deprecated(message = "Use Dispatchers.IO", replaceWith = ReplaceWith("Dispatchers.IO", imports = arrayOf("kotlinx.coroutines.Dispatchers")))
    val io: CoroutineContext

    @Deprecated(message = "Use Dispatchers.Main", replaceWith = ReplaceWith("Dispatchers.Main", imports = arrayOf("kotlinx.coroutines.Dispatchers")))
    val main: CoroutineContext

    /**
     * Maps each role to its like-named Dispatchers entry.
     */
    @Deprecated(message = "No longer needed because of kotlinx-coroutines-test (https://github.com/Kotlin/kotlinx.coroutines/tree/master/kotlinx-coroutines-test)")
    object MainCoroutineContextProvider : CoroutineContextProvider {
        @Deprecated(message = "Use Dispatchers.Main", replaceWith = ReplaceWith("Dispatchers.Main", imports = arrayOf("kotlinx.coroutines.Dispatchers")))
        /**
         * Dispatchers.Main works only where a main-thread dispatcher module is on the classpath;
         * on a plain JVM, using it fails.
         */
        override val main: CoroutineContext get() = Dispatchers.Main
        @Deprecated(message = "Use Dispatchers.Default", replaceWith = ReplaceWith("Dispatchers.Default", imports = arrayOf("kotlinx.coroutines.Dispatchers")))
        override val default: CoroutineContext get() = Dispatchers.Default
        @Deprecated(message = "Use Dispatchers.IO", replaceWith = ReplaceWith("Dispatchers.IO", imports = arrayOf("kotlinx.coroutines.Dispatchers")))
        override val io: CoroutineContext get() = Dispatchers.IO
    }

    @Deprecated(message = "No longer needed because of kotlinx-coroutines-test (https://github.com/Kotlin/kotlinx.coroutines/tree/master/kotlinx-coroutines-test)")
    object UnitTestCoroutineContextProvider : CoroutineContextProvider {
        @Deprecated(message = "Use Dispatchers.Main", replaceWith = ReplaceWith("Dispatchers.Main", imports = arrayOf("kotlinx.coroutines.Dispatchers")))
        /**
         * The property types are narrowed to UnitTestContext, which Kotlin allows for overrides,
         * so callers typed against this object get the dispatcher itself.
         */
        override val main: UnitTestContext get() = UnitTestContext
        @Deprecated(message = "Use Dispatchers.Default", replaceWith = ReplaceWith("Dispatchers.Default", imports = arrayOf("kotlinx.coroutines.Dispatchers")))
        override val default: UnitTestContext get() = UnitTestContext
        @Deprecated(message = "Use Dispatchers.IO", replaceWith = ReplaceWith("Dispatchers.IO", imports = arrayOf("kotlinx.coroutines.Dispatchers")))
        override val io: UnitTestContext get() = UnitTestContext

        /**
         * A dispatcher that runs every block straight away on the caller's thread; implementing
         * Delay makes delay() finish at once, so coroutine code runs synchronously in tests with
         * no real waiting.
         */
        object UnitTestContext : CoroutineDispatcher(), Delay {
            /**
             * Resumes immediately and ignores timeMillis, so delay(5000) returns without waiting
             * 5000 ms.
             */
            override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) = continuation.resume(Unit)
            /**
             * Runs the block inline, so the call returns only after the block finishes, and nested
             * dispatches run on the same stack.
             */
            override fun dispatch(context: CoroutineContext, block: Runnable) = block.run() as Unit
        }
    }

    @Deprecated(message = "No longer needed because of kotlinx-coroutines-test (https://github.com/Kotlin/kotlinx.coroutines/tree/master/kotlinx-coroutines-test)")
    object TestCoroutineContextProvider : CoroutineContextProvider {
        @Deprecated(message = "Use Dispatchers.Main", replaceWith = ReplaceWith("Dispatchers.Main", imports = arrayOf("kotlinx.coroutines.Dispatchers")))
        /**
         * main is sent to the Default pool as well, so code using this provider needs no
         * main-thread dispatcher; all three roles share that pool.
         */
        override val main: CoroutineContext get() = Dispatchers.Default
        @Deprecated(message = "Use Dispatchers.Default", replaceWith = ReplaceWith("Dispatchers.Default", imports = arrayOf("kotlinx.coroutines.Dispatchers")))
        override val default: CoroutineContext get() = Dispatchers.Default
        @Deprecated(message = "Use Dispatchers.IO", replaceWith = ReplaceWith("Dispatchers.IO", imports = arrayOf("kotlinx.coroutines.Dispatchers")))
        override val io: CoroutineContext get() = Dispatchers.Default
    }

    @Deprecated(message = "No longer needed because of kotlinx-coroutines-test (https://github.com/Kotlin/kotlinx.coroutines/tree/master/kotlinx-coroutines-test)")
    object TestJDBCCoroutineContextProvider : CoroutineContextProvider {
        /**
         * Created once when the object is initialized and shared by all three properties, so every
         * coroutine started through this provider runs one at a time on the single thread named
         * "Test Context".
         */
        private val singleThreadCoroutineContext = newSingleThreadContext("Test Context")

        @Deprecated(message = "Use Dispatchers.Main", replaceWith = ReplaceWith("Dispatchers.Main", imports = arrayOf("kotlinx.coroutines.Dispatchers")))
        override val main: CoroutineContext get() = singleThreadCoroutineContext
        @Deprecated(message = "Use Dispatchers.Default", replaceWith = ReplaceWith("Dispatchers.Default", imports = arrayOf("kotlinx.coroutines.Dispatchers")))
        override val default: CoroutineContext get() = singleThreadCoroutineContext
        @Deprecated(message = "Use Dispatchers.IO", replaceWith = ReplaceWith("Dispatchers.IO", imports = arrayOf("kotlinx.coroutines.Dispatchers")))
        override val io: CoroutineContext get() = singleThreadCoroutineContext
    }
}
