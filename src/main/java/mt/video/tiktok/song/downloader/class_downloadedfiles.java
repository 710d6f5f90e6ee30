package mt.video.tiktok.song.downloader;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Lists the files of main's download folder: one map per file, with its name under "ten" and its
 * last-modified ticks, as text, under "ngaygio".
 */
public class class_downloadedfiles extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "mt.video.tiktok.song.downloader.class_downloadedfiles");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public List _list_file_downloaded = null;

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _class_globals() throws Exception{
// This only creates the List. _initialize initializes it, and only when the folder can be listed.
_list_file_downloaded = new List();
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
List _files = File.ListFiles(main._fulllinkfolder_app);
// No folder yet (no storage permission): the list stays uninitialized, which main checks.
if (!_files.IsInitialized()) return "";
// An existing but empty folder gives an initialized, empty list. That is distinct from a missing
// folder, where the list stays uninitialized.
_list_file_downloaded.Initialize();
// Files keep the order ListFiles returns; nothing is sorted here.
for (int _i = 0; _i <= _files.getSize()-1; _i++) {
String _ten = BA.ObjectToString(_files.Get(_i));
// Subfolders are skipped, so only plain files are listed.
if (!File.IsDirectory(main._fulllinkfolder_app,_ten)) { 
Map _m = new Map();
_m.Initialize();
_m.Put("ten",_ten);
// The ticks are stored as text. A reader has to parse them back before comparing them as numbers.
_m.Put("ngaygio",BA.NumberToString(File.LastModified(main._fulllinkfolder_app,_ten)));
_list_file_downloaded.Add(_m.getObject());
 };
}
return "";
}
}
