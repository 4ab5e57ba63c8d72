package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * Builds main-looper Handlers whose messages are asynchronous where the platform allows it,
 * falling back to a plain Handler otherwise.
 */
internal object MainHandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * runCatching keeps a reflection failure during object initialisation from failing the whole
     * object; mainHandlerHolder is then null.
     */
    @Suppress("TooGenericExceptionCaught")
    private val mainHandlerHolder =
        runCatching {
            MainHandlerHolder(createMainHandler(Looper.getMainLooper()))
        }.getOrNull()

    @Suppress("ReturnCount")
    fun createMainHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val method = Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java,
            )
            // createAsync is static, so the receiver passed to invoke is null.
            return method.invoke(null, looper) as Handler
        }
        // Older releases only expose the async flag through a hidden constructor
        val constructor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.java,
            )
        } catch (ignored: NoSuchMethodException) {
            // Without the hidden constructor, messages from this Handler are not asynchronous.
            return Handler(looper)
        }
        // The last argument true marks messages async; the null callback means no Handler.Callback
        // is installed.
        return constructor.newInstance(looper, null, true)
    }
}
