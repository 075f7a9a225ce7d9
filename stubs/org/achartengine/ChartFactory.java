// Stand-in for the AChartEngine chart library, which no package registry serves. It holds only
// what StatisticsActivity calls.
package org.achartengine;

import android.content.Context;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

/**
 * Builds chart views; only the pie chart is offered.
 */
public class ChartFactory {
	
	public static GraphicalView getPieChartView(Context context, CategorySeries dataset, DefaultRenderer renderer) {
		return new GraphicalView(context, dataset, renderer);
	}
}
