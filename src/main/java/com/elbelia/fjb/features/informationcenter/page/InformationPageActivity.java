/*
 * Opens a screen for one InformationPage. createIntent puts the page into the intent as a
 * serializable extra. onCreate reads that extra back, titles the toolbar with it, and shows an
 * InformationPageFragment under a fixed tag.
 */
package com.elbelia.fjb.features.informationcenter.page;

import android.content.Context;

import pages.InformationPage;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.fjb.base.ToolbarActivity;

public class InformationPageActivity extends ToolbarActivity {

    public static Intent createIntent(Context context, InformationPage informationType) {
        Intent intent = new Intent(context, InformationPageActivity.class);
        // This key must match the one read in onCreate. A mismatch leaves informationType null,
        // and getTitle then throws.
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_INFORMATION_TYPE", informationType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        InformationPage informationType = (InformationPage) getIntent().getSerializableExtra("com.elbelia.fjb.extras.EXTRA_INFORMATION_TYPE");
        setToolbarTitle(informationType.getTitle());

        // A fragment already registered under the tag is reused, so the page and its WebView state
        // are not rebuilt. Only when none is found is a new one created from the page read above.
        InformationPageFragment childFragment = (InformationPageFragment) findFragmentByTag("INFORMATION_PAGE_FRAGMENT_TAG");
        if (childFragment == null) {
            childFragment = InformationPageFragment.newInstance(informationType);
        }
        replaceFragment(childFragment, "INFORMATION_PAGE_FRAGMENT_TAG");
    }
}
