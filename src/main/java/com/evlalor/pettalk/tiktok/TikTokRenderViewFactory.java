/*
 * Supplies the swipe player's render surface. createRenderView wraps a TextureRenderView in
 * TikTokRenderView, which forwards every call to it except scale changes. It sets the scale itself
 * from the video's shape each time a valid size arrives.
 */
package com.evlalor.pettalk.tiktok;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;
import xyz.doikki.videoplayer.render.TextureRenderView;

/**
 * Render views for the swipe player: a portrait video fills the page (cropped), a landscape one
 * is shown whole.
 */
public class TikTokRenderViewFactory extends RenderViewFactory {

    /**
     * Each call returns a new factory; no state is shared between them.
     */
    public static TikTokRenderViewFactory create() {
        return new TikTokRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        return new TikTokRenderView(new TextureRenderView(context));
    }

    /**
     * A pass-through proxy, so the texture view does all drawing while this class decides only the
     * scale type.
     */
    private static class TikTokRenderView implements IRenderView {

        private final IRenderView mProxy;

        TikTokRenderView(IRenderView proxy) {
            mProxy = proxy;
        }

        @Override
        public void attachToPlayer(AbstractPlayer player) {
            mProxy.attachToPlayer(player);
        }

        @Override
        public void setVideoSize(int videoWidth, int videoHeight) {
            // A width or height of zero or below is ignored entirely, keeping the previous size
            // and scale.
            if (videoWidth > 0 && videoHeight > 0) {
                mProxy.setVideoSize(videoWidth, videoHeight);
                // Example: 720x1280 is taller than wide and gets CENTER_CROP to fill the page.
                // 1920x1080 and a square 1080x1080 both get SCREEN_SCALE_DEFAULT.
                mProxy.setScaleType(videoHeight > videoWidth
                        ? VideoView.SCREEN_SCALE_CENTER_CROP : VideoView.SCREEN_SCALE_DEFAULT);
            }
        }

        @Override
        public void setVideoRotation(int degree) {
            mProxy.setVideoRotation(degree);
        }

        /** The scale follows the video's shape (setVideoSize), not the player's setting. */
        @Override
        public void setScaleType(int scaleType) {
        }

        @Override
        public View getView() {
            return mProxy.getView();
        }

        @Override
        public Bitmap doScreenShot() {
            return mProxy.doScreenShot();
        }

        @Override
        public void release() {
            mProxy.release();
        }
    }
}
