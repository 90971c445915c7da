/*
 * Keeps Manaiadapter's recycling and item lookup, and changes only bind so that it fills two text
 * views per row. The layout passed in must therefore hold both text1 and text2.
 */
package com.jalbelia.vastuusefultipstamil.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.adapter.Message;
import com.jalbelia.vastuusefultipstamil.R;

import java.util.ArrayList;

/**
 * List adapter showing getAdi and getExplain for the rows built by manai_adi_1.
 */
public class Manaiadapter_1 extends Manaiadapter {

    public Manaiadapter_1(Context context, int item, ArrayList<Message> Items)
    {
        super(context, item, Items);
    }

    @Override
    protected void bind(View row, Message row_pos) {
        ((TextView) row.findViewById(R.id.text1)).setText(row_pos.getAdi());
        ((TextView) row.findViewById(R.id.text2)).setText(row_pos.getExplain());
    }
}
