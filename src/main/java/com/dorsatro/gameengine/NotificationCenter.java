/*
 * Broadcast receiver for the alarms set by CommonFunction.scheduleNotification: it reads the id,
 * message and tag extras, posts a status-bar notification that reopens AppActivity, then removes
 * the fired entry from the scheduled list. When CommonFunction's in-memory list exists it edits
 * that list and saves it; otherwise it parses, edits and rewrites the stored string under the same
 * "NotifList" key.
 */
package com.dorsatro.gameengine;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.Pair;

import com.dorsatro.secretlove4.AppActivity;
import com.sdkbox.plugin.review.R;

import java.util.ArrayList;
import java.util.List;

public class NotificationCenter extends BroadcastReceiver {
	/**
	 * Static and shared with CommonFunction, which sets it when scheduling; each received
	 * broadcast overwrites it.
	 */
	static int notifId = 0;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Show notification
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		
		try{
			// Integer.valueOf throws NumberFormatException for a null or non-numeric extra, so
			// such intents post nothing.
			notifId = Integer.valueOf(intent.getStringExtra("NotifID"));
		} catch (NumberFormatException e) {
			Log.e("NotificationCenter", "Intent do not have valid NotifID, return.");
			return;
		}
		
		Log.d("NotificationCenter", "NotifID "+notifId);
		String msg = intent.getStringExtra("NotifMsg");
		Log.d("NotificationCenter", "NotifMsg "+msg);
		String tag = intent.getStringExtra("NotifTag");
		Log.d("NotificationCenter", "NotifTag "+tag);
		
		Log.d("NotificationCenter", "Received. Ready to notify.");
		
		// Show Notification in statu bar
		Intent launchIntent = new Intent(context, AppActivity.class);
		launchIntent.putExtra("NotificationCenter", true);
		// CLEAR_TOP with SINGLE_TOP brings a running AppActivity forward instead of stacking a new
		// one.
		launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// Using notifId as the request code gives each notification its own content intent.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, notifId, launchIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		
		
		Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		Notification notification  = new NotificationCompat.Builder(context)
		.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), com.dorsatro.secretlove4.R.mipmap.ic_launcher))
		.setSmallIcon(com.dorsatro.secretlove4.R.mipmap.ic_notification_small)
		.setColor(ContextCompat.getColor(context, com.dorsatro.secretlove4.R.color.cyberorange))
		.setContentTitle(context.getString(R.string.app_name))
		.setContentText(msg)
		.setWhen(System.currentTimeMillis())
		.setAutoCancel(true)
		.setSound(soundUri)
		.setContentIntent(pendingIntent).build();

		// Posting with the same id replaces a notification still on screen.
		notificationManager.notify(notifId, notification);
		
		// Discard the notif list 
		if(CommonFunction._notifList != null)
		{
	        for(Pair<String, String> plist : CommonFunction._notifList)
		    {
		      // Matching here uses equals, unlike CommonFunction's contains, and stops after the
		      // first exact match.
		      if(plist.first.equals(tag)){
		        CommonFunction._notifList.remove(plist);
		        break;
		      }
		    }
		    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		    StringBuilder saveList = new StringBuilder();
		    for(Pair<String, String> dlist : CommonFunction._notifList)
		    {
		      saveList.append(dlist.first);
		      saveList.append(",");
		      saveList.append(dlist.second);
		      saveList.append(":");
		    }
		    // Same key as CommonFunction.KEY_NOTIFLIST, so both sides keep one list.
		    sp.edit().putString("NotifList", saveList.toString()).apply();
		}
		else
		{
		    // Not initialized: work on the stored list directly
		    List<Pair<String, String>> _notifList = new ArrayList<>();
		    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		    String notifList = sp.getString("NotifList", "");
		    if(!notifList.isEmpty()) {
		      for (String list: notifList.split(":")) { 
		        String[] touple = list.split(",");
		        _notifList.add(new Pair(touple[0], touple[1]));
		      }
		    }
		    for(Pair<String, String> plist : _notifList)
		    {
		      if(plist.first.equals(tag)){
		        _notifList.remove(plist);
		        break;
		      }
		    }
		    StringBuilder saveList = new StringBuilder();
		    for(Pair<String, String> dlist : _notifList)
		    {
		      saveList.append(dlist.first);
		      saveList.append(",");
		      saveList.append(dlist.second);
		      saveList.append(":");
		    }
		    sp.edit().putString("NotifList", saveList.toString()).apply();
		}
	}
}
