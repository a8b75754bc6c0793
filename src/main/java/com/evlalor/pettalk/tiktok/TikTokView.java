/*
 * Draws the overlay of one swipe-player page. It inflates layout_tiktok_controller into itself and
 * keeps the cover and play-button views. It switches them from the play state it is told about
 * once attach has supplied a ControlWrapper. A tap anywhere on the view toggles play through that
 * wrapper.
 */
package com.evlalor.pettalk.tiktok;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlalor.pettalk.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The control layer of one video page: the cover (iv_thumb) until the video plays, a play
 * button while paused; a tap toggles play/pause.
 */
public class TikTokView extends FrameLayout implements IControlComponent {

    private ImageView mThumb;
    private ImageView mPlayBtn;
    private ControlWrapper mControlWrapper;

    /**
     * Every constructor calls init, so the child views exist whether the view is made in code or
     * from XML.
     */
    public TikTokView(@NonNull Context context) {
        super(context);
        init();
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // attachToRoot is true, so the layout's views become children of this FrameLayout and the
        // findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        mThumb = findViewById(R.id.iv_thumb);
        mPlayBtn = findViewById(R.id.play_btn);
        setOnClickListener(v -> {
            // Before attach the wrapper is null and a tap does nothing.
            if (mControlWrapper != null) mControlWrapper.togglePlay();
        });
    }

    /**
     * Kept only for the tap handler; nothing else here reads it.
     */
    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Showing or hiding controls does not affect this layer; the cover and button follow play
     * state alone.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Any other state falls to default and keeps both views as they were. The cover therefore
        // stays up from IDLE until PLAYING arrives.
        switch (playState) {
            case VideoView.STATE_IDLE:
                mThumb.setVisibility(VISIBLE);
                mPlayBtn.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                mThumb.setVisibility(GONE);
                mPlayBtn.setVisibility(GONE);
                break;
            case VideoView.STATE_PAUSED:
                mThumb.setVisibility(GONE);
                mPlayBtn.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Player mode, progress and lock state are ignored here as well.
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
