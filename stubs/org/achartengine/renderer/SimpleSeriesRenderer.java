// Stand-in for the AChartEngine chart library, which no package registry serves. It holds only
// what StatisticsActivity calls.
package org.achartengine.renderer;

/**
 * Drawing settings of one series value; only its colour is kept.
 */
public class SimpleSeriesRenderer {
	private int mColor;
	
	public void setColor(int color) {
		mColor = color;
	}
	
	public int getColor() {
		return mColor;
	}
}
