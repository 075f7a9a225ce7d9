// Stand-in for the AChartEngine chart library, which no package registry serves. It holds only
// what StatisticsActivity calls.
package org.achartengine.model;

import java.util.ArrayList;

/**
 * The values of a pie chart, in the order they were added. The title and category names are
 * accepted but not kept, since the stand-in draws no text.
 */
public class CategorySeries {
	private ArrayList<Double> mValues = new ArrayList<Double>();
	
	public CategorySeries(String title) {
	}
	
	public void add(String category, double value) {
		mValues.add(value);
	}
	
	public int getItemCount() {
		return mValues.size();
	}
	
	public double getValue(int index) {
		return mValues.get(index);
	}
}
