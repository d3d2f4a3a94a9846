package com.elbelia.fjb.features.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.feedback.list.FeedbackListActivity;
import com.elbelia.fjb.features.sellerreputationandspeed.SellerReputationAndSpeedActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A seller's reputation from the sales made, and the way on to all feedback. */
public class SellerReputationTest extends ProductAreaTest {

    @Test
    public void showsReputationAndOpensAllFeedback() throws Exception {
        String seller = "1001";
        Activity screen = Robolectric.buildActivity(SellerReputationAndSpeedActivity.class,
                SellerReputationAndSpeedActivity.newIntent(app(), seller)).setup().get();
        TextView summary = screen.findViewById(R.id.txt_reputation_summary);
        waitUntil("the reputation summary", () -> summary.getText().length() > 0);
        assertTrue(requested("GET", "user/" + seller + "/seller_reputation"));
        // the seed's one sale was 8 days ago: all time it counts, in the first (7-day) period it does not
        assertEquals("100% positive of 1", summary.getText().toString());
        assertEquals("0", ((TextView) screen.findViewById(R.id.txt_feedback_positive)).getText().toString());

        click(screen.findViewById(R.id.txt_all_feedback));
        assertEquals(FeedbackListActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
