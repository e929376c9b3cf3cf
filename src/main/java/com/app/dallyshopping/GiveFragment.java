/*
 * Shows nine featured brand images in fixed ImageViews and opens the matching brand link in
 * Activitywebview when one is tapped. onCreateView binds the views, makes this fragment their
 * click listener and starts SearchResultDisplay. That method shows a progress dialog, posts to
 * getBrands in the background, and on the UI thread reads posts entries 0 to 8 into the images and
 * into str_img0 to str_img8. onClick maps image1 to image9 onto str_img0 to str_img8, an offset of
 * one. onDestroy cancels the task.
 */
package com.app.dallyshopping;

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

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class GiveFragment extends Fragment implements View.OnClickListener{
	View rootView;
	ImageView img1,img2,img3;
	ImageView img4,img5,img6;
	ImageView img7,img8,img9;
	private FragmentTabHost mTabHost;
	ArrayList<String> arrayList;
	ACProgressFlower dialog;
	AsyncTask<Void, Void, String> task;
	/**
	 * str_imgN holds the link from posts entry N. It stays null until that entry is read, so a tap
	 * before the load sends a null link extra.
	 */
	String str_img0,str_img1,str_img2,str_img3,str_img4,str_img5,str_img6,str_img7,str_img8,str_img9;
	@Override
    public void onResume() {
        super.onResume();
        
    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_give, container,false);
		img1=(ImageView)rootView.findViewById(R.id.image1);
		img2=(ImageView)rootView.findViewById(R.id.image2);
		img3=(ImageView)rootView.findViewById(R.id.image3);
		img4=(ImageView)rootView.findViewById(R.id.image4);
		img5=(ImageView)rootView.findViewById(R.id.image5);
		img6=(ImageView)rootView.findViewById(R.id.image6);
		img7=(ImageView)rootView.findViewById(R.id.image7);
		img8=(ImageView)rootView.findViewById(R.id.image8);
		img9=(ImageView)rootView.findViewById(R.id.image9);
		img1.setOnClickListener(this);
		img2.setOnClickListener(this);
		img3.setOnClickListener(this);
		img4.setOnClickListener(this);
		img5.setOnClickListener(this);
		img6.setOnClickListener(this);
		img7.setOnClickListener(this);
		img8.setOnClickListener(this);
		img9.setOnClickListener(this);
		SearchResultDisplay();
		return rootView;
	}
	public void SearchResultDisplay() {
		arrayList = new ArrayList<String>();
		 // Shown before the request starts; both the success and failure paths of onPostExecute
		 // dismiss it.
		 dialog=new ACProgressFlower.Builder(getActivity())
		 .direction(100)
		 .themeColor(Color.parseColor("#7e7e7e"))
		 .fadeColor(Color.WHITE)
		.build();
		dialog.show();
		task=new AsyncTask<Void, Void, String>() {
			// Returns the raw body, or null when the request throws; parsing waits for
			// onPostExecute because it also sets the ImageViews, which must happen on the UI
			// thread.
			protected String doInBackground(Void... params) {
				try {
					String serverUrl = DataService.getBrands;
					HttpClient client = new DefaultHttpClient();
					// The POST carries no body.
					HttpPost post = new HttpPost(serverUrl);
					HttpResponse response = client.execute(post);
					HttpEntity entity = response.getEntity();
					return EntityUtils.toString(entity);
				} catch (Exception e) {
					System.out.println("the Exception is "+e);
					return null;
				}
			}
			protected void onPostExecute(String responseText) {
				try {
					System.out.println("the response text is "+responseText);
				      // Any parse failure goes to the catch below, which only dismisses the dialog
				      // and prints.
				      JSONObject response_text=new JSONObject(responseText);
				      JSONArray jarray=response_text.getJSONArray("posts");
				      // The array needs at least nine entries. With five, img1 to img5 and
				      // str_img0 to str_img4 are set, getJSONObject(5) throws, and the remaining
				      // views stay unset.
				      JSONObject jk=jarray.getJSONObject(0);
				      str_img0=jk.getString("b_link");
				      // Picasso loads asynchronously, showing default_image until the download
				      // completes.
				      Picasso.with(getActivity()).load(jk.getString("b_image"))
						.placeholder(R.drawable.default_image).into(img1);
				      JSONObject jk1=jarray.getJSONObject(1);
				      str_img1=jk1.getString("b_link");
				      Picasso.with(getActivity()).load(jk1.getString("b_image"))
						.placeholder(R.drawable.default_image).into(img2);
				      JSONObject jk2=jarray.getJSONObject(2);
				      str_img2=jk2.getString("b_link");
				      Picasso.with(getActivity()).load(jk2.getString("b_image"))
						.placeholder(R.drawable.default_image).into(img3);
				      JSONObject jk3=jarray.getJSONObject(3);
				      str_img3=jk3.getString("b_link");
				      Picasso.with(getActivity()).load(jk3.getString("b_image"))
						.placeholder(R.drawable.default_image).into(img4);
				      JSONObject jk4=jarray.getJSONObject(4);
				      str_img4=jk4.getString("b_link");
				      Picasso.with(getActivity()).load(jk4.getString("b_image"))
						.placeholder(R.drawable.default_image).into(img5);
				      JSONObject jk5=jarray.getJSONObject(5);
				      str_img5=jk5.getString("b_link");
				      Picasso.with(getActivity()).load(jk5.getString("b_image"))
						.placeholder(R.drawable.default_image).into(img6);
				      JSONObject jk6=jarray.getJSONObject(6);
				      str_img6=jk6.getString("b_link");
				      Picasso.with(getActivity()).load(jk6.getString("b_image"))
						.placeholder(R.drawable.default_image).into(img7);
				      JSONObject jk7=jarray.getJSONObject(7);
				      str_img7=jk7.getString("b_link");
				      Picasso.with(getActivity()).load(jk7.getString("b_image"))
						.placeholder(R.drawable.default_image).into(img8);
				      JSONObject jk8=jarray.getJSONObject(8);
				      str_img8=jk8.getString("b_link");
				      Picasso.with(getActivity()).load(jk8.getString("b_image"))
						.placeholder(R.drawable.default_image).into(img9);
			
			
			
					// Reached only after all nine entries have been read.
					dialog.dismiss();

				} catch (Exception e) {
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
		task.cancel(true);
	}
	@Override
	public void onClick(View v) {
		Intent browserIntent;
		// Cases differ only in the link they send; a view id not listed does nothing.
		switch(v.getId()){
		case R.id.image1:
			browserIntent = new Intent(getActivity(),Activitywebview.class);
			browserIntent.putExtra("link", str_img0);
			startActivity(browserIntent);
			break;
		case R.id.image2:
			browserIntent = new Intent(getActivity(),Activitywebview.class);
			browserIntent.putExtra("link", str_img1);
			startActivity(browserIntent);
			break;
		case R.id.image3:
			browserIntent = new Intent(getActivity(),Activitywebview.class);
			browserIntent.putExtra("link", str_img2);
			startActivity(browserIntent);
			break;	
	case R.id.image4:
			browserIntent = new Intent(getActivity(),Activitywebview.class);
			browserIntent.putExtra("link", str_img3);
			startActivity(browserIntent);
			break;
		case R.id.image5:
			browserIntent = new Intent(getActivity(),Activitywebview.class);
			browserIntent.putExtra("link", str_img4);
			startActivity(browserIntent);
			break;
		case R.id.image6:
			browserIntent = new Intent(getActivity(),Activitywebview.class);
			browserIntent.putExtra("link", str_img5);
			startActivity(browserIntent);
			break;
		case R.id.image7:
			browserIntent = new Intent(getActivity(),Activitywebview.class);
			browserIntent.putExtra("link", str_img6);
			startActivity(browserIntent);
			break;	
	case R.id.image8:
			browserIntent = new Intent(getActivity(),Activitywebview.class);
			browserIntent.putExtra("link", str_img7);
			startActivity(browserIntent);
			break;
		case R.id.image9:
			browserIntent = new Intent(getActivity(),Activitywebview.class);
			browserIntent.putExtra("link", str_img8);
			startActivity(browserIntent);
			break;	
		}
	}
}
