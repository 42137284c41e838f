/*
 * Binds a list of physician records to a RecyclerView. Each row is inflated from list_row and
 * shows a physician's name, address and phone, each in its own asset font, on alternating
 * background colours. A holder looks up and styles its three text views once, when it is created.
 * Binding then only sets the text and the row colour for the given position.
 */
package ir.garlatec.app.preclampsia;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.garlatec.app.preclampsia.info.clsPhysician;

import java.util.List;

public class PhListAdapter extends RecyclerView.Adapter<PhListAdapter.MyViewHolder> {

    /**
     * Held by reference, as passed to the constructor. Size and items are read from it on every
     * count and bind.
     */
    private List<clsPhysician> phList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, addr, tel;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.PhName);
            addr = (TextView) view.findViewById(R.id.PhAddr);
            tel = (TextView) view.findViewById(R.id.PhTel);
            // Typefaces are loaded from assets whenever a holder is created, which happens for new
            // rows only, not on every bind.
            Typeface tf = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/titr.ttf");
            name.setTypeface(tf);
            tf = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/nazaninb.ttf");
            addr.setTypeface(tf);
            tf = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/iran_reg.ttf");
            tel.setTypeface(tf);
        }
    }

    public PhListAdapter(List<clsPhysician> mphList) {
        this.phList = mphList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        clsPhysician ph = phList.get(position);
        holder.name.setText(ph.getName());
        holder.addr.setText(ph.getAddr());
        holder.tel.setText(ph.getTel());
        // Position parity picks the stripe colour. Even positions get (200,191,231) and odd ones
        // get (167,152,216), so row 0 is lighter and row 1 is darker.
        if((position % 2) == 0)
            holder.itemView.setBackgroundColor(Color.argb(255, 200, 191, 231));
        else
            holder.itemView.setBackgroundColor(Color.argb(255, 167, 152, 216));
    }

    @Override
    public int getItemCount() {
        return phList.size();
    }
}
