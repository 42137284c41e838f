/*
 * Hosts a single framework fragment that inflates R.layout.graph and adds a line chart with four
 * fixed points to the LinearLayout llg inside it. The activity sets no content view of its own and
 * places the fragment straight into the window's content area.
 */
package ir.garlatec.app.preclampsia;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.LineGraphView;

public class Graph extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        Fragment fragment = new graph();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction tran = fragmentManager.beginTransaction();
        Fragment fr = new graph();

        super.onCreate(savedInstanceState);
        // graph extends android.app.Fragment, so it must go through the framework
        // getFragmentManager(); the support manager fetched above works only with support
        // fragments. android.R.id.content is the activity's root content container.
        getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }




    public static class graph extends Fragment {


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            View view = inflater.inflate(R.layout.graph, container, false);

            /**** Populate Graph View  ****/
            populateGraphView(view);

            return view;
        }


        // method to set values to graph and populate graphview.
        private void populateGraphView(View view) {

            //construct series
            GraphView.GraphViewSeries exampleSeries = new GraphView.GraphViewSeries(new GraphView.GraphViewData[] {
                    new GraphView.GraphViewData(1,2.0d)
                    , new GraphView.GraphViewData(2, 1.5d)
                    , new GraphView.GraphViewData(3, 2.5d)
                    , new GraphView.GraphViewData(4, 1.0d)
            });

            // init graph view
            LineGraphView graphView = new LineGraphView(
                    getActivity().getApplicationContext()     // context
                    , "GraphViewDemo" // heading
            );

            //add series to graph view
            graphView.addSeries(exampleSeries); // data

            // If llg is missing from the layout, findViewById returns null and addView throws. The
            // catch swallows that, and the fragment then shows its layout without a chart.
            try {
                // get the linear layout to which we have to populate the graph view
                LinearLayout layout = (LinearLayout) view.findViewById(R.id.llg);
                layout.addView(graphView);
            }
            catch (NullPointerException exc){
                // nothing is set here.
            }


        }
    }


}
