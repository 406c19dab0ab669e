package com.norranex.sharedata.share.all.classes;

import android.view.animation.Interpolator;

/**
 * A damped oscillation that settles at 1: it overshoots and swings back, less each time, so a
 * scale animation bounces. A smaller amplitude dies out sooner; a larger frequency swings faster.
 */
public class Luko_CircleAnimation implements Interpolator {
    private double mAmplitude;
    private double mFrequency;

    public Luko_CircleAnimation(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) * Math.cos(mFrequency * time) + 1);
    }
}
