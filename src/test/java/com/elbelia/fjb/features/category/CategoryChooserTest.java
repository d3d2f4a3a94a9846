package com.elbelia.fjb.features.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.elbelia.fjb.features.browse.BrowseTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The category chooser that the create-product screen opens: a category with children opens up to them, and the
 * picked child goes back to the caller.
 */
public class CategoryChooserTest extends BrowseTestCase {

    @Test
    public void pickingAChildCategoryReturnsIt() throws Exception {
        final CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class,
                CategoryActivity.createChooserIntent(RuntimeEnvironment.getApplication())).setup().get();
        waitFor("Elektronik", () -> shows(activity, "Elektronik"));
        assertFalse(shows(activity, "Handphone"));

        click(activity, "Elektronik");
        waitFor("Handphone", () -> shows(activity, "Handphone"));
        assertTrue(shows(activity, "Laptop"));

        click(activity, "Handphone");
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("221", shadow.getResultIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_CATEGORY_ID"));
        assertEquals("Handphone", shadow.getResultIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_CATEGORY_NAME"));
        assertTrue(activity.isFinishing());
    }
}
