/*
 * Streams a Retrofit response body into a file, replacing any existing file, and reports success
 * as a Boolean instead of throwing.
 */
package org.valnoria.mobile.network.ext

import co.touchlab.kermit.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Response

fun Response<ResponseBody>.saveBodyToFile(file: File): Boolean {
    Logger.d { "Saving response [${raw().request.url.toUrl()}] to file [${file.absolutePath}]..." }
    try {
        // Remove any existing file
        if (file.exists()) {
            if (!file.delete()) {
                Logger.e { "Failed to save stream to [${file.absoluteFile}]... file already exists and cannot be deleted" }
                return false
            }
        }

        // A null body returns false. The use blocks close both streams even when copying throws.
        body()?.source()?.inputStream()
            ?.use { input ->
                // Create Streams to write the file
                FileOutputStream(file)
                    .use { output ->
                        input.copyTo(output, bufferSize = 8 * 1024)
                        output.flush()
                    }
            } ?: return false

        return file.exists()
    } catch (e: IOException) {
        // After an IOException the partly written file is deleted, and errors from that cleanup
        // are swallowed. Other exception types are not caught here.
        Logger.e(e) { "Failed to save response stream to [${file.name}]" }
        try {
            if (file.exists()) {
                file.delete()
            }
        } catch (ignore: Exception) {
        }
    }

    return false
}
