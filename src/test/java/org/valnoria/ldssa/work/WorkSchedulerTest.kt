/*
 * Checks how the work scheduler fills WorkManager's unique-work queues. Setup starts the app's
 * process, takes the scheduler from its generated Hilt component and gets the app's WorkManager.
 * Each test calls the scheduler, then looks up the work stored under a unique name and checks how
 * many entries there are and their states.
 */
package org.valnoria.ldssa.work

import org.valnoria.ldssa.ux.main.StartScreen
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.toJavaUuid
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.inject.SyncModuleLambda1

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalUuidApi::class)
class WorkSchedulerTest {

    private lateinit var workScheduler: WorkScheduler
    private lateinit var workManager: WorkManager

    @Before
    fun startProcess() {
        val app = StartScreen.startProcess()
        val component = app.generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        workScheduler = component.workSchedulerProvider.get() as WorkScheduler
        workManager = WorkManager.getInstance(app)
    }

    @Test
    fun startPeriodicWorkSchedulesEnqueuesTheDailySyncAndUpdateJobs() {
        runBlocking { workScheduler.startPeriodicWorkSchedules() }

        // Each name must hold exactly one entry. That entry must not be cancelled and must have
        // periodicity info, so it is periodic rather than one-time.
        for (name in listOf("PeriodicAnnotationSyncWorker", "PeriodicCatalogUpdateWorker", "LanguageUpdateWorker")) {
            val infos = workManager.getWorkInfosForUniqueWork(name).get()
            assertEquals("work under $name", 1, infos.size)
            assertTrue("$name was cancelled", infos.single().state != WorkInfo.State.CANCELLED)
            assertTrue("$name is not periodic", infos.single().periodicityInfo != null)
        }
    }

    @Test
    fun anotherAnnotationSyncRequestReplacesTheWaitingOne() {
        // Each call returns a Uuid, which is turned into a java UUID below to compare with
        // WorkInfo ids.
        val first = workScheduler.scheduleAnnotationSync()
        val second = workScheduler.scheduleAnnotationSync()

        // A burst of requests leaves one waiting sync: the newest.
        val waiting = workManager.getWorkInfosForUniqueWork("OneTimeAnnotationSyncWorker").get()
        assertEquals(listOf(second.toJavaUuid()), waiting.map { it.id })
        assertEquals(WorkInfo.State.ENQUEUED, waiting.single().state)
        // The first request counts as replaced whether WorkManager has dropped it (null) or kept
        // it as cancelled.
        assertTrue(workManager.getWorkInfoById(first.toJavaUuid()).get().let { it == null || it.state == WorkInfo.State.CANCELLED })
    }

    @Test
    fun theAnnotationSyncsCatalogUpdateIsQueuedAfterACancelledOne() {
        val scheduleCatalogUpdate = SyncModuleLambda1(workScheduler, 0)
        scheduleCatalogUpdate()
        // result.get() blocks until the cancel has been applied, so the next call meets the
        // cancelled work and does not race it.
        workManager.cancelUniqueWork("OneTimeCatalogUpdateWorker").result.get()

        scheduleCatalogUpdate()

        // The cancelled update does not take the new one down with it.
        val states = workManager.getWorkInfosForUniqueWork("OneTimeCatalogUpdateWorker").get().map { it.state }
        // The test checks that ENQUEUED is among the states rather than expecting a single entry,
        // since the cancelled run may still be listed under the same name.
        assertTrue("states $states", WorkInfo.State.ENQUEUED in states)
    }
}
