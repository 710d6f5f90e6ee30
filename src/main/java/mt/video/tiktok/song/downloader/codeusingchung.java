/*
 * Holds static helpers that other modules call with their own BA. One scans a text for the first
 * link to the checked hosts. The others build intents that open a store page, launch an installed
 * app or open a mail composer. Rating the app comes down to opening its own store page through
 * _dgiaappdt, _installproapp and _moreapps in turn.
 */
package mt.video.tiktok.song.downloader;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;

/**
 * Shared helpers: finding the video link in a text, and opening store pages, other apps and mail.
 */
public class codeusingchung {
public Common __c = null;
public static String  _check_tiktok_url(BA _ba,String _text) throws Exception{
// The first http(s) link whose host is tiktok.com or one of its subdomains (www., m., vm., vt., ...)
java.util.regex.Matcher _m = java.util.regex.Pattern.compile("(?i)https?://[^\\s\"'<>]+").matcher(_text);
while (_m.find()) {
String _host = BA.ObjectToString(android.net.Uri.parse(_m.group()).getHost()).toLowerCase(BA.cul);
if (_host.equals("tiktok.com") || _host.endsWith(".tiktok.com")) { 
return _m.group();
 };
}
return "";
}
public static String  _dgiaappdt(BA _ba) throws Exception{
_installproapp(_ba,_ba.context.getPackageName());
return "";
}
public static String  _email(BA _ba,String _subject,String _body) throws Exception{
IntentWrapper _i = new IntentWrapper();
// SENDTO with a bare mailto: URI leaves the recipient empty, so mail apps handle it and the user
// fills in the address.
_i.Initialize("android.intent.action.SENDTO","mailto:");
_i.getObject().putExtra("android.intent.extra.SUBJECT",_subject);
_i.getObject().putExtra("android.intent.extra.TEXT",_body);
Common.StartActivity(_ba,_i.getObject());
return "";
}
public static String  _installproapp(BA _ba,String _package) throws Exception{
_moreapps(_ba,"market://details?id="+_package);
return "";
}
public static String  _moreapps(BA _ba,String _uri) throws Exception{
IntentWrapper _i = new IntentWrapper();
_i.Initialize("android.intent.action.VIEW",_uri);
Common.StartActivity(_ba,_i.getObject());
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _rateapp(BA _ba) throws Exception{
_dgiaappdt(_ba);
return "";
}
public static String  _runapp(BA _ba,String _package) throws Exception{
Common.StartActivity(_ba,_ba.context.getPackageManager().getLaunchIntentForPackage(_package));
return "";
}
}
