/*
 * Marker type; for example, Symbol("NO_THREAD_ELEMENTS") prints as <NO_THREAD_ELEMENTS>.
 */
package app.threadcontext

/** A unique marker value, told apart by identity; its name is only for toString. */
class Symbol(val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
