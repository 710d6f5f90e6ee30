/*
 * Runs as a service that keeps a list of running download jobs and one 500 ms timer they share.
 * _startdownload wraps the caller's data in a job tag, submits an httpjob_download that targets
 * this service, and enables the timer. Each tick reports every job's byte counts to that job's own
 * target. _jobdone removes the job, stops the timer once the list is empty, then either raises
 * Complete or shows the error as a toast and releases the body. _startdownload relies on
 * _service_create having initialized the timer and list.
 */
package mt.video.tiktok.song.downloader;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Downloads a file for a caller: while the download runs, a timer raises
 * <EventName>_Progress(done, total) on the caller's target, and <EventName>_Complete(job) follows
 * when it has succeeded.
 */
public class downloadservice extends android.app.Service{
	public static BA processBA;
    public static Class<?> getObject() {
		return downloadservice.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        if (processBA == null) {
		    processBA = new BA(this, null, null, "mt.video.tiktok.song.downloader", "mt.video.tiktok.song.downloader.downloadservice");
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
		return android.app.Service.START_NOT_STICKY;
    }
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public static Timer _timer = null;
public static List _jobs = null;
public static String  _jobdone(httpjob_download _job) throws Exception{
_jobtag _jt = (_jobtag) _job._tag;
_jobs.getObject().remove(_job);
// The timer stops only at zero, so ticks keep going for the jobs still running.
if (_jobs.getSize()==0) { 
_timer.setEnabled(false);
 };
if (_job._success) { 
// On success the job is passed on with its body intact, so the Complete handler can read it.
Common.CallSubNew2(processBA,_jt.Data.Target,_jt.Data.EventName+"_Complete",_job);
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence(_job._errormessage),true);
_job._release();
 };
return "";
}
public static String  _process_globals() throws Exception{
_timer = new Timer();
_jobs = new List();
return "";
}
public static String  _service_create() throws Exception{
_timer.Initialize(processBA,"timer",500L);
_jobs.Initialize();
return "";
}
public static String  _startdownload(_downloaddata _data) throws Exception{
httpjob_download _j = new httpjob_download();
_jobtag _jt = new _jobtag();
_jt.Initialize();
_jt.Data = _data;
// The job's target is this service, so its JobDone arrives at _jobdone here, not at the caller.
// The tag carries the caller's target and event name.
_j._initialize(processBA,"",downloadservice.getObject());
_j._tag = _jt;
_jobs.Add(_j);
_j._download(_data.url);
_timer.setEnabled(true);
return "";
}
public static String  _timer_tick() throws Exception{
for (int _i = 0; _i <= _jobs.getSize()-1; _i++) {
httpjob_download _j = (httpjob_download) _jobs.Get(_i);
_jobtag _jt = (_jobtag) _j._tag;
// The total is -1 until the response length is known, and stays -1 if the server sends none, so
// Progress handlers must allow for it.
Common.CallSubNew3(processBA,_jt.Data.Target,_jt.Data.EventName+"_Progress",_j._downloadedbytes,_j._totallength);
}
return "";
}
/**
 * Filled in by the caller: the url to fetch, the event prefix and the object that receives
 * Progress and Complete.
 */
public static class _downloaddata {
    public boolean IsInitialized;
    public String url;
    public String EventName;
    public Object Target;

    public void Initialize() {
        IsInitialized = true;
        url = "";
        EventName = "";
        Target = new Object();
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}
public static class _jobtag {
    public boolean IsInitialized;
    public _downloaddata Data;

    public void Initialize() {
        IsInitialized = true;
        Data = new _downloaddata();
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}
}
