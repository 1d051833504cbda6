/*
 * Wraps an upstream flow so that each call to collect re-collects upstream through a
 * GetScreensUiStateUseCaseInvokeMap1Collector, which maps every value according to classId.
 * Nothing runs until collect is called.
 */
package org.valnoria.ldssa.ux.locations.screens

import androidx.room.coroutines.FlowUtilCreateFlowMap1
import com.google.firebase.auth.internal.zzbx
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetScreensUiStateUseCaseInvokeMap1(private val upstream: FlowUtilCreateFlowMap1,
                                         private val useCase: zzbx,
                                         private val classId: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(GetScreensUiStateUseCaseInvokeMap1Collector(collector, useCase, classId))
    }
}
