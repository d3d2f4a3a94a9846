/*
 * Loads a drawable resource, first through a vector-capable loader and otherwise through the plain
 * Resources path. Once the vector loader fails with NoClassDefFoundError, a static flag disables
 * it for every later call. An IllegalStateException is rethrown when both contexts belong to the
 * same package, but for another package it falls back to ContextCompat. A missing resource also
 * drops to the Resources path, which uses the given theme or else the providing context's own
 * theme.
 */
package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import b0.f_2;
import compat.DrawableCompatLoader;
import androidx.core.content.ContextCompat;
import themed.ThemedContext;

public final class DrawableLoader {
    /**
     * Shared by all calls and threads; volatile so a switch to false is seen without locking. Once
     * false it never becomes true again.
     */
    private static volatile boolean vectorSupported = true;

    public static Drawable loadDrawable(
            Context context, int resId, Resources.Theme theme) {
        return loadDrawableInternal(context, context, resId, theme);
    }

    /**
     * The resource comes from providingContext, while requestingContext is only compared by
     * package name on an IllegalStateException; no theme is passed, so the fallback uses the
     * providing context's theme.
     */
    public static Drawable loadDrawableFromContext(
            Context requestingContext, Context providingContext, int resId) {
        return loadDrawableInternal(requestingContext, providingContext, resId, null);
    }

    private static Drawable loadDrawableInternal(
            Context requestingContext,
            Context providingContext,
            int resId,
            Resources.Theme theme) {
        try {
            if (vectorSupported) {
                return loadVectorDrawable(providingContext, resId, theme);
            }
        } catch (NoClassDefFoundError error) {
            vectorSupported = false;
        } catch (IllegalStateException e) {
            // Only a resource from a different package gets the ContextCompat retry; in the same
            // package the exception propagates.
            if (requestingContext.getPackageName().equals(providingContext.getPackageName())) {
                throw e;
            }
            return ContextCompat.getDrawable(providingContext, resId);
        } catch (Resources.NotFoundException e) {
            // fall back to loading through the framework resources
        }
        // Reached after NoClassDefFoundError, NotFoundException, or when the flag is already
        // false.
        return loadFromResources(
                providingContext, resId, theme != null ? theme : providingContext.getTheme());
    }

    private static Drawable loadFromResources(
            Context context, int resId, Resources.Theme theme) {
        return f_2.b(context.getResources(), resId, theme);
    }

    private static Drawable loadVectorDrawable(
            Context context, int resId, Resources.Theme theme) {
        // Without a theme the context is used as is.
        context = theme != null ? new ThemedContext(context, theme) : context;
        return DrawableCompatLoader.getDrawable(context, resId);
    }
}
