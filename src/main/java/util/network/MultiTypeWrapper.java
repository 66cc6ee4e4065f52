package util.network;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.widget.b1_2;

import c3.c$a;

import e6.a3_2;
import e6.b4_2;
import e6.c3_2;
import e6.h4_2;
import e6.l7_2;
import e6.o5_2;

import f3.j_2;

import i3.g_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

import util.network.b_2;
import util.network.c;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import z1.v_2;

/**
 * kind records which payload type is held. Each method casts payload to the type it expects, so
 * calling a method that does not match the payload throws ClassCastException. The constructors
 * below use kind 9 with CountDownLatch(1), kind 7 with h4_2, and kind 13 with Vector.
 */
public final class MultiTypeWrapper implements v_2, g_2, l7_2, f6.e_2, f6.d_2, f6.b_2, z7.a_2 {
    public final int kind;
    public final Object payload;

    public MultiTypeWrapper(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public static String buildCacheFileName(String url, b_2 fileType, boolean isTemp) {
        StringBuilder sb = new StringBuilder("lottie_cache_");
        String safeUrl = url.replaceAll("\\W+", "");
        StringBuilder name = sb.append(safeUrl);
        String extension = fileType.a;
        return name.append(isTemp ? ".temp" + extension : extension).toString();
    }

    @Override
    public final void a(String origin, Bundle bundle) {
        // Only a null or empty origin is accepted. Any other origin throws IllegalStateException.
        boolean empty = TextUtils.isEmpty(origin);
        if (!empty) {
            ((o5_2) this.payload).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        o5_2 taskRunner = (o5_2) this.payload;
        taskRunner.a.w.getClass();
        // The timestamp is taken at call time, not when the bundle was built.
        taskRunner.m("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public final void b(Bundle bundle) {
        ((s7.a_2) this.payload).b(bundle);
    }

    /**
     * Success here, completion in e and failure in g all count down the same latch. With a count
     * of 1, whichever arrives first releases the waiters.
     */
    @Override
    public final void c(Object taskResult) {
        ((CountDownLatch) this.payload).countDown();
    }

    @Override
    public final String[] d() {
        return ((WebViewProviderFactoryBoundaryInterface) this.payload).getSupportedFeatures();
    }

    @Override
    public final void e() {
        ((CountDownLatch) this.payload).countDown();
    }

    @Override
    public final f3.a_2 f() {
        Object payload = this.payload;
        // The list must not be empty, or get(0) throws IndexOutOfBoundsException.
        p3.a_2 first = (p3.a_2) ((List) payload).get(0);
        if (first.c()) {
            return new f3.e_2((List) payload, 1);
        }
        return new j_2((List) payload);
    }

    @Override
    public final void g(Exception taskException) {
        ((CountDownLatch) this.payload).countDown();
    }

    @Override
    public final List h() {
        return (List) this.payload;
    }

    @Override
    public final boolean i() {
        Object payload = this.payload;
        // True only for a one-element list whose element reports c() as true.
        return ((List) payload).size() == 1 && ((p3.a_2) ((List) payload).get(0)).c();
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 12:
                // Kind 12 expects a String payload, so "abc" gives "<abc>".
                return "<" + ((String) this.payload) + ">";
            default:
                return super.toString();
        }
    }

    public final void addElement(id.e_2 element) {
        ((Vector) this.payload).addElement(element);
    }

    public final File getCacheDirectory() {
        c$a cacheDirGlobal = (c$a) ((c) this.payload);
        cacheDirGlobal.getClass();
        Context context = cacheDirGlobal.val$a;
        File file = new File(context.getCacheDir(), "lottie_network_cache");
        // A plain file with the cache directory's name is deleted first so that mkdirs can create
        // the directory there.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public final id.e_2 getElement(int index) {
        return (id.e_2) ((Vector) this.payload).elementAt(index);
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return qc.a_2.a(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.payload).getWebkitToCompatConverter());
    }

    public final boolean isDebugLoggable() {
        h4_2 host = (h4_2) this.payload;
        // Returns false whenever host.b is non-empty, without consulting the logger.
        if (!TextUtils.isEmpty(host.b)) {
            return false;
        }
        c3_2 logger = host.r;
        h4_2.k(logger);
        // Level 3 is Log.DEBUG.
        return Log.isLoggable(logger.s(), 3);
    }

    // level is 1-based; the flags pick a variant within the chosen level.
    public final void logEvent(int level, String message, List list, boolean flag, boolean secondFlag) {
        a3_2 logTarget;
        // Level 1 maps to v. Level 2 maps to p, q or o depending on the flags, and level 5 to s, t
        // or r. Level 4 maps to w. Level 3 and any other value map to u.
        int i2 = level - 1;
        Object payload = this.payload;
        if (i2 != 0) {
            if (i2 != 1) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        c3_2 logger = ((b4_2) payload).a.r;
                        h4_2.k(logger);
                        logTarget = logger.u;
                    } else if (flag) {
                        c3_2 logger = ((b4_2) payload).a.r;
                        h4_2.k(logger);
                        logTarget = logger.s;
                    } else if (!secondFlag) {
                        c3_2 logger = ((b4_2) payload).a.r;
                        h4_2.k(logger);
                        logTarget = logger.t;
                    } else {
                        c3_2 logger = ((b4_2) payload).a.r;
                        h4_2.k(logger);
                        logTarget = logger.r;
                    }
                } else {
                    c3_2 logger = ((b4_2) payload).a.r;
                    h4_2.k(logger);
                    logTarget = logger.w;
                }
            } else if (flag) {
                c3_2 logger = ((b4_2) payload).a.r;
                h4_2.k(logger);
                logTarget = logger.p;
            } else if (!secondFlag) {
                c3_2 logger = ((b4_2) payload).a.r;
                h4_2.k(logger);
                logTarget = logger.q;
            } else {
                c3_2 logger = ((b4_2) payload).a.r;
                h4_2.k(logger);
                logTarget = logger.o;
            }
        } else {
            c3_2 logger = ((b4_2) payload).a.r;
            h4_2.k(logger);
            logTarget = logger.v;
        }
        // Lists of 1, 2 or 3 items pass that many arguments. Any other size, including 0, logs
        // only the message. Note that c takes the message last while d takes it first.
        int size = list.size();
        if (size != 1) {
            if (size == 2) {
                logTarget.c(list.get(0), list.get(1), message);
                return;
            } else if (size != 3) {
                logTarget.a(message);
                return;
            } else {
                logTarget.d(message, list.get(0), list.get(1), list.get(2));
                return;
            }
        }
        logTarget.b(list.get(0), message);
    }

    public final File writeToCache(String url, InputStream stream, b_2 fileType) throws IOException {
        // Always writes to the ".temp" name, and nothing in this method renames the file
        // afterwards.
        String cacheFileName = buildCacheFileName(url, fileType, true);
        File cacheDirectory = getCacheDirectory();
        File resultFile = new File(cacheDirectory, cacheFileName);
        try {
            OutputStream tempStream = new FileOutputStream(resultFile);
            try {
                // Copies in 1024-byte chunks until read returns -1.
                byte[] buf = new byte[1024];
                int count = stream.read(buf);
                while (count != -1) {
                    tempStream.write(buf, 0, count);
                    count = stream.read(buf);
                }
                tempStream.flush();
            } finally {
                tempStream.close();
            }
        } finally {
            // The input stream is closed in every case, even when opening the output file fails.
            stream.close();
        }
        return resultFile;
    }

    public final int elementCount() {
        return ((Vector) this.payload).size();
    }

    /**
     * With a latch count of 1, one call to c, e or g releases every waiter.
     */
    public MultiTypeWrapper(b1_2 source) {
        this.kind = 9;
        this.payload = new CountDownLatch(1);
    }

    public MultiTypeWrapper(h4_2 host) {
        this.kind = 7;
        this.payload = host;
    }

    public MultiTypeWrapper() {
        this.kind = 13;
        this.payload = new Vector<>();
    }
}
