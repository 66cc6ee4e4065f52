package o3;

import com.airbnb.lottie.utils.Logger;

/** Stands for com.airbnb.lottie.utils.Logger. */
public final class c {
    private c() {
    }

    public static void c(String message, Throwable error) { Logger.error(message, error); }
}
