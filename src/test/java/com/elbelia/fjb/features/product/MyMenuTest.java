/*
 * Signs in, opens the main screen and waits until the menu header shows a user name, then checks
 * that it is the signed-in seller's. Clicking the posted-products entry must start the posted
 * product pager. Robolectric only records that start, so the test reads the recorded intent and
 * does not open the screen.
 */
package com.elbelia.fjb.features.product;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.MainActivity;
import com.elbelia.fjb.features.postedproduct.PostedProductPagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** My menu shows the signed-in seller's header and opens the seller's products. */
public class MyMenuTest extends ProductAreaTest {

    @Test
    public void menuShowsUserAndOpensPostedProducts() throws Exception {
        signIn("penjual_contoh", "rahasia123");
        Activity main = Robolectric.buildActivity(MainActivity.class, MainActivity.newActivitiesIntent(app())).setup().get();
        // The header view may not exist until the menu has been built, so a null view counts as
        // not yet shown.
        waitUntil("the user name", () -> {
            TextView name = main.findViewById(R.id.txt_username);
            return name != null && name.getText().length() > 0;
        });
        assertEquals("penjual_contoh", ((TextView) main.findViewById(R.id.txt_username)).getText().toString());

        click(main.findViewById(R.id.my_menu_posted_product));
        // The started intent is only recorded, so its component class name is compared with the
        // pager's.
        assertEquals(PostedProductPagerActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
