// Stand-in for AndroidAutoSize (not served): sets a Resources' density so that the design size
// (in dp) fills the screen's width or height.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    /** Does nothing when the screen size is unknown or the design size is not positive (or NaN). */
    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        int screenPx = isBaseOnWidth ? config.getScreenWidth() : config.getScreenHeight();
        if (screenPx <= 0 || !(sizeInDp > 0) || Float.isInfinite(sizeInDp)) {
            return;
        }
        float density = screenPx / sizeInDp;
        DisplayMetrics metrics = resources.getDisplayMetrics();
        metrics.density = density;
        metrics.densityDpi = Math.round(density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * resources.getConfiguration().fontScale;
    }
}
