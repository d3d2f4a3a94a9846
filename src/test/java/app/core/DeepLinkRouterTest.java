/*
 * A Robolectric test. It launches SplashActivity with a product link as its VIEW intent, follows
 * it to OnboardingActivity, closes onboarding, and expects ProductDetailActivity to be the newest
 * started activity. It then calls DeepLinkRouter.openUri directly with an unknown path and expects
 * false, using a RouteCallback whose methods do nothing.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.onboarding.OnboardingActivity;
import com.elbelia.fjb.features.product.detail.ProductDetailActivity;
import com.elbelia.fjb.features.splash.SplashActivity;
import com.elbelia.fjb.testing.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A link handed to the launcher is routed once the start is through; a link to no known page is not routed. */
public class DeepLinkRouterTest extends AppTestCase {

    @Test
    public void productLinkOpensTheProduct() {
        // Storage write permission is granted before launch, so the start runs with it already
        // held.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setClass pins the intent to SplashActivity, so the link reaches the launcher directly
        // instead of going through intent resolution.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.forum-a.example/product/42-kamera-bekas"))
                .setClass(app(), SplashActivity.class);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, view).setup().get();
        // nextActivity is a helper from AppTestCase; the test goes on with the onboarding screen
        // that the splash started.
        OnboardingActivity onboarding = nextActivity(splash, OnboardingActivity.class);
        // Closing onboarding is the step after which the link is expected to be routed.
        onboarding.findViewById(R.id.txt_close).performClick();
        // The start may come later than the click, so the test polls until some activity has been
        // started before asserting.
        waitUntil("a screen for the link", () -> shadowOf(onboarding).peekNextStartedActivity() != null);
        // the newest start first: the link's screen, above the main screen it keeps behind it
        assertEquals(ProductDetailActivity.class.getName(),
                shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());

        // a link to no known page is left to the screen that handed it on (Splash, Onboarding open Main)
        assertFalse(DeepLinkRouter.openUri(onboarding, Uri.parse("https://www.forum-a.example/no/such/page"),
                new RouteCallback() {
                    // No-op callbacks: only the boolean return value is under test.
                    public void setSource(String source) { }

                    public void trackScreen(int screenNameResId) { }
                }));
    }
}
