// Stands in for Material Components' MaterialDivider (material 1.5+), which does not link here:
// the newer Material resources need attributes the API-29 framework resources lack.
// A plain View drawn as a thin line in the theme's divider colour.
package com.google.android.material.divider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MaterialDivider extends View {
    public MaterialDivider(Context context) {
        this(context, null);
    }

    public MaterialDivider(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The colour here is fixed and never read from attributes, unlike Material's
        // MaterialDivider, which takes dividerColor and dividerThickness from its attributes.
        setBackgroundColor(0x1F000000);
    }
}
