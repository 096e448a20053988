/*
 * Produces a "#rrggbb" colour string partway between two "#RRGGBB" strings by changing one channel
 * at a time: red runs to its end value first, then green, then blue. The fraction is spread over
 * the summed distance of all three channels, so each channel starts moving only after the earlier
 * ones are done. The current colour is kept in fields between calls, so each evaluator carries
 * state from one animation step to the next.
 */
package com.talvitia.sports.common.widget;

import android.animation.TypeEvaluator;

public class HexColorEvaluator implements TypeEvaluator {
	/**
	 * -1 marks a channel as not yet set; the first evaluate call seeds it from the start colour.
	 */
	private int red = -1;
	private int blue = -1;
	private int green = -1;

	/**
	 * Pads to two hex digits, e.g. 5 becomes "05" and 171 stays "ab".
	 */
	private String toHex(int color) {
		String hex = Integer.toHexString(color);
		if (hex.length() == 1) {
			return "0" + hex;
		} else {
			return hex;
		}
	}

	@Override
	public Object evaluate(float factor, Object startValue, Object endValue) {
		String startColor = (String)startValue;
		String endColor = (String)endValue;

		int sc_red = Integer.parseInt(startColor.substring(1, 3), 16);
		int sc_green = Integer.parseInt(startColor.substring(3, 5), 16);
		int sc_blue = Integer.parseInt(startColor.substring(5, 7), 16);

		int ec_red = Integer.parseInt(endColor.substring(1, 3), 16);
		int ec_green = Integer.parseInt(endColor.substring(3, 5), 16);
		int ec_blue = Integer.parseInt(endColor.substring(5, 7), 16);

		if (red == -1) {
			red = sc_red;
		}
		if (green == -1) {
			green = sc_green;
		}
		if (blue == -1) {
			blue = sc_blue;
		}

		int diff_red = Math.abs(sc_red - ec_red);
		int diff_green = Math.abs(sc_green - ec_green);
		int diff_blue = Math.abs(sc_blue - ec_blue);
		int diff_total = diff_red + diff_green + diff_blue;

		// Example, from #000000 to #0A0A0A: total distance 30, and factor 0.5 gives 15. Red is
		// capped at 10; green gets 15 - 10 = 5; blue stays 0 because green has not arrived. The
		// result is "#0a0500".
		if (red != ec_red) {
			red = stepChannel(sc_red, ec_red, diff_total, 0, factor);
		}
		if (red == ec_red && green != ec_green) {
			green = stepChannel(sc_green, ec_green, diff_total, diff_red, factor);
		}
		if (red == ec_red && green == ec_green && blue != ec_blue) {
			blue = stepChannel(sc_blue, ec_blue, diff_total, diff_red + diff_green, factor);
		}

		return '#' + toHex(red) + toHex(green) + toHex(blue);
	}

	/**
	 * Moves from start toward end by the part of factor*total left after offset, the distance used
	 * by earlier channels. The result is clamped so it never passes end.
	 */
	private int stepChannel(int start, int end, int total, int offset, float factor) {
		int result = 0;
		if (start > end) {
			result = (int)(start - ((factor * total) - offset));
			if (result < end) {
				result = end;
			}
		} else {
			result = (int)(start + ((factor * total) - offset));
			if (result > end) {
				result = end;
			}
		}
		return result;
	}
}
