/*
 * Launcher activity: the splash base class draws on black, and when its splash ends this starts
 * the game's Unity activity and closes itself.
 */
package com.briviro.ybdmx.aiya;

import android.content.Intent;
import android.graphics.Color;

import com.dalrevio.GameSplashActivity;

import stub.unity.UnityPlayerActivity;

/**
 * The app's launcher: the splash screens, then the game.
 */
public class SplashActivity extends GameSplashActivity {
    @Override
    public int getBackgroundColor() {
        return Color.BLACK;
    }

    @Override
    public void onSplashStop() {
        startActivity(new Intent(this, UnityPlayerActivity.class));
        // finish() takes the splash off the back stack, so Back from the game can't return to it.
        finish();
    }
}
