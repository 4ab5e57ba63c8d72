/*
 * Writes keyed fields through ParcelAccessor, including a nested sub-parcel under key 8, then
 * reads them back by key from the rewound parcel. It also checks that defaults come back for keys
 * that are absent or that reading has already passed.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ParcelAccessorTest {

    @Test
    public void keyedFieldsComeBackByKeyWithSubAccessors() {
        Parcel parcel = Parcel.obtain();
        ParcelAccessor out = new ParcelAccessor(parcel);
        out.writeInt(42, 1);
        out.writeString("name", 2);
        out.writeByteArray(new byte[] {1, 2, 3}, 3);
        // A null array under key 4 must read back as null, even though a non-null default is
        // passed.
        out.writeByteArray(null, 4);
        out.writeBoolean(true, 5);
        out.writeCharSequence("chars", 6);
        out.writeParcelable(new Point(3, 4), 7);
        // Field 8 is opened and the inner accessor writes keys 1 and 2 inside it; it is closed
        // before the outer accessor writes key 9, and the outer closeField ends the top level.
        out.setOutputField(8);
        ParcelAccessor inner = out.createSubParcel();
        inner.writeInt(9, 1);
        inner.writeString("inner", 2);
        inner.closeField();
        out.writeInt(-5, 9);
        out.closeField();

        parcel.setDataPosition(0);
        ParcelAccessor in = new ParcelAccessor(parcel);
        assertEquals(42, in.readInt(0, 1));
        assertEquals("name", in.readString(null, 2));
        assertArrayEquals(new byte[] {1, 2, 3}, in.readByteArray(null, 3));
        assertNull(in.readByteArray(new byte[0], 4));
        assertTrue(in.readBoolean(false, 5));
        assertEquals("chars", in.readCharSequence(null, 6).toString());
        assertEquals(new Point(3, 4), in.readParcelable(null, 7));
        // readField reports whether key 8 was found; createSubParcel then reads the nested keys,
        // which start again at 1.
        assertTrue(in.readField(8));
        ParcelAccessor sub = in.createSubParcel();
        assertEquals(9, sub.readInt(0, 1));
        assertEquals("inner", sub.readString(null, 2));
        assertEquals(-5, in.readInt(0, 9));
        // Ids are walked in the order of their decimal strings: "10" sorts before "9", so it is
        // not found once "9" was read, and the default comes back.
        assertEquals("none", in.readString("none", 10));
        // Key 3 was passed long ago, and reading only moves forward, so it is not found again.
        assertFalse(in.readField(3));
        parcel.recycle();
    }
}
