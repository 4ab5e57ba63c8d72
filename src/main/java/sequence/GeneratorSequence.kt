/*
 * Lazy sequence whose items are firstProvider() followed by nextFunction applied to each previous
 * item, ending at the first null. Each iterator() call starts a new walk and calls firstProvider
 * again. hasNext and next share state, so each item is computed only once.
 */
package sequence

import java.util.NoSuchElementException

class GeneratorSequence<T : Any>(
        private val firstProvider: () -> T?,
        private val nextFunction: (T) -> T?
) : Sequence<T> {
    override fun iterator(): Iterator<T> {
        return object : Iterator<T> {
            // -2: not started, -1: next item pending, 0: exhausted, 1: item ready
            var state = -2
            var current: T? = null

            private fun computeNext() {
                // current is non-null here because state becomes -1 only after next has returned a
                // non-null item.
                val nextItem: T? = if (state == -2) firstProvider() else nextFunction(current!!)
                current = nextItem
                state = if (nextItem == null) 0 else 1
            }


            override fun next(): T {
                if (state < 0) {
                    computeNext()
                }
                // Once exhausted, state stays 0, so every later next throws without calling either
                // function again.
                if (state == 0) {
                    throw NoSuchElementException()
                }
                val result = current as T
                // Setting -1 makes the following hasNext or next compute the item after this one.
                state = -1
                return result
            }

            override fun hasNext(): Boolean {
                if (state < 0) {
                    computeNext()
                }
                return state == 1
            }

        }
    }
}
