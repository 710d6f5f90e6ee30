/*
 * Runs as a service that gives each submitted job its own thread. That thread opens the
 * connection, reads the whole response into memory, then raises completejob back through the BA,
 * where the job's _complete finishes it. connect is also used by httputils2service_download, so
 * both services apply the same timeouts and the same rule for non-2xx statuses.
 */
package mt.video.tiktok.song.downloader;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Runs the GET request of each submitted httpjob on a background thread and completes the job back
 * on the main thread.
 */
public class httputils2service extends android.app.Service{
	public static BA processBA;
    public static Class<?> getObject() {
		return httputils2service.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        if (processBA == null) {
		    processBA = new BA(this, null, null, "mt.video.tiktok.song.downloader", "mt.video.tiktok.song.downloader.httputils2service");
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
// Opens a GET request; a status other than 2xx is an error whose message is the status line.
static java.net.HttpURLConnection connect(String _url) throws java.io.IOException {
java.net.HttpURLConnection _c = (java.net.HttpURLConnection) new java.net.URL(_url).openConnection();
_c.setConnectTimeout(30000);
_c.setReadTimeout(30000);
// For example, 404 divides to 4, so the request fails with "404 Not Found" as the error text;
// every code from 200 to 299 divides to 2.
if (_c.getResponseCode()/100!=2) throw new java.io.IOException(_c.getResponseCode()+" "+_c.getResponseMessage());
return _c;
}
public static String  _completejob(httpjob _job,boolean _success,String _errormessage,byte[] _body) throws Exception{
_job._complete(_success,_errormessage,_body);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _submitjob(httpjob _job) throws Exception{
new Thread(() -> {
Object[] _r;
try (java.io.InputStream _in = connect(_job._url).getInputStream()) {
_r = new Object[]{_job,true,"",_in.readAllBytes()};
} catch (Exception e) {
// Any failure, including timeouts and malformed URLs, becomes an unsuccessful result with the
// exception text and a null body.
_r = new Object[]{_job,false,e.toString(),null};
}
// The call posts completejob to the main thread, so _complete and the target's JobDone never run
// on this worker.
processBA.raiseEventFromDifferentThread(null,null,0,"completejob",true,_r);
}).start();
return "";
}
}
