/*
 * Easing curve: input is scaled by 8, and below 1 it follows x − (1 − e^−x), which starts slowly
 * from 0; above that it goes through EditTextUtils.blend. normalizer rescales expoApproach(1) to
 * 1, and offset adds any float residue only to positive results, so input 0 gives exactly 0 and
 * input 1 gives 1.
 */
package app.ui.util;

import android.view.animation.Interpolator;

import app.common.util.text.EditTextUtils;

public class ExponentialInterpolator implements Interpolator {

  @Override
  public float getInterpolation(float input) {
    float interpolated = normalizer * expoApproach(input);
    return interpolated > 0f ? interpolated + offset : interpolated;
  }

  public static float expoApproach(float x) {
    x *= 8f;
    return x < 1f ?
      x - (1f - (float) Math.exp(-x)) :
      EditTextUtils.blend(1f, (float) Math.exp(1f - x), 0.63212055f, 0.36787945f);
  }

  public final static float normalizer = 1f / expoApproach(1f);
  public final static float offset = 1f - normalizer * expoApproach(1f);
}
