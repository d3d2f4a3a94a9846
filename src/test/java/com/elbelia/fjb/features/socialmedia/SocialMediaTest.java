/*
 * Checks the linked social accounts screen as the seeded seller. Both tests wait for the adapter
 * to hold three rows, then measure and lay out the list by hand so that view holders exist for the
 * positions read. Each row's connection label is the state: connect when unlinked, disconnect when
 * linked. After a click the layout is repeated inside the wait, so rebound rows show their new
 * label.
 */
package com.elbelia.fjb.features.socialmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.signin.SignInSteps;
import com.elbelia.fjb.testing.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SocialMediaTest extends AppTestCase {

    @Test
    public void listsTheAccountsAndConnectsTwitter() {
        SignInSteps.signIn("penjual_contoh", "rahasia123");
        SocialMediaActivity activity = Robolectric.buildActivity(SocialMediaActivity.class,
                SocialMediaActivity.createIntent(app())).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_social_media);
        // Exactly three rows are expected, and any other count keeps the wait going.
        waitUntil("accounts listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Without an explicit measure and layout the list has no attached children, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        // the server's order: facebook, twitter, google; the seed connects only facebook
        TextView twitter = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt_connection);
        assertEquals(activity.getString(R.string.socialmedia_label_connect), twitter.getText().toString());

        // Success is shown two ways: the label turns to disconnect, and a POST to the Twitter path
        // carries an oauth token.
        twitter.performClick();
        waitUntil("twitter shown as connected", () -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            TextView label = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt_connection);
            return activity.getString(R.string.socialmedia_label_disconnect).equals(label.getText().toString());
        });
        assertTrue(server.requests().stream().anyMatch(r -> r.method.equals("POST")
                && r.path.equals("v1/user/social_logins/twitter") && r.params.get("twitter_oauth_token") != null));
    }

    @Test
    public void disconnectsTheConnectedAccount() {
        SignInSteps.signIn("penjual_contoh", "rahasia123");
        SocialMediaActivity activity = Robolectric.buildActivity(SocialMediaActivity.class,
                SocialMediaActivity.createIntent(app())).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_social_media);
        waitUntil("accounts listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        // Position 0 is facebook, the one account the seed links, so its label starts as
        // disconnect.
        TextView facebook = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_connection);
        assertEquals(activity.getString(R.string.socialmedia_label_disconnect), facebook.getText().toString());

        facebook.performClick();
        waitUntil("facebook shown as not connected", () -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            TextView label = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_connection);
            return activity.getString(R.string.socialmedia_label_connect).equals(label.getText().toString());
        });
        // Unlinking is expected to arrive as a DELETE on the facebook path.
        assertTrue(server.requests().stream()
                .anyMatch(r -> r.method.equals("DELETE") && r.path.equals("v1/user/social_logins/facebook")));
    }
}
