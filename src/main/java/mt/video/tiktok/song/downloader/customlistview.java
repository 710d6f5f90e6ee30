/*
 * Keeps item panels in an absolute-layout panel inside a ScrollView, with a list of values that
 * shares their indexes. Items are only ever appended, each one placed at the bottom of the one
 * before, so each panel's layout params also hold its y position. _designercreateview must run
 * before any item is added, since it creates the scroll view and the inner panel. Every scroll
 * recomputes which items overlap the viewport, and the range event is raised only when that set
 * changes.
 */
package mt.video.tiktok.song.downloader;

import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * Designer custom view: a vertical ScrollView in the base holding item panels stacked top-down, each
 * with a value. Raises <event>_ItemClick(index, value), <event>_ScrollChanged(offset) and
 * <event>_VisibleRangeChanged(first, last) on the callback.
 */
public class customlistview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "mt.video.tiktok.song.downloader.customlistview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public String _meventname = "";
public Object _mcallback = null;
public B4XViewWrapper _mbase = null;
public ScrollView _sv = null;
public BALayout _inner = null;
/**
 * _panels and _values stay the same length and share indexes; _clear empties both together.
 */
public java.util.ArrayList<View> _panels = null;
public java.util.ArrayList<Object> _values = null;
public int _defaulttextbackgroundcolor = 0;
/**
 * -1 means no item is visible or none has been computed yet; _sv_scrollchanged compares against
 * these to decide whether to raise the range event.
 */
public int _firstvisible = 0;
public int _lastvisible = 0;

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = null;
_mbase = new B4XViewWrapper();
_panels = new java.util.ArrayList<View>();
_values = new java.util.ArrayList<Object>();
_defaulttextbackgroundcolor = 0xFF555555;
_firstvisible = -1;
_lastvisible = -1;
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_mcallback = _callback;
_meventname = _eventname;
return "";
}
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
_sv = new ScrollView(((View) _base).getContext());
_inner = new BALayout(_sv.getContext());
// A ScrollView measures its child unbounded, so the inner panel is as tall as its items.
_sv.addView(_inner,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT));
_mbase.AddView(_sv,0,0,_mbase.getWidth(),_mbase.getHeight());
// Only y is passed on, since the list scrolls vertically. The lambda wraps checked exceptions
// because the listener cannot throw them.
_sv.setOnScrollChangeListener((v, x, y, oldx, oldy) -> {
try { _sv_scrollchanged(y); } catch (Exception e) { throw new RuntimeException(e); }
});
return "";
}
public String  _add(B4XViewWrapper _pnl,Object _value) throws Exception{
_additem((View) _pnl.getObject(),_pnl.getHeight(),_value);
return "";
}
public String  _addtextitem(Object _text,Object _value) throws Exception{
BALayout _p = new BALayout(_inner.getContext());
_p.setBackgroundColor(_defaulttextbackgroundcolor);
TextView _l = new TextView(_p.getContext());
// The cast requires a CharSequence; any other object throws a ClassCastException.
_l.setText((CharSequence) _text);
_l.setTextColor(android.graphics.Color.WHITE);
_l.setTextSize(16);
_l.setGravity(android.view.Gravity.CENTER_VERTICAL);
int _h = Common.DipToCurrent(50);
// The label spans the list width as it is when the item is added. Its fixed height of 50 dip is
// also the item's height.
_p.addView(_l,new AbsoluteLayout.LayoutParams(_mbase.getWidth(),_h,0,0));
_additem(_p,_h,_value);
return "";
}
// Stacks the panel under the last item, full list width; a tap on it raises ItemClick.
public String  _additem(View _v,int _height,Object _value) throws Exception{
int _top = 0;
if (!_panels.isEmpty()) {
AbsoluteLayout.LayoutParams _lp = (AbsoluteLayout.LayoutParams) _panels.get(_panels.size()-1).getLayoutParams();
// For example, a last item at y=100 with height 50 places the new one at y=150.
_top = _lp.y+_lp.height;
}
_inner.addView(_v,new AbsoluteLayout.LayoutParams(_mbase.getWidth(),_height,0,_top));
_v.setOnClickListener(view -> {
// The index is looked up when the click happens rather than captured at add time.
int _i = _panels.indexOf(view);
try { Common.CallSubNew3(ba,_mcallback,_meventname+"_ItemClick",_i,_values.get(_i)); } catch (Exception e) { throw new RuntimeException(e); }
});
_panels.add(_v);
_values.add(_value);
return "";
}
public B4XViewWrapper  _asview() throws Exception{
return _mbase;
}
public String  _clear() throws Exception{
_inner.removeAllViews();
_panels.clear();
_values.clear();
_firstvisible = -1;
_lastvisible = -1;
_sv.scrollTo(0,0);
return "";
}
public int  _getitemfromview(B4XViewWrapper _v) throws Exception{
View _x = (View) _v.getObject();
while (_x.getParent() != _inner) _x = (View) _x.getParent();
return _panels.indexOf(_x);
}
public B4XViewWrapper  _getpanel(int _index) throws Exception{
return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _panels.get(_index));
}
public int  _getsize() throws Exception{
return _panels.size();
}
public Object  _getvalue(int _index) throws Exception{
return _values.get(_index);
}
public String  _jumptoitem(int _index) throws Exception{
// main jumps to item 0 after a reload, also when the folder is empty.
if (_index >= _panels.size()) return "";
// Aligns the item's top edge with the top of the viewport, as far as the scroll range allows.
_sv.scrollTo(0,((AbsoluteLayout.LayoutParams) _panels.get(_index).getLayoutParams()).y);
return "";
}
public String  _sv_scrollchanged(int _offset) throws Exception{
int _first = -1;
int _last = -1;
Common.CallSubNew2(ba,_mcallback,_meventname+"_ScrollChanged",_offset);
for (int _i = 0; _i < _panels.size(); _i++) {
AbsoluteLayout.LayoutParams _lp = (AbsoluteLayout.LayoutParams) _panels.get(_i).getLayoutParams();
// An item counts as visible if any part of it lies within the viewport. For example, offset 120,
// height 300 and items 50 high starting at 0 give first 2 (100..150) and last 8 (400..450).
if (_lp.y+_lp.height > _offset && _lp.y < _offset+_mbase.getHeight()) {
if (_first < 0) _first = _i;
_last = _i;
}
}
// ScrollChanged above fires on every scroll, but this event fires only when first or last differs
// from the stored range.
if (_first != _firstvisible || _last != _lastvisible) {
_firstvisible = _first;
_lastvisible = _last;
Common.CallSubNew3(ba,_mcallback,_meventname+"_VisibleRangeChanged",_first,_last);
}
return "";
}
}
