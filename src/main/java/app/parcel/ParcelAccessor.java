package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;
import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

/** Reads and writes keyed fields in a {@link Parcel}. Each field is stored as its length, its id
 * and then its data. */
public final class ParcelAccessor extends VersionedParcel {

	// Start position of each written field, by field id
	public final SparseIntArray offsets = new SparseIntArray();

  // The parcel being accessed
  public final Parcel parcel;
  // The position where this particular object's bits start
  public final int startPosition;
  // The position where this particular object's bits end
  public final int endPosition;
  // Prefix that grows by two spaces for each sub-accessor
  public final String prefix;
  // Id of the field most recently read
  public int currentKey = -1;
  // Id of the field being written; -1 before the first one
  public int lastKey = -1;
  // Read position of the next field header
  public int position;

	@Override
  public final CharSequence readCharSequence() {
    return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
  }

	@Override
  public final byte[] readByteArray() {
    // A negative length means null, which pairs with the -1 that writeByteArray writes.
    final int bytesSize = parcel.readInt();
    if (bytesSize < 0) {
      return null;
    } else {
      final byte[] ret = new byte[bytesSize];
      parcel.readByteArray(ret);
      return ret;
    }
  }

	@Override
  public final String readString() {
    return parcel.readString();
  }

	@Override
  public final boolean readBoolean() {
    return parcel.readInt() != 0;
  }

	@Override
  public final int readInt() {
    return parcel.readInt();
  }

	@Override
  public final <T extends Parcelable> T readParcelable() {
    return parcel.readParcelable(ParcelAccessor.class.getClassLoader());
  }

	@Override
    public final void writeString(final String val) {
    parcel.writeString(val);
  }

	@Override
    public final void writeCharSequence(final CharSequence val) {
    TextUtils.writeToParcel(val, parcel, 0);
  }

	@Override
  public final void writeByteArray(final byte[] val) {
		// -1 marks null so readByteArray can return null rather than an empty array.
		if (val != null) {
      parcel.writeInt(val.length);
      parcel.writeByteArray(val);
    } else {
      parcel.writeInt(-1);
    }
  }

	@Override
  public final void writeBoolean(final boolean val) {
    parcel.writeInt(val ? 1 : 0);
  }

	@Override
  public final void writeInt(final int val) {
    parcel.writeInt(val);
  }

	@Override
  public final void writeByteArray(final byte[] val, final int offset, final int len) {
    if (val != null) {
      parcel.writeInt(len);
      parcel.writeByteArray(val, offset, len);
    } else {
      parcel.writeInt(-1);
    }
  }

	@Override
  public final void writeLong(final long val) {
    parcel.writeLong(val);
  }

	@Override
  public final void writeFloat(final float val) {
    parcel.writeFloat(val);
  }

	@Override
  public final void writeDouble(final double val) {
    parcel.writeDouble(val);
  }

	@Override
  public final void writeStrongBinder(final IBinder val) {
    parcel.writeStrongBinder(val);
  }

	@Override
  public final void writeStrongInterface(final IInterface val) {
    parcel.writeStrongInterface(val);
  }

	@Override
  public final void writeBundle(final Bundle val) {
    parcel.writeBundle(val);
  }

	@Override
  public final long readLong() {
    return parcel.readLong();
  }

	@Override
  public final float readFloat() {
    return parcel.readFloat();
  }

	@Override
  public final double readDouble() {
    return parcel.readDouble();
  }

	@Override
  public final IBinder readStrongBinder() {
    return parcel.readStrongBinder();
  }

	@Override
  public final Bundle readBundle() {
    return parcel.readBundle(ParcelAccessor.class.getClassLoader());
  }

  /** When writing, updates the length of the field being written. */
  public final void closeField() {
    // Before the first field lastKey is -1, so there is no length to patch.
    if(lastKey >= 0) {
      final int start = this.offsets.get(lastKey);
      final int end = parcel.dataPosition();
      parcel.setDataPosition(start);
      // The length covers the whole field, header included. One int of data gives 4 + 4 + 4 = 12,
      // which is what readField adds to reach the next header.
      parcel.writeInt(end - start);
      parcel.setDataPosition(end);
    }
  }

	@Override
  public final void writeParcelable(final Parcelable val) {
    parcel.writeParcelable(val, 0);
  }

  @Override
  public final void setOutputField(int key) {
    // The previous field is closed first. Its length only becomes final when the next field begins
    // or closeField is called.
    closeField();
    lastKey = key;
    // This records the length slot. A repeated key overwrites the earlier offset.
    offsets.put(key, parcel.dataPosition());
    writeInt(0);
    writeInt(key);
  }

	@Override
  public final boolean readField(int key) {
    // Walks forward from position until this id is current. The walk stops at the first id that is
    // greater by string order, so an id that was passed cannot be found without resetting
    // position.
    while (true) {
      // At the end, only the field already read can match.
      if (this.position >= this.endPosition) {
        return (this.currentKey == key);
      }
      if(this.currentKey == key) {
        return true;
      }
      // Field ids are compared by their decimal strings.
      if (String.valueOf(this.currentKey).compareTo(String.valueOf(key)) > 0) {
        return false;
      }
      // position always points at the next header. On success the parcel is left just after the
      // current field's id, ready to read its data.
      this.parcel.setDataPosition(this.position);
      int size = this.parcel.readInt();
      this.currentKey = this.parcel.readInt();
      this.position += size;
    }
  }

  @Override
  public final ParcelAccessor createSubParcel() {
    // Starts at the current read position and ends where the next field begins. If no field has
    // been stepped over yet, it keeps this accessor's end. The method and class maps are shared
    // with this accessor.
    return new ParcelAccessor(this.parcel,
        this.parcel.dataPosition(),
        this.position == this.startPosition?this.endPosition:this.position,
        this.prefix + "  ",
        mReadCache,
        mWriteCache,
        mParcelizerCache);
  }

  /** Constructs a ParcelAccessor backed by the provided parcel. */
  public ParcelAccessor(final Parcel parcel) {
    // Spans from the parcel's current position to its data size, with empty maps.
    this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(),
        new ArrayMap<String, Method>(),
        new ArrayMap<String, Class>());
  }

  public ParcelAccessor(final Parcel parcel, final int first, final int limit, final String prefix,
                        ArrayMap<String, Method> readMethods, ArrayMap<String, Method> writeMethods,
                        ArrayMap<String, Class> parcelizers) {
    super(readMethods, writeMethods, parcelizers);
    this.parcel = parcel;
    this.startPosition = first;
    this.endPosition = limit;
    this.position = first;
    this.prefix = prefix;
  }
}
