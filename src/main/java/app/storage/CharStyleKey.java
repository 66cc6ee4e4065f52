/*
 * Bundles shape runs with the character, size, variant and font family they belong to, but hashes
 * by character, family and variant only.
 */
package app.storage;

import com.airbnb.lottie.model.content.ShapeGroup;

import java.util.ArrayList;
import java.util.List;

public final class CharStyleKey {
    public final List<ShapeGroup> runs;
    public final char symbol;
    public final double size;
    public final String variant;
    public final String familyName;

    public CharStyleKey(ArrayList<ShapeGroup> runs, char symbol, double size, String variant,
                 String familyName) {
        this.runs = runs;
        this.symbol = symbol;
        this.size = size;
        this.variant = variant;
        this.familyName = familyName;
    }

    /**
     * Folds the three values in a fixed order with multiplier 31. Size and runs play no part, and
     * a null familyName or variant throws NullPointerException.
     */
    public static int hash(char symbol, String familyName, String variant) {
        int hash = 0;
        hash = 31 * hash + symbol;
        hash = 31 * hash + familyName.hashCode();
        hash = 31 * hash + variant.hashCode();
        return hash;
    }

    @Override
    public int hashCode() {
        return hash(symbol, familyName, variant);
    }
}
