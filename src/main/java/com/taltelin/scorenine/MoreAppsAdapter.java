/*
 * Feeds a ListView with one row per app entry. Each row shows the entry's name, icon and button
 * label, and its button opens the entry's store page. Rows reuse views through a holder kept in
 * the view's tag, so lookups by id happen only when a row is first inflated.
 */
package com.taltelin.scorenine;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MoreAppsAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	Context context;
	private List<OurAppsInfo> mItems = new ArrayList<OurAppsInfo>();
	private Vibrator vibrate;
	
	public MoreAppsAdapter(Context context, List<OurAppsInfo> items) {
		mInflater = LayoutInflater.from(context);
		// The list reference itself is stored, not a copy, so later changes to the caller's list
		// change what the adapter returns.
		mItems = items;
		this.context = context;
		 vibrate =(Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
	}

	/**
	 * Only swaps the list; the ListView does not redraw until notifyDataSetChanged is called.
	 */
	public void setItemOnAppList(List<OurAppsInfo> items) {
		
		mItems = items;
	}

	@Override
	public int getCount() {
		
		return mItems.size();
	}

	@Override
	public Object getItem(int position) {
		
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		// Every row reports the same id, 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		
		AppViewHolder holder;
	
		if(convertView == null)
		{			
			// With a null parent, the row layout's own layout parameters are not resolved against
			// the list.
			convertView = mInflater.inflate(R.layout.more_apps_adapter, null);
			holder = new AppViewHolder();	
			holder.appName = convertView.findViewById(R.id.txtAppName);
			holder.imgAppIcon =  convertView.findViewById(R.id.imgAppIcon);
			holder.btnLink = convertView.findViewById(R.id.btnAppLink);			
			convertView.setTag(holder);
		}
		else
		{
			holder = (AppViewHolder)convertView.getTag();
		}			
		
		// The listener is set on every bind, so a recycled row opens the app at its new position.
		holder.btnLink.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The item is looked up when the click happens, using the position captured at
				// bind time.
				OurAppsInfo appInfo = mItems.get(position);					
				
				vibrate.vibrate(100);
				// The stored value is treated as a package id and appended to both the store-app
				// URI and the web URL below.
				String url = appInfo.getURL();								    
			    try {
			    context.startActivity(new Intent(Intent.ACTION_VIEW,
			        Uri.parse("market://details?id="+ url)));
			    } catch (ActivityNotFoundException e) {
			    	// No store app: the same page opens on the web.
			    	context.startActivity(new Intent(Intent.ACTION_VIEW,
			    	    Uri.parse("https://play.google.com/store/apps/details?id="+ url)));
			    }
			}
		});
		
		OurAppsInfo appInfo = mItems.get(position);
		holder.appName.setText(appInfo.getAppName());
		holder.imgAppIcon.setImageResource(appInfo.getAppIconRes());
		holder.btnLink.setText(appInfo.getAppBtnName());
		return convertView;
	}

	static class AppViewHolder {
		TextView appName;		
		ImageView imgAppIcon;	
		Button btnLink;
	}
}
