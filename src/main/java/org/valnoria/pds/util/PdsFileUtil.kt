/*
 * Resolves the files used to sync notes, reminders and circles, each kind with an outgoing,
 * incoming and incoming-error JSON file. All of them sit in a "pds-sync" folder inside the app's
 * internal files directory. Every file getter goes through syncDir, which creates that folder when
 * it is missing, so the returned file's parent exists; the file itself is not created.
 */
package org.valnoria.pds.util

import android.content.Context

import java.io.File

class PdsFileUtil(private val context: Context) {

    val filesDir: File
        get() = context.filesDir

    /**
     * Recomputed on every access, so a deleted folder is recreated the next time any sync file is
     * requested.
     */
    val syncDir: File
        get() = getDirectory(SYNC_DIRECTORY_NAME, filesDir)

    val syncNotesFileOut: File
        get() = File(syncDir, "notes-out.json")

    val syncNotesFileIn: File
        get() = File(syncDir, "notes-in.json")

    val syncNotesFileInError: File
        get() = File(syncDir, "notes-in-error.json")

    val syncRemindersFileOut: File
        get() = File(syncDir, "reminders-out.json")

    val syncRemindersFileIn: File
        get() = File(syncDir, "reminders-in.json")

    val syncRemindersFileInError: File
        get() = File(syncDir, "reminders-in-error.json")

    val syncCirclesFileOut: File
        get() = File(syncDir, "circles-out.json")

    val syncCirclesFileIn: File
        get() = File(syncDir, "circles-in.json")

    val syncCirclesFileInError: File
        get() = File(syncDir, "circles-in-error.json")

    /**
     * With a null name, parentDir is returned unchanged and its existence is not checked.
     * Otherwise the child directory is created if missing, and IllegalStateException is thrown if
     * that fails.
     */
    fun getDirectory(baseDirName: String?, parentDir: File = filesDir): File {
        var dir = parentDir
        if (baseDirName != null) {
            dir = File(parentDir, baseDirName)
            checkOrMakeDirectories(dir)
        }
        return dir
    }

    private fun checkOrMakeDirectories(dir: File?) {
        if (dir != null && !dir.exists()) {
            createDirectories(dir)
        }
    }

    /**
     * Locks only this PdsFileUtil instance. Re-checking exists stops a directory made by another
     * thread after the caller's check from being reported as a failure, since mkdirs returns false
     * when the directory already exists.
     */
    @Synchronized
    private fun createDirectories(dir: File) {
        if (!dir.exists() && !dir.mkdirs()) {
            throw IllegalStateException("Cannot create directory: [" + dir.absolutePath + "]")
        }
    }

    companion object {
        private const val SYNC_DIRECTORY_NAME = "pds-sync"
    }
}
