// Stand-in for AndroidAutoSize (not served): holds the screen size in pixels, read from the
// system display metrics (0 when unknown).
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeConfig {
    private static AutoSizeConfig instance;
    private final int screenWidth;
    private final int screenHeight;

    private AutoSizeConfig(DisplayMetrics metrics) {
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public static synchronized AutoSizeConfig getInstance() {
        if (instance == null) {
            instance = new AutoSizeConfig(Resources.getSystem().getDisplayMetrics());
        }
        return instance;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }
}
