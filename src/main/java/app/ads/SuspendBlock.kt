package app.ads

import kotlinx.coroutines.CoroutineScope

/** A block that runs in a coroutine scope, for the ad loaders written in Java. */
abstract class SuspendBlock : suspend (CoroutineScope) -> Unit
