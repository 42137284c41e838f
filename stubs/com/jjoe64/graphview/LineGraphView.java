/*
 * Stand-in for the GraphView 3.x library's LineGraphView (see GraphView.java): draws the title at
 * the top and each series as a line, its points scaled to the view's size.
 */
package com.jjoe64.graphview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class LineGraphView extends GraphView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineGraphView(Context context, String title) {
        super(context, title);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This stub draws only the title and the joined series lines, in fixed colours and sizes;
        // the library's GraphView also draws axis labels and grid lines, which this stub leaves
        // out.
        float w = getWidth(), h = getHeight(), top = 40, pad = 20;
        paint.setColor(Color.BLACK);
        paint.setTextSize(28);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(title, w / 2, 30, paint);
        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (GraphViewSeries s : series)
            for (GraphViewData d : s.values) {
                minX = Math.min(minX, d.valueX);
                maxX = Math.max(maxX, d.valueX);
                minY = Math.min(minY, d.valueY);
                maxY = Math.max(maxY, d.valueY);
            }
        double spanX = maxX > minX ? maxX - minX : 1, spanY = maxY > minY ? maxY - minY : 1;
        paint.setColor(Color.BLUE);
        paint.setStrokeWidth(4);
        for (GraphViewSeries s : series)
            for (int i = 1; i < s.values.length; i++) {
                GraphViewData a = s.values[i - 1], b = s.values[i];
                canvas.drawLine(
                        (float) (pad + (a.valueX - minX) / spanX * (w - 2 * pad)),
                        (float) (h - pad - (a.valueY - minY) / spanY * (h - top - 2 * pad)),
                        (float) (pad + (b.valueX - minX) / spanX * (w - 2 * pad)),
                        (float) (h - pad - (b.valueY - minY) / spanY * (h - top - 2 * pad)),
                        paint);
            }
    }
}
