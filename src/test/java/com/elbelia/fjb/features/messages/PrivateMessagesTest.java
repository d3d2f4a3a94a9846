/*
 * Runs private messages. In the first test a sender device posts a message to the seller, and the
 * app, signed in as the seller, lists it in the inbox and opens it. In the second test the app,
 * signed in as a new account, sends from the compose screen to the seller, and the seller's device
 * reads the message from its inbox. A compose screen opened with no recipient must then send
 * nothing: the count of POSTs to pm in the stub's log must not change, and the screen must stay
 * open.
 */
package com.elbelia.fjb.features.messages;

import android.widget.EditText;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.pm.compose.PrivateMessageComposeActivity;
import com.elbelia.fjb.features.pm.detail.PrivateMessageDetailActivity;
import com.elbelia.fjb.features.pm.list.PrivateMessageListActivity;
import com.elbelia.stubs.server.StubServer;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The inbox lists a received message and opens it; the compose screen sends a message to the
 * recipient's inbox, and without a recipient it sends nothing.
 */
public class PrivateMessagesTest extends MessageTestCase {

    @Test
    public void inboxListsTheMessageAndOpensIt() throws Exception {
        OtherSide sender = otherSide("pengirim_pesan");
        // The message is posted on the server before the app signs in as the recipient.
        sender.call("POST", "pm", "subject", "Tanya stok", "recipient", SELLER, "message", "Masih ada barangnya?");
        signIn(SELLER);

        PrivateMessageListActivity list = Robolectric.buildActivity(PrivateMessageListActivity.class,
                PrivateMessageListActivity.createIntent(app())).setup().get();
        await(list, "the inbox row", () -> shows(list, "Tanya stok") && shows(list, "pengirim_pesan"));

        // The first list with rows is the inbox, and row 0 is the one received message.
        clickRow(filledList(list.getWindow().getDecorView()), 0);
        PrivateMessageDetailActivity detail = nextActivity(list, PrivateMessageDetailActivity.class);
        await(detail, "the message", () -> shows(detail, "Masih ada barangnya?") && shows(detail, "Tanya stok"));
    }

    @Test
    public void composeSendsToTheRecipientAndNothingWithoutOne() throws Exception {
        // The seller's device is kept so the test can read the seller's inbox after the send.
        OtherSide seller = otherSide(SELLER);
        // The account is signed up only so the app can sign in as it; the returned device is not
        // needed.
        OtherSide.signUp(server.baseUrl(), "penanya", PASSWORD);
        signIn("penanya");

        PrivateMessageComposeActivity compose = Robolectric.buildActivity(PrivateMessageComposeActivity.class,
                PrivateMessageComposeActivity.createRecipientIntent(app(), SELLER)).setup().get();
        ((EditText) compose.findViewById(R.id.et_subject)).setText("Ongkir ke Bandung");
        ((EditText) compose.findViewById(R.id.et_message)).setText("Berapa ongkirnya, gan?");
        // Sending goes through the options menu item, not a view in the layout.
        shadowOf(compose).clickMenuItem(R.id.menu_item_send);
        waitUntil("the message sent", compose::isFinishing);
        // The seller's first inbox entry from "pm/0" must carry the sent subject.
        JsonArray inbox = seller.call("GET", "pm/0").getAsJsonArray("pm");
        assertEquals("Ongkir ke Bandung", inbox.get(0).getAsJsonObject().get("subject").getAsString());

        // The send count is taken after the first message, so the check below sees only what the
        // empty form sends.
        int sent = sends();
        PrivateMessageComposeActivity empty = Robolectric.buildActivity(PrivateMessageComposeActivity.class,
                PrivateMessageComposeActivity.createCreateIntent(app())).setup().get();
        ((EditText) empty.findViewById(R.id.et_subject)).setText("Tanpa penerima");
        ((EditText) empty.findViewById(R.id.et_message)).setText("Pesan ini tidak punya penerima");
        shadowOf(empty).clickMenuItem(R.id.menu_item_send);
        // Idling runs any work posted after the click before the screen and the log are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(empty.isFinishing());
        assertEquals(sent, sends());
        // Either an error on the recipient field or a disabled send item is accepted as the form
        // refusing to send.
        assertTrue(((EditText) empty.findViewById(R.id.et_recipient)).getError() != null
                || !shadowOf(empty).getOptionsMenu().findItem(R.id.menu_item_send).isEnabled());
    }

    /**
     * Counts logged POSTs whose path is exactly "pm", the path the compose screen posts to.
     */
    private static int sends() {
        int n = 0;
        for (StubServer.Recorded r : server.requests()) {
            n += r.method.equals("POST") && r.path.equals("pm") ? 1 : 0;
        }
        return n;
    }
}
