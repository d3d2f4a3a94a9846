/*
 * Resolves the theme's selectableItemBackground drawable for a context.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.elbelia.fjb.R;

public final class ThemeUtils {
    public static Drawable getSelectableBackground(Context context) {
        final TypedArray typedArray =
            context.obtainStyledAttributes(new int[] { R.attr.selectableItemBackground });
        // The TypedArray is recycled after index 0, the only requested attribute, is read; the
        // result is null if the theme leaves it unset.
        Drawable drawable = typedArray.getDrawable(0);
        typedArray.recycle();
        return drawable;
    }
}
