/*
 * Merges change snapshots from several Firestore documents into one flow. It first tries Firebase
 * sign-in and only logs if that fails. It then creates one DocumentListener per reference with a
 * callback that sends into the flow, and removes every listener when the collector cancels.
 */
package org.valnoria.ldssa.model.firebase

import co.touchlab.kermit.Logger
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.mobile.log.CrashLogException

fun documentFlow(
    firebaseMobileServices: FirebaseMobileServices,
    references: List<DocumentReference>,
    analyticsUtil: AnalyticsUtil
): Flow<DocumentSnapshot> = callbackFlow {
    // A thrown exception counts as a failed sign-in, and the listeners are still registered
    // afterwards.
    val authed = try {
        firebaseMobileServices.signInFirebaseAuth()
    } catch (e: Exception) {
        Logger.e { "Failed to firebaseMobileServices.signInFirebaseAuth()" }
        false
    }
    if (!authed) Logger.w(CrashLogException()) { "Failed to getUnitProgramChangeMsFlow because signInFirebaseAuth() failed" }

    // Listeners stay registered until the flow's collector goes away
    references
        .map { DocumentListener(it, analyticsUtil) { send(it) } }
        .run { awaitClose { forEach { it.remove() } } }
}
