package z1;

import androidx.webkit.internal.WebViewProviderFactory;

/** Stands for androidx.webkit.internal.WebViewProviderFactory: d is getWebViewFeatures. */
public interface v_2 extends WebViewProviderFactory {
    String[] d();

    @Override
    default String[] getWebViewFeatures() { return d(); }
}
