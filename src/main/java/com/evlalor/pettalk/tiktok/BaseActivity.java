package com.evlalor.pettalk.tiktok;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.evlalor.pettalk.R;
import com.evlalor.pettalk.utils.SetStatusBarColorUtil;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Base of the video screens: shows getLayoutResId() titled getTitleResId(), then calls initView().
 * mVideoView stays null until the subclass creates it, and the subclass drives its lifecycle.
 */
public class BaseActivity<T extends VideoView> extends AppCompatActivity {

    protected T mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        setTitle(getTitleResId());
        initView();
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected int getTitleResId() {
        return R.string.app_name;
    }

    protected void initView() {
    }

    /** White status bar with dark icons. */
    protected void setStatusBarWhite() {
        SetStatusBarColorUtil.INSTANCE.setStatusBarColor(this, R.color.white, true);
    }

    /** Content drawn under a transparent status bar with light icons (full-screen video). */
    protected void setStatusBarTransparent() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
