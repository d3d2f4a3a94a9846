/*
 * Covers two profile screens against the stub server. User 1001's public profile must show the
 * seller's name, one of their listings, and real join and last-active dates. The edit form must
 * load the signed-in seller's fields and post a changed biography. Both tests wait on visible text
 * or recorded requests rather than on fixed delays.
 */
package com.elbelia.fjb.features.product;


import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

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
        // joined and last active: the server's dates, not none (01 Jan 1970)
        for (int id : new int[]{R.id.txt_member_since, R.id.txt_last_active}) {
            String shown = ((TextView) screen.findViewById(id)).getText().toString();
            // An empty label fails, and so does any text containing 1969 or 1970, which covers the
            // epoch shown in time zones on either side of UTC. The shown text doubles as the
            // assertion's failure message.
            assertTrue(shown, !shown.isEmpty() && !shown.matches(".*19(69|70).*"));
        }
    }

    @Test
    public void editedBiographyIsSaved() throws Exception {
        signIn("penjual_contoh", "rahasia123");
        Activity screen = Robolectric.buildActivity(EditProfileActivity.class, EditProfileActivity.newIntent(app()))
                .setup().get();
        // the signed-in user's fields load into the form
        waitUntil("the profile", () -> "penjual_contoh".equals(
                ((EditText) screen.findViewById(R.id.et_username)).getText().toString()));
        ((EditText) screen.findViewById(R.id.et_bio)).setText("Jual elektronik bekas berkualitas");
        // Saving is judged by scanning every recorded request for a POST to user that carries
        // exactly the new biography, so earlier requests to the same path cannot make it pass.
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
