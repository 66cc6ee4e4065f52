package app.dialog;

import android.content.Context;
import android.database.Cursor;

import ciphers.PaddedBlockBuffer;

import collections.CompactMap;

import com.google.android.gms.internal.measurement.d4_2;

import contexts.ContextProvider;

import engines.BlockEngine;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import modes.ChainedMode;

import org.spongycastle.crypto.OutputLengthException;

import params.IvParams;
import params.RandomParams;
import params.SecretKeyParam;

import provision.InstanceSource;

/**
 * The type of source depends on use: a padded block buffer for readAll and transform, a
 * ContextProvider for get, a d4_2 for queryMap. The wrong kind throws ClassCastException.
 */
public final class PackageNameProvider implements InstanceSource {
    public final Object source;

    public PackageNameProvider(Object source) {
        this.source = source;
    }

    public PackageNameProvider(boolean forEncryption, byte[] key, byte[] iv) {
        BlockEngine engine = new BlockEngine();
        ChainedMode mode = new ChainedMode(engine);
        this.source = new PaddedBlockBuffer(mode);
        SecretKeyParam keyParam = new SecretKeyParam(key);
        IvParams ivParams = new IvParams(keyParam, iv);
        ((PaddedBlockBuffer) this.source).forEncryption = forEncryption;
        ((PaddedBlockBuffer) this.source).reset();
        if (!((Object) ivParams instanceof RandomParams)) {
            ((PaddedBlockBuffer) this.source).cipher.init(forEncryption, ivParams);
            return;
        }
        RandomParams randomParams = (RandomParams) (Object) ivParams;
        ((PaddedBlockBuffer) this.source).cipher.init(forEncryption, null);
    }

    public final byte[] readAll() {
        Object obj = this.source;
        // Buffered bytes are rounded up to whole blocks, and encryption adds a full padding block
        // on an exact multiple. For a 16-byte block: 20 buffered gives 32, 32 encrypting gives 48,
        // 32 decrypting gives 32.
        int outputSize = 0 + ((PaddedBlockBuffer) obj).bufferOffset;
        byte[] buffer = ((PaddedBlockBuffer) obj).buffer;
        int length = outputSize % buffer.length;
        if (length == 0) {
            if (((PaddedBlockBuffer) obj).forEncryption) {
                outputSize += buffer.length;
            }
        } else {
            outputSize -= length;
            outputSize += buffer.length;
        }
        byte[] output = new byte[outputSize];
        int written;
        // Any exception from doFinal returns the sized array as it stands instead of throwing.
        try {
            written = ((PaddedBlockBuffer) obj).doFinal(output);
            if (written == outputSize) {
                return output;
            }
        } catch (Exception unused) {
            return output;
        }
        // Removing padding can make written shorter than the estimate, so the result is trimmed.
        byte[] trimmed = new byte[written];
        System.arraycopy(output, 0, trimmed, 0, written);
        return trimmed;
    }

    public final byte[] transform(int inOff, int len, byte[] in) {
        int max;
        int max2;
        byte[] out;
        int remainder;
        int outOff = 0;

        PaddedBlockBuffer buffered = (PaddedBlockBuffer) this.source;
        // Counts the whole blocks emitted now, always holding back one full block for doFinal. For
        // a 16-byte block at offset 0: len 32 gives 16, and len 20 gives 16.
        remainder = (buffered.bufferOffset + len) % buffered.buffer.length;
        if (remainder == 0) {
            max = Math.max(0, (buffered.bufferOffset + len) - buffered.buffer.length);
        } else {
            max = (buffered.bufferOffset + len) - remainder;
        }

        // null, not an empty array, when the input fits in the buffer.
        out = max > 0 ? new byte[max] : null;

        PaddedBlockBuffer processing = (PaddedBlockBuffer) this.source;
        {
            if (len < 0) {
                processing.getClass();
                throw new IllegalArgumentException(
                        "Can't have a negative input length!");
            }

            int blockSize = processing.cipher.getBlockSize();
            remainder = (processing.bufferOffset + len) % processing.buffer.length;
            if (remainder == 0) {
                max2 = Math.max(0, (processing.bufferOffset + len)
                        - processing.buffer.length);
            } else {
                max2 = (processing.bufferOffset + len) - remainder;
            }

            if (max2 > 0 && (outOff + max2) > out.length) {
                throw new OutputLengthException();
            }

            int resultLen = 0;
            int gapLen = processing.buffer.length
                    - processing.bufferOffset;

            // Only input that overflows the buffer is processed. For example, offset 10, len 30,
            // block 16: the 6-byte gap fills block one, a second block is processed from in, and 8
            // bytes stay buffered, giving 32 bytes of output.
            if (len > gapLen) {
                System.arraycopy(in, inOff, processing.buffer,
                        processing.bufferOffset, gapLen);

                resultLen += processing.cipher.processBlock(
                        processing.buffer, out, 0, outOff
                                + resultLen);
                processing.bufferOffset = 0;

                len -= gapLen;
                inOff += gapLen;

                // Strictly greater, so a final full block stays buffered.
                while (len > processing.buffer.length) {
                    resultLen += processing.cipher.processBlock(in, out, inOff,
                            outOff + resultLen);

                    len -= blockSize;
                    inOff += blockSize;
                }
            }

            System.arraycopy(in, inOff, processing.buffer, processing.bufferOffset,
                    len);
            processing.bufferOffset += len;
            return out;
        }
    }

    @Override
    public final Object get() {
        String string = ((Context) ((ContextProvider) this.source).get()).getPackageName();
        if (string != null) {
            return string;
        }
        // A null package name is an error here, not a value.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public final Object queryMap() {
        d4_2 store = (d4_2) this.source;
        Cursor cursorQuery = store.a.query(store.b, d4_2.i, null, null, null);
        // A null cursor or zero rows gives an immutable empty map.
        if (cursorQuery == null) {
            return Collections.emptyMap();
        }
        try {
            int count = cursorQuery.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            // Up to 256 rows go into a CompactMap; larger results use a HashMap sized to count
            // with load factor 1.0, so it is not rehashed while filling. For duplicate keys, the
            // later row wins.
            Map map = count <= 256 ? new CompactMap(count) : new HashMap(count, 1.0f);
            while (cursorQuery.moveToNext()) {
                map.put(cursorQuery.getString(0), cursorQuery.getString(1));
            }
            return map;
        } finally {
            // Closes the cursor on every path after the query, including the empty case and
            // exceptions.
            cursorQuery.close();
        }
    }
}
