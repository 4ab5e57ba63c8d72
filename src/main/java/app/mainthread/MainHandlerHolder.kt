package app.mainthread

import android.os.Handler

/**
 * Holds the main-looper Handler that MainHandlerFactory builds, as kotlinx-coroutines-android's
 * HandlerContext does for its main dispatcher.
 */
internal class MainHandlerHolder(val handler: Handler)
