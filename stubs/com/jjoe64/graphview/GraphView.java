/*
 * Stand-in for the GraphView 3.x library (com.jjoe64.graphview), which no registry serves: only
 * the members that Graph.java calls, written from that caller. It holds the title and the series;
 * LineGraphView draws them.
 */
package com.jjoe64.graphview;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class GraphView extends View {

    /** One point of a series. */
    public static class GraphViewData {
        public final double valueX, valueY;

        public GraphViewData(double valueX, double valueY) {
            this.valueX = valueX;
            this.valueY = valueY;
        }
    }

    /** The points of one line, in the order they are joined. */
    public static class GraphViewSeries {
        public final GraphViewData[] values;

        public GraphViewSeries(GraphViewData[] values) {
            this.values = values;
        }
    }

    protected final String title;
    protected final List<GraphViewSeries> series = new ArrayList<GraphViewSeries>();

    public GraphView(Context context, String title) {
        super(context);
        this.title = title;
    }

    public void addSeries(GraphViewSeries s) {
        series.add(s);
        invalidate();
    }
}
