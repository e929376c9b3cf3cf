/*
 * Shows nine brand image tiles, each opening its brand's link in Activitywebview when tapped.
 * onCreateView binds the nine ImageViews, registers this fragment as their click listener and
 * calls SearchResultDisplay, which shows a progress flower and runs an AsyncTask that POSTs to the
 * getBrands endpoint. On the main thread, onPostExecute reads the first nine entries of the
 * reply's posts array in order, loading each b_image into a tile with Picasso and storing its
 * b_link in the matching str_img field. onClick then reads those fields by tile id, so a tile
 * tapped before its entry is parsed passes a null link.
 */
package com.beldavo.shoppingchaska;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class GiveFragment extends Fragment implements View.OnClickListener {

    private FragmentTabHost mTabHost;
    /**
     * Tile imgN shows entry N-1 of the posts array, so img1 shows entry 0.
     */
    ImageView img1,img2,img3,img4,img5,img6,img7,img8,img9;
    ACProgressFlower dialog;
    /**
     * Kept so onDestroy can cancel a load still in flight.
     */
    AsyncTask<Void, Void, String> task;
    View rootView;
    /**
     * str_imgK holds the b_link of posts entry K, written by onPostExecute and read by onClick for
     * tile image(K+1). Each stays null until its entry has been parsed.
     */
    String str_img0, str_img1,str_img2,str_img3,str_img4,str_img5,str_img6,str_img7,str_img8,str_img9;


    ArrayList< String> arrayList;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);   }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_give, container, false);

        img1 = (ImageView)rootView. findViewById(R.id.image1);
        img2 = (ImageView)rootView. findViewById(R.id.image2);
        img3 = (ImageView)rootView. findViewById(R.id.image3);
        img4 = (ImageView)rootView. findViewById(R.id.image4);
        img5 = (ImageView)rootView. findViewById(R.id.image5);
        img6 = (ImageView)rootView. findViewById(R.id.image6);
        img7 = (ImageView)rootView. findViewById(R.id.image7);
        img8 = (ImageView)rootView. findViewById(R.id.image8);
        img9 = (ImageView)rootView. findViewById(R.id.image9);


        // All nine tiles share this fragment as listener; onClick tells them apart by view id.
        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        img3.setOnClickListener(this);
        img4.setOnClickListener(this);
        img5.setOnClickListener(this);
        img6.setOnClickListener(this);
        img7.setOnClickListener(this);
        img8.setOnClickListener(this);
        img9.setOnClickListener(this);
        // Called after the tiles are bound, because onPostExecute loads images straight into img1
        // through img9.
        SearchResultDisplay();


        return rootView;
    }

    public void SearchResultDisplay() {
        arrayList=new ArrayList<>();

        // Shown whether or not there is a connection; both paths of onPostExecute dismiss it.
        dialog = new ACProgressFlower.Builder(getActivity())
                .direction(100)
                .themeColor(Color.parseColor("#7e7e7e"))
                .fadeColor(Color.WHITE)
                .build();
        // Shown before the task starts, so it covers the whole request.
        dialog.show();
        // The request runs on a background thread, and the tiles are bound on the main thread once
        // it returns. A failed request hands on null, which onPostExecute reports like a bad reply.
        task = new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {
                try
                {
                    String serverUrl = DataService.getBrands;
                    HttpClient client = new DefaultHttpClient();
                    HttpPost post = new HttpPost(serverUrl);

                    // The POST carries no body.
                    HttpResponse response = client.execute(post);

                    // The whole reply comes back as a string, and parsing waits for the main
                    // thread, where the tiles can be touched.
                    return EntityUtils.toString(response.getEntity());
                }
                catch (Exception e)
                {
                    System.out.println("the Exception is "+e);
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String responseText) {
                try
                {
                    System.out.println("the response text is " + responseText);
                    JSONObject response_text = new JSONObject(responseText);
                    // Unlike the full brand list, this reads posts directly without checking a
                    // Success flag; a reply without posts throws and lands in the catch.
                    JSONArray jarray = response_text.getJSONArray("posts");

                      // Entries 0 to 8 are read by fixed index, and anything past the ninth is
                      // ignored. With only five posts, tiles 1 to 5 get images and links, index 5
                      // throws, the catch dismisses the dialog, and tiles 6 to 9 get nothing while
                      // their links stay null.
                      JSONObject jk = jarray.getJSONObject(0);
                    str_img0=jk.getString("b_link");
                    // Picasso shows default_image in the tile until the remote image arrives and
                    // loads asynchronously, so this line does not wait for the download.
                    Picasso.with(getActivity()).load(jk.getString("b_image")).placeholder(R.drawable.default_image).into(img1);



                    JSONObject jk1 = jarray.getJSONObject(1);
                    str_img1=jk1.getString("b_link");
                    Picasso.with(getActivity()).load(jk1.getString("b_image")).placeholder(R.drawable.default_image).into(img2);


                    JSONObject jk2 = jarray.getJSONObject(2);
                    str_img2=jk2.getString("b_link");
                    Picasso.with(getActivity()).load(jk2.getString("b_image")).placeholder(R.drawable.default_image).into(img3);

                    JSONObject jk3 = jarray.getJSONObject(3);
                    str_img3=jk3.getString("b_link");
                    Picasso.with(getActivity()).load(jk3.getString("b_image")).placeholder(R.drawable.default_image).into(img4);
                    JSONObject jk4 = jarray.getJSONObject(4);
                    str_img4=jk4.getString("b_link");
                    Picasso.with(getActivity()).load(jk4.getString("b_image")).placeholder(R.drawable.default_image).into(img5);


                    JSONObject jk5 = jarray.getJSONObject(5);
                    str_img5=jk5.getString("b_link");
                    Picasso.with(getActivity()).load(jk5.getString("b_image")).placeholder(R.drawable.default_image).into(img6);

                    JSONObject jk6 = jarray.getJSONObject(6);
                    str_img6=jk6.getString("b_link");
                    Picasso.with(getActivity()).load(jk6.getString("b_image")).placeholder(R.drawable.default_image).into(img7);


                    JSONObject jk7 = jarray.getJSONObject(7);
                    str_img7=jk7.getString("b_link");
                    Picasso.with(getActivity()).load(jk7.getString("b_image")).placeholder(R.drawable.default_image).into(img8);

                    JSONObject jk8 = jarray.getJSONObject(8);
                    str_img8=jk8.getString("b_link");
                    Picasso.with(getActivity()).load(jk8.getString("b_image")).placeholder(R.drawable.default_image).into(img9);
                           // Reached only when all nine entries parsed.
                           dialog.dismiss();
                }
                catch (Exception e)
                {
                    // Every failure path, from a missing key to a short posts array, also ends the
                    // progress flower here.
                    dialog.dismiss();
                    System.out.println("the Exception is "+e);
                }
            }
        };
        task.execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A load still under way when the fragment goes would bind tiles without an activity
        task.cancel(true);
    }

    @Override
    public void onClick(View v) {

        // Cases appear out of order, but each tile imageN sends str_img(N-1): image8, for example,
        // sends str_img7, the link of entry 7.
        switch (v.getId())
        {
            case R.id.image1:
                // The link is handed over under the extra key link, the same key AllBrandsFragment
                // uses.
                Intent browserIntent1 = new Intent( getActivity(), Activitywebview.class);
                 browserIntent1.putExtra("link", str_img0);
                startActivity(browserIntent1);
                break;
            case R.id.image2:
                Intent browserIntent = new Intent( getActivity(), Activitywebview.class);
                browserIntent.putExtra("link",str_img1);
                startActivity(browserIntent);
                break;
            case  R.id.image3:
                Intent browserIntent2 = new Intent(getActivity(), Activitywebview.class);
                browserIntent2.putExtra("link", str_img2);
                startActivity(browserIntent2);
                break;
            case R.id.image8:
                Intent browserIntent_2 = new Intent(getActivity(), Activitywebview.class);
                browserIntent_2.putExtra("link", str_img7);
               startActivity(browserIntent_2);
                break;

            case R.id.image7:
                Intent browserIntent_3 = new Intent(getActivity(), Activitywebview.class);
                browserIntent_3.putExtra("link", str_img6);
                startActivity(browserIntent_3);
                break;
            case R.id.image9 :
                Intent browserIntent_4 = new Intent(getActivity(), Activitywebview.class);
                browserIntent_4.putExtra("link", str_img8);
                startActivity(browserIntent_4);

                break;

            case R.id.image5:
                Intent browserIntent_5 = new Intent(getActivity(), Activitywebview.class);
                browserIntent_5.putExtra("link", str_img4);
                startActivity(browserIntent_5);
                break;
            case R.id.image4:
                Intent browserIntent_6 = new Intent(getActivity(), Activitywebview.class);
                browserIntent_6.putExtra("link", str_img3);
                startActivity(browserIntent_6);
                break;
            case R.id.image6:
                Intent browserIntent_7 = new Intent(getActivity(), Activitywebview.class);
                browserIntent_7.putExtra("link", str_img5);
                startActivity(browserIntent_7);
                break;


        }

    }
}
