/*
 * Wraps a JVM system file system for the disk cache and forwards most calls to the delegate. It
 * refuses read-write handles, appending sinks and symlink creation. Writes create any missing
 * parent directories first, and directory listings come back sorted.
 */
package coil.disk

import okio.FileMetadata
import okio.FileSystem
import okio.JvmSystemFileSystem
import okio.Path
import okio.Sink

internal class DiskLruCacheFileSystem(private val delegate: JvmSystemFileSystem) : FileSystem() {
    override fun canonicalize(path: Path) = delegate.canonicalize(path)

    override fun metadataOrNull(path: Path): FileMetadata? {
        val metadata = delegate.metadataOrNull(path) ?: return null

        return metadata.symlinkTarget?.let { target ->
            metadata.copy(symlinkTarget = target)
        } ?: metadata
    }

    override fun openReadOnly(path: Path) = delegate.openReadOnly(path)

    override fun openReadWrite(path: Path, mustCreate: Boolean, mustExist: Boolean) =
        throw UnsupportedOperationException()

    override fun source(path: Path) = delegate.source(path)

    /**
     * Passing mustCreate = false means an existing parent is not an error, so a write into a
     * subdirectory that does not exist yet still succeeds.
     */
    override fun sink(path: Path, mustCreate: Boolean): Sink {
        path.parent?.run { createDirectories(dir = this, mustCreate = false) }
        return delegate.sink(path, mustCreate)
    }

    override fun appendingSink(path: Path, mustExist: Boolean) =
        throw UnsupportedOperationException()

    override fun createDirectory(dir: Path, mustCreate: Boolean) =
        delegate.createDirectory(dir, mustCreate)

    override fun atomicMove(source: Path, target: Path) = delegate.atomicMove(source, target)

    override fun delete(path: Path, mustExist: Boolean) = delegate.delete(path, mustExist)

    /**
     * Sorting gives callers a stable path order whatever order the delegate returns.
     */
    override fun list(dir: Path) = delegate.list(dir).toList().sorted()

    /**
     * A null result from the delegate is passed through; any other result is sorted the same way
     * as in list.
     */
    override fun listOrNull(dir: Path): List<Path>? {
        return delegate.listOrNull(dir)?.toList()?.sorted()
    }

    override fun createSymlink(source: Path, target: Path) =
        throw UnsupportedOperationException()

    override fun toString() = "${DiskLruCacheFileSystem::class.simpleName}($delegate)"
}
