/*
 * Backs a grid of brands, each row showing a name and an image loaded by Picasso. The constructor
 * keeps the caller's list as the shown list and takes a full copy of it. filter empties the shown
 * list, refills it from that copy with the brands whose names contain the text, and then tells the
 * view to redraw. Because the shown list is the caller's own object, filtering also changes the
 * caller's list.
 */
package com.beldavo.shoppingchaska;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Locale;

public class Custom_shopping  extends BaseAdapter {

    Context context;
    ArrayList<Shooping_item> item;
    /**
     * Static, so every instance shares one inflater, reassigned by each constructor.
     */
    private static LayoutInflater inflater=null;
    Shooping_item si;
     /**
      * Fixed at construction: items added to the caller's list later never reach it.
      */
     ArrayList<Shooping_item> arraylist;

    public  Custom_shopping(Context context, ArrayList<Shooping_item> shop_item){
        this.context=context;
        item=shop_item;
        arraylist=new ArrayList<>();
        arraylist.addAll(item);
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    @Override
    public int getCount() {

        return item.size();
    }

    @Override
    public Object getItem(int position) {
        return item.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = new Holder();
        View rowView = inflater.inflate(R.layout.custom_shopping, null);

        holder.name = (TextView) rowView.findViewById(R.id.txt_name);

        holder.profile = (ImageView) rowView.findViewById(R.id.imageView2);

        si=item.get(position);
        holder.name.setText(si.getB_name());
        Picasso.with(context).load(si.getB_image()).placeholder(R.drawable.default_image).into(holder.profile);


        return rowView;
    }
    public class Holder {

        TextView name;
        ImageView profile;
    }

    public void filter(String charText) {
        // Matching ignores case by lowercasing both sides in the default locale, so "al" keeps
        // "Alpha" and "Royal" but drops "Beta".
        charText = charText.toLowerCase(Locale.getDefault());
        item.clear();
        if (charText.length() == 0) {
            item.addAll(arraylist);
        }
        else
        {
            for (Shooping_item wp : arraylist)
            {
                if (wp.getB_name().toLowerCase(Locale.getDefault()).contains(charText))
                {
                    item.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }
}
