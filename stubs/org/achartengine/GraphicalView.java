// Stand-in for the AChartEngine chart library, which no package registry serves. It holds only
// what StatisticsActivity calls.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

/**
 * Pie chart view: one filled slice per series value, its angle in proportion to the value's share
 * of the total, in the colour of the series renderer at the same index. Labels and legend are not
 * drawn.
 */
public class GraphicalView extends View {
	private CategorySeries mDataset;
	private DefaultRenderer mRenderer;
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	
	GraphicalView(Context context, CategorySeries dataset, DefaultRenderer renderer) {
		super(context);
		mDataset = dataset;
		mRenderer = renderer;
		mPaint.setStyle(Paint.Style.FILL);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		double total = 0;
		for(int i = 0; i < mDataset.getItemCount(); i++) {
			total += mDataset.getValue(i);
		}
		// An empty series, or one that sums to zero, draws nothing.
		if(total <= 0) {
			return;
		}
		
		// The pie fills the largest square centred in the view.
		float size = Math.min(getWidth(), getHeight());
		float left = (getWidth() - size) / 2;
		float top = (getHeight() - size) / 2;
		RectF oval = new RectF(left, top, left + size, top + size);
		
		// Slices follow each other clockwise from the 3 o'clock position.
		float start = 0;
		for(int i = 0; i < mDataset.getItemCount(); i++) {
			float sweep = (float)(360 * mDataset.getValue(i) / total);
			mPaint.setColor(mRenderer.getSeriesRendererAt(i).getColor());
			canvas.drawArc(oval, start, sweep, true, mPaint);
			start += sweep;
		}
	}
}
