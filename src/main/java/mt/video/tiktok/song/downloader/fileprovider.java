/*
 * Maps file names in an internal folder to content URIs through the androidx FileProvider, using
 * the authority string in _getfileuri. _initialize must run first, because it sets the folder path
 * and creates the folder. A file must be placed in that folder before its URI is requested.
 * _setfileuriasintentdata puts that URI on an intent, together with a read grant for the app that
 * receives it.
 */
package mt.video.tiktok.song.downloader;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Gives other apps read access to files of the internal folder "shared" through the app's
 * androidx FileProvider (authority mt.video.tiktok.song.downloader.provider).
 */
public class fileprovider extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "mt.video.tiktok.song.downloader.fileprovider");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public String _sharedfolder = "";

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _class_globals() throws Exception{
_sharedfolder = "";
return "";
}
public Object  _getfileuri(String _filename) throws Exception{
// The authority must match a provider declared for the app, and the folder must be covered by that
// provider's path configuration; otherwise getUriForFile throws IllegalArgumentException.
return androidx.core.content.FileProvider.getUriForFile(BA.applicationContext,"mt.video.tiktok.song.downloader.provider",new java.io.File(_sharedfolder,_filename));
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_sharedfolder = File.Combine(File.getDirInternal(),"shared");
File.MakeDir(File.getDirInternal(),"shared");
return "";
}
public String  _setfileuriasintentdata(IntentWrapper _i,String _filename) throws Exception{
_i.getObject().setData((android.net.Uri)(_getfileuri(_filename)));
_i.getObject().addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
return "";
}
}
