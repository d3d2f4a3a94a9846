/*
 * Keeps one shared record of screen width and a label; init stores the device width, and a
 * positive override, set directly or as a ratio, takes its place.
 */
package app.display;

import android.content.Context;

/**
 * Class to determine screen width
 */
public class ScreenConfig {

    private static volatile ScreenConfig instance;

    private String label;
    private int screenWidth = 460;
    private int overrideWidth = 0;

    public static ScreenConfig getInstance() {
        if (instance == null) {
            synchronized (ScreenConfig.class) {
                if (instance == null) {
                    instance = new ScreenConfig();
                }
            }
        }
        return instance;
    }

    public synchronized int getColumnWidth() {
        // Integer division: a width of 460 gives 153.
        return getWidth() / 3;
    }

    public synchronized int getWidth() {
        int futureWidth = screenWidth;
        int currentWidth = overrideWidth;
        // Zero or a negative override falls back to the measured width.
        return currentWidth > 0 ? currentWidth : futureWidth;
    }

    public String getLabel() {
        return label;
    }

    public void init(Context context, String phid) {
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        label = phid;
    }

    public void setOverrideWidth(int width) {
        overrideWidth = width;
    }

    public void setWidthRatio(float ratio) {
        // Scales the measured width, not any current override; 1080 at 0.5 sets 540.
        setOverrideWidth((int) (screenWidth * ratio));
    }

    public void resetOverrideWidth() {
        this.overrideWidth = 0;
    }
}
