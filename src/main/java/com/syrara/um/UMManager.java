/*
 * Keeps one event-logging object that stores the activity given to Init and records a LoginCount
 * event at that point. Each Event overload writes only the event id to the Android log.
 */
package com.syrara.um;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class UMManager {
	 Activity mActivity;
	 private static final String TAG = "UMManager";
	 private static UMManager instance;
	 
	 public static UMManager GetInstance(){
	        if (instance == null){
	        	instance = new UMManager();
	        }
	        return instance;
	 }
	 public void Init(Activity activity){
        mActivity = activity;

        // Runs on each Init call, so calling Init twice logs LoginCount twice.
        Event("LoginCount");
     }
	// 1.1 计数类型事件统计

	 public static void Event(String id){
	        Log.i(TAG, "Event: "+id);
	    }
	    
	// 1.2 属性类型事件统计
	 public static void Event(String id,String s){
	        Log.i(TAG, "Event: "+id);
	 }

	 // 1.3 计算类型事件统计 
	 public static void Event(String id,Map<String, String> s){
	        Log.i(TAG, "Event: "+id);
	 }
}
