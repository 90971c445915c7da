/*
 * Adapts a list of Message rows to a ListView. getView inflates the given layout only when no
 * recycled row is offered, then calls bind, which subclasses override to choose which Message
 * fields fill the row.
 */
package com.jalbelia.vastuusefultipstamil.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.adapter.Message;
import com.jalbelia.vastuusefultipstamil.R;

import java.util.ArrayList;

/**
 * List adapter showing getManai_palan for the rows built by manai_adi.
 */
public class Manaiadapter extends BaseAdapter {
    ArrayList<Message> rowItems;
    Context context;
    int layout;

    public Manaiadapter(Context context, int item, ArrayList<Message> Items)
    {
        this.context = context;
        this.rowItems = Items;
        this.layout = item;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating with attachToRoot false applies the parent's layout params without adding the
        // row to the parent, which the list does itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        bind(convertView, (Message) getItem(position));
        return convertView;
    }

    /**
     * Fills one row's views from its message.
     */
    protected void bind(View row, Message row_pos) {
        ((TextView) row.findViewById(R.id.text1)).setText(row_pos.getManai_palan());
    }

    @Override
    public int getCount() {
        return rowItems.size();
    }

    @Override
    public Object getItem(int position) {
        return rowItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }
}
