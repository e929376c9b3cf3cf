/*
 * Grid adapter that shows brands by name and image and narrows them by a search string. It keeps
 * two lists: item, the caller's own list that is displayed and rewritten by filter, and arraylist,
 * a private snapshot of all entries taken at construction. filter always rebuilds item from that
 * snapshot, so repeated filters never lose entries.
 */
package com.app.dallyshopping;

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

public class Custom_shopping extends BaseAdapter {
    ArrayList<Shooping_item> item;
    Context context;
    Shooping_item si;
    ArrayList<Shooping_item> arraylist;
    /**
     * Static and reassigned by every constructor, so all instances share the most recently
     * obtained inflater.
     */
    private static LayoutInflater inflater=null;
    public  Custom_shopping(Context context, ArrayList<Shooping_item> shop_item) {
        this.context=context;
        this.item=shop_item;
        arraylist = new ArrayList<>();
        // The snapshot is taken once; entries added to the caller's list after construction are
        // unknown to filter and disappear at its next call.
        this.arraylist.addAll(shop_item);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        Holder holder=new Holder();
        View rowView;
        // No convertView reuse: every call inflates a new row, and Holder is only a local bundle
        // of its two views.
        rowView=inflater.inflate(R.layout.custom_shopping, null);
        holder.name=(TextView)rowView.findViewById(R.id.txt_name);
        holder.profile=(ImageView)rowView.findViewById(R.id.imageView2);
        si=item.get(position);
        holder.name.setText(si.getB_name());
        Picasso.with(context).load(si.getB_image())
                .placeholder(R.drawable.default_image)
                .into(holder.profile);
        return rowView;
    }
    public class Holder
    {
        TextView name;
        ImageView profile;
    }
    // Filters the shown items by brand name
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // Clearing item also empties the caller's list, since it is the same object. Matching is a
        // case-insensitive substring test: with Zara and Nike, "AR" keeps only Zara, and an empty
        // string restores the full snapshot.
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
