/*
 * Tests the comment thread of listing 5001 against the stub server, using the helpers in
 * ProductAreaTest. A signed-in seller sends two replies one after the other, and each must appear
 * in the list before the next is typed. A newly signed-up user whose verification has only been
 * requested presses send; the test checks that the app asked for reply permission and never
 * posted.
 */
package com.elbelia.fjb.features.product;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.comment.list.CommentListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** Comments of a listing: quick replies are posted and listed; without a verified contact one is refused. */
public class CommentTest extends ProductAreaTest {

    @Test
    public void quickReplyIsPostedAndListed() throws Exception {
        signIn("penjual_contoh", "rahasia123");
        Activity screen = Robolectric.buildActivity(CommentListActivity.class,
                CommentListActivity.createIntentForPage(app(), "5001", 1)).setup().get();
        // the first page is shown (a reply sent while it still loads is dropped with its reload)
        waitUntil("the comments", () -> ((android.widget.TextView) screen.findViewById(R.id.txt_thread_title)).length() > 0);
        android.view.View list = screen.findViewById(R.id.list_comment);
        // Each reply is sent only after the previous one is listed, so the reload started by one
        // send cannot drop the next one.
        for (String comment : new String[]{"Apakah barang masih ada, gan?", "Bisa kirim hari ini?"}) {
            ((EditText) screen.findViewById(R.id.et_comment)).setText(comment);
            click(screen.findViewById(R.id.container_send));
            // the clock moves on, so the list's layout passes run
            waitUntil("the comment listed", () -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                // findText searches the list's view tree, so a comment counts only once a row
                // showing it has been laid out.
                return findText(list, comment) != null;
            });
        }
        // both are listed, not only the latest
        assertNotNull(findText(list, "Apakah barang masih ada, gan?"));
    }

    @Test
    public void replyNeedsVerifiedContact() throws Exception {
        signUp("pembeli_tiga");
        // Verification is requested but never completed, which leaves the account with an
        // unverified contact; toBlocking().first() waits for the server's answer before the screen
        // opens.
        component().getAuthRepository().requestVerification().toBlocking().first();
        Activity screen = Robolectric.buildActivity(CommentListActivity.class,
                CommentListActivity.createIntentForPage(app(), "5001", 1)).setup().get();
        // Here the test waits for the thread request itself instead of a filled title, since only
        // the request matters for this check.
        waitUntil("the comments", () -> requested("GET", "v1/thread/5001"));
        ((EditText) screen.findViewById(R.id.et_comment)).setText("Boleh kurang harganya?");
        click(screen.findViewById(R.id.container_send));
        // Pressing send first asks the server whether this user may reply.
        waitUntil("the reply permission", () -> requested("GET", "v1/post/5001/permissions"));
        // settle leaves time for a post that might follow the permission answer; requested only
        // counts this test's requests, so a POST from the other test cannot satisfy the check.
        settle();
        assertFalse(requested("POST", "v1/post"));
    }
}
