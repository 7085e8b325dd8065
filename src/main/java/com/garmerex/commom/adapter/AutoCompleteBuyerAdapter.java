/*
 * Backs a filterable dropdown of buyers, where each row shows a buyer's name and phone and a text
 * constraint narrows the rows. The constructor keeps the caller's list as the displayed list. The
 * first filter pass snapshots that list into a separate copy, and every later pass searches the
 * copy instead of the shrinking displayed list. publishResults swaps the displayed list for the
 * matches and notifies observers, so getCount, getItem and getView read whatever the last filter
 * published.
 */
package com.garmerex.commom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.garmerex.commom.R;
import com.garmerex.commom.bean.Buyer;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteBuyerAdapter extends BaseAdapter implements Filterable {

    private LayoutInflater inflater;
    /**
     * List currently displayed; it starts as the caller's list and is replaced by each published
     * filter result.
     */
    private List<Buyer> mList;
    /**
     * Snapshot of the unfiltered list; null until the first filtering pass creates it.
     */
    private List<Buyer> mOriginalValues;
    private final Object mLock = new Object();
    private MyFilter myFilter = null;

    public AutoCompleteBuyerAdapter(Context context, List<Buyer> objects) {
        init(context, objects);
    }

    private void init(Context context, List<Buyer> objects) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mList = objects;
        myFilter = new MyFilter();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Buyer getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is passed in and inflates a new row only when none is.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_select_buyer, parent,
                    false);
        }
        TextView tvBuyerName = (TextView) convertView.findViewById(R.id.tvBuyerName);
        TextView tvBuyerPhone = (TextView) convertView.findViewById(R.id.tvBuyerPhone);
        Buyer buyer = getItem(position);
        tvBuyerName.setText(buyer.getName());
        tvBuyerPhone.setText(buyer.getPhone());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return myFilter;
    }

    public List<Buyer> getList() {
        return mList;
    }

    private class MyFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // The copy is made once, so a later constraint is matched against every buyer and not
            // just the previous matches.
            if (mOriginalValues == null) {
                synchronized (mLock) {
                    mOriginalValues = new ArrayList<Buyer>(mList);
                }
            }
            int count = mOriginalValues.size();
            ArrayList<Buyer> values = new ArrayList<Buyer>();
            for (int i = 0; i < count; i++) {
                Buyer value = mOriginalValues.get(i);
                String valueText = value.toString();
                // Case-sensitive substring test on the buyer's toString text, so constraint "13"
                // keeps each buyer whose text contains "13"; a null constraint matches nothing and
                // yields an empty list.
                if (constraint != null && valueText.contains(constraint)) {
                    values.add(value);
                }
            }
            results.values = values;
            results.count = values.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // results.values here is the ArrayList built in performFiltering.
            mList = (List<Buyer>) results.values;
            // An empty result invalidates the data set instead of reporting a change.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
