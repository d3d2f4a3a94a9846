/*
 * Holds what the message-area tests share: the seeded listing and seller, a way to get the other
 * side's device, and helpers that read or click what a screen shows. Screen text is found by
 * searching the whole view tree under the window, so matches are substrings and need no view ids.
 * await wraps waitUntil so that a timeout also reports the screen's texts and every request the
 * stub server logged. The clickRow helpers lay out a list at a fixed size before clicking, because
 * rows are only created during layout.
 */
package com.elbelia.fjb.features.messages;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elbelia.fjb.testing.AppTestCase;

/**
 * What the message-area tests share: the app signed in through its own AuthRepository, the other side as a second
 * device, and reading what a screen shows.
 */
public abstract class MessageTestCase extends AppTestCase {

    /** The products area's first seeded listing, put up by the seeded seller. */
    static final String LISTING = "5001";
    /**
     * SELLER is the seeded account; otherSide signs it in, while any other name is signed up with
     * PASSWORD.
     */
    static final String SELLER = "penjual_contoh";
    static final String PASSWORD = "rahasia123";

    /**
     * Returns the other side already signed in or signed up, so its calls are authenticated.
     */
    static OtherSide otherSide(String username) throws Exception {
        return username.equals(SELLER) ? OtherSide.signIn(server.baseUrl(), username, PASSWORD)
                : OtherSide.signUp(server.baseUrl(), username, PASSWORD);
    }

    static void signIn(String username) {
        signIn(username, PASSWORD);
    }

    /**
     * A screen shows a text if any text under its decor view contains it, so a partial text such
     * as "REG Rp" matches a longer line.
     */
    static boolean shows(Activity activity, String text) {
        for (String shown : texts(activity.getWindow().getDecorView())) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** waitUntil that tells, when it times out, what the screen showed and what the server was asked. */
    static void await(Activity screen, String what, java.util.function.BooleanSupplier condition) {
        try {
            waitUntil(what, condition);
        } catch (AssertionError e) {
            // On timeout, the method and path of every logged request are appended to the screen's
            // texts, and the failure is rethrown with both.
            StringBuilder asked = new StringBuilder();
            for (com.elbelia.stubs.server.StubServer.Recorded r : server.requests()) {
                asked.append(r.method).append(' ').append(r.path).append('\n');
            }
            throw new AssertionError(e.getMessage() + "; shown: " + texts(screen.getWindow().getDecorView()) + "; asked:\n" + asked);
        }
    }

    /**
     * A list with no adapter yet counts as having zero rows.
     */
    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The first list under the view that has rows. */
    static RecyclerView filledList(View v) {
        // Searches depth-first and returns the first RecyclerView that has at least one row; it
        // returns null when there is none, and clickRow would then fail on it.
        if (v instanceof RecyclerView && rows((RecyclerView) v) > 0) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = filledList(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the list out and clicks the row at the position. */
    static void clickRow(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out, so
        // the list is laid out first; a position beyond the laid-out rows would still fail here.
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Lays the list out and clicks the row that shows the text. */
    static void clickRow(RecyclerView list, String text) {
        layOut(list);
        // Only rows that exist as children after layout are searched; the failure message lists
        // the texts the list did show.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    private static void layOut(RecyclerView list) {
        // An exact 1080 by 1920 measure and layout binds the rows without a real window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
