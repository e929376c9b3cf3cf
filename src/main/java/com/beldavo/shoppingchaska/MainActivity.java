/*
 * Hosts a navigation drawer with two rows, Home and All brands, and puts the matching fragment
 * into the container. onCreate builds the row list and adapter, then sets a click listener on each
 * row view as RecyclerView attaches it, so rows bound later get one too. showSection is the one
 * path for changing section. It stores the position in the adapter's static select_position before
 * notifyDataSetChanged, so the redrawn rows show the new selection. It then replaces the fragment
 * and closes the drawer. onCreate calls it with 0, so the app starts on Home.
 */
package com.beldavo.shoppingchaska;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity {
    DrawerLayout drawer;
    RecyclerView drawerList;
    NavigationDrawerAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (RecyclerView) findViewById(R.id.drawer_list);
        List<NavDrawerItem> items = new ArrayList<>();
        items.add(new NavDrawerItem(getString(R.string.home), R.drawable.ic_home));
        items.add(new NavDrawerItem(getString(R.string.all_brands), R.drawable.ic_brands));
        adapter = new NavigationDrawerAdapter(this, items);
        drawerList.setLayoutManager(new LinearLayoutManager(this));
        drawerList.setAdapter(adapter);
        drawerList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View row) {
                        showSection(drawerList.getChildAdapterPosition(row));
                    }
                });
            }
            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        showSection(0);
    }
    void showSection(int position) {
        NavigationDrawerAdapter.select_position = position;
        adapter.notifyDataSetChanged();
        // Only position 0 gives Home; every other position, such as 1, gives All brands.
        Fragment fragment = position == 0 ? new GiveFragment() : new AllBrandsFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        drawer.closeDrawers();
    }
}
