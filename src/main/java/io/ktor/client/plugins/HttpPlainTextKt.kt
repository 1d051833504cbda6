/*
 * Holds a logger named for the HttpPlainText plugin and a client plugin registered under the name
 * "HttpPlainText" through createClientPlugin.
 */
package io.ktor.client.plugins

import coil.network.RealNetworkObserver

import kotlin.ranges.RangesKt
import kotlin.time.`InstantKt$$ExternalSyntheticLambda0`
import kotlin.uuid.UuidKt

import org.slf4j.Logger

@JvmField
val LOGGER: Logger = UuidKt.KtorSimpleLogger("io.ktor.client.plugins.HttpPlainText")

@JvmField
public val HttpPlainText: RealNetworkObserver = RangesKt.createClientPlugin("HttpPlainText", `HttpPlainTextKt$HttpPlainText$1`.INSTANCE, `InstantKt$$ExternalSyntheticLambda0`(2))
