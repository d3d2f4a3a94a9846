/*
 * Attaches a click listener to a menu item's action view. It does nothing when the item or its
 * action view is null.
 */
package app.core;

import android.view.MenuItem;
import android.view.View;

public final class MenuItemUtils {

    public static void setActionViewClickListener(MenuItem menuItem, View.OnClickListener clickListener) {
        if (menuItem != null) {
            View view = menuItem.getActionView();
            if (view != null) {
                view.setOnClickListener(clickListener);
            }
        }
    }
}
