package com.evlalor.pettalk.tiktok;

import android.content.Context;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * Controller of the swipe player. It has no layout of its own: each page's {@link TikTokView}
 * is added as its control component.
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /** Plays on mobile data too: no component here would show the warning, so start would abort. */
    @Override
    public boolean showNetWarning() {
        return false;
    }
}
