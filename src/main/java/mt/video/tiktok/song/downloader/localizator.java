/*
 * Translates interface texts using a SQLite table named data with columns lang, key and value.
 * _initialize opens the database, picks the device language (or "en" when the table has no rows
 * for it) and fills _strings through _loadstrings. _localize and its helpers for lists, parameters
 * and whole layouts read only that map, so _initialize must run before any of them. _forcelocale
 * switches the language by refilling the same map, and _sql, _locale and _strings are the state
 * all methods share.
 */
package mt.video.tiktok.song.downloader;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.object.JavaObject;

public class localizator extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is filled from this class's methods by the first instance only and reused by
     * every later one.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
      // The BA context is built once per instance; calling _initialize again reuses it and only
      // reruns the globals step below.
      if (ba == null) {
          ba = new BA(_ba, this, htSubs, "mt.video.tiktok.song.downloader.localizator");
          if (htSubs == null) {
              ba.loadHtSubs(this.getClass());
              htSubs = ba.htSubs;
          }
      }
        // Either branch ends in _class_globals, which resets the fields before _initialize fills
        // them.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", mt.video.tiktok.song.downloader.localizator.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Created empty by _class_globals and opened only in _initialize.
 */
public anywheresoftware.b4a.sql.SQL _sql = null;
/**
 * Language code reported by the platform locale, such as "en", or the code passed to _forcelocale.
 */
public String _locale = "";
/**
 * Holds key to translated value for the current language only.
 */
public anywheresoftware.b4a.objects.collections.Map _strings = null;
public mt.video.tiktok.song.downloader.main _main = null;
public mt.video.tiktok.song.downloader.codeusingchung _codeusingchung = null;
public mt.video.tiktok.song.downloader.activity_startapp _activity_startapp = null;
public mt.video.tiktok.song.downloader.clip_capture _clip_capture = null;
public mt.video.tiktok.song.downloader.statemanager _statemanager = null;
public mt.video.tiktok.song.downloader.downloadservice _downloadservice = null;
public mt.video.tiktok.song.downloader.httputils2service_download _httputils2service_download = null;
public mt.video.tiktok.song.downloader.starter _starter = null;
public mt.video.tiktok.song.downloader.httputils2service _httputils2service = null;

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is recorded, but no sub is dispatched by name here, so every call reports
// SubNotFound.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _class_globals() throws Exception{
_sql = new anywheresoftware.b4a.sql.SQL();
_locale = "";
_strings = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
public String  _findlocale() throws Exception{
// The platform Locale class is reached through reflection; only the language part is kept, so
// "en_US" yields "en".
JavaObject _ct = new JavaObject();
_ct.InitializeStatic("java.util.Locale");
// Locale.getDefault().getLanguage()
JavaObject _defaultlocale = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _ct.RunMethod("getDefault",(Object[])(Common.Null)));
return BA.ObjectToString(_defaultlocale.RunMethod("getLanguage",(Object[])(Common.Null)));
}
/**
 * Reloads the cached strings at once. No check is made that the language has rows, so an unknown
 * code leaves the map empty and every text is then returned as it was given.
 */
public String  _forcelocale(String _l) throws Exception{
_locale = _l;
_loadstrings();
return "";
}
public String  _getlanguage() throws Exception{
return _locale;
}
/**
 * The file must be a SQLite database holding the data table; the False argument means a missing
 * file is not created.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _dir,String _file) throws Exception{
innerInitialize(_ba);
// The assets folder is read-only, so the database is copied to the internal folder first
if ((_dir).equals(anywheresoftware.b4a.keywords.Common.File.getDirAssets())) { 
// The copy runs on every call made with the assets folder, not only the first.
anywheresoftware.b4a.keywords.Common.File.Copy(_dir,_file,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_file);
_dir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
 };
_sql.Initialize(_dir,_file,anywheresoftware.b4a.keywords.Common.False);
_strings.Initialize();
_locale = _findlocale();
// The count comes back as text, so it is compared with "0". A device set to a language with no
// rows falls back to "en", and no check is made that "en" has rows.
if ((_sql.ExecQuerySingleResult2("SELECT count(*) FROM data WHERE lang = ?",new String[]{_locale})).equals(BA.NumberToString(0))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("610289174",("Locale not found: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_locale)+". Switching to 'en'."),0);
_locale = "en";
 };
anywheresoftware.b4a.keywords.Common.LogImpl("610289177","Device locale: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_locale),0);
_loadstrings();
return "";
}
public String  _loadstrings() throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
// Clearing first stops keys from a previous language from surviving a switch.
_strings.Clear();
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_rs, _sql.ExecQuery2("SELECT key, value FROM data WHERE lang = ?",new String[]{_locale}));
while (_rs.NextRow()) {
// Column 0 is the key and column 1 the value; if a key appears twice for one language, the later
// row wins.
_strings.Put(_rs.GetString2(0),_rs.GetString2(1));
 }
;
// Closing the cursor releases it before the next query on the same connection.
_rs.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("610420231","Found "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_strings.getSize())+" strings.",0);
return "";
}
public String  _localize(String _text) throws Exception{
// The lookup key is lower-cased, so keys in the table must be stored in lower case to match. A
// missing key yields the input text itself.
return BA.ObjectToString(_strings.GetDefault(_text.toLowerCase(),_text));
}
/**
 * Walks every descendant view of the panel, nested ones included, and translates texts and hints
 * in place.
 */
public String  _localizelayout(anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _view = null;
BA.IterableList _viewslist = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
anywheresoftware.b4a.objects.EditTextWrapper _editext = null;
_view = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_viewslist = _pnl.GetAllViewsRecursive();
{
final int step3 = 1;
// For an empty list the limit is -1, so the loop body never runs.
final int limit3 = _viewslist.getSize()-1;
_i = 0;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = _i + step3) {
// One wrapper is reused for every view by swapping the object it wraps.
_view.setObject((android.view.View)(_viewslist.Get(_i)));
// EditText is a subclass of TextView, so an EditText passes this check too and has its text
// translated here as well as its hint below.
if (_view.getObjectOrNull() instanceof android.widget.TextView) { 
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_label, (android.widget.TextView)(_view.getObject()));
// Texts of up to two characters are left untranslated
if (_label.getText().length()>2) { 
_label.setText(BA.ObjectToCharSequence(_localize(_label.getText())));
 };
 };
if (_view.getObjectOrNull() instanceof android.widget.EditText) { 
_editext = new anywheresoftware.b4a.objects.EditTextWrapper();
_editext = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_editext, (android.widget.EditText)(_view.getObject()));
if (_editext.getHint().length()>2) { 
_editext.setHint(_localize(_editext.getHint()));
 };
 };
 }
};
return "";
}
/**
 * Returns a new list and leaves the input unchanged; each item is turned into a string before
 * lookup, and an empty list gives an empty list.
 */
public anywheresoftware.b4a.objects.collections.List  _localizelist(anywheresoftware.b4a.objects.collections.List _list) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst2 = null;
int _i = 0;
_lst2 = new anywheresoftware.b4a.objects.collections.List();
_lst2.Initialize();
{
final int step3 = 1;
final int limit3 = _list.getSize()-1;
_i = 0;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = _i + step3) {
_lst2.Add(_localize(BA.ObjectToString(_list.Get(_i))));
 }
};
return _lst2;
}
public String  _localizeparams(String _text,anywheresoftware.b4a.objects.collections.List _args) throws Exception{
String _s = "";
int _i = 0;
// Translation happens before substitution, so the translated value must keep the same
// placeholders.
_s = _localize(_text);
// Placeholders are numbered from 1: {1}, {2}, ...
{
final int step2 = 1;
final int limit2 = _args.getSize()-1;
_i = 0;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = _i + step2) {
// String.replace changes every occurrence. For "Saved {1} of {2}" with arguments 3 and 5, the loop
// gives "Saved 3 of 5"; with no arguments the text is only translated.
_s = _s.replace("{"+BA.NumberToString((_i+1))+"}",BA.ObjectToString(_args.Get(_i)));
 }
};
return _s;
}
}
