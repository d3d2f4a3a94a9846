/*
 * Drives the app through its first three screens in one Robolectric run and records each. It
 * starts with the activity named by the launcher intent, then the onboarding screen that activity
 * starts, then MainActivity once onboarding's close view is clicked. show() prints every visible
 * text of a screen and draws its decor view into a numbered PNG. launcherIntent, app, nextActivity
 * and waitUntil are inherited from AppTestCase.
 */
package com.elbelia.fjb.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.MainActivity;
import com.elbelia.fjb.features.onboarding.OnboardingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): the app from the manifest's launcher against the stand-in server,
 * Splash to Main, printing the text each screen shows and saving it as a PNG in app/target/screens.
 * Not a test by name; run with -Dtest=StartRun.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun extends AppTestCase {
    /**
     * Counts the screens saved so far, starting from 1; it prefixes each file name so the files
     * sort in the order shown, e.g. 2-OnboardingActivity.png.
     */
    private int screen;

    @Test
    public void run() throws Exception {
        // Granted before any activity is built, so code that checks this permission on start
        // already sees it granted.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The class is taken from the launcher intent rather than named, so the run follows
        // whichever activity the manifest launches; asSubclass throws ClassCastException if that
        // class is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(launcherIntent().getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launcherIntent()).setup().get();
        show(splash);

        OnboardingActivity onboarding = nextActivity(splash, OnboardingActivity.class);
        show(onboarding);

        onboarding.findViewById(R.id.txt_close).performClick();
        MainActivity main = nextActivity(onboarding, MainActivity.class);
        // The home content can show up after the activity starts; waiting until the fragment
        // container has some visible text keeps the printout and the PNG from being empty.
        waitUntil("the home showcases", () -> !visibleTexts(main.findViewById(R.id.fragment_container)).isEmpty());
        show(main);
    }

    private void show(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : visibleTexts(root)) {
            System.out.println("   " + text);
        }
        // The decor view must already be laid out: a width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; mkdirs creates the folder on the first
        // screen and does nothing after that.
        File out = new File("target/screens/" + (++screen) + "-" + activity.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("   -> " + out.getAbsolutePath());
    }

    /**
     * Walks the tree depth-first, with a parent before its children, so the texts come out in view
     * order.
     */
    private static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // shown and on the screen (not a pager's page beside the current one)
        if (view == null || !view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(visibleTexts(group.getChildAt(i)));
            }
        }
        return texts;
    }
}
