/*
 * Singleton bridge that the game engine calls for device info, local notifications, dialogs and
 * ads, with native callbacks declared at the end that carry results back. initInstance must run
 * first: it stores the activity that nearly all other methods use, adds the layouts and loads the
 * scheduled-notification list from default shared preferences. scheduleNotification,
 * cancelNotification and cancelAllNotifications each change the in-memory _notifList and then
 * rewrite the whole list to preferences as "tag,id:" entries. NotificationCenter reads and
 * rewrites the same list when an alarm fires. Ad calls are forwarded to AdsManager.
 */
package com.dorsatro.gameengine;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dorsatro.secretlove4.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxHelper;

public class CommonFunction
{
	private static final String TAG = "CommonFunction";

	/**
	 * Created lazily by getInstance and kept for the life of the process.
	 */
	private static CommonFunction _instance = null;
	/**
	 * Static and set only by initInstance; it stays null until then, so methods that use it need
	 * initInstance to have run.
	 */
	private static Activity _activity = null;
	private static FrameLayout _adsFrameLayout = null;
	private static RelativeLayout _relativeLayout  = null;
	
	/**
	 * Makes initInstance run once; later calls return without touching the layouts or reloading
	 * preferences.
	 */
	private boolean _inited = false;
	/**
	 * While true, setAppSession ignores changes, which freezes _appSession at its current value.
	 */
	private boolean _appSessionLock = false;
	/**
	 * Starts true; onStop sets it false unless the lock is on.
	 */
	private boolean _appSession = true;
	
	/**
	 * NotificationCenter writes the literal "NotifList", so KEY_NOTIFLIST must keep that value for
	 * both sides to share one list.
	 */
	private final String KEY_NOTIFREG = "NotifReg";
	private final String KEY_NOTIFLIST = "NotifList";
	
	/**
	 * Loaded from preferences with a default of true, and saved again by registerNotifications and
	 * unregisterNotifications.
	 */
	private boolean _notifReg = true;
	/**
	 * Next candidate request code for an alarm; not persisted, so it starts at 0 after init and
	 * after cancelAllNotifications, and scheduleNotification steps past ids already on the list.
	 */
	private int _notifID = 0;
	
	
	/**
	 * Package-visible and static so NotificationCenter can edit the same list; null until
	 * initInstance builds it.
	 */
	static List<Pair<String, String>> _notifList = null;
	
	private CommonFunction()
	{
		_inited = false;
	}
	
	/**
	 * Synchronized so two threads making the first call still get one shared instance.
	 */
	public static synchronized CommonFunction getInstance()
	{
		if (_instance == null)
			_instance = new CommonFunction();
		return _instance;
	}
	
	/**
	 * Precondition: commonFrameLayout must already be attached, since the ads container is added
	 * inside it while the relative layout is added over the activity's whole content.
	 */
	public synchronized void initInstance(final Activity activity, FrameLayout commonFrameLayout)
	{
		if(_inited)
			return;
		
		_activity = activity;
		
		_adsFrameLayout = new FrameLayout(_activity);
		// Both layouts are made non-focusable so they do not take input focus from the game view.
		_adsFrameLayout.setFocusable(false);
		commonFrameLayout.addView(_adsFrameLayout);

		_relativeLayout = new RelativeLayout(_activity);
		_relativeLayout.setFocusable(false);
		_activity.addContentView(_relativeLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(_activity);
		_notifReg = sp.getBoolean(KEY_NOTIFREG, true);
		_notifID = 0;
		
		// Stored as "tag,id:tag,id:..."
		_notifList = new ArrayList<>();
		String notifList = sp.getString(KEY_NOTIFLIST, "");
		if(!notifList.isEmpty()) {
			// String.split drops trailing empty strings, so the trailing ":" adds no entry:
			// "day,0:night,1:" gives the pairs (day,0) and (night,1). Tags must not contain ',' or
			// ':' since those are the separators.
			for (String list: notifList.split(":")) { 
				String[] touple = list.split(",");
			    _notifList.add(new Pair(touple[0], touple[1]));
			}
		}
		
		_inited = true;
	}
	
	public void onCreate(Bundle savedInstanceState) {}
	
	public void onStart() {}
	
	public void onResume()
	{
		
	}
	
	public void onPause()
	{
		
	}
	
	public void onStop()
	{
		// Marks the session ended when the activity stops, unless setAppSessionLock(true) is in
		// force.
		setAppSession(false);
	}
	
	public void onDestroy() {}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
		// Activity results are passed straight to AdsManager.
		AdsManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }
	
	public void onSaveInstanceState(Bundle outState) {}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}
	
	public void setAppSessionLock(boolean lock)
	{
		_appSessionLock = lock;
	}
	
	public void setAppSession(boolean session)
	{
		if(_appSessionLock)
			return;
		_appSession = session;
	}
	
	public boolean getAppSession()
	{
		return _appSession;
	}
	
	public String getPackageName()
	{
		return Cocos2dxHelper.getCocos2dxPackageName();
	}
	
	public String getPackageVersion()
	{
		// Returned unchanged as " " if the package lookup throws.
		String version = " ";
		try {
		    PackageInfo info = _activity.getPackageManager().getPackageInfo(getPackageName(), 0);
		    version = info.versionName;
		} catch (Exception e) {
			e.getMessage();
		}
		return version;
	}
	
	public String getOSVersion()
	{
		return String.valueOf(Build.VERSION.RELEASE);
	}
	
	public String getModelName()
	{
		// Caps the model name at 25 characters; a 30-character model yields its first 25.
		if (Build.MODEL.length() >= 25)
			return Build.MODEL.substring(0, 25);
		else
			return Build.MODEL;
	}
	
	public String getRegion()
	{
		return Locale.getDefault().getCountry();
	}
	
	public long getCurrentTime()
	{
		// Whole seconds since the epoch; the milliseconds are dropped by integer division.
		return System.currentTimeMillis() / 1000;
	}
	
	public boolean isAppInstalled(String packageName)
	{
		PackageManager pm = _activity.getPackageManager();
		// Scans the full installed-package list and matches names exactly.
		List<PackageInfo> packages = pm.getInstalledPackages(0);

		for (PackageInfo packageInfo : packages) {
			if (packageInfo.packageName.equals(packageName)) {
				return true;
			}
		}
		return false;
	}
	
	public boolean isTablet()
	{
		Configuration config = _activity.getResources().getConfiguration();
		// Masks out the size bits of screenLayout; LARGE and XLARGE both pass because XLARGE has
		// the higher value.
		return (config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
	
	public void initLoadingIndicator()
	{
	}
	
	public void showLoadingIndicator(String text)
	{
	}
	
	public void hideLoadingIndicator()
	{
	}
	
	public boolean isGoogleApiAvailable()
	{
		return false;
	}
	
    public boolean isChinaRelease()
    {
    	return true;
    }
	
	public boolean checkNotificationsPermission()
	{
		NotificationManagerCompat notificationPermission = NotificationManagerCompat.from(_activity);
		// Reflects whether the user has notifications enabled for this app in system settings.
		return notificationPermission.areNotificationsEnabled();
	}
	
	public boolean registerNotifications()
	{
		boolean granted = checkNotificationsPermission();
		if(granted)
		{
			// Saved only when notifications are already enabled.
			_notifReg = true;
			
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(_activity);
			sp.edit().putBoolean(KEY_NOTIFREG, _notifReg).apply();
			
			return _notifReg;
		}
		else
		{
			// Ask the user to enable notifications in the system settings
			_activity.runOnUiThread(new Runnable() {
	        @Override
	        public void run() {
	        	// The dialog is built inside runOnUiThread because AlertDialog must be created on
	        	// the UI thread.
	        	AlertDialog.Builder dialogConfirm = new AlertDialog.Builder(_activity);
	        	dialogConfirm.setTitle(R.string.request_permission);
	        	dialogConfirm.setMessage(R.string.request_permission_notification);
	        	dialogConfirm.setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {

	        		   @Override
	        		   public void onClick(DialogInterface dialog, int whichButton) {
	        			   Intent intent;
	        			   // From Android O the app's own notification page is opened by package
	        			   // name; older versions open the general settings screen.
	        			   if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
	        			   {
	        				   intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
		        			   intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		        			   intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
	        			   }
	        			   else
	        			   {
	        				   intent = new Intent(Settings.ACTION_SETTINGS);
		        			   intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
	        			   }
	        			   
						   _activity.startActivity(intent);
	        		   }
	        	});
	        	dialogConfirm.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
	        		   @Override
	        		   public void onClick(DialogInterface dialog, int whichButton) {
	        		    	dialog.cancel();                                
	        		    }
	        	});
		        	
		        dialogConfirm.create().show();
	            }
			});
		}
		// Returns false at once when permission is missing; the dialog appears later and its
		// outcome is not reported here, so callers must check again.
		return false;
	}
	
	public void unregisterNotifications()
	{		
		// Changes only the saved flag; alarms already scheduled stay in place.
		_notifReg = false;
		
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(_activity);
		sp.edit().putBoolean(KEY_NOTIFREG, _notifReg).apply();
	}
	
	/**
	 * Schedules one alarm and records it under tag in _notifList and preferences. Tags are matched
	 * later with contains() when looked up or cancelled, so "day" also matches "day2".
	 */
	public void scheduleNotification(String msg, String tag, int hour, int minute, boolean roundMin, int interval)
	{
		Calendar calendar = Calendar.getInstance();

		Log.d(TAG, "scheduleNotification now time "+System.currentTimeMillis());
		// hour and minute are offsets added to now, not a clock time: at 10:15:40, hour 2 and
		// minute 30 give 12:45:40.
		calendar.setTimeInMillis(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(hour) + TimeUnit.MINUTES.toMillis(minute));
		Log.d(TAG, "scheduleNotification set time "+calendar.getTime());
		
		// roundMin sets the seconds field to 0, so the 12:45:40 example fires at 12:45:00, up to a
		// minute early.
		if(roundMin) {
			calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 
			calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), 0);
			Log.d(TAG, "scheduleNotification set round sec time "+calendar.getTime());
		}

        // Steps past each stored id it meets and starts the pass again, so the id picked is not on
        // the list in any order. For example, ids 1,0 stored in that order give 2.
        for(int i = 0; i < _notifList.size(); i++)
        {
        	// Ids are stored as strings and parsed each time they are compared.
        	int id = Integer.valueOf(_notifList.get(i).second).intValue();
        	if(id == _notifID) {
        		_notifID++;
        		// Set to -1 because the loop's i++ brings it back to 0 for the next pass.
        		i = -1;
        	}
        }

		Intent notificationIntent = new Intent(_activity, NotificationCenter.class);
		// Sent as a string; NotificationCenter parses it back and skips the notification if it is
		// not a number.
		notificationIntent.putExtra("NotifID", Integer.toString(_notifID));
		notificationIntent.putExtra("NotifMsg", msg);
		notificationIntent.putExtra("NotifTag", tag);
		
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		NotificationCenter.notifId = _notifID;
		// Intent matching ignores extras, so the request code _notifID is what keeps each alarm's
		// PendingIntent separate; FLAG_CANCEL_CURRENT replaces any earlier one with the same code.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(_activity, _notifID, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager alarmManager = (AlarmManager) _activity.getSystemService(Context.ALARM_SERVICE);
		if(interval > 0) {
			// interval is read as minutes and converted to whole hours by integer division: 90
			// gives 1 hour and 150 gives 2 hours.
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), (interval/60)*AlarmManager.INTERVAL_HOUR, pendingIntent);
		}
		else
			alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
					
		// Save in the dev list for seching.
		Pair<String, String> pair = Pair.create(tag, Integer.toString(_notifID));
		_notifList.add(pair);
		
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(_activity);
		// The whole list is rewritten on each change, with every entry ending in ":".
		StringBuilder saveList = new StringBuilder();
		for(Pair<String, String> dlist : _notifList)
		{
			saveList.append(dlist.first);
			saveList.append(",");
			saveList.append(dlist.second);
			saveList.append(":");
		}
		sp.edit().putString(KEY_NOTIFLIST, saveList.toString()).apply();
		
		Log.d(TAG, "scheduleNotification tag "+tag+" "+notificationIntent.getStringExtra("NotifMsg"));
		Log.d(TAG, "scheduleNotification saveList "+saveList.toString());
	}
	
	public boolean isNotificationScheduled(String tag)
	{
		// Only the first entry whose tag contains the given text decides the answer.
		for(Pair<String, String> plist : _notifList)
		{
			if(plist.first.contains(tag))
			{
				Log.d(TAG, "isNotificationScheduled tag "+tag+" is on the list");
				
				Intent notificationIntent = new Intent(_activity, NotificationCenter.class);
				int id = Integer.valueOf(plist.second).intValue();
				// FLAG_NO_CREATE returns an existing PendingIntent or null; a plain intent finds
				// the alarm because the component and request code match and extras are not
				// compared.
				PendingIntent pendingIntent = PendingIntent.getBroadcast(_activity, id, notificationIntent, PendingIntent.FLAG_NO_CREATE); 

				return pendingIntent != null;
			}
		}
		return false;
	}
	
	public String getScheduledNotifications()
	{
		String getList = "";
		// Each entry becomes one "tag id" line; an empty list gives "".
		for(Pair<String, String> plist : _notifList)
			getList += plist.first + " " + plist.second + "\n";
		Log.d(TAG, "getScheduledNotifications get all notifications: \n" + getList);
		
		return getList;
	}
	
	public void cancelNotification(String tag)
	{
		Iterator<Pair<String, String>> it = _notifList.iterator();
		while (it.hasNext()) 
		{
		    Pair<String, String> plist = it.next();
		    // Only the first entry whose tag contains the text is cancelled, because of the break
		    // below.
		    if(plist.first.contains(tag))
		    {
				Intent intent = new Intent(_activity, NotificationCenter.class);
				AlarmManager alarmManager = (AlarmManager) _activity.getSystemService(Context.ALARM_SERVICE);
				// Flags 0 return or build a PendingIntent equal to the scheduled one, which is all
				// alarmManager.cancel needs to match it.
				PendingIntent pIntent = PendingIntent.getBroadcast(_activity, Integer.valueOf(plist.second), intent, 0);
				Log.d(TAG, "cancelNotification tag "+plist.first+" message "+plist.second);
				alarmManager.cancel(pIntent);
				// Removing through the iterator keeps the loop valid while the list shrinks.
				it.remove();
				break;
		    }
		}		
				
		// The list is saved even when no tag matched.
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(_activity);
		StringBuilder saveList = new StringBuilder();
		for(Pair<String, String> dlist : _notifList)
		{
			saveList.append(dlist.first);
			saveList.append(",");
			saveList.append(dlist.second);
			saveList.append(":");
		}
		sp.edit().putString(KEY_NOTIFLIST, saveList.toString()).apply();
		Log.d(TAG, "cancelNotification saveList "+saveList.toString());
	}
	
	public void cancelAllNotifications()
	{
		Iterator<Pair<String, String>> it = _notifList.iterator();
		while (it.hasNext()) 
		{
			 Pair<String, String> plist = it.next();
			 // Notifications tagged ABSOLUTE are kept
			 if(plist.first.contains("ABSOLUTE"))
		    	 continue;
			 
			 Intent intent = new Intent(_activity, NotificationCenter.class);
			 AlarmManager alarmManager = (AlarmManager) _activity.getSystemService(Context.ALARM_SERVICE);
			 // Built the same way as in cancelNotification, matching on request code only.
			 PendingIntent pIntent = PendingIntent.getBroadcast(_activity, Integer.valueOf(plist.second), intent, 0);
			 Log.d("Notifications", "Cancel all... "+pIntent.toString());
			 alarmManager.cancel(pIntent);
			 it.remove();
		}
		
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(_activity);
		StringBuilder saveList = new StringBuilder();
		for(Pair<String, String> dlist : _notifList)
		{
			saveList.append(dlist.first);
			saveList.append(",");
			saveList.append(dlist.second);
			saveList.append(":");
		}
		sp.edit().putString(KEY_NOTIFLIST, saveList.toString()).apply();
		
		// Restarting at 0 is possible because scheduleNotification still steps past the ids of the
		// kept ABSOLUTE entries.
		_notifID = 0;
		Log.d(TAG, "cancelAllNotifications cancelled all notifications");
		Log.d(TAG, "cancelAllNotifications saveList "+saveList.toString());
	}
	
	public void initGameShare()
    {    	
    }
    
    public void setGameShareInfo(String title, String text, String url, String filePath)
    {    	
    }
    
    public void showGameShare()
    {    	
    }

    public void showGameShareMail(String content, String sender, String title)
    {    	
    }
	
	public void showGameShareTwitter()
	{
		
	}
	
	public void showGameShareFacebook()
	{
		
	}
	
	public void showGameShareLine()
	{
		
	}
	
	public void showGameShareInstagram()
	{
		
	}
	
	public void showGameShareWeibo()
	{
		
	}
	
	public void pauseAdsLoading()
	{
	}
	
	public void resumeAdsLoading()
	{
	}
	
	public void showAlert(String title, String msg, String negative, String positive, String url)
	{ 
		// Built on the UI thread so the method can be called from any thread.
		_activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
			AlertDialog.Builder dialogAlert = new AlertDialog.Builder(_activity);
	        dialogAlert.setTitle(title);
	        dialogAlert.setMessage(msg);
	        
	        // A button is added only when its label is non-empty; with both empty the dialog has
	        // no buttons.
	        if(!TextUtils.isEmpty(negative)) {
	        	dialogAlert.setNegativeButton(negative, new DialogInterface.OnClickListener() { 
	   	         @Override
	   	         public void onClick(DialogInterface dialog, int id) {
	   	        	dialog.cancel();
	   	         }
	        	});
	        }

	        if(!TextUtils.isEmpty(positive)) {
		        dialogAlert.setPositiveButton(positive, new DialogInterface.OnClickListener() {
		            @Override
		            public void onClick(DialogInterface dialog, int id) {
		            	Intent intent = new Intent(Intent.ACTION_VIEW);
			        	// The positive button opens url with ACTION_VIEW, and the system picks the
			        	// handler.
			        	intent.setData(Uri.parse(url));
			        	_activity.startActivity(intent);
		            }
		        });
	        }
	        
	        dialogAlert.create().show();
            }
		});
	}
	
	public void initAID(String appKey)
	{
	}

	public void showAIDDialog()
	{
	}
	
	public void startAIDLoading()
	{
	}
	
	public void stopAIDLoading()
	{
	}
	
	public void initUnion(String facebookID)
	{
		Log.i("UnionAdsLog", "initUnion--->");
		// AdsManager receives the activity stored by initInstance, so initInstance must come
		// first.
		AdsManager.getInstance().initialize(_activity);
	}
	
	public void createUnionBanner(int width, String pos, float minAlpha, float maxAlpha, float fadeInTime, float visibleTime, float fadeOutTime,float offsetX, float offsetY, float displayDuration)
	{
		Log.i("UnionAdsLog", "createUnionBanner--->");
		AdsManager.getInstance().createBanner(width, pos, minAlpha, maxAlpha, fadeInTime, visibleTime, fadeOutTime, offsetX, offsetY, displayDuration);
	}
	 
	public void showUnionBanner(int what)
	{
		Log.i("UnionAdsLog", "showUnionBanner--->");
		AdsManager.getInstance().showBanner(what);
	}
	
	public void hideUnionBanner(int what)
	{
		Log.i("UnionAdsLog", "hideUnionBanner--->");
		AdsManager.getInstance().hideBanner(what);
	}

	public void createUnionInterstitial(String facebookID)
	{
		Log.i("UnionAdsLog", "createUnionInterstitial--->");
		AdsManager.getInstance().loadInterstitial(facebookID);
	}
	public void createUnionInterstitialVideo(String facebookID)
	{
		Log.i("UnionAdsLog", "createUnionInterstitialVideo--->");
		AdsManager.getInstance().loadInterstitialVideo(facebookID);
	}
	public boolean isUnionInterstitialReady()
	{
		Log.i("UnionAdsLog", "isUnionInterstitialReady--->");
		// True when either ad type is ready, which matches the cases showUnionInterstitial can
		// show.
		return AdsManager.getInstance().isInterstitialReady() || AdsManager.getInstance().isVideoReady();
	}
	
	public void showUnionInterstitial(boolean isAjust)
	{
		Log.i("UnionAdsLog", "showUnionInterstitial--->");
		// When both are ready, pick one at random
		if (AdsManager.getInstance().isInterstitialReady() && AdsManager.getInstance().isVideoReady()) {
			Random random = new Random();
			// nextInt(2) returns 0 or 1, giving each ad type an even chance.
			if (random.nextInt(2) == 0) {
				AdsManager.getInstance().showInterstitial(isAjust);
			} else {
				AdsManager.getInstance().showInterstitialVideo( isAjust);
			}
		} else if (AdsManager.getInstance().isVideoReady()) {
			AdsManager.getInstance().showInterstitialVideo( isAjust);
		} else if (AdsManager.getInstance().isInterstitialReady()){
				AdsManager.getInstance().showInterstitial(isAjust);
		}

	}
	 
	public void createUnionVideo(String facebookID)
	{
		Log.i("UnionAdsLog", "createUnionVideo--->");
		AdsManager.getInstance().loadVideo(facebookID);

	}
	
	 
	public boolean isUnionVideoReady()
	{
		Log.i("UnionAdsLog", "isUnionVideoReady--->");
		// Readiness of the rewarded video only, not the interstitial ones.
		return AdsManager.getInstance().isRewardReady();
	}
	
	 
	public void showUnionVideo()
	{
		Log.i("UnionAdsLog", "showUnionVideo--->");
		AdsManager.getInstance().showVideo();
	}
	
	public void showYNDialog(String title, String content, String yStr, String nStr)
	{
		_activity.runOnUiThread(new Runnable() {
	        @Override
	        public void run() {
			AlertDialog.Builder alert = new AlertDialog.Builder(_activity);
			alert.setMessage(content);
			alert.setTitle(title);
			alert.setPositiveButton(yStr, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					// The answer is passed to the native onClickYes or onClickNo rather than
					// returned, since the dialog runs later on the UI thread.
					onClickYes();
				}
			});
			alert.setNegativeButton(nStr, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					onClickNo();
				}
			});
			alert.create().show();
        }});
	}

	public void openOtherApp(String packageName)
	{
		PackageManager manager = _activity.getPackageManager();
		Intent intent=manager.getLaunchIntentForPackage(packageName);
		// The launch intent is null when the package is missing or has no launcher entry, and then
		// nothing is opened.
		if(intent!=null){  
			_activity.startActivity(intent);
        }
	}
	
	/**
	 * Declared native: their bodies live in native code, and Java calls them to report events
	 * back.
	 */
	public static native void onCommonCallback(String tag, String message);
	
	public static native void onAdsVideoReward();
	public static native void onAdsVideoReady();
	public static native void onAdsVideoStarted();
	public static native void onAdsVideoClosed();
	public static native void onAdsVideoFailed();
	public static native void onAdsInterstitialReward();
	public static native void onAdsInterstitialReady();
	public static native void onAdsInterstitialStarted();
	public static native void onAdsInterstitialClosed();
	public static native void onAdsInterstitialFailed();
	public static native void onClickNo();
	public static native void onClickYes();
}
