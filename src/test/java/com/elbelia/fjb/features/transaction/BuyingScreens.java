package com.elbelia.fjb.features.transaction;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.MainActivity;
import com.elbelia.fjb.features.transaction.list.TransactionListActivity;
import com.elbelia.fjb.features.transaction.summary.TransactionSummaryActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.elbelia.fjb.testing.AppTestCase.nextActivity;
import static com.elbelia.fjb.testing.AppTestCase.texts;
import static com.elbelia.fjb.testing.AppTestCase.waitUntil;
import static org.junit.Assert.assertTrue;

/** What the buying tests share: whether a screen shows a text exactly, and the way to a transaction list. */
final class BuyingScreens {
    static boolean shows(Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    /**
     * Main → my menu → the buying or selling transactions (menuItem) → the summary's row of that label, which counts
     * one order → its list.
     */
    static TransactionListActivity listFromMyMenu(int menuItem, int rowLabel) {
        Activity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newActivitiesIntent(RuntimeEnvironment.getApplication())).setup().get();
        main.findViewById(menuItem).performClick();
        TransactionSummaryActivity summary = nextActivity(main, TransactionSummaryActivity.class);
        RecyclerView rows = summary.findViewById(R.id.rv_transaction_summary);
        String label = summary.getString(rowLabel);
        waitUntil("the summary's " + label, () -> texts(rows).contains(label));
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (texts(row).contains(label)) {
                assertTrue(texts(row).toString(), texts(row).contains("1"));
                row.performClick();
            }
        }
        return nextActivity(summary, TransactionListActivity.class);
    }
}
