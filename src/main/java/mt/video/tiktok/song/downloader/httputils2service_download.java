/*
 * Runs as a service that downloads each submitted job on its own thread, reusing
 * httputils2service.connect. While reading 8 KB blocks, it updates the job's volatile counters,
 * which downloadservice's timer reads on the main thread. When the stream ends, it raises
 * completejob so that the job completes on the main thread with the collected bytes.
 */
package mt.video.tiktok.song.downloader;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Runs each submitted httpjob_download on a background thread, keeping the job's byte counts
 * current, and completes the job back on the main thread.
 */
public class httputils2service_download extends android.app.Service{
	public static BA processBA;
    public static Class<?> getObject() {
		return httputils2service_download.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        if (processBA == null) {
		    processBA = new BA(this, null, null, "mt.video.tiktok.song.downloader", "mt.video.tiktok.song.downloader.httputils2service_download");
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
public static String  _completejob(httpjob_download _job,boolean _success,String _errormessage,byte[] _body) throws Exception{
_job._complete(_success,_errormessage,_body);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _submitjob(httpjob_download _job) throws Exception{
new Thread(() -> {
Object[] _r;
try {
java.net.HttpURLConnection _c = httputils2service.connect(_job._url);
// getContentLengthLong returns -1 when the server sends no length, so the total then stays
// unknown.
_job._totallength = _c.getContentLengthLong();
java.io.ByteArrayOutputStream _out = new java.io.ByteArrayOutputStream();
try (java.io.InputStream _in = _c.getInputStream()) {
byte[] _buffer = new byte[8192];
for (int _n = _in.read(_buffer); _n >= 0; _n = _in.read(_buffer)) {
_out.write(_buffer,0,_n);
// Only this worker writes the count; volatile makes each new value visible to the timer on the
// main thread.
_job._downloadedbytes += _n;
}
}
_r = new Object[]{_job,true,"",_out.toByteArray()};
} catch (Exception e) {
// On failure the bytes read so far are dropped and the body is null.
_r = new Object[]{_job,false,e.toString(),null};
}
processBA.raiseEventFromDifferentThread(null,null,0,"completejob",true,_r);
}).start();
return "";
}
}
