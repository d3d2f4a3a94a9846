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
        actionBar.t(enabled);
        actionBar.w(enabled);
    }

    protected void replaceFragment(Fragment fragment, String fragmentTag) {
        if (!ObjectUtils.safeEquals(fragmentTag, getCurrentFragmentTag())) {
            getSupportFragmentManager().m()
                    .r(R.id.fragment_container, fragment, fragmentTag)
                    .g(fragmentTag)
                    .i();
        }
        backPressHandler = fragment instanceof BackPressHandler ? (BackPressHandler) fragment : null;
    }

    protected void setToolbarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.y(title);
    }

    @Override
    public void onBackPressed() {
        if (backPressHandler == null || !backPressHandler.handleBackPress()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_toolbar);

        Toolbar toolbar = findViewById(R.id.top_toolbar);
        setSupportActionBar(toolbar);

        setHomeButtonEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
