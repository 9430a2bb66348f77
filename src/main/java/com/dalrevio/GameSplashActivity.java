/*
 * Abstract full-screen splash screen whose subclasses supply the background colour and what
 * happens when the splash ends. When the channel supports SPLASH, onCreate hands the splash to it
 * through Extend and the local images follow in onActivityResult; otherwise it plays the local
 * images at once. startSplash collects drawables splash_img_0, splash_img_1 and so on and builds a
 * container holding one ImageView. playSplash then shows the images one at a time with a fade in
 * and out, and the end of each animation starts the next. When the list runs out, or there are no
 * images, onSplashStop is called.
 */
package com.dalrevio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动图 基类
 */
public abstract class GameSplashActivity extends Activity {
    private ImageView splashImage;
    private RelativeLayout container;
    /**
     * Drawable IDs in play order, filled by startSplash.
     */
    private List<Integer> splashImageIds = new ArrayList<>();
    /**
     * True while an image's fade runs; playSplash ignores calls made meanwhile.
     */
    private boolean isAnimating = false;

    public GameSplashActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FEATURE_NO_TITLE must be requested before any content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Full-screen so the images also cover the status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Log.d("BaseLib", "splashActivity onCreate");
        // When the channel supports SPLASH, the local images are not played here, only from
        // onActivityResult.
        if (Extend.getInstance().isFunctionSupported(FuncType.SPLASH)) {
            Extend.getInstance().callFunction(this, FuncType.SPLASH);
        } else {
            this.startSplash();
        }
    }

    public void startSplash() {
        int firstImageId = this.getResources().getIdentifier("splash_img_0", "drawable", this.getPackageName());
        // With no splash_img_0 at all, the splash ends at once.
        if (firstImageId == 0) {
            this.onSplashStop();
        } else {
            int i = 0;

            // collect splash_img_0, splash_img_1, ... until one is missing
            while(true) {
                int id = this.getResources().getIdentifier("splash_img_" + i, "drawable", this.getPackageName());
                // Numbering must be unbroken: with splash_img_0, _1 and _3, only 0 and 1 are
                // played.
                if (id == 0) {
                    this.container = new RelativeLayout(this);
                    this.container.setBackgroundColor(this.getBackgroundColor());
                    // playSplash makes it VISIBLE when the animation starts.
                    this.container.setVisibility(View.INVISIBLE);
                    RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    this.splashImage = new ImageView(this);
                    this.splashImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    this.container.addView(this.splashImage, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                    this.setContentView(this.container, layoutparams);
                    this.playSplash(0);
                    return;
                }

                this.splashImageIds.add(id);
                ++i;
            }
        }
    }

    public void stopSplash() {
        this.onSplashStop();
    }

    /**
     * Builds the same view tree as startSplash, without starting playback.
     */
    private void setupSplashViews() {
        int color = this.getBackgroundColor();
        this.container = new RelativeLayout(this);
        this.container.setBackgroundColor(color);
        this.container.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        this.splashImage = new ImageView(this);
        this.splashImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.container.addView(this.splashImage, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        this.setContentView(this.container, layoutparams);
    }

    /**
     * Fade in runs from 0 to 500 ms, and fade out starts at 1500 ms and ends at 2000 ms. Each
     * image is fully shown for 1 second and takes 2 seconds in all, so three images take about 6
     * seconds. AnimationSet(false) lets each part keep its own interpolator.
     */
    private static Animation createFadeAnimation() {
        AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(500L);
        AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setStartOffset(1500L);
        fadeOut.setDuration(500L);
        AnimationSet animationset = new AnimationSet(false);
        animationset.addAnimation(fadeIn);
        animationset.addAnimation(fadeOut);
        return animationset;
    }

    private void playSplash(final int index) {
        // Also the exit after the last image: with two images, index 2 calls onSplashStop.
        if (this.splashImageIds.size() <= index) {
            this.onSplashStop();
        } else {
            if (!this.isAnimating) {
                this.isAnimating = true;
                this.splashImage.setImageResource(this.splashImageIds.get(index));
                Animation fadeInOut = createFadeAnimation();
                fadeInOut.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation animation) {
                    }

                    public void onAnimationRepeat(Animation animation) {
                    }

                    public void onAnimationEnd(Animation animation) {
                        // Hidden between images, and isAnimating is cleared before the next
                        // playSplash so that call passes the guard.
                        GameSplashActivity.this.container.setVisibility(View.INVISIBLE);
                        GameSplashActivity.this.isAnimating = false;
                        GameSplashActivity.this.playSplash(index + 1);
                    }
                });
                this.container.startAnimation(fadeInOut);
                this.container.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Same view setup as startSplash, followed by playSplash(0).
     */
    private void setupAndPlaySplash() {
        this.container = new RelativeLayout(this);
        this.container.setBackgroundColor(this.getBackgroundColor());
        this.container.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        this.splashImage = new ImageView(this);
        this.splashImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.container.addView(this.splashImage, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        this.setContentView(this.container, layoutparams);
        this.playSplash(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode and resultCode are not checked, so any result returned to this activity
        // starts the local images.
        this.startSplash();
    }

    /**
     * Colour of the container that holds the splash image.
     */
    public abstract int getBackgroundColor();

    /**
     * Called when there is no splash_img_0, after the last image, or from stopSplash.
     */
    public abstract void onSplashStop();
}
