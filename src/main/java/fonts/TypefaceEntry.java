package fonts;

import com.airbnb.lottie.LottieComposition;

/** Stands for com.airbnb.lottie.LottieComposition. */
public class TypefaceEntry extends LottieComposition {
}
