/*
 * Keeps two untyped slots, first and second, whose meaning depends on mode and on which
 * constructor filled them. Mode 0 acts as a pair through equals, hashCode and toString. Mode 1
 * caches lists by class triple, and mode 3 looks up string resources. Mode 5, made by acquire,
 * holds a file lock shared across processes, and mode 6 holds 20 key bytes for encryptEntry. apply
 * and get read whatever the three-argument constructor stored. Every method casts the slots to the
 * types it needs, so a method called on the wrong contents throws ClassCastException.
 */
package app.storage;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import org.spongycastle.asn1.ASN1InputStream;
import org.spongycastle.asn1.DEROctetString;

import com.google.android.gms.common.internal.Preconditions;

import androidx.collection.ArrayMap;

import measurement.Scope;
import measurement.ScopeFunction;
import measurement.Value;

import config.ConfigProvider;
import config.ConfigSource;

import javax.inject.Provider;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameters;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import com.bumptech.glide.util.MultiClassKey;

import com.lowagie.text.pdf.PdfPublicKeyRecipient;

import androidx.core.util.Pair;

import word.office.documentreader.docxreader.officeviewer.R;

// Shared holder: mode decides what first and second hold
public final class CrossProcessLock implements Provider<Object>, ScopeFunction {
    public final int mode;
    public Object first;
    public Object second;

    public CrossProcessLock(Context context) {
        // Stores the Resources in first and, in second, the package that owns this string
        // resource. getStringByName searches that package.
        this.mode = 3;
        Preconditions.checkNotNull(context);
        Resources resources = context.getResources();
        this.first = resources;
        this.second = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    public CrossProcessLock(int i) throws NoSuchAlgorithmException {
        this.mode = i;
        // Modes other than 1 and 6 leave both slots null.
        if(i!=1){
            if (i != 6) {
                return;
            }
            this.first = null;
            this.second = new byte[20];
            try {
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
                // A 192-bit AES key encodes to 24 bytes, so copying its first 20 into second fits.
                keyGenerator.init(192, new SecureRandom());
                System.arraycopy(keyGenerator.generateKey().getEncoded(), 0, (byte[]) this.second, 0, 20);
            } catch (NoSuchAlgorithmException e) {
                // Without AES, 20 SecureRandom seed bytes fill second instead, so second is 20
                // bytes either way.
                this.second = SecureRandom.getSeed(20);
            }
            // first ends as the list that encryptEntry indexes by recipient.
            this.first = new ArrayList();
        }else{
            // Mode 1: second is the ArrayMap that cacheList writes under its own monitor.
            this.first = new AtomicReference();
            this.second = new ArrayMap();
        }
    }

    public CrossProcessLock(int i, Object first, Object second) {
        this.mode = i;
        this.first = first;
        this.second = second;
    }

    public final byte[] encryptEntry(int i) {
        try {
            // Right after this, looking up entry i in first throws IndexOutOfBoundsException for a
            // bad index, or ClassCastException if the entry is not a recipient.
            byte[] block = new byte[24];
            ((PdfPublicKeyRecipient) ((ArrayList) this.first).get(i)).getClass();
            System.arraycopy((byte[]) this.second, 0, block, 0, 20);
            // Four marker bytes follow the 20 key bytes
            block[20] = -1;
            block[21] = -1;
            block[22] = -16;
            block[23] = (byte) -3903;
            // The same algorithm identifier is used for the parameters, the key and the cipher, so
            // all three refer to one algorithm.
            AlgorithmParameters algorithmParameters = AlgorithmParameterGenerator.getInstance("1.2.840.113549.3.2").generateParameters();
            byte[] encodedParameters = algorithmParameters.getEncoded("ASN.1");
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(encodedParameters);
            new ASN1InputStream(byteArrayInputStream).readObject();
            KeyGenerator keyGenerator = KeyGenerator.getInstance("1.2.840.113549.3.2");
            keyGenerator.init(128);
            Key key = keyGenerator.generateKey();
            Cipher cipher = Cipher.getInstance("1.2.840.113549.3.2");
            // Mode 1 is Cipher.ENCRYPT_MODE, used with the generated key and parameters.
            cipher.init(1, key, algorithmParameters);
            byte[] encrypted = cipher.doFinal(block);
            new DEROctetString(encrypted);
            key.getEncoded();
            throw null;
        } catch (Throwable thrown) {
            // sneakyThrow throws before this throw runs, so the caller sees the original exception
            // type, checked or not.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Opens or creates generatefid.lock in the app's files directory and blocks in
     * FileChannel.lock until no other process holds the lock. It returns a mode-5 holder with the
     * channel in first and the lock in second.
     */
    public static CrossProcessLock acquire(Context context) {
        FileChannel fileChannel = null;
        FileLock fileLock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            fileChannel = new RandomAccessFile(file, "rw").getChannel();
            fileLock = fileChannel.lock();
            return new CrossProcessLock(5, fileChannel, fileLock);
        } catch (Error | IOException | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException ignored) {
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    /**
     * Needs the slots that acquire sets, or the casts throw. The lock is released before its
     * channel closes, and an IOException is only logged.
     */
    public final void release() {
        try {
            ((FileLock) this.second).release();
            ((FileChannel) this.first).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Expects first to hold a Scope and second a String key. The same key is also marked TRUE in
     * result.constants.
     */
    @Override
    public final Scope apply(Value source) {
        Scope result = ((Scope) this.first).createChild();
        String key = (String) this.second;
        result.declare(key, source);
        Map map = (Map) result.constants;
        map.put(key, Boolean.TRUE);
        return result;
    }

    public final void cacheList(Class firstClass, Class secondClass, Class thirdClass, List list) {
        // Locking on the map itself serializes writers, since ArrayMap is not thread-safe. An
        // equal class-triple key replaces the earlier list.
        synchronized ((ArrayMap) this.second) {
            ((ArrayMap) this.second).put(new MultiClassKey(firstClass, secondClass, thirdClass), list);
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Only mode 0 compares by content. Every other mode falls back to Object's identity check.
        switch (this.mode) {
            case 0:
                // Compares against an androidx Pair, not another CrossProcessLock. With first "a"
                // and second 1, Pair("a", 1) gives true and Pair("a", 2) false. A null slot
                // matches only null.
                if (other instanceof Pair) {
                    Pair pair = (Pair) other;
                    Object ownFirst = this.first;
                    Object otherFirst = pair.first;
                    if (otherFirst != ownFirst && (otherFirst == null || !otherFirst.equals(ownFirst))) {
                        return false;
                    }
                    Object ownSecond = this.second;
                    Object otherSecond = pair.second;
                    if (otherSecond == ownSecond || (otherSecond != null && otherSecond.equals(ownSecond))) {
                        return true;
                    }
                }
                return false;
            default:
                return super.equals(other);
        }
    }

    /**
     * Builds a new ConfigProvider on every call. first and second must be Providers
     * yielding a Context and a ConfigSource.
     */
    @Override
    public final Object get()  {
        // Both Providers are queried on each call, so each ConfigProvider gets whatever they
        // return at that moment.
        Context context = (Context) ((Provider) this.first).get();
        ConfigSource configSource = (ConfigSource) ((Provider) this.second).get();
        return new ConfigProvider(context, configSource);
    }

    public final String getStringByName(String name) {
        // getIdentifier returns 0 when the package in second has no string of that name, and this
        // yields null instead of letting getString throw.
        int identifier = ((Resources) this.first).getIdentifier(name, "string", (String) this.second);
        if (identifier == 0) {
            return null;
        }
        return ((Resources) this.first).getString(identifier);
    }

    @Override
    public final int hashCode() {
        int secondHash;
        // Mode 0 XORs the two slot hashes, with null counting as 0: hashes 5 and 3 give 6. Other
        // modes keep Object's identity hash.
        switch (this.mode) {
            case 0:
                Object ownFirst = this.first;
                int firstHash = ownFirst == null ? 0 : ownFirst.hashCode();
                Object ownSecond = this.second;
                if (ownSecond == null) {
                    secondHash = 0;
                } else {
                    secondHash = ownSecond.hashCode();
                }
                return firstHash ^ secondHash;
            default:
                return super.hashCode();
        }

    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                // Prints like "Pair{a 1}", and String.valueOf shows a null slot as "null".
                return "Pair{" + String.valueOf(this.first) + " " + String.valueOf(this.second) + "}";
            default:
                return super.toString();
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the given Throwable is thrown unchanged while the
        // compiler requires no throws clause.
        throw (T) thrown;
    }
}
