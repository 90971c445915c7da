/*
 * Binds a list of Message rows to grid cells showing each row's item image and item name, keeping
 * each cell's child views in a tag for reuse. filter replaces the shown rows with those from a
 * construction-time copy whose district name contains the query, ignoring case.
 */
package com.jalbelia.vastuusefultipstamil.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.adapter.Message;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalbelia.vastuusefultipstamil.R;

import java.util.ArrayList;
import java.util.Locale;

public class Vasthuadapter extends BaseAdapter {

    /**
     * This is the same list object the activity holds, so filter's clear and add also change the
     * activity's list.
     */
    ArrayList<Message> rowItems;
    Context context;
    int layout;
    /**
     * Snapshot of all rows, used by filter as the source for rebuilding rowItems.
     */
    public ArrayList<Message> arraylist;
    public Vasthuadapter(Context context, int item, ArrayList<Message> Items)
    {
        this.context = context;
        this.rowItems = Items;
        this.layout = item;
        this.arraylist = new ArrayList<>();
        this.arraylist.addAll(rowItems);


    }
    private class ViewHolder {
        RoundedImageView image;
        TextView title;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder viewHolder = null;
        // New cells are inflated and their views cached in a tag, while recycled cells reuse the
        // cached holder.
        if(convertView==null)
        {
            convertView = layoutInflater.inflate(layout, null);
            viewHolder = new ViewHolder();
            viewHolder.image =  convertView.findViewById(R.id.circleimg);
            viewHolder.title =  convertView.findViewById(R.id.text1);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        Message row_pos = (Message) getItem(position);
        try {

            // An exception from image loading is printed so the item name below is still set.
            ImageLoader.getInstance().displayImage(row_pos.getItem_img(), viewHolder.image);
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewHolder.title.setText(row_pos.getItem());

        return convertView;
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

        // Index of the first equal element, which equals the position unless an earlier row is
        // equal to it.
        return rowItems.indexOf(getItem(position));
    }
    public void filter(String charText) {
        // For example, "Nor" is lowercased to "nor" and matches a district named "North". An empty
        // query copies every row back.
        charText = charText.toLowerCase(Locale.getDefault());
        rowItems.clear();
        if (charText.length() == 0)
        {
            rowItems.addAll(arraylist);
        }
        else
        {
            for(Message wp : arraylist)
            {
                if (charText.length() != 0 && wp.getDistrict_name().toLowerCase(Locale.getDefault()).contains(charText) )
                {
                    rowItems.add(wp);
                }

            }
        }
        // rowItems was changed in place, so the grid must be told to redraw.
        notifyDataSetChanged();
    }


}
