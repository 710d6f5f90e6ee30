/*
 * Holds the time of the last back tap for one activity. _taptoclose compares the current time with
 * it, then either finishes the activity or shows the message and starts a new two-second window.
 */
package mt.video.tiktok.song.downloader;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;

/**
 * "Press back again to close": the first tap shows the message, a second tap within two seconds
 * closes the activity.
 */
public class hailandongcs extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "mt.video.tiktok.song.downloader.hailandongcs");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public String _message = "";
public long _lasttap = 0L;

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _class_globals() throws Exception{
_message = "";
_lasttap = 0L;
return "";
}
public String  _initialize(BA _ba,String _msg) throws Exception{
innerInitialize(_ba);
_message = _msg;
return "";
}
public String  _taptoclose() throws Exception{
// For example, taps at t and t+1500 ms close the activity, while taps at t and t+2500 ms show the
// message again. Because _lasttap starts at 0, the first tap always shows the message.
if (DateTime.getNow()-_lasttap<2000) { 
getActivityBA().activity.finish();
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence(_message),false);
_lasttap = DateTime.getNow();
 };
return "";
}
}
