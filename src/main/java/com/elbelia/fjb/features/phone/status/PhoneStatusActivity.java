/*
 * Hosts the phone status screen. It shows PhoneStatusFragment under a toolbar and acts as that
 * fragment's listener. A close from the fragment becomes the activity result, and a tap on the
 * action text opens one of the two phone forms, chosen by the status type.
 */
package com.elbelia.fjb.features.phone.status;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.core.enums.PhoneVerificationStatus;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.phone.form.ChangePhoneFormActivity;
import com.elbelia.fjb.features.phone.form.NewPhoneFormActivity;

import app.feed.Option;

public class PhoneStatusActivity extends ToolbarActivity implements PhoneStatusFragment.PhoneStatusListener {
  public static Intent newIntent(Context context) {
    return new Intent(context, PhoneStatusActivity.class);
  }

  @Override
  public void onPhoneStatusClosed(Option status) {
    // A null status means no status was delivered, so the caller gets RESULT_CANCELED. Otherwise
    // only VERIFIED returns RESULT_OK, and every other type also cancels.
    if (status == null) {
      setResult(Activity.RESULT_CANCELED);
    } else {
      setResult(status.getType() == PhoneVerificationStatus.VERIFIED
          ? Activity.RESULT_OK
          : Activity.RESULT_CANCELED);
    }
    finish();
  }

  @Override
  public void onPhoneStatusAction(Option currentStatus) {
    // Without a loaded status that has a type, the tap does nothing: no screen is tracked and no
    // form is opened.
    if (currentStatus == null || currentStatus.getType() == null) {
      return;
    }

    tracker.trackScreen(R.string.phonestatus_ga_screen);

    // VERIFIED opens the change-number form and NOT_REGISTERED opens the new-number form. Any
    // other type, such as REGISTERED_NOT_VERIFIED, starts nothing.
    if (currentStatus.getType() == PhoneVerificationStatus.VERIFIED) {
      startActivity(ChangePhoneFormActivity.newIntent(this));
    } else if (currentStatus.getType() == PhoneVerificationStatus.NOT_REGISTERED) {
      startActivity(NewPhoneFormActivity.newIntent(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setToolbarTitle(getString(R.string.phonestatus_title));

    // On configuration change, the fragment manager may return a fragment instance with the same tag.
    // Create a new instance only if the old one is not available.
    PhoneStatusFragment fragment = (PhoneStatusFragment) findFragmentByTag("PHONE_STATUS_FRAGMENT_TAG");
    if (fragment == null) {
      fragment = PhoneStatusFragment.newInstance();
    }
    // The fragment is added under the same fixed tag the lookup above uses, so it can be found
    // again after a configuration change.
    replaceFragment(fragment, "PHONE_STATUS_FRAGMENT_TAG");
  }
}
