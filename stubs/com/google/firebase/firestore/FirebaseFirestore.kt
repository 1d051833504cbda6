// Stand-in for Cloud Firestore (firebase-firestore is not served by any registry here). It keeps
// documents in memory, one instance per FirebaseApp: a document written with DocumentReference.set
// reaches every snapshot listener of its path, and a new listener gets the current snapshot first.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp

class FirebaseFirestore private constructor(val app: FirebaseApp?) {
    private val documents = HashMap<String, Map<String, Any?>>()
    private val listeners = HashMap<String, MutableList<EventListener<DocumentSnapshot>>>()

    /** The document at [documentPath] ("collection/document/..."), which need not exist yet. */
    fun document(documentPath: String): DocumentReference {
        val segments = documentPath.split('/').filter { it.isNotEmpty() }
        require(segments.isNotEmpty() && segments.size % 2 == 0) {
            "Invalid document reference. Document references must have an even number of segments, but $documentPath has ${segments.size}"
        }
        return DocumentReference(this, segments.joinToString("/"))
    }

    internal fun snapshot(path: String): DocumentSnapshot =
        synchronized(this) { DocumentSnapshot(document(path), documents[path]) }

    internal fun write(path: String, data: Map<String, Any?>?) {
        val toNotify = synchronized(this) {
            if (data == null) documents.remove(path) else documents[path] = HashMap(data)
            listeners[path]?.toList().orEmpty()
        }
        val snapshot = snapshot(path)
        // Listeners run here on the writing thread before set or delete returns, unlike Firestore,
        // which delivers snapshots asynchronously on the main thread unless given an executor.
        toNotify.forEach { it.onEvent(snapshot, null) }
    }

    internal fun addListener(path: String, listener: EventListener<DocumentSnapshot>): ListenerRegistration {
        synchronized(this) { listeners.getOrPut(path) { mutableListOf() }.add(listener) }
        // The first snapshot also arrives inside this call, before the registration is returned,
        // whereas Firestore delivers it later.
        listener.onEvent(snapshot(path), null)
        return ListenerRegistration { synchronized(this) { listeners[path]?.remove(listener) } }
    }

    companion object {
        private val instances = HashMap<String, FirebaseFirestore>()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = getInstance(FirebaseApp.getInstance())

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseFirestore =
            synchronized(instances) { instances.getOrPut(app.name) { FirebaseFirestore(app) } }
    }
}

class DocumentReference internal constructor(val firestore: FirebaseFirestore, val path: String) {
    val id: String get() = path.substringAfterLast('/')

    /**
     * The task is already complete, unlike Firestore, whose get may reach the server and completes
     * later.
     */
    fun get(): Task<DocumentSnapshot> = Tasks.forResult(firestore.snapshot(path))

    fun set(data: Map<String, Any?>): Task<Void?> {
        firestore.write(path, data)
        return Tasks.forResult(null)
    }

    fun delete(): Task<Void?> {
        firestore.write(path, null)
        return Tasks.forResult(null)
    }

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        firestore.addListener(path, listener)

    override fun equals(other: Any?): Boolean =
        other is DocumentReference && other.firestore === firestore && other.path == path

    override fun hashCode(): Int = path.hashCode()
}

class DocumentSnapshot internal constructor(val reference: DocumentReference, private val data: Map<String, Any?>?) {
    val id: String get() = reference.id

    fun exists(): Boolean = data != null

    fun getData(): Map<String, Any?>? = data?.let { HashMap(it) }

    fun contains(field: String): Boolean = data?.containsKey(field) == true

    fun get(field: String): Any? = data?.get(field)

    fun getString(field: String): String? = get(field) as String?

    fun getBoolean(field: String): Boolean? = get(field) as Boolean?

    /** The field as a Long (Firestore keeps integers as 64 bits), or null when it is absent. */
    fun getLong(field: String): Long? = (get(field) as Number?)?.toLong()

    fun getDouble(field: String): Double? = (get(field) as Number?)?.toDouble()
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

class FirebaseFirestoreException(message: String, cause: Throwable? = null) : Exception(message, cause)
