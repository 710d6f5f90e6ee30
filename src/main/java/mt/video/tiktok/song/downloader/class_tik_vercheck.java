/*
 * Keeps a fixed catalog of four app entries and checks which of them are installed on the device.
 * Depending on the count, it launches the single installed app, lets the user pick one of several,
 * or offers a list to install from when none is found. _initialize must run first: it sets up the
 * BA context through innerInitialize, which creates both lists via class_globals, and then fills
 * _listapp. _checktikapp rebuilds _dsappdacai from _listapp and branches on its size. The two
 * pickers run as resumable state machines that build icon-decorated labels, show an async list
 * dialog, suspend until "inputlist_result" arrives, and pass the chosen entry's "idapp" to
 * _codeusingchung.
 */
package mt.video.tiktok.song.downloader;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class class_tik_vercheck extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: it is filled once by loadHtSubs on the first instance and then
     * reused, so later instances skip the reflection scan.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The null check keeps repeated calls from replacing the BA context, but the class_globals
        // step below still runs on every call and replaces both lists with new objects.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "mt.video.tiktok.song.downloader.class_tik_vercheck");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", mt.video.tiktok.song.downloader.class_tik_vercheck.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Catalog of raw maps, each with the keys "tt", "tenapp" and "idapp". It is filled once in
 * _initialize and is only read afterwards.
 */
public anywheresoftware.b4a.objects.collections.List _listapp = null;
/**
 * The subset of _listapp entries found installed. It is cleared and refilled on each _checktikapp
 * call.
 */
public anywheresoftware.b4a.objects.collections.List _dsappdacai = null;
public mt.video.tiktok.song.downloader.main _main = null;
public mt.video.tiktok.song.downloader.codeusingchung _codeusingchung = null;
public mt.video.tiktok.song.downloader.activity_startapp _activity_startapp = null;
public mt.video.tiktok.song.downloader.clip_capture _clip_capture = null;
public mt.video.tiktok.song.downloader.statemanager _statemanager = null;
public mt.video.tiktok.song.downloader.downloadservice _downloadservice = null;
public mt.video.tiktok.song.downloader.httputils2service_download _httputils2service_download = null;
public mt.video.tiktok.song.downloader.starter _starter = null;
public mt.video.tiktok.song.downloader.httputils2service _httputils2service = null;
public void  _caiapptik() throws Exception{
// resume runs synchronously until the dialog is shown and then returns, so _caiapptik returns
// before the user has made a choice.
ResumableSub_caiapptik rsub = new ResumableSub_caiapptik(this);
rsub.resume(ba, null);
}
/**
 * The state field drives the switch. Each case sets the next state and breaks back into the loop,
 * and the loop exits only at state -1 or when suspended at the dialog. States 12/13 walk _listapp
 * with index4, and states 14/15 count _x.
 */
public static class ResumableSub_caiapptik extends BA.ResumableSub {
public ResumableSub_caiapptik(mt.video.tiktok.song.downloader.class_tik_vercheck parent) {
this.parent = parent;
}
mt.video.tiktok.song.downloader.class_tik_vercheck parent;
anywheresoftware.b4a.objects.collections.List _listhienthi = null;
anywheresoftware.b4a.objects.collections.Map _moimap = null;
/**
 * Loop and dialog values are fields rather than locals so they survive the suspension between
 * state 7 and state 16.
 */
int _x = 0;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
int _index = 0;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
anywheresoftware.b4a.BA.IterableList group4;
int index4;
int groupLen4;
int step10;
int limit10;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
                this.state = 1;
_listhienthi = new anywheresoftware.b4a.objects.collections.List();
_listhienthi.Initialize();
if (true) break;

case 1:
// collect the display names of all known apps
this.state = 4;
group4 = parent._listapp;
index4 = 0;
groupLen4 = group4.getSize();
this.state = 12;
if (true) break;

case 3:
this.state = 13;
// Only the "tenapp" values are collected here; in the next loop _listhienthi index x lines up with
// _listapp index x and with icon a(x+1).png.
_listhienthi.Add(_moimap.Get("tenapp"));
 if (true) break;

case 4:
// decorate each entry with its icon from assets
this.state = 7;
step10 = 1;
// With four catalog entries, limit10 is 3, so _x runs from 0 to 3. An empty catalog gives -1, and
// state 14 goes straight to the dialog.
limit10 = parent._listapp.getSize()-1;
_x = 0;
this.state = 14;
if (true) break;

case 6:
this.state = 15;
_cs = new anywheresoftware.b4a.objects.CSBuilder();
// The icon name is built from position _x+1, not from "tt". This matches only because _initialize
// assigns "tt" 1 to 4 to positions 0 to 3; for example, position 2 loads a3.png. The icon is drawn
// 50 dip square.
_cs.Initialize().Image(parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"a"+BA.NumberToString((_x+1))+".png").getObject(),parent.__c.DipToCurrent(50),parent.__c.DipToCurrent(50),true).Color(parent.__c.Colors.Black).Pop();
// The five spaces separate the name from the icon in the rendered row.
_cs.Color(parent.__c.Colors.Black).Append(BA.ObjectToCharSequence("     "+BA.ObjectToString(_listhienthi.Get(_x)))).PopAll();
// The plain name is replaced in place, so each row keeps the same index as its catalog entry.
_listhienthi.Set(_x,_cs.getObject());
 if (true) break;

case 7:
this.state = 8;
// Index -1 means no row is preselected. After WaitFor registers this sub for the result, the
// return below suspends it until resume is called again with result[0].
parent.__c.InputListAsync(_listhienthi,BA.ObjectToCharSequence("Select App to Install"),-1,ba,true);
parent.__c.WaitFor("inputlist_result", ba, this, null);
this.state = 16;
return;
case 16:
this.state = 8;
// The index returned by the dialog refers to _listapp directly, because _listhienthi was built one
// entry per _listapp item in the same order.
_index = (Integer) result[0];
if (true) break;

case 8:
this.state = 11;
// Any value other than CANCEL is treated as a row position.
if (_index!=parent.__c.DialogResponse.CANCEL) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
// Wraps the raw map stored in the catalog so its keys can be read.
_map1 = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(parent._listapp.Get(_index)));
parent._codeusingchung._installproapp(parent.getActivityBA(),BA.ObjectToString(_map1.Get("idapp")));
 if (true) break;

case 11:
this.state = -1;
 if (true) break;

case 12:
this.state = 4;
if (index4 < groupLen4) {
this.state = 3;
_moimap = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group4.Get(index4)));}
if (true) break;

case 13:
this.state = 12;
index4++;
if (true) break;

case 14:
this.state = 7;
if ((step10 > 0 && _x <= limit10) || (step10 < 0 && _x >= limit10)) this.state = 6;
if (true) break;

case 15:
this.state = 14;
_x = _x + step10;
if (true) break;
}
}
}
}
/**
 * Has no body, so the user's choice is acted on only inside the resumable subs that wait for
 * inputlist_result.
 */
public void  _inputlist_result(int _index) throws Exception{
}
public String  _checktikapp() throws Exception{
int _x = 0;
anywheresoftware.b4a.objects.collections.Map _moimap = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
// Clearing first keeps entries from an earlier check from accumulating.
_dsappdacai.Clear();
// keep only the known apps that are installed
{
final int step2 = 1;
final int limit2 = _listapp.getSize()-1;
_x = 0;
for (;_x <= limit2 ;_x = _x + step2 ) {
_moimap = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_listapp.Get(_x)));
// Each entry calls _checktikinstalled, which fetches the full package list again, so four fetches
// happen per check.
if (_checktikinstalled(BA.ObjectToString(_moimap.Get("idapp")))) { 
_dsappdacai.Add(_moimap.getObject());
 };
 }
};
// The three size tests are mutually exclusive. The zero case starts the install picker, which only
// reads _listapp and leaves _dsappdacai at 0, so neither of the later branches also fires. For
// example, two installed entries reach only the third branch.
if (_dsappdacai.getSize()==0) { 
// The text is the localized string for the key "notikapp".
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_starter._loc._localize("notikapp")),anywheresoftware.b4a.keywords.Common.True);
_caiapptik();
 };
if (_dsappdacai.getSize()==1) { 
_map1 = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_dsappdacai.Get(0)));
_codeusingchung._runapp(getActivityBA(),BA.ObjectToString(_map1.Get("idapp")));
 };
if (_dsappdacai.getSize()>=2) { 
_openlisttorun(_dsappdacai);
 };
// The result is always an empty string; the outcome is delivered through the toast, the app launch
// or a dialog.
return "";
}
public boolean  _checktikinstalled(String _pak) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.collections.List _listapps = null;
int _i = 0;
boolean _installed = false;
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
// A list of installed package-name strings.
_listapps = _pm.GetInstalledPackages();
{
final int step3 = 1;
final int limit3 = _listapps.getSize()-1;
_i = 0;
for (;_i <= limit3 ;_i = _i + step3 ) {
// The loop has no early exit, so every package is compared. The result is true if any name exactly
// equals _pak, and false for an empty package list.
if ((_listapps.Get(_i)).equals(_pak)) { 
_installed = anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
return _installed;
}
public String  _class_globals() throws Exception{
// Creates only the wrapper objects; _initialize calls Initialize on them afterwards.
_listapp = new anywheresoftware.b4a.objects.collections.List();
_dsappdacai = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public String  _initialize(BA ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _app1 = null;
anywheresoftware.b4a.objects.collections.Map _app2 = null;
anywheresoftware.b4a.objects.collections.Map _app3 = null;
anywheresoftware.b4a.objects.collections.Map _app4 = null;
// Must come before the Initialize calls below, because innerInitialize replaces both lists through
// class_globals.
innerInitialize(ba);
_listapp.Initialize();
_dsappdacai.Initialize();
// "tt" also selects the icon asset a<tt>.png
_app1 = new anywheresoftware.b4a.objects.collections.Map();
_app1.Initialize();
_app1.Put("tt",1);
_app1.Put("tenapp","TikTok/Musical.ly");
_app1.Put("idapp","com.zhiliaoapp.musically");
_listapp.Add(_app1.getObject());
_app2 = new anywheresoftware.b4a.objects.collections.Map();
_app2.Initialize();
_app2.Put("tt",2);
_app2.Put("tenapp","TikTok");
_app2.Put("idapp","com.ss.android.ugc.trill");
_listapp.Add(_app2.getObject());
_app3 = new anywheresoftware.b4a.objects.collections.Map();
_app3.Initialize();
_app3.Put("tt",3);
_app3.Put("tenapp","TikTok/Musical.ly Lite");
_app3.Put("idapp","com.zhiliaoapp.musically.go");
_listapp.Add(_app3.getObject());
_app4 = new anywheresoftware.b4a.objects.collections.Map();
_app4.Initialize();
_app4.Put("tt",4);
_app4.Put("tenapp","TikTok Lite");
_app4.Put("idapp","com.ss.android.ugc.trill.go");
_listapp.Add(_app4.getObject());
return "";
}
/**
 * The caller passes _dsappdacai, so the list to show is a filtered subset of the catalog.
 */
public void  _openlisttorun(anywheresoftware.b4a.objects.collections.List _dsappcairoi) throws Exception{
ResumableSub_openlisttorun rsub = new ResumableSub_openlisttorun(this,_dsappcairoi);
rsub.resume(ba, null);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception{
// Records the sender and always reports SubNotFound; no sub is dispatched here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Unlike the install picker, the icon comes from each entry's "tt" value, because positions in a
 * filtered subset no longer follow the catalog. For example, if only the entries with "tt" 2 and 4
 * are installed, rows 0 and 1 load a2.png and a4.png.
 */
public static class ResumableSub_openlisttorun extends BA.ResumableSub {
public ResumableSub_openlisttorun(mt.video.tiktok.song.downloader.class_tik_vercheck parent,anywheresoftware.b4a.objects.collections.List _dsappcairoi) {
this.parent = parent;
this._dsappcairoi = _dsappcairoi;
}
mt.video.tiktok.song.downloader.class_tik_vercheck parent;
anywheresoftware.b4a.objects.collections.List _dsappcairoi;
anywheresoftware.b4a.objects.collections.List _listhienthi = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
int _x = 0;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
int _index = 0;
int step3;
int limit3;
int step10;
int limit10;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
                this.state = 1;
_listhienthi = new anywheresoftware.b4a.objects.collections.List();
_listhienthi.Initialize();
if (true) break;

case 1:
// collect the display names of the installed apps
this.state = 4;
step3 = 1;
limit3 = _dsappcairoi.getSize()-1;
_i = 0;
this.state = 12;
if (true) break;

case 3:
this.state = 13;
_map1 = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_dsappcairoi.Get(_i)));
_listhienthi.Add(_map1.Get("tenapp"));
 if (true) break;

case 4:
// decorate each entry with its icon from assets
this.state = 7;
step10 = 1;
limit10 = _dsappcairoi.getSize()-1;
_x = 0;
this.state = 14;
if (true) break;

case 6:
this.state = 15;
_map1 = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_dsappcairoi.Get(_x)));
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize().Image(parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"a"+BA.ObjectToString(_map1.Get("tt"))+".png").getObject(),parent.__c.DipToCurrent(50),parent.__c.DipToCurrent(50),true).Color(parent.__c.Colors.Black).Pop();
// The -20 vertical alignment is applied to the name text in this picker only.
_cs.Color(parent.__c.Colors.Black).VerticalAlign(-20).Append(BA.ObjectToCharSequence("     "+BA.ObjectToString(_listhienthi.Get(_x)))).PopAll();
_listhienthi.Set(_x,_cs.getObject());
 if (true) break;

case 7:
this.state = 8;
parent.__c.InputListAsync(_listhienthi,BA.ObjectToCharSequence("Select App to Open"),-1,ba,true);
parent.__c.WaitFor("inputlist_result", ba, this, null);
this.state = 16;
return;
case 16:
this.state = 8;
// This index refers to _dsappcairoi, not to _listapp.
_index = (Integer) result[0];
if (true) break;

case 8:
this.state = 11;
if (_index!=parent.__c.DialogResponse.CANCEL) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
_map1 = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_dsappcairoi.Get(_index)));
// Opens the chosen installed entry by its "idapp" value rather than installing it.
parent._codeusingchung._runapp(parent.getActivityBA(),BA.ObjectToString(_map1.Get("idapp")));
 if (true) break;

case 11:
this.state = -1;
 if (true) break;

case 12:
this.state = 4;
if ((step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3)) this.state = 3;
if (true) break;

case 13:
this.state = 12;
_i = _i + step3;
if (true) break;

case 14:
this.state = 7;
if ((step10 > 0 && _x <= limit10) || (step10 < 0 && _x >= limit10)) this.state = 6;
if (true) break;

case 15:
this.state = 14;
_x = _x + step10;
if (true) break;
}
}
}
}
}
