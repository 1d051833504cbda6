// Stand-in of the program's binary lookup server, for runs and tests under Robolectric: the address of a
// playlist item's audio (MediaUtil, GLDownloadManager) is {binary lookup}/{assetId}/max/audio, where the
// binary lookup's address is the system property "ldssa.server.binaryLookup", which StartScreen points at
// the stand-in content server. It answers (see StandInContentServer.handle):
//   GET /{assetId}/max/audio    the recording of the sample chapter whose related audio item has that audio id
//                               (its "{chapterId}-audio", see SamplePackages), as the chapter's own address serves it
package org.valnoria.standin.server

object StandInBinaryLookup {
    const val PATH_END = "/max/audio"

    /** The chapter whose recording [path] (ending in [PATH_END]) names by its asset id; null when no chapter has it. */
    fun chapter(path: String, library: SampleLibrary): SampleChapter? = library.catalogs.flatMap { it.books }
        .flatMap { it.chapters }.firstOrNull { it.audio != null && "/${it.id}-audio$PATH_END" == path }
}
