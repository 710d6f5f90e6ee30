package mt.video.tiktok.song.downloader;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

/**
 * One file download. httputils2service_download runs it, counting the bytes received against the
 * total while it runs, and hands it back here, which raises JobDone(job) on the target.
 */
public class httpjob_download extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "mt.video.tiktok.song.downloader.httpjob_download");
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
public Object _tag = null;
public String _url = "";
public byte[] _body = null;
// Written by the download thread while it runs; -1 while the total is unknown.
public volatile long _totallength = -1L;
/**
 * The timer on the main thread reads these counters while the download thread writes them.
 */
public volatile long _downloadedbytes = 0L;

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
_totallength = -1L;
_downloadedbytes = 0L;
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
// This returns at once; the download service starts if needed and runs the job later.
Common.CallSubDelayed2(ba,httputils2service_download.getObject(),"SubmitJob",this);
return "";
}
// Called by httputils2service_download on the main thread once the download ended.
public String  _complete(boolean _ok,String _error,byte[] _data) throws Exception{
_success = _ok;
_errormessage = _error;
_body = _data;
Common.CallSubDelayed2(ba,_target,"JobDone",this);
return "";
}
public File.InputStreamWrapper  _getinputstream() throws Exception{
File.InputStreamWrapper _in = new File.InputStreamWrapper();
// Precondition: the job succeeded, so the body is not null. Each call returns a new stream that
// starts at the beginning.
_in.setObject(new java.io.ByteArrayInputStream(_body));
return _in;
}
public String  _release() throws Exception{
// The whole file stays in memory until this call.
_body = null;
return "";
}
}
