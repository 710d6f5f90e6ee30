/*
 * Builds a two-layer drawer inside a parent view. A base panel takes the parent's size, a center
 * panel covers the base, and a left panel of fixed width sits at x=0 when open and at x=-width
 * when closed. _initialize must run before any other call, since it creates all three panels.
 * _resize lays them out again for a new size and keeps the open state, while _setleftopen slides
 * the left panel over 200 ms.
 */
package mt.video.tiktok.song.downloader;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/** Side drawer: a center panel filling the parent and a left panel that slides in over it. */
public class b4xdrawer extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "mt.video.tiktok.song.downloader.b4xdrawer");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public B4XViewWrapper _mbase = null;
public B4XViewWrapper _mcenterpanel = null;
public B4XViewWrapper _mleftpanel = null;
/**
 * Width of the left panel in pixels, as passed in; it is also the distance the panel travels.
 */
public int _mleftwidth = 0;
/**
 * Open state; both _resize and _setleftopen read it to place the left panel.
 */
public boolean _mleftopen = false;

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _class_globals() throws Exception{
_mbase = new B4XViewWrapper();
_mcenterpanel = new B4XViewWrapper();
_mleftpanel = new B4XViewWrapper();
_mleftwidth = 0;
_mleftopen = false;
return "";
}
public B4XViewWrapper  _getcenterpanel() throws Exception{
return _mcenterpanel;
}
public B4XViewWrapper  _getleftpanel() throws Exception{
return _mleftpanel;
}
public boolean  _getleftopen() throws Exception{
return _mleftopen;
}
// The callback and event name are kept for the call's form only: the drawer raises no events.
public String  _initialize(BA _ba,Object _callback,String _eventname,B4XViewWrapper _parent,int _leftwidth) throws Exception{
innerInitialize(_ba);
_mleftwidth = _leftwidth;
_mbase = B4XViewWrapper.XUI.CreatePanel(ba,"");
// Base and center panel take the parent's size as it is now; a later size change needs _resize.
_parent.AddView((android.view.View)(_mbase.getObject()),0,0,_parent.getWidth(),_parent.getHeight());
_mcenterpanel = B4XViewWrapper.XUI.CreatePanel(ba,"");
_mbase.AddView((android.view.View)(_mcenterpanel.getObject()),0,0,_mbase.getWidth(),_mbase.getHeight());
// Closed: the left panel waits just outside the left edge.
_mleftpanel = B4XViewWrapper.XUI.CreatePanel(ba,"");
_mbase.AddView((android.view.View)(_mleftpanel.getObject()),-_leftwidth,0,_leftwidth,_mbase.getHeight());
return "";
}
public String  _resize(int _width,int _height) throws Exception{
_mbase.SetLayoutAnimated(0,0,0,_width,_height);
_mcenterpanel.SetLayoutAnimated(0,0,0,_width,_height);
// Duration 0 moves it at once. For example, width 300 while closed gives x=-300, so the panel
// stays out of sight at the new height.
_mleftpanel.SetLayoutAnimated(0,_mleftopen ? 0 : -_mleftwidth,0,_mleftwidth,_height);
return "";
}
public String  _setleftopen(boolean _b) throws Exception{
// Asking for the state it already has returns early, so no new animation starts.
if (_b == _mleftopen) return "";
_mleftopen = _b;
_mleftpanel.SetLayoutAnimated(200,_b ? 0 : -_mleftwidth,0,_mleftwidth,_mbase.getHeight());
return "";
}
}
