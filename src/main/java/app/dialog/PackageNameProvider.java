package app.dialog;

import android.content.Context;
import android.database.Cursor;

import measurement.ConfigurationContentLoader;

import org.spongycastle.crypto.paddings.PaddedBufferedBlockCipher;

import androidx.collection.ArrayMap;

import javax.inject.Provider;

import org.spongycastle.crypto.engines.AESFastEngine;

import org.spongycastle.crypto.modes.CBCBlockCipher;

import org.spongycastle.crypto.params.ParametersWithIV;
import org.spongycastle.crypto.params.KeyParameter;


import java.util.Collections;
import java.util.HashMap;
import java.util.Map;


/**
 * The type of source depends on use: a padded block buffer for readAll and transform, a
 * Provider of the Context for get, a ConfigurationContentLoader for queryMap. The wrong kind throws ClassCastException.
 */
public final class PackageNameProvider implements Provider<Object> {
    public final Object source;

    public PackageNameProvider(Object source) {
        this.source = source;
    }

    public PackageNameProvider(boolean forEncryption, byte[] key, byte[] iv) {
        AESFastEngine engine = new AESFastEngine();
        CBCBlockCipher mode = new CBCBlockCipher(engine);
        this.source = new PaddedBufferedBlockCipher(mode);
        KeyParameter keyParam = new KeyParameter(key);
        ParametersWithIV ivParams = new ParametersWithIV(keyParam, iv);
        ((PaddedBufferedBlockCipher) this.source).init(forEncryption, ivParams);
    }

    public final byte[] readAll() {
        Object obj = this.source;
        // Buffered bytes are rounded up to whole blocks, and encryption adds a full padding block
        // on an exact multiple. For a 16-byte block: 20 buffered gives 32, 32 encrypting gives 48,
        // 32 decrypting gives 32.
        int outputSize = ((PaddedBufferedBlockCipher) obj).getOutputSize(0);
        byte[] output = new byte[outputSize];
        int written;
        // Any exception from doFinal returns the sized array as it stands instead of throwing.
        try {
            written = ((PaddedBufferedBlockCipher) obj).doFinal(output, 0);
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
        byte[] out;
        int outOff = 0;

        PaddedBufferedBlockCipher buffered = (PaddedBufferedBlockCipher) this.source;
        // Counts the whole blocks emitted now, always holding back one full block for doFinal. For
        // a 16-byte block at offset 0: len 32 gives 16, and len 20 gives 16.
        max = buffered.getUpdateOutputSize(len);

        // null, not an empty array, when the input fits in the buffer.
        out = max > 0 ? new byte[max] : null;

        PaddedBufferedBlockCipher processing = (PaddedBufferedBlockCipher) this.source;
        {
            if (len < 0) {
                processing.getClass();
                throw new IllegalArgumentException(
                        "Can't have a negative input length!");
            }

            // Only input that overflows the buffer is processed. For example, offset 10, len 30,
            // block 16: the 6-byte gap fills block one, a second block is processed from in, and 8
            // bytes stay buffered, giving 32 bytes of output.
            // Strictly greater, so a final full block stays buffered.
            processing.processBytes(in, inOff, len, out, outOff);
            return out;
        }
    }

    @Override
    public final Object get() {
        String string = ((Context) ((Provider) this.source).get()).getPackageName();
        if (string != null) {
            return string;
        }
        // A null package name is an error here, not a value.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public final Object queryMap() {
        ConfigurationContentLoader store = (ConfigurationContentLoader) this.source;
        Cursor cursorQuery = store.contentResolver.query(store.uri, ConfigurationContentLoader.PROJECTION, null, null, null);
        // A null cursor or zero rows gives an immutable empty map.
        if (cursorQuery == null) {
            return Collections.emptyMap();
        }
        try {
            int count = cursorQuery.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            // Up to 256 rows go into an ArrayMap; larger results use a HashMap sized to count
            // with load factor 1.0, so it is not rehashed while filling. For duplicate keys, the
            // later row wins.
            Map map = count <= 256 ? new ArrayMap(count) : new HashMap(count, 1.0f);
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
