/*
 * Carries one GET request through a round trip. _download stores the URL and queues this job to
 * httputils2service, which later calls _complete with the result. _complete stores success, error
 * text and body, then queues JobDone on the target. The body stays in memory until _release clears
 * it.
 */
package mt.video.tiktok.song.downloader;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * One HTTP GET request. httputils2service runs it and hands it back here, which raises JobDone(job)
 * on the target with the job as sender.
 */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "mt.video.tiktok.song.downloader.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public String _url = "";
public byte[] _body = null;

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _class_globals() throws Exception{
_jobname = "";
_success = false;
_errormessage = "";
_url = "";
return "";
}
public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
innerInitialize(_ba);
_jobname = _name;
_target = _targetmodule;
return "";
}
public String  _download(String _link) throws Exception{
_url = _link;
// CallSubDelayed starts the service if it is not running and delivers the call once the service is
// created.
Common.CallSubDelayed2(ba,httputils2service.getObject(),"SubmitJob",this);
return "";
}
// Called by httputils2service on the main thread once the request ended.
public String  _complete(boolean _ok,String _error,byte[] _data) throws Exception{
_success = _ok;
_errormessage = _error;
_body = _data;
// Queued rather than called directly, so JobDone runs after the current main-thread code returns.
Common.CallSubDelayed2(ba,_target,"JobDone",this);
return "";
}
public String  _getstring() throws Exception{
// Decodes the body as UTF-8 whatever charset was sent; it needs a successful job, since the body
// is null after a failure or after _release.
return new String(_body,"UTF-8");
}
public String  _release() throws Exception{
_body = null;
return "";
}
}
