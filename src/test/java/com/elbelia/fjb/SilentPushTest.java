/*
 * Feeds silent push messages straight into the messaging service's onMessageReceived and checks
 * what the app does with them. An update for the country item is expected to clear the country
 * reference table and send one local broadcast. An update for the creator item is expected to
 * start GetUserIntentService, which the test runs by hand. The user refetched there carries a
 * phone added by another client against the same server, and that phone must end up in this
 * device's Session preferences.
 */
package com.elbelia.fjb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;
import com.elbelia.fjb.service.fcm.FjbFirebaseMessagingService;
import com.elbelia.core.service.GetUserIntentService;
import com.elbelia.fjb.testing.AppTestCase;
import com.elbelia.fjb.testing.OtherDevice;
import com.elbelia.stubs.server.AccountRoutes;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.data.reference.ReferenceDataSource;
import app.util.IntentActions;

public class SilentPushTest extends AppTestCase {

    @Test
    public void updatePushForCountriesClearsThemAndTellsTheApp() {
        // the countries as the app loads them from the server into its reference tables
        Map<?, ?> loaded = app().getServiceComponent().getGeneralDataService().getCountries().blockingGet();
        ReferenceDataSource tables = app().getAppComponent().getReferenceDataSource();
        assertFalse(loaded.isEmpty());
        assertEquals(loaded.size(), tables.getCountries().size());

        List<String> received = new ArrayList<>();
        // Registered before the push so the broadcast from onMessageReceived is counted; only the
        // countriesInvalidated action is let through.
        LocalBroadcastManager.getInstance(app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction());
            }
        }, new IntentFilter(IntentActions.countriesInvalidated));

        FjbFirebaseMessagingService service = Robolectric.buildService(FjbFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("silent_push")
                .addData("type", "update").addData("item", "country").addData("last_update", "1700000100")
                .build());
        // Runs the pending main-looper work, so local broadcasts queued by the service are
        // delivered before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        Map<?, ?> after = tables.getCountries();
        // Both null and an empty map are accepted as cleared.
        assertTrue(after == null || after.isEmpty());
        assertEquals(1, received.size());
    }

    @Test
    public void creatorPushRefetchesTheUserWithThePhoneAddedOnAnotherDevice() throws Exception {
        // The instance initialiser signs up a separate account through the other client before
        // this device signs in as that account.
        OtherDevice other = new OtherDevice(server.baseUrl()) {
            {
                signUpAs("pembeli_push", "rahasia123");
            }
        };
        signIn("pembeli_push", "rahasia123");
        // The number is validated, a code is requested, then the code the server recorded is sent
        // back. The phone is added only through the other client, so this device can learn it only
        // by refetching the user.
        other.call("POST", "v1/user/phone/validation", "phone", "081377700123");
        other.call("POST", "v1/otp/phone", "phone", "081377700123");
        other.call("POST", "v1/user/phone", "phone", "081377700123",
                "otp", AccountRoutes.of(server).lastCodeSentTo("081377700123"));

        FjbFirebaseMessagingService service = Robolectric.buildService(FjbFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("silent_push")
                .addData("type", "update").addData("item", "creator").addData("last_update", "1700000100")
                .build());
        // Skips any other started services until it reaches the intent aimed at
        // GetUserIntentService.
        Intent refresh;
        do {
            refresh = shadowOf(app()).getNextStartedService();
        } while (refresh.getComponent() == null
                || !refresh.getComponent().getClassName().equals(GetUserIntentService.class.getName()));
        // Robolectric records started services without running them, so the captured intent is run
        // through a built service.
        Robolectric.buildService(GetUserIntentService.class, refresh).create().startCommand(0, 1);

        SharedPreferences session = app().getSharedPreferences("Session", Context.MODE_PRIVATE);
        // The refetch finishes later than startCommand returns, so the Session preferences are
        // polled for the phone.
        waitUntil("the phone in this device's session", () -> "081377700123".equals(session.getString("phone", "")));
    }
}
