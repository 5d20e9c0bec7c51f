/*
 * Returns the screen width in pixels from system-wide resources, so callers need no Context.
 */
package com.seltavo.iwallapp.share;

import android.content.res.Resources;

public class DisplayMetricsHandler {

    /** Get screen width
     */
    public static int getScreenWidth()
    {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
