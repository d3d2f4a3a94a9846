package com.elbelia.fjb.features.product;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.comment.list.CommentListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Comments of a listing: a quick reply is posted and listed; without a verified contact it is refused. */
public class CommentTest extends ProductAreaTest {

    @Test
    public void quickReplyIsPostedAndListed() throws Exception {
        signIn("penjual_contoh", "rahasia123");
        Activity screen = Robolectric.buildActivity(CommentListActivity.class,
                CommentListActivity.createIntentForPage(app(), "5001", 1)).setup().get();
        assertTrue(waitUntil(() -> requested("GET", "v1/thread/5001")));
        ((EditText) screen.findViewById(R.id.et_comment)).setText("Apakah barang masih ada, gan?");
        click(screen.findViewById(R.id.container_send));
        assertTrue(waitUntil(() -> requested("POST", "v1/post")));
        assertTrue(waitUntil(() -> findText(root(screen), "Apakah barang masih ada, gan?") != null));
    }

    @Test
    public void replyNeedsVerifiedContact() throws Exception {
        signUp("pembeli_tiga");
        component().getAuthRepository().getUserProfile().toBlocking().first();
        Activity screen = Robolectric.buildActivity(CommentListActivity.class,
                CommentListActivity.createIntentForPage(app(), "5001", 1)).setup().get();
        assertTrue(waitUntil(() -> requested("GET", "v1/thread/5001")));
        ((EditText) screen.findViewById(R.id.et_comment)).setText("Boleh kurang harganya?");
        click(screen.findViewById(R.id.container_send));
        assertTrue(waitUntil(() -> requested("GET", "v1/post/5001/permissions")));
        settle();
        assertFalse(requested("POST", "v1/post"));
    }
}
