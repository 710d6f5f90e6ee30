/*
 * An Android service that holds the process-wide state of the app and starts it up. The first
 * onCreate builds the shared processBA, runs main's process globals and raises service_create,
 * which initializes the shared file provider and the localizator from strings.db. Starts arrive
 * through onStartCommand and are handled either at once or queued until layouts are ready, ending
 * in handleStart raising service_start. The two album helpers ask the media scanner to index a
 * saved file, and on newer systems the scan result is logged through _scancompleted_event.
 */
package mt.video.tiktok.song.downloader;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.phone.Phone;

public class starter extends  android.app.Service{
	/**
	 * Forwards any broadcast to the service, attaching the original intent under
	 * "b4a_internal_intent".
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, starter.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
			    (context, in, true, BA.class);
		}

	}
    /**
     * The most recently created instance; _add_to_album reads its _main field to build the file
     * path.
     */
    static starter mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is static, so this setup runs once per process; a service recreated later only
        // rebinds the new instance below.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "mt.video.tiktok.song.downloader", "mt.video.tiktok.song.downloader.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
		    }
            try {
                // Main's process globals must exist before this service's events run; any failure
                // is rethrown and aborts creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "mt.video.tiktok.song.downloader.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        // Raises service_create, which calls _provider._initialize and _loc._initialize.
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the helper takes the start, handleStart runs through the first runnable; otherwise
    	// the queued runnable raises service_create again before handling the start.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// With START_NOT_STICKY the system does not recreate the service after killing it unless a
		// new start request arrives.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
        
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// The parameter check chooses whether the intent is wrapped and passed; _service_start
    	// takes one, so the wrapped intent is passed here.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }

	@Override
	public void onDestroy() {
        super.onDestroy();
        // No destroy event is raised, so processBA and the static fields stay set.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}public static mt.video.tiktok.song.downloader.fileprovider _provider = null;
/**
 * Both shared objects are created in _process_globals but are usable only after _service_create
 * initializes them.
 */
public static mt.video.tiktok.song.downloader.localizator _loc = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public mt.video.tiktok.song.downloader.main _main = null;
public mt.video.tiktok.song.downloader.codeusingchung _codeusingchung = null;
public mt.video.tiktok.song.downloader.activity_startapp _activity_startapp = null;
public mt.video.tiktok.song.downloader.clip_capture _clip_capture = null;
public mt.video.tiktok.song.downloader.statemanager _statemanager = null;
public mt.video.tiktok.song.downloader.downloadservice _downloadservice = null;
public mt.video.tiktok.song.downloader.httputils2service_download _httputils2service_download = null;
public mt.video.tiktok.song.downloader.httputils2service _httputils2service = null;
public static String  _add_to_album(String _filename) throws Exception{
String _fullpath = "";
anywheresoftware.b4j.object.JavaObject _context = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
Object _res = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
// The file name is joined to the app folder kept by main.
_fullpath = anywheresoftware.b4a.keywords.Common.File.Combine(mostCurrent._main._fulllinkfolder_app,_filename);
// Older devices are notified by broadcast, newer ones through MediaScannerConnection
if (Phone.getSdkVersion()<=18) { 
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+_fullpath);
Phone.SendBroadcastIntent((android.content.Intent)(_i.getObject()));
 }else {
_context = new anywheresoftware.b4j.object.JavaObject();
_jo = new anywheresoftware.b4j.object.JavaObject();
_context.InitializeContext(processBA);
_jo.InitializeStatic("android.media.MediaScannerConnection");
// Builds a listener proxy whose callback is raised as the ScanCompleted event, which lands in
// _scancompleted_event.
_res = _jo.CreateEventFromUI(processBA,"android.media.MediaScannerConnection.OnScanCompletedListener","ScanCompleted",anywheresoftware.b4a.keywords.Common.Null);
// MediaScannerConnection.scanFile takes a context, an array of paths, an array of MIME types and
// the listener; a single path is scanned.
_jo.RunMethod("scanFile",new Object[]{_context.getObject(),new String[]{_fullpath},new String[]{BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null)},_res});
 };
return "";
}
/**
 * Same steps as _add_to_album, but the path is built from the file provider's shared folder.
 */
public static String  _add_to_album_tu_bo_nho_trong(String _filename) throws Exception{
String _fullpath = "";
anywheresoftware.b4j.object.JavaObject _context = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
Object _res = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_fullpath = anywheresoftware.b4a.keywords.Common.File.Combine(_provider._sharedfolder,_filename);
if (Phone.getSdkVersion()<=18) { 
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+_fullpath);
Phone.SendBroadcastIntent((android.content.Intent)(_i.getObject()));
 }else {
_context = new anywheresoftware.b4j.object.JavaObject();
_jo = new anywheresoftware.b4j.object.JavaObject();
_context.InitializeContext(processBA);
_jo.InitializeStatic("android.media.MediaScannerConnection");
_res = _jo.CreateEventFromUI(processBA,"android.media.MediaScannerConnection.OnScanCompletedListener","ScanCompleted",anywheresoftware.b4a.keywords.Common.Null);
_jo.RunMethod("scanFile",new Object[]{_context.getObject(),new String[]{_fullpath},new String[]{BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null)},_res});
 };
return "";
}
/**
 * Returns True for every error.
 */
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _process_globals() throws Exception{
_provider = new mt.video.tiktok.song.downloader.fileprovider();
_loc = new mt.video.tiktok.song.downloader.localizator();
return "";
}
public static Object  _scancompleted_event(String _methodname,Object[] _args) throws Exception{
// OnScanCompletedListener passes the scanned path first and the resulting content URI second; both
// are only logged.
anywheresoftware.b4a.keywords.Common.LogImpl("616580609",BA.ObjectToString(_args[0]),0);
anywheresoftware.b4a.keywords.Common.LogImpl("616580610",BA.ObjectToString(_args[1]),0);
return anywheresoftware.b4a.keywords.Common.Null;
}
public static String  _service_create() throws Exception{
_provider._initialize(processBA);
// Passing the assets folder makes the localizator copy strings.db into internal storage before
// opening it.
_loc._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"strings.db");
return "";
}

public static String  _service_destroy() throws Exception{
return "";
}

public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
}
