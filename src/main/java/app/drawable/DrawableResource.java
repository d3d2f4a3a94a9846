/*
 * Wraps one Drawable so each get hands out a fresh copy from its constant state when one exists,
 * else the shared instance. initialize warms bitmap-backed drawables so drawing them later does
 * less work.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import x1.j_2;

public abstract class DrawableResource<T extends Drawable> implements f1.c_2<T>, f1.b_2 {
    protected final T drawable;

    public DrawableResource(T drawable) {
        this.drawable = (T) j_2.d(drawable);
    }

    @Override
    public final T get() {
        Drawable.ConstantState constantState = drawable.getConstantState();
        // Drawables without a constant state cannot be cloned, so every caller shares and can
        // mutate the same object.
        if (constantState == null) {
            return drawable;
        } else {
            return (T) constantState.newDrawable();
        }
    }

    @Override
    public void initialize() {
        Bitmap bitmap;
        // Only the two bitmap-backed types checked here get prepareToDraw; any other drawable is
        // left as is.
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
            bitmap.prepareToDraw();
        } else if (drawable instanceof p1.c_2) {
            bitmap = ((p1.c_2) drawable).e();
            bitmap.prepareToDraw();
        }
    }
}
