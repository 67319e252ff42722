/*
 * Colour helpers for Android drawing: one blends two ARGB ints channel by channel, and the other
 * sets a Paint colour picked by an index modulo four.
 */
package com.valdadex.teacher.utils;

import android.graphics.Color;
import android.graphics.Paint;

public class ColorUtil {
	
	public static int blendColor(float fraction, int from, int to){
		int fromA = (from >> 24) & 0x000000ff;
		int toA = (to >> 24) & 0x000000ff;
		int fromR = (from >> 16) & 0x000000ff;
		int fromG = (from >> 8) & 0x000000ff;
		int fromB = from & 0x000000ff;
		int toR = (to >> 16) & 0x000000ff;
		int toG = (to >> 8) & 0x000000ff;
		int toB = to & 0x000000ff;
		
		// Each channel is from + (to - from) * fraction, truncated, so fraction 0.5 with red 0 to
		// 255 gives 0 + (int) 127.5 = 127.
		int alpha = fromA + (int) ((toA - fromA) * fraction);
		int red = fromR + (int) ((toR - fromR) * fraction);
		int green = fromG + (int) ((toG - fromG) * fraction);
		int blue = fromB + (int) ((toB - fromB) * fraction);
		return (alpha << 24) 
				| (red << 16) 
				| (green << 8)
				| blue;
	}
	
	
	public static void applyPaintColor(Paint paint, int index){
		// A negative index leaves a negative remainder, which matches no case, so the paint keeps
		// its colour.
		int num = index % 4;
		switch (num) {
		case 0:
			paint.setColor(Color.parseColor("#FF888888"));
			break;
		case 1:
			paint.setColor(Color.parseColor("#FF888888"));
			break;
		case 2:
			paint.setColor(Color.parseColor("#FF888888"));
			break;
		case 3:
			paint.setColor(Color.parseColor("#FF888888"));
			break;

		default:
			break;
		}
	}
	

}
