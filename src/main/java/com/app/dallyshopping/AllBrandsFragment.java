/*
 * Shows every brand in a grid, lets the user narrow it by typing, and opens a tapped brand's link
 * in Activitywebview. onCreateView binds the views and starts getAllBrands. Its AsyncTask posts an
 * empty JSON object to Get_All_Brands and fills shop_item off the UI thread. Then, on the UI
 * thread, it builds a Custom_shopping adapter over that same list and applies the current filter
 * text. onDestroy cancels the task so a closed screen does not get a late result.
 */
package com.app.dallyshopping;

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

public class AllBrandsFragment extends Fragment{
    GridView listView;
    Shooping_item si;
    ACProgressFlower dialog;
    /**
     * Filled by the background task and handed to the adapter by reference, so the adapter's
     * filter later clears and refills this same list object.
     */
    ArrayList<Shooping_item> shop_item;
    Custom_shopping adapter;
    EditText myFilter;
    /**
     * Kept in a field only so onDestroy can cancel the running download.
     */
    AsyncTask<Void, Void, Void> task;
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
        // Inflate the layout for this fragment
        View convertView = inflater.inflate(R.layout.fragment_all_brands, container, false);
        listView=(GridView)convertView.findViewById(R.id.gridView1);
        // A fresh list on every view creation, so a recreated view reloads from scratch instead of
        // appending to earlier entries.
        shop_item=new ArrayList<>();
        myFilter = (EditText) convertView.findViewById(R.id.myFilter);
        getAllBrands();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // getItemAtPosition goes through the adapter, so position indexes the filtered
                // list, not the full download.
                Shooping_item si=(Shooping_item)listView.getItemAtPosition(position);
                Intent intent=new Intent(getActivity(),Activitywebview.class);
                intent.putExtra("link", si.getB_link());
                startActivity(intent);
            }
        });

        // Capture Text in EditText
        myFilter.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // adapter is null until the download finishes; text typed earlier is not lost,
                // because onPostExecute filters with the EditText's current contents.
                if (adapter != null) {
                    adapter.filter(s.toString());
                }
            }
        });
        return convertView;
    }

    public void getAllBrands(){
        task=new AsyncTask<Void, Void, Void>() {

            // Runs off the UI thread and touches only shop_item and local objects, never views;
            // the adapter does not exist yet, so nothing reads the list while it grows.
            protected Void doInBackground(Void... params) {
                String serverUrl = DataService.Get_All_Brands;
                HttpClient client=new DefaultHttpClient();
                HttpPost post=new HttpPost(serverUrl);
                try{
                    // No fields are sent: the body is always the empty object.
                    JSONObject jo=new JSONObject();
                    StringEntity se=new StringEntity(jo.toString());
                    System.out.println("the json object of add comment : "+jo.toString());
                    se.setContentType(new BasicHeader("Content-Type",
                            "application/json"));
                    post.setEntity(se);
                    HttpResponse response=client.execute(post);
                    HttpEntity entity=response.getEntity();
                    String responseText=EntityUtils.toString(entity);
                    System.out.println("response text of ProfileActivity "+responseText);
                    JSONObject response_json=new JSONObject(responseText);
                    String result=response_json.getString("Success");
                    // Entries are added only when Success reads as "1"; any other value leaves
                    // shop_item empty and the grid ends up blank.
                    if (result.equals("1")) {
                        JSONArray jarray=response_json.getJSONArray("posts");
                        System.out.println("the response text of ProfileActivity : "+response_json);
                        for (int i = 0; i < jarray.length(); i++) {
                            JSONObject j=jarray.getJSONObject(i);
                            System.out.println("JSON object : "+j.toString());
                            Shooping_item si=new Shooping_item();
                            si.setB_image(j.getString("b_image"));
                            si.setB_link(j.getString("b_link"));
                            si.setB_name(j.getString("b_name"));
                            shop_item.add(si);

                        }

                    }

                }catch(Exception e){
                    System.out.println("Exception inProfileActivity : "+e);
                }
                return null;
            }
            protected void onPreExecute() {

                super.onPreExecute();
                ConnectionDetector con=new ConnectionDetector(getActivity());
                // The connectivity check only chooses which dialog appears; the request in
                // doInBackground runs either way.
                if(con.isConnectingToInternet()) {
                    dialog=new ACProgressFlower.Builder(getActivity())
                            .direction(100)
                            .themeColor(Color.parseColor("#7e7e7e"))
                            .fadeColor(Color.WHITE)
                            .build();
                    dialog.show();
                }else{
                    SweetAlertDialog alert=new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE);
                    alert.setTitleText("Oops...");
                    alert.setContentText("No internet connection!");
                    alert.setConfirmText("Ok");
                    alert.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlert) {
                            sweetAlert.dismiss();
                        }
                    });
                    alert.show();

                }


            }
            protected void onPostExecute(Void result){
                super.onPostExecute(result);
                // No progress dialog is shown when there was no connection
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Built even when nothing loaded, which leaves the grid with an empty adapter.
                // Filtering right away applies any text typed during the load, e.g. "ni" typed
                // early shows only names containing "ni".
                adapter=new Custom_shopping(getActivity(), shop_item);
                listView.setAdapter(adapter);
                adapter.filter(myFilter.getText().toString());
            }

        };
        task.execute();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // With cancel(true), AsyncTask skips onPostExecute for a task cancelled before it
        // finishes, so the adapter is never set on a destroyed view.
        task.cancel(true);
    }


}
