/*
 * Shows every brand in a searchable grid and opens the chosen brand's link in Activitywebview.
 * onCreateView inflates the layout, creates the empty shop_item list and starts getAllBrands.
 * getAllBrands runs an AsyncTask that checks connectivity on the main thread, POSTs an empty JSON
 * object in the background and appends one Shooping_item per entry of the reply's posts array to
 * shop_item. onPostExecute then wraps that same list in a Custom_shopping adapter, which from then
 * on filters it in place as the user types in myFilter. Grid clicks and filter edits both go
 * through the adapter, so neither does anything before the load finishes.
 */
package com.beldavo.shoppingchaska;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import cc.cloudist.acplibrary.ACProgressFlower;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class AllBrandsFragment extends Fragment {

    GridView listView;
    /**
     * Filled by the background task, then handed to the adapter, which keeps this same list as the
     * one it shows and rewrites it on every filter call.
     */
    ArrayList<Shooping_item> shop_item;
    Shooping_item si;
    /**
     * Null until the first load's onPostExecute runs, which is why the filter listener checks it.
     */
    Custom_shopping adapter;
    EditText myFilter;
    /**
     * Created only when onPreExecute finds a connection, so it may stay null.
     */
    ACProgressFlower dialog;

    /**
     * Kept so onDestroy can cancel a load still running.
     */
    AsyncTask<Void,Void,Void> task;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        System.out.println("the inner fragment "+getFragmentManager().getBackStackEntryCount());
        View convertView;
        convertView=inflater.inflate(R.layout.fragment_all_brands, container, false);

        listView = (GridView) convertView.findViewById(R.id.gridView1);
        // Must exist before getAllBrands starts, since doInBackground adds to it directly.
        shop_item = new ArrayList<>();
        myFilter=(EditText)convertView.findViewById(R.id.myFilter);

       // The load may start before the listeners below are attached, because the adapter is only
       // set in onPostExecute, which runs on the main thread after this method returns.
       getAllBrands();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The item comes from the adapter's current list, so after filtering, the position
                // refers to the filtered results.
                Shooping_item si = (Shooping_item) listView.getItemAtPosition(position);

                Intent intent = new Intent(getActivity(), Activitywebview.class);
                intent.putExtra("link", si.getB_link());
                startActivity(intent);
            }
        });


        myFilter.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // Rebuilds the list the grid shows from the copy the adapter took when it was
                // constructed. Text typed before the brands have loaded is applied once they have.
                if (adapter != null) {
                    adapter.filter(s.toString());
                }
            }



            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }



            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return convertView;
    }


    public void getAllBrands()
    {
        task =new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                String serverUrl = DataService.Get_All_Brands;

                HttpClient client = new DefaultHttpClient();
                HttpPost post = new HttpPost(serverUrl);

                try{

                    JSONObject jo=new JSONObject();
                    // The request body is the empty object {}, sent as JSON.
                    StringEntity se = new StringEntity(jo.toString());
                    System.out.println("the json object of add comment : "+jo.toString());
                    se.setContentType(new BasicHeader("Content-Type","application/json"));
                    post.setEntity(se);
                    HttpResponse response = client.execute(post);

                    HttpEntity entity = response.getEntity();

                    String responseText = EntityUtils.toString(entity);
                    System.out.println("response text of ProfileActivity "+responseText);
                    JSONObject response_json=new JSONObject(responseText);

                    // A reply with no Success key throws JSONException here, which the catch below
                    // logs, leaving shop_item empty.
                    String result=response_json.getString("Success");
                    // Any Success value other than "1" adds nothing and shows no message; the grid
                    // just comes up empty.
                    if(result.equals("1"))
                    {

                        JSONArray jarray=response_json.getJSONArray("posts");
                        System.out.println("the response text of ProfileActivity : "+response_json);
                        for(int i = 0;i<jarray.length();i++)
                        {

                            JSONObject j=jarray.getJSONObject(i);
                            System.out.println("JSON object : "+j.toString());



                            Shooping_item si=new Shooping_item();

                            // Each post needs all three keys; a missing one throws and ends the
                            // loop, but items added earlier stay. For example, if the third post
                            // lacks b_link, the grid shows the first two brands.
                            si.setB_image(j.getString("b_image"));
                            si.setB_link(j.getString("b_link"));
                            si.setB_name(j.getString("b_name"));

                            shop_item.add(si);

                        }
                    }
                }
                catch (Exception e)
                {
                    System.out.println("Exception inProfileActivity : "+e);
                }
                return null;
            }

            // Runs on the main thread before doInBackground. It only chooses which dialog to show:
            // without a connection the background request is still attempted and fails into the
            // catch.
            protected void onPreExecute() {
                super.onPreExecute();

                ConnectionDetector con= new ConnectionDetector(getActivity());
                if(con.isConnectingToInternet()) {
                    dialog = new ACProgressFlower.Builder(getActivity())
                            .direction(100)
                            .themeColor(Color.parseColor("#7e7e7e"))
                            .fadeColor(Color.WHITE)
                            .build();
                    dialog.show();
                }
                else
                {
                    final SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE);
                    pDialog.setTitleText("Oops...");
                    pDialog.setContentText("No internet connection!");
                    pDialog.setConfirmText("Ok");
                    pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            pDialog.dismiss();
                        }
                    });
                    pDialog.show();
                }
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // the progress dialog is only created when a connection was available
                if (dialog != null) {
                    // Dismissed once the task completes, before the grid is filled.
                    dialog.dismiss();
                }


                  // The adapter copies shop_item into its full list now, so whatever the load
                  // produced becomes the set every later filter draws from.
                  adapter = new Custom_shopping(getActivity(), shop_item);
                  listView.setAdapter(adapter);
                  adapter.filter(myFilter.getText().toString());


            }
        };
        task.execute();

    }
    public void onDestroy(){
        super.onDestroy();
        // A load still under way when the fragment goes would build its adapter without an activity
        task.cancel(true);
    }

}
