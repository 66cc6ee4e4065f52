/*
 * Adapts one stored object, payload, to whichever of many unrelated interfaces a caller needs.
 * These cover task callbacks that release a CountDownLatch, measurement error and logging hooks, a
 * Lottie keyframe list and network cache, a WebView provider factory, and a Vector of ASN.1
 * elements. Only the methods matching the stored object can be used, and each delegates straight
 * to it. kind is read only by toString, where 12 means payload is a String; otherwise it just
 * travels with the payload.
 */
package util.network;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.webkit.internal.WebViewProviderFactory;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.network.FileExtension;
import com.airbnb.lottie.network.LottieNetworkCacheProvider;
import com.airbnb.lottie.value.Keyframe;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import measurement.BundleListener;
import measurement.ErrorEventListener;
import measurement.EventLogger;
import measurement.LogTarget;
import measurement.MeasurementComponent;
import measurement.MeasurementHost;
import measurement.MeasurementLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

import org.chromium.support_lib_boundary.ProxyControllerBoundaryInterface;
import org.chromium.support_lib_boundary.ServiceWorkerControllerBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.TracingControllerBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

import org.spongycastle.asn1.ASN1Encodable;

/**
 * kind records which payload type is held. Each method casts payload to the type it expects, so
 * calling a method that does not match the payload throws ClassCastException. The constructors
 * below use kind 9 with CountDownLatch(1), kind 7 with MeasurementHost, and kind 13 with Vector.
 */
public final class MultiTypeWrapper implements WebViewProviderFactory, AnimatableValue, ErrorEventListener, OnSuccessListener, OnFailureListener, OnCanceledListener, BundleListener {
    public final int kind;
    public final Object payload;

    /**
     * Pairs any kind with any payload without checking that they agree; the other constructors fix
     * the pairing themselves.
     */
    public MultiTypeWrapper(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Builds a cache file name by putting lottie_cache_ before the URL, with every run of non-word
     * characters removed, then adding the extension. For the input a-b/c with extension .json, the
     * temporary name is lottie_cache_abc.temp.json and the final name has no .temp.
     */
    public static String buildCacheFileName(String url, FileExtension fileType, boolean isTemp) {
        StringBuilder sb = new StringBuilder("lottie_cache_");
        String safeUrl = url.replaceAll("\\W+", "");
        StringBuilder name = sb.append(safeUrl);
        String extension = fileType.extension;
        return name.append(isTemp ? ".temp" + extension : extension).toString();
    }

    @Override
    public final void onErrorEvent(String origin, Bundle bundle) {
        // Only a null or empty origin is logged; any other origin throws IllegalStateException.
        boolean empty = TextUtils.isEmpty(origin);
        if (!empty) {
            ((EventLogger) this.payload).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        EventLogger taskRunner = (EventLogger) this.payload;
        // The bundle is logged as an _err event under origin auto, stamped with the current
        // wall-clock time in milliseconds.
        taskRunner.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    /**
     * Forwards the bundle unchanged to a payload that is itself a BundleListener.
     */
    @Override
    public final void onBundle(Bundle bundle) {
        ((BundleListener) this.payload).onBundle(bundle);
    }

    /**
     * Success here, completion in onCanceled and failure in onFailure all count down the same latch. With a count
     * of 1, whichever arrives first releases the waiters.
     */
    @Override
    public final void onSuccess(Object taskResult) {
        ((CountDownLatch) this.payload).countDown();
    }

    /**
     * Returns the factory's supported-feature array as given, without the wrapping the other
     * WebView methods apply.
     */
    @Override
    public final String[] getWebViewFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.payload).getSupportedFeatures();
    }

    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.payload).countDown();
    }

    /**
     * The first keyframe decides the animation type for the whole list: static gives a point
     * animation, otherwise a path animation. An empty list throws IndexOutOfBoundsException from
     * get(0).
     */
    @Override
    public final BaseKeyframeAnimation createAnimation() {
        Object payload = this.payload;
        Keyframe first = (Keyframe) ((List) payload).get(0);
        if (first.isStatic()) {
            return new PointKeyframeAnimation((List) payload);
        }
        return new PathKeyframeAnimation((List) payload);
    }

    /**
     * Failure counts down the latch too, so a waiter on the latch cannot tell from it alone
     * whether the task succeeded.
     */
    @Override
    public final void onFailure(Exception taskException) {
        ((CountDownLatch) this.payload).countDown();
    }

    /**
     * Returns the payload list itself, so changes to it show through in createAnimation and
     * isStatic.
     */
    @Override
    public final List getKeyframes() {
        return (List) this.payload;
    }

    @Override
    public final boolean isStatic() {
        // The size test runs first, so an empty list returns false without reaching get(0).
        Object payload = this.payload;
        // True only for a one-element list whose element reports isStatic() as true.
        return ((List) payload).size() == 1 && ((Keyframe) ((List) payload).get(0)).isStatic();
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 12:
                // Kind 12 expects a String payload and shows it in angle brackets, so x becomes
                // <x>; every other kind uses Object.toString.
                return "<" + ((String) this.payload) + ">";
            default:
                return super.toString();
        }
    }

    /**
     * addElement, getElement and elementCount serve the kind-13 wrapper from the no-argument
     * constructor; elements keep insertion order.
     */
    public final void addElement(ASN1Encodable element) {
        ((Vector) this.payload).addElement(element);
    }

    /**
     * Makes sure the provider's cache directory exists as a directory: a plain file at that path
     * is deleted first, then any missing directories are created.
     */
    public final File getCacheDirectory() {
        File file = ((LottieNetworkCacheProvider) this.payload).getCacheDir();
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * The index is 0-based in insertion order; an index outside 0 to elementCount() - 1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public final ASN1Encodable getElement(int index) {
        return (ASN1Encodable) ((Vector) this.payload).elementAt(index);
    }

    /**
     * This and each boundary method below ask the payload factory for an object and wrap it
     * through BoundaryInterfaceReflectionUtil as the named boundary interface.
     */
    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.payload).getWebkitToCompatConverter());
    }

    @Override
    public final WebViewProviderBoundaryInterface createWebView(android.webkit.WebView webView) {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.payload).createWebView(webView));
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.payload).getStatics());
    }

    @Override
    public final ServiceWorkerControllerBoundaryInterface getServiceWorkerController() {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(ServiceWorkerControllerBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.payload).getServiceWorkerController());
    }

    @Override
    public final TracingControllerBoundaryInterface getTracingController() {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(TracingControllerBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.payload).getTracingController());
    }

    @Override
    public final ProxyControllerBoundaryInterface getProxyController() {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(ProxyControllerBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.payload).getProxyController());
    }

    /**
     * Only a host without appId consults the logger, which must be initialized before its tag is
     * read for a DEBUG check.
     */
    public final boolean isDebugLoggable() {
        MeasurementHost host = (MeasurementHost) this.payload;
        // Returns false whenever host.appId is non-empty, without consulting the logger.
        if (!TextUtils.isEmpty(host.appId)) {
            return false;
        }
        MeasurementLogger logger = host.logger;
        MeasurementHost.checkInitialized(logger);
        return Log.isLoggable(logger.getLogTag(), Log.DEBUG);
    }

    // level is 1-based; the flags pick a variant within the chosen level.
    public final void logEvent(int level, String message, List list, boolean flag, boolean secondFlag) {
        // Every branch reads the same logger from the component's host and checks it is
        // initialized; only the chosen target differs. flag takes precedence over secondFlag, so
        // level 2 with flag true gives serviceError, and with flag false and secondFlag true gives
        // error.
        LogTarget logTarget;
        // Level 1 maps to verbose. Level 2 maps to serviceError, internalError or error depending on
        // the flags, and level 5 to the warnings. Level 4 maps to debug. Level 3 and any other to info.
        int levelIndex = level - 1;
        Object payload = this.payload;
        if (levelIndex != 0) {
            if (levelIndex != 1) {
                if (levelIndex != 3) {
                    if (levelIndex != 4) {
                        MeasurementLogger logger = ((MeasurementComponent) payload).host.logger;
                        MeasurementHost.checkInitialized(logger);
                        logTarget = logger.info;
                    } else if (flag) {
                        MeasurementLogger logger = ((MeasurementComponent) payload).host.logger;
                        MeasurementHost.checkInitialized(logger);
                        logTarget = logger.serviceWarning;
                    } else if (!secondFlag) {
                        MeasurementLogger logger = ((MeasurementComponent) payload).host.logger;
                        MeasurementHost.checkInitialized(logger);
                        logTarget = logger.internalWarning;
                    } else {
                        MeasurementLogger logger = ((MeasurementComponent) payload).host.logger;
                        MeasurementHost.checkInitialized(logger);
                        logTarget = logger.warning;
                    }
                } else {
                    MeasurementLogger logger = ((MeasurementComponent) payload).host.logger;
                    MeasurementHost.checkInitialized(logger);
                    logTarget = logger.debug;
                }
            } else if (flag) {
                MeasurementLogger logger = ((MeasurementComponent) payload).host.logger;
                MeasurementHost.checkInitialized(logger);
                logTarget = logger.serviceError;
            } else if (!secondFlag) {
                MeasurementLogger logger = ((MeasurementComponent) payload).host.logger;
                MeasurementHost.checkInitialized(logger);
                logTarget = logger.internalError;
            } else {
                MeasurementLogger logger = ((MeasurementComponent) payload).host.logger;
                MeasurementHost.checkInitialized(logger);
                logTarget = logger.error;
            }
        } else {
            MeasurementLogger logger = ((MeasurementComponent) payload).host.logger;
            MeasurementHost.checkInitialized(logger);
            logTarget = logger.verbose;
        }
        // Lists of 1, 2 or 3 items pass that many arguments. Any other size, including 0, logs
        // only the message. Note that two arguments take the message last while three take it first.
        int size = list.size();
        if (size != 1) {
            if (size == 2) {
                logTarget.log(list.get(0), list.get(1), message);
                return;
            } else if (size != 3) {
                logTarget.log(message);
                return;
            } else {
                logTarget.log(message, list.get(0), list.get(1), list.get(2));
                return;
            }
        }
        logTarget.log(list.get(0), message);
    }

    /**
     * Copies the stream into the cache directory under the .temp name from buildCacheFileName,
     * 1024 bytes at a time, and returns that file without renaming it to the final name.
     */
    public final File writeToCache(String url, InputStream stream, FileExtension fileType) throws IOException {
        String cacheFileName = buildCacheFileName(url, fileType, true);
        File cacheDirectory = getCacheDirectory();
        File resultFile = new File(cacheDirectory, cacheFileName);
        try {
            // The output is closed in the inner finally and the input in the outer one, so both
            // close even if reading or writing throws; FileOutputStream replaces an existing file
            // of the same name.
            OutputStream tempStream = new FileOutputStream(resultFile);
            try {
                byte[] buf = new byte[1024];
                // read returns -1 at end of stream, which ends the loop; a count of 0 writes
                // nothing and reads again.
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
            stream.close();
        }
        return resultFile;
    }

    public final int elementCount() {
        return ((Vector) this.payload).size();
    }

    /**
     * The Void argument is ignored; it only selects this constructor, which gives the task
     * callbacks a latch with a count of 1.
     */
    public MultiTypeWrapper(Void source) {
        this.kind = 9;
        this.payload = new CountDownLatch(1);
    }

    /**
     * Kind-7 wrapper whose host payload serves isDebugLoggable.
     */
    public MultiTypeWrapper(MeasurementHost host) {
        this.kind = 7;
        this.payload = host;
    }

    public MultiTypeWrapper() {
        this.kind = 13;
        this.payload = new Vector<>();
    }
}
