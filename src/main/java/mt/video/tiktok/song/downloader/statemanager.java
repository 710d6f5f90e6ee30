/*
 * Keeps string settings in a Map that is read lazily from a file in the internal folder: each
 * accessor first calls _loadsettings, which reads only while the map is uninitialized, and
 * _savesettings writes the whole map back. _process_globals must run first; it sets the file name
 * and replaces the map, so the next access rereads the file.
 */
package mt.video.tiktok.song.downloader;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Settings kept as text values in the file settings.properties of the internal folder, read once.
 */
public class statemanager {
public Common __c = null;
public static Map _settings = null;
public static String _filename = "";
public static String  _getsetting(BA _ba,String _key) throws Exception{
_loadsettings();
// A key that was never set comes back as an empty string.
return BA.ObjectToString(_settings.GetDefault(_key,""));
}
public static String  _loadsettings() throws Exception{
if (!_settings.IsInitialized()) { 
_settings = File.ReadMap(File.getDirInternal(),_filename);
 };
return "";
}
public static String  _process_globals() throws Exception{
_settings = new Map();
_filename = "settings.properties";
return "";
}
public static String  _savesettings(BA _ba) throws Exception{
_loadsettings();
File.WriteMap(File.getDirInternal(),_filename,_settings);
return "";
}
public static String  _setsetting(BA _ba,String _key,String _value) throws Exception{
_loadsettings();
// The change stays in memory until _savesettings writes the map.
_settings.Put(_key,_value);
return "";
}
}
