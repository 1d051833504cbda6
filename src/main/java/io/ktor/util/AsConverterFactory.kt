package io.ktor.util

import kotlinx.serialization.StringFormat
import okhttp3.MediaType
import retrofit2.Converter
import retrofit2.converter.kotlinx.serialization.asConverterFactory as serializationConverterFactory

/*
 * Retrofit's kotlinx.serialization converter, as R8 placed it under this package for the program's
 * service builders.
 */

/** A converter factory that reads and writes bodies of [contentType] with this format. */
fun StringFormat.asConverterFactory(contentType: MediaType): Converter.Factory =
    serializationConverterFactory(contentType)
