/*
 * Passes a Drawable straight through as a resource, ignoring the requested size and options.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.f_2;
import image.transform.e_2;
import f1.c_2;

public class DrawableResourceDecoder implements f_2<Drawable, Drawable> {
    @Override
    public c_2<Drawable> b(Drawable source, int width, int height, e_2 options) {
        return SimpleDrawableResource.create(source);
    }

    @Override
    public boolean a(Drawable source, e_2 options) {
        return true;
    }
}
