/*
 * Builds an EndlessSwipeRefreshView in a plain activity with a test adapter and a test presenter.
 * It checks that refresh loads one page and that scrolling to the last row asks for exactly one
 * more. The presenter returns pages of numbered strings at once and records every page number it
 * is asked for. The adapter always reports more items, so only scrolling decides when a load
 * starts. The layout manager, adapter and presenter are all set before refresh is called.
 */
package com.elbelia.fjb.base.endless;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.feed.Sizeable;
import rx.Observable;

/**
 * The swipe-refresh list loads its first page, and asks the presenter for the second page once it
 * is scrolled to its last row.
 */
@RunWith(RobolectricTestRunner.class)
public class EndlessListTest {

    /**
     * Declares no methods, so ArrayList's own methods must satisfy Sizeable.
     */
    static class Page extends ArrayList<String> implements Sizeable<String> {
    }

    /**
     * Numbers items across pages from 1. Page 1 of size 20 holds "item 1" to "item 20", since
     * (1-1)*20+0+1 = 1.
     */
    static Page page(int number, int size) {
        Page page = new Page();
        for (int i = 0; i < size; i++) {
            page.add("item " + ((number - 1) * size + i + 1));
        }
        return page;
    }

    /**
     * Keeps rows in its own Page. addItems with replace clears them first, so a refresh starts
     * over while a load-more appends.
     */
    static class Rows extends ItemAdapter<Page, RecyclerView.ViewHolder> {
        final Page data = new Page();

        @Override
        public Page getData() {
            return data;
        }

        @Override
        public void addItems(Page items, boolean replace) {
            if (replace) data.clear();
            data.addAll(items);
        }

        @Override
        public boolean hasMoreItems() {
            // Always true, so the list never stops asking for more because the adapter ran out.
            return true;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // Each row is a bare TextView with a fixed height of 100; the holder adds nothing of
            // its own.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(data.get(position));
        }
    }

    /**
     * Refresh always serves page 1, and load-more serves the page after the last one counted. The
     * replace and append callbacks only move that count.
     */
    static class Pages extends EndlessPresenter<Page> {
        final List<Integer> requested = new ArrayList<>();
        int loaded;

        @Override
        public Observable<Page> getRefreshObservable() {
            requested.add(1);
            // getNumPerPage comes from EndlessPresenter; the expected counts of 20 and 40 mean it
            // is 20 here.
            return Observable.just(page(1, getNumPerPage()));
        }

        @Override
        public Observable<Page> getLoadMoreObservable() {
            requested.add(loaded + 1);
            // Observable.just emits as soon as it is subscribed, so the page is ready within the
            // same looper run.
            return Observable.just(page(loaded + 1, getNumPerPage()));
        }

        @Override
        public void replaceItems(Page items) {
            // A refresh resets the count to 1, so the next load-more asks for page 1+1 = 2.
            loaded = 1;
        }

        @Override
        public void appendItems(Page items) {
            loaded++;
        }
    }

    @Test
    public void asksForTheSecondPageWhenScrolledToTheEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EndlessSwipeRefreshView<Page, RecyclerView.ViewHolder> list = new EndlessSwipeRefreshView<>(activity, null);
        activity.setContentView(list);
        Rows rows = new Rows();
        Pages pages = new Pages();
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setItemAdapter(rows);
        list.setObservablePresenter(pages);

        list.refresh();
        shadowOf(Looper.getMainLooper()).idle();
        // The test never touches the adapter directly, so these 20 rows show that the view passed
        // the page to it.
        assertEquals(20, rows.getItemCount());
        assertEquals(1, pages.requested.size());

        // Index 19 is the last of the 20 rows. Reaching it should cause exactly one load-more
        // call, for page 2.
        list.recyclerView.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, pages.requested.size());
        assertEquals(Integer.valueOf(2), pages.requested.get(1));
        assertEquals(40, rows.getItemCount());
        // Index 20 is the first row of page 2: (2-1)*20+0+1 = 21.
        assertEquals("item 21", rows.getData().get(20));
    }
}
