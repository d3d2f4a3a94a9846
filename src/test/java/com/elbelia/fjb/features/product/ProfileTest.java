package com.elbelia.fjb.features.product;


import android.app.Activity;
import android.widget.EditText;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.profile.edit.EditProfileActivity;
import com.elbelia.fjb.features.profile.own.ProfileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Another user's profile with its store, and the own profile's edit. */
public class ProfileTest extends ProductAreaTest {

    @Test
    public void otherProfileShowsSellerAndStore() throws Exception {
        signUp("pembeli_lima");
        Activity screen = Robolectric.buildActivity(ProfileActivity.class,
                ProfileActivity.createIntent(app(), "1001")).setup().get();
        waitUntil("the seller", () -> findText(root(screen), "penjual_contoh") != null);
        waitUntil("the store", () -> findText(root(screen), "Laptop 14 inci RAM 8GB") != null);
    }

    @Test
    public void editedBiographyIsSaved() throws Exception {
        signIn("penjual_contoh", "rahasia123");
        Activity screen = Robolectric.buildActivity(EditProfileActivity.class, EditProfileActivity.newIntent(app()))
                .setup().get();
        waitUntil("the profile", () -> requested("GET", "user"));
        settle();
        ((EditText) screen.findViewById(R.id.et_bio)).setText("Jual elektronik bekas berkualitas");
        click(screen.findViewById(R.id.txt_save));
        waitUntil("the biography sent", () -> {
            for (com.elbelia.stubs.server.StubServer.Recorded r : server.requests()) {
                if (r.method.equals("POST") && r.path.equals("user")
                        && "Jual elektronik bekas berkualitas".equals(r.params.get("biography"))) {
                    return true;
                }
            }
            return false;
        });
    }
}
