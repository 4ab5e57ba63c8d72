/*
 * Checks that GeneratorSequence starts from the seed, applies the next function to each element,
 * and stops when the function returns null, even when the seed itself is null.
 */
package sequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.sequences.SequencesKt;

import org.junit.Test;

public class GeneratorSequenceTest {

    @Test
    public void yieldsUntilNextGivesNull() {
        // Trace: 1, then 2, 4 and 8. At 8 the test x < 8 fails, so null ends the sequence after
        // four elements.
        GeneratorSequence<Integer> doubling = new GeneratorSequence<>(() -> 1, x -> x < 8 ? x * 2 : null);
        assertEquals(Arrays.asList(1, 2, 4, 8), SequencesKt.toList(doubling));

        // A null seed gives an empty sequence: hasNext is false and next throws
        // NoSuchElementException.
        Iterator<Integer> empty = new GeneratorSequence<Integer>(() -> null, x -> x).iterator();
        assertFalse(empty.hasNext());
        assertThrows(NoSuchElementException.class, empty::next);
    }
}
