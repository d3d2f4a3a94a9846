/*
 * Hosts MapsFragment under a toolbar titled from maps_title. A caller builds the launch Intent
 * with newIntent, which stores a MapsVM extra that onCreate passes to a new fragment. When the
 * fragment reports a chosen MapLocation, the activity returns it as RESULT_OK under the
 * map-location extra and finishes. A login request from the fragment opens the settings intent
 * from CameraNavigator.
 */
package com.elbelia.fjb.features.maps;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.core.CameraNavigator;
import com.elbelia.core.data.model.MapLocation;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;

public class MapsActivity extends ToolbarActivity implements MapsFragment.MapsSelectionListener {

    public static Intent newIntent(Context context, MapsVM viewModel) {
        Intent intent = new Intent(context, MapsActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_MAPS_VM", viewModel);
        return intent;
    }

    @Override
    public void onLocationSelected(MapLocation mapLocation) {
        Intent intent = new Intent();
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_MAP_LOCATION", mapLocation);
        // A caller that started this screen for a result reads the chosen location from
        // EXTRA_MAP_LOCATION.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onLoginRequested() {
        startActivity(CameraNavigator.newSettingsIntent(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.maps_title));

        String fragmentTag = "MAPS_FRAGMENT_TAG";
        // After recreation, the fragment restored under this tag is reused, so a new one is built
        // from the Intent extra only when none exists.
        MapsFragment mapsFragment = (MapsFragment) findFragmentByTag(fragmentTag);
        if (mapsFragment == null) {
            MapsVM mapsVm = getIntent().getParcelableExtra("com.elbelia.fjb.extras.EXTRA_MAPS_VM");
            mapsFragment = MapsFragment.newInstance(mapsVm);
        }

        replaceFragment(mapsFragment, fragmentTag);
    }
}
