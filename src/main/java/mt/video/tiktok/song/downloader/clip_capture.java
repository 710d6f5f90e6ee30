/*
 * Runs as a service that adds a clipboard listener when created and removes it when destroyed.
 * Each clipboard change is raised as the clip_changed event. That handler reads the first clip
 * item as text and asks codeusingchung for a video link in it. When one is found, it stores the
 * link in main's globals and starts main. _enable gates the whole check and starts false, so
 * nothing is captured until it is set to true.
 */
package mt.video.tiktok.song.downloader;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Watches the clipboard. While enabled, a copied text holding a video link brings main forward with
 * that link, in "clipboard" mode.
 */
public class clip_capture extends android.app.Service{
	public static BA processBA;
    public static Class<?> getObject() {
		return clip_capture.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        if (processBA == null) {
		    processBA = new BA(this, null, null, "mt.video.tiktok.song.downloader", "mt.video.tiktok.song.downloader.clip_capture");
            main.initializeProcessGlobals();
            processBA.loadHtSubs(this.getClass());
        }
        processBA.service = this;
        processBA.setActivityPaused(false);
        processBA.raiseEvent(null, "service_create");
    }
    @Override
    public int onStartCommand(android.content.Intent intent, int flags, int startId) {
    	ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                processBA.raiseEvent(null, "service_start");
            }});
		// With START_NOT_STICKY the system does not recreate the service after killing it, so the
		// listener stays gone until the service is started again.
		return android.app.Service.START_NOT_STICKY;
    }
	@Override
	public void onDestroy() {
        super.onDestroy();
        processBA.raiseEvent(null, "service_destroy");
    }
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public static boolean _enable = false;
/**
 * Kept so that _service_destroy removes the same listener instance that _service_create added.
 */
public static android.content.ClipboardManager.OnPrimaryClipChangedListener _listener = null;
static android.content.ClipboardManager clipboard() {
return (android.content.ClipboardManager) BA.applicationContext.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
}
public static String  _clip_changed() throws Exception{
android.content.ClipData _clip = clipboard().getPrimaryClip();
// The order matters: a null clip is ruled out before getItemCount is called on it.
if (!_enable || _clip == null || _clip.getItemCount()==0) { 
return "";
 };
String _link = codeusingchung._check_tiktok_url(processBA,BA.ObjectToString(_clip.getItemAt(0).coerceToText(BA.applicationContext)));
if (!_link.equals("")) { 
main._current_url = _link;
main._chedo = "clipboard";
Common.StartActivity(processBA,main.getObject());
 };
return "";
}
public static String  _process_globals() throws Exception{
_enable = false;
return "";
}
public static String  _service_create() throws Exception{
// The listener only raises an event, so the check itself runs through the BA event path in
// _clip_changed.
_listener = () -> processBA.raiseEvent(null,"clip_changed");
clipboard().addPrimaryClipChangedListener(_listener);
return "";
}
public static String  _service_destroy() throws Exception{
clipboard().removePrimaryClipChangedListener(_listener);
return "";
}
}
