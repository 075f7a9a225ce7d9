// Stand-in for the AChartEngine chart library, which no package registry serves. It holds only
// what StatisticsActivity calls.
package org.achartengine.renderer;

import java.util.ArrayList;

/**
 * Chart-wide settings and the series renderers, one per series value in the same order. Label and
 * legend settings are accepted and ignored, since the stand-in draws no text.
 */
public class DefaultRenderer {
	private ArrayList<SimpleSeriesRenderer> mRenderers = new ArrayList<SimpleSeriesRenderer>();
	
	public void setLabelsTextSize(float textSize) {
	}
	
	public void setLegendTextSize(float textSize) {
	}
	
	public void setLabelsColor(int color) {
	}
	
	public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
		mRenderers.add(renderer);
	}
	
	public SimpleSeriesRenderer getSeriesRendererAt(int index) {
		return mRenderers.get(index);
	}
}
