/*
 * Pages message folders as tabs in a ViewPager, with one PrivateMessagePageFragment per folder.
 * addItems fills the folder list and triggers a rebuild, and getItem creates each fragment from a
 * folder's name and label. instantiateItem and destroyItem keep pageFragments aligned by position
 * with the fragments currently alive, holding null where a page was destroyed. Callers use that
 * list to read or clear a page's selection.
 */
package com.elbelia.fjb.features.pm.list;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elbelia.fjb.base.endless.ItemContainer;

import app.feed.Range;

import java.util.ArrayList;
import java.util.List;

public class PrivateMessagePagerAdapter extends FragmentPagerAdapter implements ItemContainer<List<Range>> {

    /**
     * Folders in tab order; the same position indexes both this list and pageFragments.
     */
    private final List<Range> folders = new ArrayList<>();
    private final List<PrivateMessagePageFragment> pageFragments = new ArrayList<>();

    public PrivateMessagePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public List<Range> getData() {
        return folders;
    }

    public List<PrivateMessagePageFragment> getPageFragments() {
        return pageFragments;
    }

    /**
     * Matches the folder name without regard to case. It returns 0 both for the first folder and
     * when nothing matches, so an unknown name selects the first tab.
     */
    public int indexOfFolder(String folderName) {
        if (!folders.isEmpty()) {
            for (int i = 0; i < folders.size(); i++) {
                if (folderName.equalsIgnoreCase(folders.get(i).getName())) {
                    return i;
                }
            }
        }

        return 0;
    }

    public boolean hasFolders() {
        return !folders.isEmpty();
    }

    /**
     * Positions that are out of range or destroyed count as not loaded; otherwise the fragment's
     * hasSelection result is returned.
     */
    public boolean isPageLoaded(int position) {
        if (position < pageFragments.size() && pageFragments.get(position) != null) {
            return pageFragments.get(position).hasSelection();
        }

        return false;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The slot stays in place as null, so later positions keep their indexes.
        pageFragments.set(position, null);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // Three folder tabs are shown once the folders have loaded
        return folders.isEmpty() ? folders.size() : 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return formatTitle(folders.get(position));
    }

    private String formatTitle(Range range) {
        String label = range.getLabel();

        // Example: label L with a minimum of 1200 becomes "L (999+)". When isNonPositive is true,
        // the bare label is shown.
        if (!range.isNonPositive()) {
            label = String.format("%s (%s)", label, formatCount(range.getMin()));
        }

        return label;
    }

    private String formatCount(int count) {
        // Counts above 999 are capped: 999 shows as "999", and 1000 shows as "999+".
        return count > 999 ? "999+" : String.valueOf(count);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super may return a fragment the FragmentManager restored rather than one from getItem,
        // so the list is updated here instead of in getItem.
        Object fragment = super.instantiateItem(container, position);
        PrivateMessagePageFragment pageFragment = (PrivateMessagePageFragment) fragment;

        // Grow the list up to the page's slot first, afterwards replace re-created pages in place
        if (pageFragments.size() <= position) {
            // Example: with two entries and position 4, nulls fill slots 2 and 3 before the
            // fragment goes into slot 4.
            while (pageFragments.size() < position) {
                pageFragments.add(null);
            }
            pageFragments.add(pageFragment);
        } else {
            pageFragments.set(position, pageFragment);
        }

        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        return PrivateMessagePageFragment.newInstance(folders.get(position).getName(), folders.get(position).getLabel());
    }

    public void addItems(List<Range> data, boolean reset) {
        if (reset) {
            clearFolders();
        }

        // With reset false, the new folders are appended after the existing ones.
        folders.addAll(data);
        notifyDataSetChanged();
    }

    public void clearFolders() {
        // Clears the folders only, without notifying the pager; addItems notifies after adding.
        folders.clear();
    }

    public void refreshPage(int page) {
        // Destroyed pages hold null and are skipped.
        if (pageFragments.get(page) == null) {
            return;
        }
        pageFragments.get(page).clearSelection();
    }
}
