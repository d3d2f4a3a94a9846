package com.elbelia.fjb.features.transaction;

import android.app.Activity;

import static com.elbelia.fjb.testing.AppTestCase.texts;

/** What the buying tests share: whether a screen shows a text exactly. */
final class BuyingScreens {
    static boolean shows(Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }
}
