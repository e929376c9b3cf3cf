/*
 * RecyclerView adapter for the navigation drawer rows, built from a list of NavDrawerItem.
 * Position 3 uses the TYPE_IMAGE1 layout nav_drawer_row1, which has a title only; every other
 * position uses nav_drawer_row, with a title and an icon. The row at select_position gets the
 * select_menu_back background and all others are white. Because select_position is static, code
 * that changes it must notify the adapter before the highlight moves.
 */
package com.app.dallyshopping;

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

public class NavigationDrawerAdapter extends RecyclerView.Adapter<NavigationDrawerAdapter.MyViewHolder>
{

	List<NavDrawerItem> data = Collections.emptyList();
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Static, so it is shared by every instance and outlives any one adapter; it starts at the
	 * first row.
	 */
	public static int select_position=0;
	private static int TYPE_ITEM = 1, TYPE_IMAGE = 5, TYPE_IMAGE1 = 3;
	static SharedPreferences.Editor editor;
	SharedPreferences Shared_selectItem;
	public static int msg;
	Typeface typeFace;

	@Override
	public int getItemViewType(int position) {

		// Only position decides the type, so a drawer with fewer than four items never uses
		// TYPE_IMAGE1.
		return position == 3 ? TYPE_IMAGE1 : TYPE_ITEM;

	}


	private boolean isPositionHeader(int position) {
		return position == 5;
	}


	@Override
	public void setHasStableIds(boolean hasStableIds) {
		super.setHasStableIds(hasStableIds);
	}


	public NavigationDrawerAdapter(Context context, List<NavDrawerItem> data)
	{
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.data = data;
	}


	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		MyViewHolder vhItem;
		if (viewType == TYPE_IMAGE1)
		{
			View v = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.nav_drawer_row1, parent, false);
			vhItem = new MyViewHolder(v, viewType);
		} else{
			View v = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.nav_drawer_row, parent, false);
			vhItem = new MyViewHolder(v, viewType);
		}


		return vhItem;


	}



	@Override
	public void onBindViewHolder(MyViewHolder holder, final int position) {
		Shared_selectItem = context.getSharedPreferences("select_position", Context.MODE_PRIVATE);
		// Both branches set a background because recycled rows keep whatever background they had
		// before.
		if(select_position==position)
		{
			holder.itemView
			.setBackgroundResource(R.drawable.select_menu_back);
		}
		else
		{

			holder.itemView.setBackgroundColor(Color
					.parseColor("#ffffff"));
		}
		// Branches on Holderid, stored when the holder was built, rather than on position; the
		// plain holder has no title-only case.
		if (holder.Holderid == TYPE_IMAGE1) {

			NavDrawerItem current = data.get(position);
			holder.title.setText(current.getTitle());

		} else {
			NavDrawerItem current = data.get(position);
			System.out.println("the current is position "+current.isSecond());
			holder.title.setText(current.getTitle());
			// getIcon is used as a drawable resource id.
			holder.icon.setImageResource(current.getIcon());


		}
	}

	@Override
	public int getItemCount() {
		return data.size();
	}

	class MyViewHolder extends RecyclerView.ViewHolder
	{
		TextView title,txt_unread;
		ImageView icon;
		int Holderid;

		public MyViewHolder(View itemView, int ViewType)
		{
			super(itemView);
			itemView.setClickable(true);
			if (ViewType == TYPE_IMAGE1) {
				title = (TextView) itemView.findViewById(R.id.title);
				Holderid = TYPE_IMAGE1;
			} else {
				title = (TextView) itemView.findViewById(R.id.title);
				icon = (ImageView) itemView.findViewById(R.id.rowIcon);

				// Plain rows store 0 rather than TYPE_ITEM; only the comparison with TYPE_IMAGE1
				// matters in onBindViewHolder.
				Holderid = 0;
			}


		}
	}


}
