/*
 * Main screen of an Android app built on the B4A runtime: it turns a pasted video link into a
 * downloaded file and keeps a list of saved files that the user can open, share, rename or delete.
 * The Android lifecycle callbacks create one process-wide BA and a per-instance activity BA, then
 * raise named events such as activity_create, activity_resume and activity_keypress, which the
 * static underscore subs handle. Activity_Create builds the drawer, menus and ads, waits for the
 * remote config from _napgtonline (server list and notices), and only then sets up the WebView. A
 * download click loads the chosen server page, _webview1_pagefinished injects that server's script
 * after a pause, and a JSON string passed to _xulyketqua yields the media URL for downloadservice,
 * whose ddownload events save the file and refresh the list. A one-second timer abandons the
 * lookup once _delay ms have passed, and because all this state lives in static fields, the subs
 * reach the views through mostCurrent.
 */
package mt.video.tiktok.song.downloader;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Layout;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.object.RippleViewWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.SwitchWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import com.maximus.id.id;
import com.maximus.n.n;

import de.donmanfred.SweetAlertDialogWrapper;

import java.lang.ref.WeakReference;

import njdude.custom.progressdialog.customprogressdialog;

import smm.smmpromptdialogwrapper.promptdialogwrapper;

import tastytoastwrapper.tastytoastWrapper;

import uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface;
import uk.co.martinpearman.b4a.webkit.DefaultWebChromeClient;
import uk.co.martinpearman.b4a.webkit.DefaultWebViewClient;
import uk.co.martinpearman.b4a.webkit.WebViewExtras;
import uk.co.martinpearman.b4a.webviewsettings.WebViewSettings;

public class main extends AppCompatActivity implements B4AActivity{
    /**
     * Instance currently in front: set in onCreate and onResume, cleared in onPause unless
     * dontPause is set. The static event subs reach every view through it, so they depend on it
     * pointing at a live instance.
     */
    public static main mostCurrent;
    /**
     * True once WaitForLayout has seen a non-zero layout width and run afterFirstLayout; onCreate
     * resets it so each new instance waits for its own layout.
     */
    static boolean afterFirstLayout;
    /**
     * Passed to activity_create as the first-time flag; true only for the first instance that
     * reaches afterFirstLayout in this process, cleared right after the event is raised.
     */
    static boolean isFirst = true;
    /**
     * Guard so the _process_globals subs of all modules run at most once per process, even when
     * several instances are created.
     */
    private static boolean processGlobalsRun = false;
    BALayout layout;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate finishes it if
     * it is still alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Cached answer to whether an activity_keypress sub exists; null until the first key press, so
     * the lookup is done once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Polls the lookup deadline once per second; created in _process_globals, initialized disabled
     * in _khoitaowv, enabled by a download click and disabled on timeout or on a result.
     */
    public static Timer _timerchecktimeout = null;
    public static String _origin = "";
    public static String _referer = "";
    /**
     * Set true by _napgtonline only after the remote config has been parsed; until then the
     * download button shows a wait toast instead of starting a lookup.
     */
    public static boolean _loaded_remoted_value = false;
    public static String _folderapp = "";
    /**
     * Full save folder path (external root plus _folderapp), filled in Activity_Create; empty
     * before that.
     */
    public static String _fulllinkfolder_app = "";
    /**
     * Mode string read by Activity_Create and _work_restore: "main" means nothing to restore,
     * while "intent", "clipboard" and "chuyenthanhcong" pick a restore path.
     */
    public static String _chedo = "";
    public static String _current_url = "";
    public static RuntimePermissions _rp = null;
    public static B4XViewWrapper.XUI _xui = null;
    /**
     * Milliseconds a lookup may run before the timer abandons it; set to 15000 in _globals.
     */
    public static int _delay = 0;
    /**
     * Deadline in ticks for the current lookup, computed as now plus _delay by the download click.
     */
    public static long _thoigianhethan = 0L;
    /**
     * Set by the timer once the deadline passes and reset only by a tick that finds the deadline
     * not yet reached; while true, _xulytongquan injects no script.
     */
    public static boolean _dahetgio = false;
    /**
     * Page of the selected server, loaded into the WebView for each lookup.
     */
    public static String _urlsiteget = "";
    /**
     * Script text from the selected server entry, appended after a url variable declaration and
     * run in the loaded page.
     */
    public static String _chuoijavascriptxuly = "";
    /**
     * Video identifier taken from the input field, injected into the server script as the url
     * variable.
     */
    public static String _linktikcanget = "";
    public Common __c = null;
    public WebViewWrapper _webview1 = null;
    public DefaultWebChromeClient _webchromeclient1 = null;
    public DefaultJavascriptInterface _javascriptinterface1 = null;
    public DefaultWebViewClient _webviewclient1 = null;
    public WebViewExtras _webviewextras1 = null;
    public WebViewSettings _webviewsetting1 = null;
    public SweetAlertDialogWrapper _dialogloadi = null;
    public SweetAlertDialogWrapper _ngotngaodialog = null;
    public class_tik_vercheck _check_version_tiktok = null;
    public tastytoastWrapper _tt = null;
    public customprogressdialog _hopthoai_dangnap = null;
    public footermenu _footermenu1 = null;
    public List _listmenutrai = null;
    public hailandongcs _d = null;
    public b4xdrawer _drawer = null;
    public customlistview _lv_menu_trai = null;
    public customlistview _lv_dadownload = null;
    public ImageViewWrapper _imganhnho = null;
    public LabelWrapper _lbltieudenho = null;
    public LabelWrapper _lbltemp = null;
    public AdViewWrapper.InterstitialAdWrapper _iad = null;
    public AdViewWrapper _adview1 = null;
    public ImageViewWrapper _imgmenuchinh = null;
    public LabelWrapper _lbltieudechinh = null;
    public PanelWrapper _pnl_filemanage = null;
    public PanelWrapper _pnl_convert = null;
    public SwitchWrapper _switch1 = null;
    public FloatLabeledEditTextWrapper _txt_manual_url_pin = null;
    public ButtonWrapper _cmd_download_now = null;
    public ButtonWrapper _cmd_open_apptik = null;
    public LabelWrapper _lblserver = null;
    /**
     * Server entries (maps with urlsiteget and chuoijavascriptxuly) from the remote config;
     * spinner row i was built for entry i.
     */
    public List _danhsachmaychu = null;
    public SpinnerWrapper _spnserver = null;
    public codeusingchung _codeusingchung = null;
    public activity_startapp _activity_startapp = null;
    public clip_capture _clip_capture = null;
    public statemanager _statemanager = null;
    public downloadservice _downloadservice = null;
    public httputils2service_download _httputils2service_download = null;
    public starter _starter = null;
    public httputils2service _httputils2service = null;

    /**
     * Creates the process-wide BA only on the first onCreate of the process and records the screen
     * density for layout scaling; later instances instead finish a previously paused one. UI setup
     * is deferred: a bare BALayout becomes the content view and WaitForLayout polls until it has a
     * size.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "mt.video.tiktok.song.downloader", "mt.video.tiktok.song.downloader.main");
			 processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// Android requires requestFeature before setContentView, so the title bar is removed here,
		// ahead of the layout being set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
		// Clears the weak link to the old activity BA so process code sees no activity until
		// afterFirstLayout creates a new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper; it is posted with a 5 ms delay only when
        // startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the layout has a non-zero width, then pins the layout
	 * params to the measured pixel size and calls afterFirstLayout exactly once per instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-activity BA, resets view ids, runs the process globals (once) and the
	 * activity globals, then raises activity_create with isFirst and afterwards activity_resume,
	 * because onResume skipped the resume event while activityBA was still null.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "mt.video.tiktok.song.downloader", "mt.video.tiktok.song.downloader.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "mt.video.tiktok.song.downloader.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Handling activity_create can make another instance current; in that case the resume
		// steps below are skipped for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu through reflection so menu items added during
        // activity_create are shown.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects menu items in order; onCreateOptionsMenu later turns each into an Android menu
	 * entry.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick; every other item falls back to the
    // default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
@Override
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
/**
 * Raises "<eventName>_click" with the item title as sender when a collected menu item is tapped.
 */
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(android.view.MenuItem item) {
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * On API 18 and up the back key is consumed at once and activity_keypress is raised later from
     * a posted runnable; other keys raise it directly and fall through to the default handling
     * when the sub returns false.
     */
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result means the key was consumed; a false result for the back key
		 * finishes the activity, so back still closes the screen.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and drops the resume if another instance became current before the
     * message ran.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, which runs _globals for this instance.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, 
		String[] permissions, int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			Object[] o;
			if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
				o = new Object[] {permissions[i], true};
			else
				o = new Object[] {permissions[i], false};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
		
	}

/**
 * True while either this screen or activity_startapp has a current instance.
 */
public static boolean isAnyActivityVisible() {
    return mostCurrent != null || activity_startapp.mostCurrent != null;
}

/**
 * Starts the create sequence as a resumable sub; this call returns at its first Sleep or Wait For
 * and the rest continues from the message queue.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}

/**
 * No body; the resumable subs that Wait For the complete event take its value directly.
 */
public static void  _complete(String _result) throws Exception{
}

/**
 * Consumes every back press and hands it to _d._taptoclose; returning true keeps runDirectly from
 * finishing the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
mostCurrent._d._taptoclose();
return true;
}
return false;
}

public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}

/**
 * Only the external storage permission is handled: a denial shows the explanation dialog again, a
 * grant creates the save folder under the external root.
 */
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
if (_permission.equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
if (!_result) { 
_dia_xin_quyen();
 }else {
File.MakeDir(File.getDirRootExternal(),_folderapp);
 }
}
return "";
}

/**
 * Runs on every resume so a link handed over while the screen was away is put into the input
 * field.
 */
public static String  _activity_resume() throws Exception{
_work_restore();
return "";
}

public static String  _add_to_album(String _filename) throws Exception{
String _linkfile = File.Combine(_fulllinkfolder_app,_filename);
if (Phone.getSdkVersion()<=18) { 
IntentWrapper _intentplay = new IntentWrapper();
_intentplay.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+_linkfile);
Phone.SendBroadcastIntent(_intentplay.getObject());
 }else {
JavaObject _context = new JavaObject();
_context.InitializeContext(processBA);
JavaObject _scanner = new JavaObject();
_scanner.InitializeStatic("android.media.MediaScannerConnection");
Object _listener = _scanner.CreateEventFromUI(processBA,"android.media.MediaScannerConnection.OnScanCompletedListener","ScanCompleted",Common.Null);
_scanner.RunMethod("scanFile",new Object[]{_context.getObject(),new String[]{_linkfile},new String[]{BA.ObjectToString(Common.Null)},_listener});
 }
return "";
}

/**
 * Shows a bitmap in the view, shrinking one side of the view so the image keeps its aspect ratio.
 * It works from the view's current size and position, so it expects a view still at its layout
 * size.
 */
public static String  _chinhanh2(ImageViewWrapper _iv,CanvasWrapper.BitmapWrapper _bmp) throws Exception{
_iv.setVisible(true);
// Fit the bitmap inside the view while keeping its aspect ratio, centering it
if ((double) _bmp.getWidth()/_bmp.getHeight()>(double) _iv.getWidth()/_iv.getHeight()) { 
// Example: a 400x200 bitmap in a 300x300 view has ratio 2 > 1, so the height becomes 200/400*300 =
// 150 and the top moves down (300-150)/2 = 75.
int _newheight = (int) ((double) _bmp.getHeight()/_bmp.getWidth()*_iv.getWidth());
int _targettop = (int) ((_iv.getHeight()-_newheight)/2.0);
_iv.setHeight(_newheight);
_iv.setTop(_iv.getTop()+_targettop);
 }else {
// Example: a 200x400 bitmap in a 300x300 view gives width 200/400*300 = 150 and a left shift of
// (300-150)/2 = 75.
int _newwidth = (int) ((double) _bmp.getWidth()/_bmp.getHeight()*_iv.getHeight());
int _targetleft = (int) ((_iv.getWidth()-_newwidth)/2.0);
_iv.setWidth(_newwidth);
_iv.setLeft(_iv.getLeft()+_targetleft);
 }
_iv.setGravity(Gravity.FILL);
_iv.setBitmap(_bmp.getObject());
return "";
}

/**
 * Starts a link lookup. Nothing happens beyond a toast until the remote config is loaded; an input
 * that _check_tiktok_url rejects (empty result) gives the checkurl error toast.
 */
public static String  _cmd_download_now_click() throws Exception{
if (!_loaded_remoted_value) { 
mostCurrent._tt.showInfoToast("Please wait to app loading....");
 }else {
if (!codeusingchung._check_tiktok_url(mostCurrent.activityBA,mostCurrent._txt_manual_url_pin.getText()).equals("")) { 
Common.LogImpl("63014665","ID tiktok la "+codeusingchung._check_tiktok_url(mostCurrent.activityBA,mostCurrent._txt_manual_url_pin.getText()),0);
// The non-empty result of the check is kept as the identifier injected later by _xulytongquan.
_linktikcanget = codeusingchung._check_tiktok_url(mostCurrent.activityBA,mostCurrent._txt_manual_url_pin.getText());
// The dialog is rebuilt for every lookup; a failure from dismissing it is only recorded and does
// not stop the lookup.
mostCurrent._ngotngaodialog.Initialize(mostCurrent.activityBA,"ngotngaodialog");
mostCurrent._ngotngaodialog.setAlertType(mostCurrent._ngotngaodialog.getTypeProgress());
if (mostCurrent._ngotngaodialog.IsInitialized()) { 
try {
mostCurrent._ngotngaodialog.dismissWithAnimation();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 }
mostCurrent._ngotngaodialog.showCancelButton(false).showContentText(true).withContentText("Please wait ...").withTitleText("Getting link...").show();
 }
// The spinner rows were built from the same list in _napgtonline, so the selected index picks the
// matching server map.
Map _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), mostCurrent._danhsachmaychu.Get(mostCurrent._spnserver.getSelectedIndex()));
_urlsiteget = BA.ObjectToString(_m.Get("urlsiteget"));
_chuoijavascriptxuly = BA.ObjectToString(_m.Get("chuoijavascriptxuly"));
// The lookup is abandoned by the timer once this moment has passed
_thoigianhethan = DateTime.getNow()+_delay;
// The timer is enabled before the page load, so the deadline also covers page loading and script
// injection.
_timerchecktimeout.setEnabled(true);
mostCurrent._webviewextras1.LoadUrl(_urlsiteget);
 }else {
mostCurrent._tt.showErrorToast(starter._loc._localize("checkurl"));
 }
 }
return "";
}

/**
 * Delegates to the version-check helper created in _globals and initialized at the end of
 * Activity_Create.
 */
public static String  _cmd_open_apptik_click() throws Exception{
mostCurrent._check_version_tiktok._checktikapp();
return "";
}

/**
 * Raised by downloadservice because _send_to_download set the event name ddownload and main as the
 * target.
 */
public static void  _ddownload_complete(httpjob_download _job) throws Exception{
ResumableSub_ddownload_Complete rsub = new ResumableSub_ddownload_Complete(null,_job);
rsub.resume(processBA, null);
}

/**
 * The dialog is dismissed and rebuilt for each progress event with the new percentage. Example:
 * done 1 of tot 3 gives 1/3*100 = 33.333, formatted with up to two decimals as 33.33.
 */
public static String  _ddownload_progress(long _done,long _tot) throws Exception{
String _percent = Common.NumberFormat((double) _done/_tot*100.0,0,2);
if (mostCurrent._dialogloadi.IsInitialized()) { 
try {
mostCurrent._dialogloadi.dismissWithAnimation();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 }
mostCurrent._dialogloadi.Initialize(mostCurrent.activityBA,"Alert");
mostCurrent._dialogloadi.setAlertType(mostCurrent._dialogloadi.getTypeProgress());
mostCurrent._dialogloadi.showCancelButton(false).showContentText(true).withContentText("Downloading "+_percent+"%...").withTitleText("Downloading...").show();
 }
return "";
}

/**
 * Explains why storage access is needed and requests it again; the answer arrives through
 * _activity_permissionresult.
 */
public static void  _dia_xin_quyen() throws Exception{
ResumableSub_dia_xin_quyen rsub = new ResumableSub_dia_xin_quyen(null);
rsub.resume(processBA, null);
}

/**
 * No body; the Wait For msgbox_result calls in the resumable subs receive the pressed button
 * instead.
 */
public static void  _msgbox_result(int _result) throws Exception{
}

/**
 * Shows the interstitial when one is ready and then loads the next; otherwise only starts loading,
 * so a later call can show it.
 */
public static String  _displayadsfull() throws Exception{
if (mostCurrent._iad.getReady()) { 
mostCurrent._iad.Show();
mostCurrent._iad.LoadAd();
 }else {
mostCurrent._iad.LoadAd();
 }
return "";
}

/**
 * Hides the loading dialog only when it is showing, so it can be called freely after any step.
 */
public static String  _dong_load_dialog() throws Exception{
if (mostCurrent._hopthoai_dangnap._isshow) { 
mostCurrent._hopthoai_dangnap._hide();
 }
return "";
}

/**
 * On SDK above 9, installs a thread policy built with permitAll, which lifts the StrictMode checks
 * on the main thread, such as those on disk and network access.
 */
public static String  _enablemodestrict() throws Exception{
JavaObject _buildversion = new JavaObject();
_buildversion.InitializeStatic("android.os.Build.VERSION");
if (BA.ObjectToNumber(_buildversion.GetField("SDK_INT"))>9) { 
JavaObject _policy = new JavaObject().InitializeNewInstance("android.os.StrictMode.ThreadPolicy.Builder",(Object[]) Common.Null).RunMethodJO("permitAll",(Object[]) Common.Null).RunMethodJO("build",(Object[]) Common.Null);
new JavaObject().InitializeStatic("android.os.StrictMode").RunMethod("setThreadPolicy",new Object[]{_policy.getObject()});
 }
return "";
}

/**
 * Moves a file with java.io.File.renameTo; failure is reported as false rather than by an
 * exception.
 */
public static boolean  _filemove(String _pathfr,String _filenamefr,String _pathto,String _filenameto) throws Exception{
JavaObject _fromfile = new JavaObject();
JavaObject _tofile = new JavaObject();
_fromfile.InitializeNewInstance("java.io.File",new Object[]{_pathfr,_filenamefr});
_tofile.InitializeNewInstance("java.io.File",new Object[]{_pathto,_filenameto});
return BA.ObjectToBoolean(_fromfile.RunMethod("renameTo",new Object[]{_tofile.getObject()}));
}

/**
 * Switches the footer tab through a resumable sub, because tab 1 pauses before loading its list.
 */
public static void  _footermenu1_selected(int _value) throws Exception{
ResumableSub_FooterMenu1_Selected rsub = new ResumableSub_FooterMenu1_Selected(null,_value);
rsub.resume(processBA, null);
}

/**
 * Linear interpolation from _bd over _timetotal. Example: _timenow 500, _bd 10, _gt 100,
 * _timetotal 1000 gives 500*100/1000 + 10 = 60.
 */
public static float  _giatritutimelinear(int _timenow,float _bd,float _gt,int _timetotal) throws Exception{
return (float) ((double) (_timenow*_gt)/_timetotal+_bd);
}

/**
 * Runs once per instance, through the globals event, before activity_create. Every wrapper starts
 * uninitialized; the view fields are bound when their layouts load, and the lookup state is reset
 * with a 15000 ms timeout.
 */
public static String  _globals() throws Exception{
mostCurrent._webview1 = new WebViewWrapper();
mostCurrent._webchromeclient1 = new DefaultWebChromeClient();
mostCurrent._javascriptinterface1 = new DefaultJavascriptInterface();
mostCurrent._webviewclient1 = new DefaultWebViewClient();
mostCurrent._webviewextras1 = new WebViewExtras();
mostCurrent._webviewsetting1 = new WebViewSettings();
_delay = 15000;
_thoigianhethan = 0L;
_dahetgio = false;
_urlsiteget = "";
_chuoijavascriptxuly = "";
_linktikcanget = "";
mostCurrent._dialogloadi = new SweetAlertDialogWrapper();
mostCurrent._ngotngaodialog = new SweetAlertDialogWrapper();
mostCurrent._check_version_tiktok = new class_tik_vercheck();
mostCurrent._tt = new tastytoastWrapper();
mostCurrent._hopthoai_dangnap = new customprogressdialog();
mostCurrent._footermenu1 = new footermenu();
mostCurrent._listmenutrai = new List();
mostCurrent._d = new hailandongcs();
mostCurrent._drawer = new b4xdrawer();
mostCurrent._lv_menu_trai = new customlistview();
mostCurrent._lv_dadownload = new customlistview();
mostCurrent._imganhnho = new ImageViewWrapper();
mostCurrent._lbltieudenho = new LabelWrapper();
mostCurrent._lbltemp = new LabelWrapper();
mostCurrent._iad = new AdViewWrapper.InterstitialAdWrapper();
mostCurrent._adview1 = new AdViewWrapper();
mostCurrent._imgmenuchinh = new ImageViewWrapper();
mostCurrent._lbltieudechinh = new LabelWrapper();
mostCurrent._pnl_filemanage = new PanelWrapper();
mostCurrent._pnl_convert = new PanelWrapper();
mostCurrent._switch1 = new SwitchWrapper();
mostCurrent._txt_manual_url_pin = new FloatLabeledEditTextWrapper();
mostCurrent._cmd_download_now = new ButtonWrapper();
mostCurrent._cmd_open_apptik = new ButtonWrapper();
mostCurrent._lblserver = new LabelWrapper();
mostCurrent._danhsachmaychu = new List();
mostCurrent._spnserver = new SpinnerWrapper();
return "";
}

/**
 * Shows a prompt dialog of the error type with the given text and buttons; it raises no event
 * since the event name is empty.
 */
public static String  _hopthoaierror_baoloi(String _content,String _title,String _positivetext,String _negativetext) throws Exception{
promptdialogwrapper _dialog = new promptdialogwrapper();
_dialog.Initialize(mostCurrent.activityBA,"");
_dialog.setDialogType(_dialog.getDIALOG_TYPE_WRONG());
_dialog.setTitle(_title);
_dialog.setAnimationEnable(true);
_dialog.setContentText(_content);
_dialog.Show(_positivetext,_negativetext);
return "";
}

/**
 * Starts loading the next interstitial as soon as one is closed; load errors are only recorded.
 */
public static String  _iad_adclosed() throws Exception{
try {
mostCurrent._iad.LoadAd();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 }
return "";
}

public static String  _iad_ready(boolean _ready) throws Exception{
return "";
}

/**
 * Toggles the left drawer open or closed.
 */
public static String  _imgmenuchinh_click() throws Exception{
mostCurrent._drawer._setleftopen(Common.Not(mostCurrent._drawer._getleftopen()));
return "";
}

/**
 * In test mode fixed ad unit ids are used; otherwise the ids come from _s._vv3 applied to the
 * literal strings. Both the banner and the interstitial are set up, and an interstitial load
 * starts at once.
 */
public static String  _initadsnew(boolean _testmode) throws Exception{
if (_testmode) { 
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"Ad","ca-app-pub-0000000000000000/0000000000");
mostCurrent._iad.Initialize(mostCurrent.activityBA,"iad","ca-app-pub-0000000000000000/0000000000");
mostCurrent._iad.LoadAd();
 }else {
stringfunctions _s = new stringfunctions();
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"Ad",_s._vv3("\u00b6\u00b7\u00af\u00b7\u00af\u00b2\u00b3\u00b6\u00b5\u00b0\u00ae\u00b5\u00b4\u00b2\u00b3\u00b6\u00b6\u00af\u00af\u00b6\u00b7\u00b3\u00b8\u00b3\u00b3\u00af\u00b2\u00ac\u00e1\u00f4\u00ef\u00ac\u00ef\u00ef\u00e0\u00ac\u00e0\u00e2"));
mostCurrent._iad.Initialize(mostCurrent.activityBA,"iad",_s._vv3("\u00b6\u00b6\u00b6\u00b1\u00b0\u00b6\u00b6\u00b4\u00b4\u00b4\u00ae\u00b5\u00b4\u00b2\u00b3\u00b6\u00b6\u00af\u00af\u00b6\u00b7\u00b3\u00b8\u00b3\u00b3\u00af\u00b2\u00ac\u00e1\u00f4\u00ef\u00ac\u00ef\u00ef\u00e0\u00ac\u00e0\u00e2"));
mostCurrent._iad.LoadAd();
 }
return "";
}

/**
 * Needs _process_globals to have created the timer. Sets up the timer with a 1000 ms interval,
 * left disabled until a download click, and the WebView with JavaScript, the B4A interface name
 * and both clients.
 */
public static String  _khoitaowv() throws Exception{
_timerchecktimeout.Initialize(processBA,"timerchecktimeout",1000L);
_timerchecktimeout.setEnabled(false);
mostCurrent._webview1.Initialize(mostCurrent.activityBA,"WebView1");
mostCurrent._webview1.setJavaScriptEnabled(true);
mostCurrent._webviewextras1.Initialize(mostCurrent._webview1.getObject());
mostCurrent._webviewextras1.AddJavascriptInterface(mostCurrent._webview1.getObject(),"B4A");
mostCurrent._javascriptinterface1 = new DefaultJavascriptInterface();
mostCurrent._javascriptinterface1.Initialize(mostCurrent.activityBA);
mostCurrent._webviewextras1.AddJavascriptInterface(mostCurrent._javascriptinterface1,"B4A");
WebViewSettings.setDatabaseEnabled(mostCurrent._webview1.getObject(),true);
WebViewSettings.setDatabasePath(mostCurrent._webview1.getObject(),"");
mostCurrent._webchromeclient1.Initialize(mostCurrent.activityBA,"WebChromeClient1");
mostCurrent._webviewextras1.SetWebChromeClient(mostCurrent._webchromeclient1.getObject());
// The client uses the WebView1 prefix, so its page-finished event reaches _webview1_pagefinished.
mostCurrent._webviewclient1.Initialize(mostCurrent.activityBA,"WebView1");
mostCurrent._webviewextras1.SetWebViewClient(mostCurrent._webviewclient1.getObject());
// Images are not fetched, since only the page's script and data are needed for the lookup.
mostCurrent._webviewextras1.GetSettings().SetBlockNetworkImage(true);
mostCurrent._webviewextras1.GetSettings().SetJavaScriptCanOpenWindowsAutomatically(true);
return "";
}

/**
 * Text after the last dot, e.g. "clip.mp4" gives "mp4"; a name without a dot is returned whole
 * because lastIndexOf gives -1.
 */
public static String  _lay_duoifile(String _path) throws Exception{
return _path.substring(_path.lastIndexOf(".")+1);
}

/**
 * File name without its extension, e.g. "a/b/clip.mp4" gives "clip"; a name with no dot makes
 * substring(0, -1) throw.
 */
public static String  _laytencoso(String _path) throws Exception{
String _tenfile = _laytenfile(_path);
return _tenfile.substring(0,_tenfile.lastIndexOf("."));
}

/**
 * Text after the last slash, e.g. "a/b/clip.mp4" gives "clip.mp4"; a path with no slash is
 * returned whole.
 */
public static String  _laytenfile(String _path) throws Exception{
return _path.substring(_path.lastIndexOf("/")+1);
}

/**
 * Tap on a file row; the menu and the chosen action run as a resumable sub so they can wait for
 * copies and dialogs.
 */
public static void  _lbltemp_click() throws Exception{
ResumableSub_lbltemp_Click rsub = new ResumableSub_lbltemp_Click(null);
rsub.resume(processBA, null);
}

public static String  _lv_dadownload_scrollchanged(int _offset) throws Exception{
return "";
}

/**
 * Fills only rows near the visible range, one extra row on each side, clamped to the list bounds.
 */
public static String  _lv_dadownload_visiblerangechanged(int _firstindex,int _lastindex) throws Exception{
// Example: first 3, last 7 on 20 rows gives rows 2 to 8. With 0 rows, last becomes min(1, -1) = -1
// and the loop does not run.
int _last = (int) Common.Min(_lastindex+1,mostCurrent._lv_dadownload._getsize()-1);
for (int _i = (int) Common.Max(0,_firstindex-1); _i <= _last; _i++) {
B4XViewWrapper _p = mostCurrent._lv_dadownload._getpanel(_i);
// Only panels that are still empty get the layout, so rows scrolled back into view are not
// rebuilt.
if (_p.getNumberOfViews()==0) { 
_filedata _ml = (_filedata) mostCurrent._lv_dadownload._getvalue(_i);
// After this load, _imganhnho and _lbltieudenho are the row views the code below fills in.
_p.LoadLayout("frm_itemmedia",mostCurrent.activityBA);
// Images are decoded at a 200 dip sample size; any failure shows the warning picture from the
// assets.
if (_lay_duoifile(_ml.tieude).equals("jpg") || _lay_duoifile(_ml.tieude).equals("png") || _lay_duoifile(_ml.tieude).equals("gif")) { 
try {
CanvasWrapper.BitmapWrapper _bmp = new CanvasWrapper.BitmapWrapper();
_bmp.InitializeSample(_fulllinkfolder_app,_ml.tieude,Common.DipToCurrent(200),Common.DipToCurrent(200));
_chinhanh2(mostCurrent._imganhnho,_bmp);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._imganhnho.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"warning.png",Common.DipToCurrent(200),Common.DipToCurrent(200)).getObject());
 }
 }
if (_lay_duoifile(_ml.tieude).equals("mp3") || _lay_duoifile(_ml.tieude).equals("m4a")) { 
try {
CanvasWrapper.BitmapWrapper _bmp = new CanvasWrapper.BitmapWrapper();
_bmp.InitializeSample(File.getDirAssets(),"sound.png",Common.DipToCurrent(200),Common.DipToCurrent(200));
_chinhanh2(mostCurrent._imganhnho,_bmp);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._imganhnho.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"warning.png",Common.DipToCurrent(200),Common.DipToCurrent(200)).getObject());
 }
 }
if (_lay_duoifile(_ml.tieude).equals("mp4")) { 
try {
// Videos use the bitmap that n.CreateVideoThumb returns for the file path, wrapped and fitted like
// the others.
_chinhanh2(mostCurrent._imganhnho,(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), n.CreateVideoThumb(_fulllinkfolder_app+"/"+_ml.tieude)));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._imganhnho.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"warning.png",Common.DipToCurrent(200),Common.DipToCurrent(200)).getObject());
 }
 }
// ngaythang holds ticks as text; it is parsed through double and shown as time and date after the
// file name.
mostCurrent._lbltieudenho.setText(BA.ObjectToCharSequence(_ml.tieude+"\n"+DateTime.Time((long) Double.parseDouble(_ml.ngaythang))+" - "+DateTime.Date((long) Double.parseDouble(_ml.ngaythang))));
 }
 }
return "";
}

/**
 * Closes the drawer and then matches the clicked value against the title-cased localized labels,
 * the same strings that Activity_Create stored as each row's value.
 */
public static String  _lv_menu_trai_itemclick(int _position,Object _value) throws Exception{
Common.LogImpl("61507329",BA.ObjectToString(_value),0);
mostCurrent._drawer._setleftopen(false);
if (_value.equals(_totitlecase(starter._loc._localize("rateapp"),new List()))) { 
codeusingchung._dgiaappdt(mostCurrent.activityBA);
return BA.ObjectToString(true);
 }else if (_value.equals(_totitlecase(starter._loc._localize("moreapps"),new List()))) { 
codeusingchung._moreapps(mostCurrent.activityBA,"market://search?q=pub:Example+Developer");
return BA.ObjectToString(true);
 }else if (_value.equals(_totitlecase(starter._loc._localize("privacy"),new List()))) { 
Common.StartActivity(processBA,Phone.PhoneIntents.OpenBrowser("https://privacy.example/app"));
return BA.ObjectToString(true);
 }
// The first two rows also switch the footer tab, updating its position before raising the
// selection.
if (_value.equals(_totitlecase(starter._loc._localize("app_name"),new List()))) { 
try {
mostCurrent._footermenu1._setposition(0);
_footermenu1_selected(mostCurrent._footermenu1._getposition());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 }
 }
if (_value.equals(_totitlecase(starter._loc._localize("downloaded"),new List()))) { 
try {
mostCurrent._footermenu1._setposition(1);
_footermenu1_selected(mostCurrent._footermenu1._getposition());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 }
 }
return "";
}

/**
 * Stores the icon character with the localization key, not the text; Activity_Create translates
 * the key when it builds each row.
 */
public static String  _make_left_menu(char _icon,String _text) throws Exception{
Map _menu = new Map();
_menu.Initialize();
_menu.Put("icon",_icon);
_menu.Put("text",_text);
mostCurrent._listmenutrai.Add(_menu.getObject());
return "";
}

/**
 * Runs after a download finishes: scans the file, shows the downloaded tab and asks for a rating.
 */
public static void  _move_to_listdown(String _capnhatlaigallery) throws Exception{
ResumableSub_move_to_listdown rsub = new ResumableSub_move_to_listdown(null,_capnhatlaigallery);
rsub.resume(processBA, null);
}

/**
 * Brings the switch and clip_capture._enable in line with the saved clipboard setting; errors are
 * only recorded.
 */
public static String  _move_value_toser() throws Exception{
try {
// Clipboard capture stays on unless the setting was explicitly turned off
if (!statemanager._getsetting(mostCurrent.activityBA,"clipboard").equals("on") && !statemanager._getsetting(mostCurrent.activityBA,"clipboard").equals("")) { 
// Any other saved value, such as off, turns the switch and capture off without saving.
mostCurrent._switch1.setChecked(false);
clip_capture._enable = false;
return "";
 }
// Reached for both on and empty, and writes on back, so a first run stores the default.
clip_capture._enable = true;
statemanager._setsetting(mostCurrent.activityBA,"clipboard","on");
statemanager._savesettings(mostCurrent.activityBA);
mostCurrent._switch1.setChecked(true);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 }
return "";
}

/**
 * Reloads the downloaded list and then calls _dong_load_dialog.
 */
public static String  _nap_da_downloadroi() throws Exception{
_nap_dulieu_down();
_dong_load_dialog();
return "";
}

public static void  _nap_dulieu_down() throws Exception{
ResumableSub_nap_dulieu_down rsub = new ResumableSub_nap_dulieu_down(null);
rsub.resume(processBA, null);
}

public static String  _napbbannerads() throws Exception{
mostCurrent._adview1.LoadAd();
return "";
}

/**
 * Returns the resumable sub as a wrapper so Activity_Create can Wait For its complete event and
 * get NAPXONG.
 */
public static Common.ResumableSubWrapper  _napgtonline() throws Exception{
ResumableSub_NapGTOnline rsub = new ResumableSub_NapGTOnline(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}

public static void  _jobdone(httpjob _job) throws Exception{
}

/**
 * The label uses the FontAwesome typeface, so the icon character and the title are shown with a
 * space between them.
 */
public static String  _print_nice_title(String _icon,String _title) throws Exception{
mostCurrent._lbltieudechinh.setTypeface(TypefaceWrapper.getFONTAWESOME());
mostCurrent._lbltieudechinh.setText(BA.ObjectToCharSequence(_icon+" "+_title));
return "";
}

public static String  _print_result(Map _result) throws Exception{
return "";
}

/**
 * The flag is set before the calls, so a failing module is not retried; its exception is rethrown
 * unchecked.
 */
public static void initializeProcessGlobals() {
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        try {
            _process_globals();
            codeusingchung._process_globals();
            activity_startapp._process_globals();
            clip_capture._process_globals();
            statemanager._process_globals();
            downloadservice._process_globals();
            httputils2service_download._process_globals();
            starter._process_globals();
            httputils2service._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}

/**
 * Runs once per process: the timer object, an empty origin and referer, the save folder name, mode
 * main and the permission helper.
 */
public static String  _process_globals() throws Exception{
_timerchecktimeout = new Timer();
_origin = "";
_referer = "";
_loaded_remoted_value = false;
_folderapp = "TikTok-Video-Downloader";
_fulllinkfolder_app = "";
_chedo = "main";
_current_url = "";
_rp = new RuntimePermissions();
_xui = new B4XViewWrapper.XUI();
return "";
}

/**
 * Completion of the media scan; nothing is done with it and null is returned to the listener.
 */
public static Object  _scancompleted_event(String _methodname,Object[] _args) throws Exception{
return Common.Null;
}

public static void  _send_to_download(String _media_url) throws Exception{
ResumableSub_send_to_download rsub = new ResumableSub_send_to_download(null,_media_url);
rsub.resume(processBA, null);
}

/**
 * Saves the new switch state, then lets _move_value_toser apply it to clip_capture.
 */
public static String  _switch1_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
statemanager._setsetting(mostCurrent.activityBA,"clipboard","on");
 }else {
statemanager._setsetting(mostCurrent.activityBA,"clipboard","off");
 }
statemanager._savesettings(mostCurrent.activityBA);
_move_value_toser();
return "";
}

/**
 * Once the deadline passes, the timer stops, the page is replaced with about:blank and the user is
 * told to check the link or change server. Example: a click at tick T sets the deadline to
 * T+15000, so the first tick later than that ends the lookup.
 */
public static String  _timerchecktimeout_tick() throws Exception{
if (DateTime.getNow()>_thoigianhethan) { 
_dahetgio = true;
Common.LogImpl("6262147","Da het gio ma khong tim duoc, tien hanh thong bao cho nguoi dung biet",0);
_timerchecktimeout.setEnabled(false);
mostCurrent._webviewextras1.LoadUrl("about:blank");
Common.ToastMessageShow(BA.ObjectToCharSequence("Error when get link, please check your url or change server to download!"),true);
Common.ProgressDialogHide();
try {
mostCurrent._ngotngaodialog.dismissWithAnimation();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 }
 }else {
Common.LogImpl("6262158","Working...",0);
_dahetgio = false;
 }
return "";
}

/**
 * Capitalizes each space-separated word unless it is in an initialized exception list. Every word
 * gets a trailing space, e.g. "hello world" gives "Hello World "; callers compare these results
 * with each other, so the spacing matches on both sides.
 */
public static String  _totitlecase(String _s,List _exceptionlist) throws Exception{
String _temp = "";
String[] _ss = Regex.Split(" ",_s.trim());
for (int _i = 0; _i <= _ss.length-1; _i++) {
if (_exceptionlist.IsInitialized() && _exceptionlist.IndexOf(_ss[_i])!=-1) { 
_temp = _temp+_ss[_i]+" ";
 }else if (_ss[_i].length()>1) { 
_temp = _temp+_ss[_i].substring(0,1).toUpperCase()+_ss[_i].substring(1)+" ";
 }else {
_temp = _temp+_ss[_i].toUpperCase()+" ";
 }
 }
return _temp;
}

/**
 * Runs for every finished page, about:blank included, after a pause inside the resumable sub.
 */
public static void  _webview1_pagefinished(String _url) throws Exception{
ResumableSub_WebView1_PageFinished rsub = new ResumableSub_WebView1_PageFinished(null,_url);
rsub.resume(processBA, null);
}

public static void  _work_restore() throws Exception{
ResumableSub_work_restore rsub = new ResumableSub_work_restore(null);
rsub.resume(processBA, null);
}

/**
 * A link of 10 characters or fewer counts as no result and shows the checkurl toast; longer links
 * close the lookup dialog and go to the download.
 */
public static String  _xuatketqua(String _link) throws Exception{
if (_link.length()>10) { 
try {
mostCurrent._ngotngaodialog.dismissWithAnimation();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 }
_send_to_download(_link);
 }else {
mostCurrent._tt.showErrorToast(starter._loc._localize("checkurl"));
 }
return "";
}

/**
 * Stops the timer first so the lookup cannot time out while the result is handled, then takes
 * video_no_mark_url_2 from the top-level JSON object as the media link.
 */
public static String  _xulyketqua(String _s) throws Exception{
_timerchecktimeout.setEnabled(false);
Common.LogImpl("6393220","Thanh cong roi khong dem gio nua",0);
JSONParser _parser = new JSONParser();
_parser.Initialize(_s);
_xuatketqua(BA.ObjectToString(_parser.NextObject().Get("video_no_mark_url_2")));
return "";
}

public static String  _xulytongquan() throws Exception{
// Skipped after a timeout. Example: identifier 123 gives a script that begins "\tvar url='123';"
// followed by the server's script text.
if (!_dahetgio) { 
// Runs the server's extraction script with the requested video id
mostCurrent._webviewextras1.ExecuteJavascript("\tvar url='"+Common.SmartStringFormatter("",_linktikcanget)+"';"+_chuoijavascriptxuly);
 }
return "";
}

/**
 * Resumable subs are state machines: each resume call loops through switch cases, returns at a
 * Sleep or Wait For after storing the next state, and ends at -1. catchState names the case that
 * an exception jumps to; 0 means the exception is rethrown.
 */
public static class ResumableSub_work_restore extends BA.ResumableSub {
public ResumableSub_work_restore(main parent) {
this.parent = parent;
}
main parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.catchState = 5;
this.state = 3;
break;

case 3:
this.state = 6;
this.catchState = 5;
// A failure to close the loading dialog is logged through case 5 and does not stop the restore.
_dong_load_dialog();
break;

case 5:
this.state = 6;
this.catchState = 0;
Common.LogImpl("61900548",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

case 6:
this.catchState = 38;
this.state = 8;
break;

case 8:
this.state = 9;
this.catchState = 38;
break;

case 9:
this.state = 12;
// chuyenthanhcong only yields once; no field is filled.
if (_chedo.equals("chuyenthanhcong")) { 
this.state = 11;
}
break;

case 11:
Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 40;
return;

case 40:
this.state = 12;
break;

case 12:
this.state = 21;
// In intent mode the handed-over URL goes into the input field after a yield, then the ready toast
// is shown.
if (_chedo.equals("intent")) { 
this.state = 14;
}
break;

case 14:
this.state = 15;
break;

case 15:
this.catchState = 19;
this.state = 17;
break;

case 17:
this.catchState = 19;
Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 41;
return;

case 41:
this.state = 20;
mostCurrent._txt_manual_url_pin.setText(_current_url);
break;

case 19:
this.state = 20;
this.catchState = 38;
break;

case 20:
this.catchState = 38;
Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 42;
return;

case 42:
this.state = 21;
mostCurrent._tt.showInfoToast(starter._loc._localize("ready"));
break;

case 21:
this.state = 36;
// Clipboard mode fills the field the same way and then sets clip_capture._enable from the saved
// setting, on meaning enabled.
if (_chedo.equals("clipboard")) { 
this.state = 23;
}
break;

case 23:
this.state = 24;
break;

case 24:
this.catchState = 28;
this.state = 26;
break;

case 26:
this.catchState = 28;
Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 43;
return;

case 43:
this.state = 29;
mostCurrent._txt_manual_url_pin.setText(_current_url);
break;

case 28:
this.state = 29;
this.catchState = 38;
break;

case 29:
this.catchState = 38;
Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 44;
return;

case 44:
this.state = 30;
break;

case 30:
if (statemanager._getsetting(mostCurrent.activityBA,"clipboard").equals("on")) { 
this.state = 32;
}else {
this.state = 34;
}
break;

case 32:
this.state = 35;
clip_capture._enable = true;
break;

case 34:
this.state = 35;
clip_capture._enable = false;
break;

case 35:
this.state = 36;
mostCurrent._tt.showInfoToast(starter._loc._localize("ready"));
break;

case 36:
this.state = 39;
break;

// Any other failure in the mode handling ends the sub quietly, with the exception only recorded.
case 38:
this.state = 39;
this.catchState = 0;
break;

case 39:
this.state = -1;
this.catchState = 0;
break;
}
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
}
}
}

/**
 * Waits 1500 ms after the page finishes before running the server script.
 */
public static class ResumableSub_WebView1_PageFinished extends BA.ResumableSub {
public ResumableSub_WebView1_PageFinished(main parent,String _url) {
this.parent = parent;
this._url = _url;
}
main parent;
String _url;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
Common.Sleep(mostCurrent.activityBA,this,1500);
this.state = 1;
return;

case 1:
this.state = -1;
_xulytongquan();
break;
}
}
}
}

/**
 * Shows a starting dialog, waits 100 ms, then hands the media URL to downloadservice.
 */
public static class ResumableSub_send_to_download extends BA.ResumableSub {
public ResumableSub_send_to_download(main parent,String _media_url) {
this.parent = parent;
this._media_url = _media_url;
}
main parent;
String _media_url;
downloadservice._downloaddata _dd = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
mostCurrent._dialogloadi.Initialize(mostCurrent.activityBA,"Alert");
mostCurrent._dialogloadi.setAlertType(mostCurrent._dialogloadi.getTypeProgress());
break;

case 1:
this.state = 10;
// The dialog was just initialized; a failure to dismiss a previous one is ignored before the new
// one is shown.
if (mostCurrent._dialogloadi.IsInitialized()) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.catchState = 8;
this.state = 6;
break;

case 6:
this.state = 9;
this.catchState = 8;
mostCurrent._dialogloadi.dismissWithAnimation();
break;

case 8:
this.state = 9;
this.catchState = 0;
break;

case 9:
this.catchState = 0;
mostCurrent._dialogloadi.showCancelButton(false).showContentText(true).withContentText("Starting download...").withTitleText("Downloading...").show();
Common.Sleep(mostCurrent.activityBA,this,100);
this.state = 11;
return;

case 11:
this.state = 10;
break;

case 10:
this.state = -1;
// ddownload and main as the target make the service raise _ddownload_progress and
// _ddownload_complete here.
_dd = new downloadservice._downloaddata();
_dd.url = _media_url;
_dd.EventName = "ddownload";
_dd.Target = main.getObject();
// CallSubDelayed2 delivers StartDownload to downloadservice, starting the service first if it is
// not running.
Common.CallSubDelayed2(processBA,downloadservice.getObject(),"StartDownload",_dd);
break;
}
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
}
}
}

/**
 * Fetches the remote config, fills the server list and spinner, handles update and promotion
 * notices, and always ends by releasing the job and returning NAPXONG.
 */
public static class ResumableSub_NapGTOnline extends BA.ResumableSub {
public ResumableSub_NapGTOnline(main parent) {
this.parent = parent;
}
main parent;
httpjob _j = null;
JSONParser _parser = null;
Map _root = null;
String _urinewversion = "";
String _hasnewversion = "";
String _noticenewversion = "";
String _hasnewapptoads = "";
String _noticenewapptoads = "";
String _urinewapptoads = "";
int _i = 0;
IntentWrapper _market = null;
int _result = 0;
int step19;
int limit19;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
// Remote configuration: server list and update notices
_j = new httpjob();
// The job reports to this module, so its jobdone event resumes the Wait For below.
_j._initialize(processBA,"",main.getObject());
_j._download("https://config.example/tiktokgetlinkcustom/listjson.json");
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 20;
return;

case 20:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 19;
// When the download fails, parsing is skipped, _loaded_remoted_value stays false and the download
// button keeps showing the wait toast.
if (_j._success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_parser = new JSONParser();
_parser.Initialize(_j._getstring());
_root = _parser.NextObject();
_urinewversion = BA.ObjectToString(_root.Get("uriNewVersion"));
_hasnewversion = BA.ObjectToString(_root.Get("hasNewVersion"));
_noticenewversion = BA.ObjectToString(_root.Get("noticeNewVersion"));
_hasnewapptoads = BA.ObjectToString(_root.Get("hasNewApptoAds"));
_noticenewapptoads = BA.ObjectToString(_root.Get("noticeNewApptoAds"));
_urinewapptoads = BA.ObjectToString(_root.Get("uriNewApptoAds"));
_origin = BA.ObjectToString(_root.Get("origin"));
_referer = BA.ObjectToString(_root.Get("referer"));
// The server list replaces any previous one and the spinner is cleared, so rows and entries stay
// aligned by index.
mostCurrent._danhsachmaychu = (List) AbsObjectWrapper.ConvertToWrapper(new List(), _root.Get("listmaychu"));
mostCurrent._spnserver.Clear();
break;

case 4:
this.state = 7;
step19 = 1;
limit19 = mostCurrent._danhsachmaychu.getSize()-1;
_i = 0;
this.state = 21;
break;

case 21:
this.state = 7;
if ((step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19)) this.state = 6;
break;

case 6:
this.state = 22;
// Rows are labelled from 1, e.g. three entries give Server 1, Server 2 and Server 3.
mostCurrent._spnserver.Add("Server "+BA.NumberToString(_i+1));
break;

case 22:
this.state = 21;
_i = _i + step19;
break;

case 7:
this.state = 8;
_loaded_remoted_value = true;
break;

case 8:
this.state = 11;
// The flag is compared as text, so only the value that turns into the string true triggers the
// update path.
if (_hasnewversion.equals("true")) { 
this.state = 10;
}
break;

case 10:
this.state = 11;
Common.MsgboxAsync(BA.ObjectToCharSequence(_noticenewversion),BA.ObjectToCharSequence("Update new version"),processBA);
_market = new IntentWrapper();
_market.Initialize("android.intent.action.VIEW",_urinewversion);
Common.StartActivity(processBA,_market.getObject());
// After the update page is opened this screen finishes, though the sub still runs on to release
// the job.
mostCurrent._activity.Finish();
break;

case 11:
this.state = 18;
if (_hasnewapptoads.equals("true")) { 
this.state = 13;
}
break;

case 13:
Common.Msgbox2Async(BA.ObjectToCharSequence(_noticenewapptoads),BA.ObjectToCharSequence("New My App"),"OK","Cancel","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), Common.Null),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 23;
return;

case 23:
this.state = 14;
_result = (Integer) result[0];
break;

case 14:
this.state = 17;
// Only the positive button opens the promoted link and finishes the screen; any other answer
// continues.
if (_result==DialogResponse.POSITIVE) { 
this.state = 16;
}
break;

case 16:
this.state = 17;
_market = new IntentWrapper();
_market.Initialize("android.intent.action.VIEW",_urinewapptoads);
Common.StartActivity(processBA,_market.getObject());
mostCurrent._activity.Finish();
break;

case 17:
this.state = 18;
break;

case 18:
this.state = 19;
break;

case 19:
this.state = -1;
_j._release();
Common.ReturnFromResumableSub(this, "NAPXONG");
return;
}
}
}
}

/**
 * Rebuilds the downloaded list: shows the loading dialog, reads the stored files, adds one row per
 * file and fills the first rows. On any error both dialogs are closed.
 */
public static class ResumableSub_nap_dulieu_down extends BA.ResumableSub {
public ResumableSub_nap_dulieu_down(main parent) {
this.parent = parent;
}
main parent;
class_downloadedfiles _filetaive = null;
int _i = 0;
Map _mapday = null;
_filedata _cd = null;
B4XViewWrapper _p = null;
int step10;
int limit10;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.catchState = 13;
this.state = 3;
break;

case 3:
this.catchState = 13;
mostCurrent._hopthoai_dangnap._show(starter._loc._localize("loading"),Colors.White);
// Sleep(0) yields once so the loading dialog can be drawn before the file list is read.
Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 15;
return;

case 15:
_filetaive = new class_downloadedfiles();
_filetaive._initialize(processBA);
Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 16;
return;

case 16:
this.state = 4;
mostCurrent._lv_dadownload._clear();
mostCurrent._lv_dadownload._asview().setColor(Colors.RGB(14,15,26));
break;

case 4:
this.state = 11;
// With an uninitialized list the rows are skipped and only the jump to the top and the dialog
// close run.
if (_filetaive._list_file_downloaded.IsInitialized()) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 10;
step10 = 1;
limit10 = _filetaive._list_file_downloaded.getSize()-1;
_i = 0;
this.state = 17;
break;

case 17:
this.state = 10;
if ((step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10)) this.state = 9;
break;

case 9:
this.state = 18;
_mapday = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), _filetaive._list_file_downloaded.Get(_i));
_cd = new _filedata();
_cd.Initialize();
_cd.tieude = BA.ObjectToString(_mapday.Get("ten"));
_cd.ngaythang = BA.ObjectToString(_mapday.Get("ngaygio"));
_p = B4XViewWrapper.XUI.CreatePanel(processBA,"");
_p.SetColorAndBorder(Colors.White,Common.DipToCurrent(1),Colors.Black,Common.DipToCurrent(1));
// Row height is the screen width minus 4 dip plus 45 dip; on a 360 dip wide screen that is 360 - 4
// + 45 = 401 dip. The panel stays empty until the visible-range handler loads its layout.
_p.SetLayoutAnimated(0,0,0,mostCurrent._lv_dadownload._asview().getWidth(),Common.PerXToCurrent(100.0f,mostCurrent.activityBA)-Common.DipToCurrent(4)+Common.DipToCurrent(45));
mostCurrent._lv_dadownload._add(_p,_cd);
break;

case 18:
this.state = 17;
_i = _i + step10;
break;

case 10:
this.state = 11;
// The list fires no visible-range event on its own here, so the first rows are filled directly;
// (0, 0) covers rows 0 and 1.
_lv_dadownload_visiblerangechanged(0,0);
break;

case 11:
this.state = 14;
mostCurrent._lv_dadownload._jumptoitem(0);
_dong_load_dialog();
break;

case 13:
this.state = 14;
this.catchState = 0;
_dong_load_dialog();
Common.ProgressDialogHide();
break;

case 14:
this.state = -1;
this.catchState = 0;
break;
}
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
}
}
}

/**
 * Scans the new file, shows the downloaded tab, then asks for a rating with three buttons.
 */
public static class ResumableSub_move_to_listdown extends BA.ResumableSub {
public ResumableSub_move_to_listdown(main parent,String _capnhatlaigallery) {
this.parent = parent;
this._capnhatlaigallery = _capnhatlaigallery;
}
main parent;
String _capnhatlaigallery;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_add_to_album(_capnhatlaigallery);
break;

case 1:
this.catchState = 5;
this.state = 3;
break;

case 3:
this.state = 6;
this.catchState = 5;
_footermenu1_selected(1);
mostCurrent._footermenu1._setposition(1);
break;

case 5:
this.state = 6;
this.catchState = 0;
break;

case 6:
this.catchState = 0;
// Positive is the five-star button, cancel the cancel button and negative the one-to-four-star
// button; each path ends by showing an interstitial, whose failures are ignored.
Common.Msgbox2Async(BA.ObjectToCharSequence(starter._loc._localize("thank_you")),BA.ObjectToCharSequence(starter._loc._localize("thank_title")),starter._loc._localize("fivestar"),starter._loc._localize("cancel"),starter._loc._localize("onefourstar"),B4AApplication.getIcon(),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 35;
return;

case 35:
this.state = 7;
_result = (Integer) result[0];
break;

case 7:
this.state = 16;
if (_result==DialogResponse.POSITIVE) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
codeusingchung._rateapp(mostCurrent.activityBA);
break;

case 10:
this.catchState = 14;
this.state = 12;
break;

case 12:
this.state = 15;
this.catchState = 14;
_displayadsfull();
break;

case 14:
this.state = 15;
this.catchState = 0;
break;

case 15:
this.state = 16;
this.catchState = 0;
break;

case 16:
this.state = 25;
// Cancel only shows the interstitial.
if (_result==DialogResponse.CANCEL) { 
this.state = 18;
}
break;

case 18:
this.state = 19;
break;

case 19:
this.catchState = 23;
this.state = 21;
break;

case 21:
this.state = 24;
this.catchState = 23;
_displayadsfull();
break;

case 23:
this.state = 24;
this.catchState = 0;
break;

case 24:
this.state = 25;
this.catchState = 0;
break;

case 25:
this.state = 34;
// The one-to-four-star answer opens an email with the suggest subject before the ad.
if (_result==DialogResponse.NEGATIVE) { 
this.state = 27;
}
break;

case 27:
this.state = 28;
codeusingchung._email(mostCurrent.activityBA,starter._loc._localize("suggest"),"About video downloader for tiktok app:.....");
break;

case 28:
this.catchState = 32;
this.state = 30;
break;

case 30:
this.state = 33;
this.catchState = 32;
_displayadsfull();
break;

case 32:
this.state = 33;
this.catchState = 0;
break;

case 33:
this.state = 34;
this.catchState = 0;
break;

case 34:
this.state = -1;
break;
}
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
}
}
}

/**
 * Offers open, share, rename and delete for the tapped row. The index from id.InputList1 follows
 * the order of _chucnang: 0 open, 1 share, 2 rename, 3 delete.
 */
public static class ResumableSub_lbltemp_Click extends BA.ResumableSub {
public ResumableSub_lbltemp_Click(main parent) {
this.parent = parent;
}
main parent;
_filedata _ml = null;
int _m = 0;
String[] _chucnang = null;
List _r = null;
boolean _success = false;
IntentWrapper _in = null;
int _result = 0;
InputDialog _inputmoi = null;
String _duoigoc = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The tapped view is the event sender; its row index gives the file record.
_ml = (_filedata) mostCurrent._lv_dadownload._getvalue(mostCurrent._lv_dadownload._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(mostCurrent.activityBA))));
_chucnang = new String[]{_totitlecase(starter._loc._localize("open"),new List()),_totitlecase(starter._loc._localize("share"),new List()),_totitlecase(starter._loc._localize("rename"),new List()),_totitlecase(starter._loc._localize("delete"),new List())};
_r = new List();
_r.Initialize();
_r.AddAll(Common.ArrayToList(_chucnang));
_m = id.InputList1(_r,_totitlecase(starter._loc._localize("function"),new List()),mostCurrent.activityBA);
Common.LogImpl("62424845",_lay_duoifile(_ml.tieude),0);
break;

case 1:
this.state = 46;
// 0 = open
if (_m==0) { 
this.state = 3;
}
break;

case 3:
mostCurrent._hopthoai_dangnap._show(starter._loc._localize("pleasewait"),Colors.White);
// The file is copied into the provider's shared folder first, because the intent points at the
// provider's URI for that name.
Common.WaitFor("complete", processBA, this, File.CopyAsync(processBA,_fulllinkfolder_app,_ml.tieude,starter._provider._sharedfolder,_ml.tieude));
this.state = 124;
return;

case 124:
_success = (Boolean) result[0];
Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 125;
return;

case 125:
this.state = 4;
_in = new IntentWrapper();
_in.Initialize("android.intent.action.VIEW","");
starter._provider._setfileuriasintentdata(_in,_ml.tieude);
break;

case 4:
this.state = 9;
// The MIME type is chosen by extension: mp4 video, jpg and png image, mp3 and m4a audio, gif
// image/gif; other extensions leave the type unset.
if (_lay_duoifile(_ml.tieude).equals("mp4")) { 
this.state = 6;
}
break;

case 6:
this.state = 9;
_in.SetType("video/*");
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 15;
if (_lay_duoifile(_ml.tieude).equals("jpg")) { 
this.state = 12;
}
break;

case 12:
this.state = 15;
_in.SetType("image/*");
break;

case 15:
this.state = 16;
break;

case 16:
this.state = 21;
if (_lay_duoifile(_ml.tieude).equals("png")) { 
this.state = 18;
}
break;

case 18:
this.state = 21;
_in.SetType("image/*");
break;

case 21:
this.state = 22;
break;

case 22:
this.state = 27;
if (_lay_duoifile(_ml.tieude).equals("mp3")) { 
this.state = 24;
}
break;

case 24:
this.state = 27;
_in.SetType("audio/*");
break;

case 27:
this.state = 28;
break;

case 28:
this.state = 33;
if (_lay_duoifile(_ml.tieude).equals("m4a")) { 
this.state = 30;
}
break;

case 30:
this.state = 33;
_in.SetType("audio/*");
break;

case 33:
this.state = 34;
break;

case 34:
this.state = 39;
if (_lay_duoifile(_ml.tieude).equals("gif")) { 
this.state = 36;
}
break;

case 36:
this.state = 39;
_in.SetType("image/gif");
break;

case 39:
this.state = 40;
break;

case 40:
this.catchState = 44;
this.state = 42;
break;

case 42:
this.state = 45;
this.catchState = 44;
Common.StartActivity(processBA,_in.getObject());
break;

// No app can handle the intent, so an error dialog is shown; the loading dialog is still closed
// afterwards.
case 44:
this.state = 45;
this.catchState = 0;
_hopthoaierror_baoloi(starter._loc._localize("donthaveapp"),starter._loc._localize("noapp"),"OK","");
break;

case 45:
this.catchState = 0;
Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 126;
return;

case 126:
this.state = 46;
_dong_load_dialog();
_displayadsfull();
break;

case 46:
this.state = 91;
// 1 = share
if (_m==1) { 
this.state = 48;
}
break;

case 48:
mostCurrent._hopthoai_dangnap._show(starter._loc._localize("pleasewait"),Colors.White);
Common.WaitFor("complete", processBA, this, File.CopyAsync(processBA,_fulllinkfolder_app,_ml.tieude,starter._provider._sharedfolder,_ml.tieude));
this.state = 127;
return;

case 127:
_success = (Boolean) result[0];
Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 128;
return;

case 128:
this.state = 49;
_in = new IntentWrapper();
_in.Initialize("android.intent.action.SEND","");
break;

case 49:
this.state = 54;
if (_lay_duoifile(_ml.tieude).equals("mp4")) { 
this.state = 51;
}
break;

case 51:
this.state = 54;
_in.SetType("video/*");
break;

case 54:
this.state = 55;
break;

case 55:
this.state = 60;
if (_lay_duoifile(_ml.tieude).equals("jpg")) { 
this.state = 57;
}
break;

case 57:
this.state = 60;
_in.SetType("image/*");
break;

case 60:
this.state = 61;
break;

case 61:
this.state = 66;
if (_lay_duoifile(_ml.tieude).equals("png")) { 
this.state = 63;
}
break;

case 63:
this.state = 66;
_in.SetType("image/*");
break;

case 66:
this.state = 67;
break;

case 67:
this.state = 72;
if (_lay_duoifile(_ml.tieude).equals("mp3")) { 
this.state = 69;
}
break;

case 69:
this.state = 72;
_in.SetType("audio/*");
break;

case 72:
this.state = 73;
break;

case 73:
this.state = 78;
if (_lay_duoifile(_ml.tieude).equals("m4a")) { 
this.state = 75;
}
break;

case 75:
this.state = 78;
_in.SetType("audio/*");
break;

case 78:
this.state = 79;
break;

case 79:
this.state = 84;
if (_lay_duoifile(_ml.tieude).equals("gif")) { 
this.state = 81;
}
break;

case 81:
this.state = 84;
_in.SetType("image/gif");
break;

case 84:
this.state = 85;
// The stream extra carries the provider URI, and the read grant flag lets the receiving app open
// it.
_in.PutExtra("android.intent.extra.STREAM",starter._provider._getfileuri(_ml.tieude));
_in.setFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
break;

case 85:
this.catchState = 89;
this.state = 87;
break;

case 87:
this.state = 90;
this.catchState = 89;
Common.StartActivity(processBA,_in.getObject());
break;

case 89:
this.state = 90;
this.catchState = 0;
_hopthoaierror_baoloi(starter._loc._localize("donthaveapp"),starter._loc._localize("noapp"),"OK","");
break;

case 90:
this.catchState = 0;
Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 129;
return;

case 129:
this.state = 91;
_dong_load_dialog();
_displayadsfull();
break;

case 91:
this.state = 110;
// 3 = delete
if (_m==3) { 
this.state = 93;
}
break;

case 93:
this.state = 94;
break;

case 94:
this.catchState = 108;
this.state = 96;
break;

case 96:
this.catchState = 108;
// Deletion happens only after a positive answer; the list is then reloaded. Errors are logged and
// leave the list as it was.
Common.Msgbox2Async(BA.ObjectToCharSequence(starter._loc._localize("doyoudelete")+" "+_ml.tieude+" ?"),BA.ObjectToCharSequence(_totitlecase(starter._loc._localize("delete"),new List())),"OK",_totitlecase(starter._loc._localize("cancel"),new List()),"",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), Common.Null),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 130;
return;

case 130:
this.state = 97;
_result = (Integer) result[0];
break;

case 97:
this.state = 106;
if (_result==DialogResponse.POSITIVE) { 
this.state = 99;
}
break;

case 99:
this.state = 100;
break;

case 100:
this.catchState = 104;
this.state = 102;
break;

case 102:
this.state = 105;
this.catchState = 104;
File.Delete(_fulllinkfolder_app,_ml.tieude);
_nap_dulieu_down();
break;

case 104:
this.state = 105;
this.catchState = 108;
Common.LogImpl("62424916",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

case 105:
this.state = 106;
this.catchState = 108;
break;

case 106:
this.state = 109;
break;

case 108:
this.state = 109;
this.catchState = 0;
break;

case 109:
this.state = 110;
this.catchState = 0;
break;

case 110:
this.state = 123;
// 2 = rename
if (_m==2) { 
this.state = 112;
}
break;

case 112:
this.state = 113;
_inputmoi = new InputDialog();
_inputmoi.setHint(starter._loc._localize("renamefor")+" "+_ml.tieude);
// The input starts with the base name and the extension is kept separately, so the user edits only
// the name.
_inputmoi.setInput(_laytencoso(_ml.tieude));
_duoigoc = _lay_duoifile(_ml.tieude);
break;

case 113:
this.state = 122;
// Accepts only the positive button with a non-blank input; any other answer leaves the file
// untouched.
if (_inputmoi.Show(starter._loc._localize("renamefor")+" "+_ml.tieude,starter._loc._localize("rename"),"OK",starter._loc._localize("cancel"),"",mostCurrent.activityBA,(Bitmap) Common.Null)==DialogResponse.POSITIVE && !_inputmoi.getInput().trim().equals("")) { 
this.state = 115;
}
break;

case 115:
this.state = 116;
break;

case 116:
this.catchState = 120;
this.state = 118;
break;

case 118:
this.state = 121;
this.catchState = 120;
// Spaces become dashes and the original extension is added back, e.g. "my clip" with mp4 gives
// "my-clip.mp4"; the new name is scanned and the list reloaded.
_filemove(_fulllinkfolder_app,_ml.tieude,_fulllinkfolder_app,_inputmoi.getInput().replace(" ","-")+"."+_duoigoc);
_add_to_album(_inputmoi.getInput().replace(" ","-")+"."+_duoigoc);
_nap_dulieu_down();
break;

case 120:
this.state = 121;
this.catchState = 0;
Common.LogImpl("62424940",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

case 121:
this.state = 122;
this.catchState = 0;
break;

case 122:
this.state = 123;
break;

case 123:
this.state = -1;
break;
}
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
}
}
}

/**
 * Tab 0 shows the link panel with the home title; tab 1 shows the file panel, waits 100 ms and
 * reloads the list. Other values change nothing, and errors are swallowed.
 */
public static class ResumableSub_FooterMenu1_Selected extends BA.ResumableSub {
public ResumableSub_FooterMenu1_Selected(main parent,int _value) {
this.parent = parent;
this._value = _value;
}
main parent;
int _value;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.catchState = 12;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 12;
break;

case 4:
this.state = 7;
if (_value==0) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
mostCurrent._pnl_convert.setVisible(true);
mostCurrent._pnl_filemanage.setVisible(false);
_print_nice_title(BA.ObjectToString(Common.Chr(0xF015)),starter._loc._localize("app_name"));
break;

case 7:
this.state = 10;
if (_value==1) { 
this.state = 9;
}
break;

case 9:
_print_nice_title(BA.ObjectToString(Common.Chr(0xF019))," "+_totitlecase(starter._loc._localize("downloaded"),new List()));
mostCurrent._pnl_convert.setVisible(false);
mostCurrent._pnl_filemanage.setVisible(true);
Common.Sleep(mostCurrent.activityBA,this,100);
this.state = 14;
return;

case 14:
this.state = 10;
_nap_da_downloadroi();
break;

case 10:
this.state = 13;
break;

case 12:
this.state = 13;
this.catchState = 0;
break;

case 13:
this.state = -1;
this.catchState = 0;
break;
}
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
}
}
}

/**
 * Shows the permission explanation; only the positive button requests the permission again.
 */
public static class ResumableSub_dia_xin_quyen extends BA.ResumableSub {
public ResumableSub_dia_xin_quyen(main parent) {
this.parent = parent;
}
main parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
Common.Msgbox2Async(BA.ObjectToCharSequence(starter._loc._localize("allowper")),BA.ObjectToCharSequence(starter._loc._localize("pleaseallow")),"OK","","",B4AApplication.getIcon(),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 5;
return;

case 5:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 4;
if (_result==DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_rp.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
break;

case 4:
this.state = -1;
break;
}
}
}
}

/**
 * Saves the finished download into the app folder, closes the progress dialog and continues with
 * _move_to_listdown.
 */
public static class ResumableSub_ddownload_Complete extends BA.ResumableSub {
public ResumableSub_ddownload_Complete(main parent,httpjob_download _job) {
this.parent = parent;
this._job = _job;
}
main parent;
httpjob_download _job;
downloadservice._jobtag _jt = null;
String _filename = "";
File.OutputStreamWrapper _o = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_jt = (downloadservice._jobtag) _job._tag;
break;

case 1:
// A URL ending in .mp3 or containing /mp3 is saved as audio, otherwise as video. Example: at tick
// 1700000000000 an audio URL gives Music-1700000000000.mp3.
if (!_jt.Data.url.toLowerCase().endsWith(".mp3") && !_jt.Data.url.toLowerCase().contains("/mp3")) { 
this.state = 5;
}else {
this.state = 3;
}
break;

case 3:
this.state = 6;
_filename = "Music-"+BA.NumberToString(DateTime.getNow())+".mp3";
break;

case 5:
this.state = 6;
_filename = "Video-"+BA.NumberToString(DateTime.getNow())+".mp4";
break;

case 6:
this.state = 7;
// The folder path is built from the external root again rather than from _fulllinkfolder_app; the
// input stream is copied whole before the job is released.
_o = File.OpenOutput(File.getDirRootExternal()+"/"+_folderapp,_filename,false);
File.Copy2(_job._getinputstream().getObject(),_o.getObject());
_o.Close();
_job._release();
break;

case 7:
this.catchState = 11;
this.state = 9;
break;

case 9:
this.state = 12;
this.catchState = 11;
// Dismissal errors are ignored; Sleep(0) lets the dialog go before the rating flow starts.
mostCurrent._dialogloadi.dismissWithAnimation();
break;

case 11:
this.state = 12;
this.catchState = 0;
break;

case 12:
this.catchState = 0;
Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 13;
return;

case 13:
this.state = -1;
_move_to_listdown(_filename);
break;
}
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
}
}
}

/**
 * Builds the whole screen, then waits for the remote config before the WebView and the storage
 * folder are set up.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
main parent;
boolean _firsttime;
int _berong = 0;
int _chieucaoads = 0;
int _i = 0;
Map _maptungitem = null;
char _icon = '\0';
String _text = "";
CSBuilder _cs1 = null;
RippleViewWrapper _ripple = null;
RippleViewWrapper _ripple2 = null;
String _napxong = "";
int step47;
int limit47;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_enablemodestrict();
mostCurrent._d._initialize(processBA,starter._loc._localize("backagain"));
mostCurrent._hopthoai_dangnap._initialize(mostCurrent.activityBA,mostCurrent._activity,Common.PerXToCurrent(95.0f,mostCurrent.activityBA),-1.0,-1.0,"","",Colors.RGB(14,18,45),Colors.Cyan,"Bounce",false);
mostCurrent._listmenutrai.Initialize();
// The five left-menu entries keep their localization keys; the order here is the row order in the
// drawer.
_make_left_menu(Common.Chr(0xE88A),"app_name");
_make_left_menu(Common.Chr(0xE2C4),"downloaded");
_make_left_menu(Common.Chr(0xE839),"rateapp");
_make_left_menu(Common.Chr(0xE5C3),"moreapps");
_make_left_menu(Common.Chr(0xE616),"privacy");
break;

case 1:
// Screens over 6.5 inches get a 400 dip drawer, others 250 dip.
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()>6.5) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
_berong = Common.DipToCurrent(400);
break;

case 5:
this.state = 6;
_berong = Common.DipToCurrent(250);
break;

case 6:
this.state = 7;
mostCurrent._drawer._initialize(mostCurrent.activityBA,main.getObject(),"drawer",(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._activity.getObject()),_berong);
mostCurrent._drawer._getcenterpanel().LoadLayout("frm_gdchinh",mostCurrent.activityBA);
mostCurrent._drawer._getcenterpanel().setVisible(false);
mostCurrent._drawer._getleftpanel().LoadLayout("frm_bentrai",mostCurrent.activityBA);
mostCurrent._drawer._getleftpanel().setColor(Colors.Black);
mostCurrent._lv_menu_trai._defaulttextbackgroundcolor = Colors.Black;
_xui = new B4XViewWrapper.XUI();
break;

case 7:
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()>6.5) { 
this.state = 9;
}else {
this.state = 11;
}
break;

case 9:
this.state = 12;
mostCurrent._footermenu1._addmenu(BA.ObjectToString(Common.Chr(0xE88A)),B4XViewWrapper.XUI.CreateFont(TypefaceWrapper.getMATERIALICONS(),25.0f));
mostCurrent._footermenu1._addmenu(BA.ObjectToString(Common.Chr(0xE2C4)),B4XViewWrapper.XUI.CreateFont(TypefaceWrapper.getMATERIALICONS(),25.0f));
break;

case 11:
this.state = 12;
mostCurrent._footermenu1._addmenu(BA.ObjectToString(Common.Chr(0xE88A)),B4XViewWrapper.XUI.CreateFont(TypefaceWrapper.getMATERIALICONS(),23.0f));
mostCurrent._footermenu1._addmenu(BA.ObjectToString(Common.Chr(0xE2C4)),B4XViewWrapper.XUI.CreateFont(TypefaceWrapper.getMATERIALICONS(),23.0f));
break;

case 12:
// Sleep(0) yields to the message queue once before the drawer is resized to the full screen.
Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 38;
return;

case 38:
this.state = 13;
mostCurrent._drawer._resize(Common.PerXToCurrent(100.0f,mostCurrent.activityBA),Common.PerYToCurrent(100.0f,mostCurrent.activityBA));
break;

case 13:
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()>6.5) { 
this.state = 15;
}else {
this.state = 17;
}
break;

case 15:
this.state = 18;
_chieucaoads = Common.DipToCurrent(50);
break;

case 17:
this.state = 18;
_chieucaoads = Common.DipToCurrent(50);
break;

case 18:
this.state = 19;
_initadsnew(false);
// The banner sits under the menu icon and spans the full width at 50 dip, the height both screen
// classes get.
mostCurrent._drawer._getcenterpanel().AddView(mostCurrent._adview1.getObject(),0,mostCurrent._imgmenuchinh.getTop()+mostCurrent._imgmenuchinh.getHeight(),Common.PerXToCurrent(100.0f,mostCurrent.activityBA),_chieucaoads);
_napbbannerads();
mostCurrent._pnl_convert.LoadLayout("frm_main_app",mostCurrent.activityBA);
mostCurrent._pnl_convert.setVisible(true);
mostCurrent._pnl_filemanage.LoadLayout("frm_dataive",mostCurrent.activityBA);
mostCurrent._pnl_filemanage.setVisible(false);
starter._loc._localizelayout((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), mostCurrent._activity.getObject()));
mostCurrent._tt.Initialize(processBA);
break;

case 19:
step47 = 1;
limit47 = mostCurrent._listmenutrai.getSize()-1;
_i = 0;
this.state = 39;
break;

case 39:
this.state = 22;
if ((step47 > 0 && _i <= limit47) || (step47 < 0 && _i >= limit47)) this.state = 21;
break;

case 21:
this.state = 40;
_maptungitem = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), mostCurrent._listmenutrai.Get(_i));
_icon = BA.ObjectToChar(_maptungitem.Get("icon"));
_text = _totitlecase(starter._loc._localize(BA.ObjectToString(_maptungitem.Get("text"))),new List());
_cs1 = new CSBuilder();
// Each row shows the icon in the Material Icons font and then the translated title; the title also
// becomes the row value that _lv_menu_trai_itemclick compares.
mostCurrent._lv_menu_trai._addtextitem(_cs1.Initialize().Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_LEFT")).Typeface(TypefaceWrapper.getMATERIALICONS()).Color(Colors.White).VerticalAlign(Common.DipToCurrent(2)).Append(BA.ObjectToCharSequence("  ")).Append(BA.ObjectToCharSequence(_icon)).VerticalAlign(-Common.DipToCurrent(1)).Typeface(TypefaceWrapper.DEFAULT).Append(BA.ObjectToCharSequence("  "+_text)).PopAll().getObject(),_text);
break;

case 40:
this.state = 39;
_i = _i + step47;
break;

case 22:
mostCurrent._cmd_open_apptik.setText(BA.ObjectToCharSequence(BA.ObjectToString(Common.Chr(0xF195))+_totitlecase(starter._loc._localize("opentikapp"),new List())));
mostCurrent._cmd_download_now.setText(BA.ObjectToCharSequence(BA.ObjectToString(Common.Chr(0xF019))+starter._loc._localize("download")));
_ripple = new RippleViewWrapper();
_ripple.Initialize(mostCurrent.activityBA,mostCurrent._cmd_open_apptik.getObject(),Colors.White,300,true);
_ripple2 = new RippleViewWrapper();
_ripple2.Initialize(mostCurrent.activityBA,mostCurrent._cmd_download_now.getObject(),Colors.White,300,true);
mostCurrent._drawer._getcenterpanel().setVisible(true);
_print_nice_title(BA.ObjectToString(Common.Chr(0xF015)),starter._loc._localize("app_name"));
_move_value_toser();
Common.StartService(processBA,clip_capture.getObject());
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Loading...Please connect Internet!"),false);
// A non-cancelable progress dialog covers the config download; the sub continues only when
// _napgtonline returns.
Common.WaitFor("complete", processBA, this, _napgtonline());
this.state = 41;
return;

case 41:
this.state = 23;
_napxong = (String) result[0];
// The WebView is set up only after the config has loaded, so a lookup cannot start before a server
// list exists.
_khoitaowv();
Common.ProgressDialogHide();
break;

case 23:
this.state = 28;
if (mostCurrent._hopthoai_dangnap._isshow) { 
this.state = 25;
}
break;

case 25:
this.state = 28;
mostCurrent._hopthoai_dangnap._hide();
break;

case 28:
this.state = 29;
_fulllinkfolder_app = File.getDirRootExternal()+"/"+_folderapp;
break;

case 29:
// Without the storage permission the explanation dialog is shown; with it the app folder is
// created at once.
if (!_rp.Check("android.permission.WRITE_EXTERNAL_STORAGE")) { 
this.state = 31;
}else {
this.state = 33;
}
break;

case 31:
this.state = 34;
_dia_xin_quyen();
break;

case 33:
this.state = 34;
File.MakeDir(File.getDirRootExternal(),_folderapp);
break;

case 34:
this.state = 37;
// A mode other than main means a link was handed over, so it is restored here as well.
if (!_chedo.equals("main")) { 
this.state = 36;
}
break;

case 36:
this.state = 37;
_work_restore();
break;

case 37:
this.state = -1;
mostCurrent._check_version_tiktok._initialize(processBA);
mostCurrent._lblserver.setText(BA.ObjectToCharSequence("Select server:"));
break;
}
}
}
}

/**
 * Record for one downloaded file: tieude holds the file name and ngaythang the save time in ticks
 * as text; IsInitialized is set by Initialize.
 */
public static class _filedata {
    public boolean IsInitialized;
    public String dinhdang;
    public String ngaythang;
    public String tieude;

    public void Initialize() {
        IsInitialized = true;
        tieude = "";
        dinhdang = "";
        ngaythang = "";
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}
}
