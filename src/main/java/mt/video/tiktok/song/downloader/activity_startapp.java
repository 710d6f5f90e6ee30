/*
 * Works as a pass-through screen. On create it copies any shared text into main's globals, starts
 * main and finishes itself, so it never shows a view of its own. The process-wide BA is built on
 * the first create only; each later create reuses it to raise activity_create.
 */
package mt.video.tiktok.song.downloader;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Receives text shared to the app: hands it to main in "intent" mode, starts main and closes.
 */
public class activity_startapp extends android.app.Activity{
    public static activity_startapp mostCurrent;
    public static BA processBA;
    public static Class<?> getObject() {
		return activity_startapp.class;
	}
    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "mt.video.tiktok.song.downloader", "mt.video.tiktok.song.downloader.activity_startapp");
            main.initializeProcessGlobals();
			processBA.loadHtSubs(this.getClass());
		}
        processBA.raiseEvent2(null, true, "activity_create", false);
    }
	@Override
	public void onDestroy() {
        super.onDestroy();
        if (mostCurrent == this)
            mostCurrent = null;
	}
public static String  _activity_create() throws Exception{
android.content.Intent _in = mostCurrent.getIntent();
// Any other action, such as a plain launch, leaves main's url and mode as they were and just
// starts main.
if ("android.intent.action.SEND".equals(_in.getAction())) { 
main._current_url = BA.ObjectToString(_in.getStringExtra("android.intent.extra.TEXT"));
main._chedo = "intent";
 };
Common.StartActivity(processBA,main.getObject());
// Finishing right after the start takes this activity off the back stack.
mostCurrent.finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
