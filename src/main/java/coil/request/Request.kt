package coil.request

import coil.decode.DataSource

/**
 * An image request as the program's view-based screens know it from the coil 0.x API (see
 * [LoadRequestBuilder]); coil 2 runs it as an [ImageRequest].
 */
interface Request {
    /** What the request loads: a URL, a file, a resource, ... */
    val data: Any?

    /** Told of the request's progress; each callback does nothing unless overridden. */
    interface Listener {
        fun onStart(request: Request) {}

        fun onCancel(request: Request) {}

        fun onError(request: Request, throwable: Throwable) {}

        fun onSuccess(request: Request, source: DataSource) {}
    }
}
