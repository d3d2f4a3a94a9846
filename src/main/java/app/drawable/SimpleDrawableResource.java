/*
 * Concrete drawable resource that reports the drawable's runtime class and an estimated byte size.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import f1.c_2;

final class SimpleDrawableResource extends DrawableResource<Drawable> {
    private SimpleDrawableResource(Drawable drawable) {
        super(drawable);
    }

    static c_2<Drawable> create(Drawable drawable) {
        // A null drawable yields null instead of a resource.
        return drawable != null ? new SimpleDrawableResource(drawable) : null;
    }

    @Override
    public Class<Drawable> b() {
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public int getSize() {
        // Assumes 4 bytes per pixel: 100 by 50 gives 20000. Intrinsic sizes can be -1, so -1 by -1
        // gives 4 and -1 by 50 gives -200, which the max raises to 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void a() {

    }
}
