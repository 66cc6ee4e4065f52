/*
 * Stores VersionedParcelable data in an Android Parcel and reads it back. Each typed read and
 * write maps directly onto the matching Parcel call. Writing a field starts with
 * setOutputField(int), which records the header offset in mKeys and leaves a zero size that
 * closeField() patches later. Reading starts with readField(int), which walks headers from
 * startPosition using the stored sizes until it reaches the requested id, leaving the Parcel at
 * that field's data. createSubParcel() shares the same Parcel and caches but limits reading to the
 * current field.
 */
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

/**
 * A {@link VersionedParcel} backed by an Android {@link Parcel}.
 *
 * Each field is written as its size, its id and then its data. The size is written as a
 * placeholder first and filled in by {@link #closeField()}; {@link #readField(int)} uses the sizes
 * and ids to skip forward to a requested field.
 */
public final class ParcelVersionedParcel extends VersionedParcel {

    /**
     * Offset of the next field header to read; readField(int) moves it forward one field at a time.
     */
    public int currentPosition;
    /**
     * Maps each written field id to the Parcel offset of its size slot; writing the same id again
     * overwrites the earlier offset.
     */
    public final SparseIntArray mKeys;
    public final String indent;
    /**
     * Id of the field being written, or -1 before any setOutputField call, in which case
     * closeField() does nothing.
     */
    public int currentField;
    public final Parcel parcel;
    public final int startPosition;
    /**
     * Offset where readField(int) stops scanning; the one-argument constructor sets it to the
     * Parcel's dataSize().
     */
    public final int endPosition;
    /**
     * Id from the most recently read field header, or -1 before readField has read any header.
     */
    public int currentKey;

    public ParcelVersionedParcel(Parcel parcel) {
        // Spans from the Parcel's current data position to its data size, with no indent and new
        // empty caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(),
                new ArrayMap<String, Method>(),
                new ArrayMap<String, Class>());
    }

    public ParcelVersionedParcel(Parcel parcel, int currentPosition, int endPosition, String indent, ArrayMap<String, Method> outputClassNameToXmlegatorMethod, ArrayMap<String, Method> inputClassNameToXmlegatorMethod,
                                  ArrayMap<String, Class> classNameToXmlegatorConstructor) {
        super(outputClassNameToXmlegatorMethod, inputClassNameToXmlegatorMethod, classNameToXmlegatorConstructor);
        this.mKeys = new SparseIntArray();
        this.currentField = -1;
        this.currentKey = -1;
        this.parcel = parcel;
        this.startPosition = currentPosition;
        this.endPosition = endPosition;
        this.currentPosition = this.startPosition;
        this.indent = indent;
    }

    @Override
    public final boolean readBoolean() {
        // Any nonzero int reads as true, matching the 1 and 0 written by writeBoolean.
        return this.parcel.readInt() != 0;
    }

    @Override
    public final void writeBoolean(boolean val) {
        this.parcel.writeInt(val ? 1 : 0);
    }

    @Override
    public final byte[] readByteArray() {
        // A length below zero stands for a null array; writeByteArray(byte[]) writes -1 for null.
        int len = this.parcel.readInt();
        if (len < 0) {
            return null;
        } else {
            byte[] bytes = new byte[len];
            this.parcel.readByteArray(bytes);
            return bytes;
        }
    }

    @Override
    public final void writeByteArray(byte[] b) {
        if (b != null) {
            this.parcel.writeInt(b.length);
            this.parcel.writeByteArray(b);
        } else {
            this.parcel.writeInt(-1);
        }

    }

    @Override
    public final CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public final void writeCharSequence(CharSequence cs) {
        TextUtils.writeToParcel(cs, this.parcel, 0);
    }

    @Override
    public final String readString() {
        return this.parcel.readString();
    }

    @Override
    public final void writeString(String val) {
        this.parcel.writeString(val);
    }

    @Override
    public final int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public final void writeInt(int i) {
        this.parcel.writeInt(i);
    }

    @Override
    public final <T extends Parcelable> T readParcelable() {
        // Resolves the Parcelable's class with this class's loader.
        return this.parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    @Override
    public final void writeParcelable(Parcelable val) {
        this.parcel.writeParcelable(val, 0);
    }

    @Override
    public final void setOutputField(int fieldId) {
        // Patches the size of the previously open field first, because that field's data ends at
        // the current position.
        this.closeField();
        this.currentField = fieldId;
        this.mKeys.put(fieldId, this.parcel.dataPosition());
        // Placeholder size, later overwritten by closeField(); the id follows, so each header is
        // two ints.
        this.writeInt(0);
        this.writeInt(fieldId);
    }

    public final void closeField() {
        int field = this.currentField;
        if (field >= 0) {
            int key = this.mKeys.get(field);
            int pos = this.parcel.dataPosition();
            this.parcel.setDataPosition(key);
            // The size counts from the start of the header and covers the size int, the id int and
            // the data. For example, a header at offset 100 followed by one int of data ends at
            // 112, so 12 is written, and readField adds 12 to move from 100 to the next header at
            // 112.
            this.parcel.writeInt(pos - key);
            // Restores the write position, so the next write continues after the field's data
            // instead of over the header.
            this.parcel.setDataPosition(pos);
        }

    }

    @Override
    public final boolean readField(int fieldId) {
        while (this.currentPosition < this.endPosition) {
            // Checked before reading another header, so repeated calls for the same id return true
            // without moving.
            if (this.currentKey == fieldId) {
                return true;
            }

            // Returns false once the current key's decimal string sorts after the requested id's
            // string, leaving currentPosition at that field for a later call.
            if (String.valueOf(this.currentKey).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }

            // Reading the header leaves the Parcel just after the id, where the field's data
            // begins, so the caller can read the data right after a true result.
            this.parcel.setDataPosition(this.currentPosition);
            int size = this.parcel.readInt();
            this.currentKey = this.parcel.readInt();
            // currentPosition now points at the next header, not at the data of the field whose
            // key was just read.
            this.currentPosition += size;
        }

        // Reached once the end is passed; the result is true only if the last header read had the
        // requested id.
        return this.currentKey == fieldId;
    }

    @Override
    public final ParcelVersionedParcel createSubParcel() {
        Parcel p = this.parcel;
        int pos = p.dataPosition();
        // After readField has moved currentPosition, that value marks the end of the current
        // field, so the sub-parcel reads only inside it; if nothing has been read yet, it uses the
        // parent's end.
        int end = this.currentPosition == this.startPosition ? this.endPosition : this.currentPosition;
        String prefix = this.indent;
        // The sub-parcel shares this Parcel and the parent's caches and adds two spaces of indent.
        // It begins with its own empty mKeys and with the field and key at -1.
        return new ParcelVersionedParcel(p, pos, end, prefix + "  ", this.mReadCache, this.mWriteCache, this.mParcelizerCache);
    }

    @Override
    public final void writeByteArray(byte[] b, int offset, int len) {
        if (b != null) {
            this.parcel.writeInt(b.length);
            this.parcel.writeByteArray(b, offset, len);
        } else {
            this.parcel.writeInt(-1);
        }
    }

    @Override
    public final void writeLong(long val) { this.parcel.writeLong(val); }

    @Override
    public final void writeFloat(float val) { this.parcel.writeFloat(val); }

    @Override
    public final void writeDouble(double val) { this.parcel.writeDouble(val); }

    @Override
    public final void writeStrongBinder(IBinder val) { this.parcel.writeStrongBinder(val); }

    @Override
    public final void writeStrongInterface(IInterface val) { this.parcel.writeStrongInterface(val); }

    @Override
    public final void writeBundle(Bundle val) { this.parcel.writeBundle(val); }

    @Override
    public final long readLong() { return this.parcel.readLong(); }

    @Override
    public final float readFloat() { return this.parcel.readFloat(); }

    @Override
    public final double readDouble() { return this.parcel.readDouble(); }

    @Override
    public final IBinder readStrongBinder() { return this.parcel.readStrongBinder(); }

    @Override
    public final Bundle readBundle() { return this.parcel.readBundle(getClass().getClassLoader()); }
}
