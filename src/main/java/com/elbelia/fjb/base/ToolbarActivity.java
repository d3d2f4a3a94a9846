/*
 * Shows one fragment at a time in fragment_container, under a toolbar that serves as the action
 * bar. replaceFragment skips the transaction when the tag matches the top back-stack entry. It
 * still records the fragment as the back-press handler whenever the fragment implements
 * BackPressHandler. Back and the home button give that handler the first chance and finish the
 * activity when it declines.
 */
package com.elbelia.fjb.base;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.elbelia.fjb.R;

import app.util.ObjectUtils;

public class ToolbarActivity extends BaseActivity {

    private BackPressHandler backPressHandler;

    protected void setHomeButtonEnabled(boolean enabled) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(enabled);
        actionBar.setHomeButtonEnabled(enabled);
    }

    protected void replaceFragment(Fragment fragment, String fragmentTag) {
        // For example, with top entry "list" and tag "list", no transaction runs but the handler
        // is still updated below.
        if (!ObjectUtils.safeEquals(fragmentTag, getCurrentFragmentTag())) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment, fragmentTag)
                    .addToBackStack(fragmentTag)
                    .commit();
        }
        // A fragment that does not implement BackPressHandler clears any previous handler.
        backPressHandler = fragment instanceof BackPressHandler ? (BackPressHandler) fragment : null;
    }

    protected void showFragment(Fragment fragment, String fragmentTag) {
        replaceFragment(fragment, fragmentTag);
    }

    protected void setToolbarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(title);
    }

    @Override
    public void onBackPressed() {
        // When the handler declines, the activity finishes rather than popping the back stack.
        if (backPressHandler == null || !backPressHandler.handleBackPress()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must contain top_toolbar and fragment_container. The toolbar must become the
        // action bar before setHomeButtonEnabled reads getSupportActionBar.
        setContentView(R.layout.activity_toolbar);

        Toolbar toolbar = findViewById(R.id.top_toolbar);
        setSupportActionBar(toolbar);

        setHomeButtonEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        switch (id) {
            // The toolbar's up arrow follows the same path as the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
