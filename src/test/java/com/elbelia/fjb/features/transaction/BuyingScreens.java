package com.elbelia.fjb.features.transaction;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbelia.fjb.ElbeliaFjbApplication;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.util.AndroidUtils;


/**
 * What the buying tests share: signing the app in through its own AuthRepository, waiting for the screens'
 * background requests to land on the main thread, and reading what a screen shows.
 */
final class BuyingScreens {
    static void signIn(String user, String password) {
        Application app = RuntimeEnvironment.getApplication();
        ((ElbeliaFjbApplication) app).getAppComponent2().getAuthRepository()
                .changePassword(user, password, AndroidUtils.createDeviceId(app)).toBlocking().single();
    }

    /** The texts of the visible text views under a view, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    static boolean shows(Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
