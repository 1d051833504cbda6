package io.ktor.util

import kotlin.uuid.Uuid

/*
 * The random identifier that the program's entities take as their default id, merged by R8 under
 * this package.
 */

/** A new random (version 4) UUID; its string form is the entity's id. */
fun random(): Uuid = Uuid.random()
