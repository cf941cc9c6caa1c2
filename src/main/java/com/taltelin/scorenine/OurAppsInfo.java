/*
 * Holds one entry for the more-apps list: a display name, a store package id kept under the URL
 * name, an icon drawable resource id and a button label. Each field is set and read through a
 * plain setter and getter.
 */
package com.taltelin.scorenine;

import android.content.Context;

public class OurAppsInfo {
		
	private String appName;
	private String strURL;
	private String strBtnName;
	private int appIcon;   
    
	public OurAppsInfo(Context context) {         
		
	}
              
	public void setAppName(String name){
		appName=name;
	}
	
	public String getAppName(){
		return appName;
	}
	public void setURL(String url){
		strURL=url;
	}
	
	public String getURL(){
		return strURL;
	}
	
	public void setAppIconRes(int resImg){
		appIcon=resImg;
	}
	
	public int getAppIconRes(){
		return appIcon;
	}
	
	public void setAppBtnName(String name){
		strBtnName=name;
	}
	
	public String getAppBtnName(){
		return strBtnName;
	}
	
	
}
