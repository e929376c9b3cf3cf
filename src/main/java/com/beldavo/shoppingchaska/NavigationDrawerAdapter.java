/*
 * Supplies the rows of a navigation drawer list from NavDrawerItem entries. Position 3 gets its
 * own view type and the nav_drawer_row1 layout with only a title; every other position uses
 * nav_drawer_row with a title and an icon. Each bind highlights the row whose position equals the
 * static select_position and paints the rest white, so other code can move the highlight by
 * changing that value and rebinding.
 */
package com.beldavo.shoppingchaska;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class NavigationDrawerAdapter extends RecyclerView.Adapter<NavigationDrawerAdapter.MyViewHolder> {
    List<NavDrawerItem> data = Collections.emptyList();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Static and public, so one value is shared by every instance and can be set from anywhere; it
     * starts at 0, highlighting the first row.
     */
    public static int select_position = 0;
    private static int TYPE_ITEM = 1;
    private static int TYPE_IMAGE1 = 3;
    private static int TYPE_IMAGE = 5;
    static SharedPreferences.Editor editor;
    SharedPreferences Shared_selectItem;
    public static int msg;
    Typeface typeFace;

    public NavigationDrawerAdapter(Context context, List<NavDrawerItem> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;

    }


    @Override
    public int getItemViewType(int position) {
        // Only position 3 gets TYPE_IMAGE1.
        if (position == 3) {
            return TYPE_IMAGE1;
        } else {
            return TYPE_ITEM;
        }

    }

    private boolean isPositionHeader(int position) {
        return position == TYPE_IMAGE;
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is what getItemViewType returned, so only position 3 reaches the
        // nav_drawer_row1 layout.
        if (viewType == TYPE_IMAGE1) {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_drawer_row1, parent, false);
            MyViewHolder vhItem = new MyViewHolder(v1, viewType);
            return vhItem;
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_drawer_row, parent, false);
            MyViewHolder vhItem = new MyViewHolder(v, viewType);
            return vhItem;
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Shared_selectItem = context.getSharedPreferences("select_position", Context.MODE_PRIVATE);

        // Both branches set a background, so a recycled row that was once highlighted is repainted
        // white. With select_position 2, row 2 gets select_menu_back and the rest white.
        if (select_position == position) {
            holder.itemView.setBackgroundResource(R.drawable.select_menu_back);
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // Holderid is fixed when the holder is created, so it matches the layout this holder
        // inflated; only that layout skips the icon, which stays null in such holders.
        if (holder.Holderid == TYPE_IMAGE1) {


            NavDrawerItem current = data.get(position);


            holder.title.setText(current.getTitle());
        } else {


            NavDrawerItem current = data.get(position);

            System.out.println("the current is position " + current.isSecond());

            holder.title.setText(current.getTitle());
            // getIcon must return a drawable resource id, as setImageResource expects.
            holder.icon.setImageResource(current.getIcon());
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView icon;
        TextView txt_unread;
        /**
         * Copy of the view type: TYPE_IMAGE1 for the title-only row, 0 for the rest.
         */
        int Holderid;

        /**
         * ViewType TYPE_IMAGE1 looks up only the title. Any other type also looks up
         * rowIcon and gets Holderid 0.
         */
        public MyViewHolder(View itemView, int ViewType) {
            super(itemView);
            itemView.setClickable(true);
            if (ViewType == TYPE_IMAGE1) {
                title = (TextView) itemView.findViewById(R.id.title);
                Holderid = TYPE_IMAGE1;

            } else {
                title = (TextView) itemView.findViewById(R.id.title);
                icon = (ImageView) itemView.findViewById(R.id.rowIcon);
                Holderid = 0;
            }
        }
    }

}
