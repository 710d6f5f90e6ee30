/*
 * Draws a bottom navigation bar with a raised round marker over the selected item. Items are kept
 * in _chrmenu as maps of text and font. _invalidate lays them out evenly across the base panel,
 * which is docked to the bottom of its parent, and it places _slct, the marker bitmap from
 * _generatebitmapselected, over the item at _positiones. A tap on a label moves the marker, plays
 * one of two bitmapcreator transitions that run as resumable subs with pauses, and raises
 * "<event>_Selected" on the callback. _initialize must run first, because it resets all fields
 * through _class_globals before the colors and views are set; _designercreateview then supplies
 * the base.
 */
package mt.video.tiktok.song.downloader;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class footermenu  extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub table shared by every instance of this class. The first instance to initialize fills it,
     * and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA context only once per instance and then runs _class_globals, so each call
     * resets every field below to its starting value.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "mt.video.tiktok.song.downloader.footermenu");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection; otherwise it is raised as an
        // event through the BA context.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", mt.video.tiktok.song.downloader.footermenu.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Name prefix for the callback event; _label_click raises "<prefix>_Selected".
 */
public String _meventname = "";
public Object _mcallback = null;
/**
 * Panel the bar draws into. _designercreateview assigns it and docks it to the bottom of its
 * parent.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _mbase = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public int _backgroundcolor = 0;
public int _transitiontype = 0;
/**
 * Menu items in display order. Each element is a map with the keys "CharText" and "Font", added by
 * _addmenu.
 */
public anywheresoftware.b4a.objects.collections.List _chrmenu = null;
/**
 * Index of the selected item, changed by _setposition and _label_click.
 */
public int _positiones = 0;
/**
 * Sizes in dip, converted in _class_globals: bar height 80, marker circle 60, item labels 40, and
 * a 20-unit border used for gaps, balls and offsets.
 */
public int _panelheight = 0;
public int _imageviewlsize = 0;
public int _labelsize = 0;
public int _bordersize = 0;
/**
 * Strip in the _maumoi color that fills the bar below its top band, behind the labels.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _secondpanel = null;
/**
 * Selection marker. It holds the bitmap from _generatebitmapselected and is moved and animated on
 * taps.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _slct = null;
/**
 * Colors filled in by _initialize; until then they stay 0, which is fully transparent.
 */
public int _maumoi = 0;
public int _mauball = 0;
public int _mautext = 0;
public mt.video.tiktok.song.downloader.main _main = null;
public mt.video.tiktok.song.downloader.codeusingchung _codeusingchung = null;
public mt.video.tiktok.song.downloader.activity_startapp _activity_startapp = null;
public mt.video.tiktok.song.downloader.clip_capture _clip_capture = null;
public mt.video.tiktok.song.downloader.statemanager _statemanager = null;
public mt.video.tiktok.song.downloader.downloadservice _downloadservice = null;
public mt.video.tiktok.song.downloader.httputils2service_download _httputils2service_download = null;
public mt.video.tiktok.song.downloader.starter _starter = null;
public mt.video.tiktok.song.downloader.httputils2service _httputils2service = null;
/**
 * Appends one item and redraws at once, so adding n items rebuilds the bar n times. The base must
 * already be placed, because _invalidate reads its width.
 */
public String  _addmenu(String _chartext,anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _f) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put("CharText",_chartext);
_m.Put("Font",_f);
_chrmenu.Add(_m.getObject());
_invalidate();
_mbase.BringToFront();
return "";
}
/**
 * Docks the bar from the parent's current size rather than from the given values: full parent
 * width, _panelheight tall, aligned to the bottom.
 */
public String  _base_resize(double _width,double _height) throws Exception{
_mbase.SetLayoutAnimated(0,0,_mbase.getParent().getHeight()-_panelheight,_mbase.getParent().getWidth(),_panelheight);
_invalidate();
return "";
}
/**
 * Resets every field. The dip values follow the device density; for example, 80 dip is 80 px at
 * density 1 and 240 px at density 3.
 */
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_backgroundcolor = 0;
_transitiontype = 0;
_chrmenu = new anywheresoftware.b4a.objects.collections.List();
_positiones = 0;
_panelheight = anywheresoftware.b4a.keywords.Common.DipToCurrent(80);
_imageviewlsize = anywheresoftware.b4a.keywords.Common.DipToCurrent(60);
_labelsize = anywheresoftware.b4a.keywords.Common.DipToCurrent(40);
_bordersize = anywheresoftware.b4a.keywords.Common.DipToCurrent(20);
_secondpanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_slct = new anywheresoftware.b4a.objects.B4XViewWrapper();
_maumoi = 0;
_mauball = 0;
_mautext = 0;
return "";
}
/**
 * Empties the item list without redrawing. The old labels stay until the next _invalidate, and
 * _positiones keeps its value.
 */
public String  _clear() throws Exception{
_chrmenu.Clear();
return "";
}
/**
 * Small side ball of the marker: a blank label _bordersize square whose corner radius is half its
 * side, so it renders as a circle filled with _maumoi.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _creaball() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_p.setObject((android.view.View)(_lbl.getObject()));
_p.SetLayoutAnimated(0,0,0,_bordersize,_bordersize);
_p.SetColorAndBorder(_maumoi,0,_xui.Color_White,(int) (_bordersize/2d));
return _p;
}
/**
 * Marker view: an image view with fill _mautext, a border half of _bordersize wide in
 * _backgroundcolor, and a corner radius of half the circle size. The colors are read when this
 * runs, so later color changes do not reach it.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _creaimageview(String _str,int _w,int _h) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(ba,_str);
_p.setObject((android.view.View)(_iv.getObject()));
_p.SetColorAndBorder(_mautext,(int) (_bordersize/2d),_backgroundcolor,(int) (_imageviewlsize/2d));
return _p;
}
/**
 * Centered label in the given color and font. The event name decides which handler gets its
 * clicks; "Label", as used in _invalidate, routes them to _label_click.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _crealabel(String _eventname,String _str,int _clrtext,anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _font) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbl.Initialize(ba,_eventname);
_p.setObject((android.view.View)(_lbl.getObject()));
_p.setText(BA.ObjectToCharSequence(_str));
_p.setTextColor(_clrtext);
_p.setFont(_font);
_p.SetTextAlignment("CENTER","CENTER");
return _p;
}
/**
 * Copies a bitmap into a bitmap creator sized in scale-independent units, with width and height
 * divided by the bitmap scale. Both transitions read pixels from such copies.
 */
public b4a.example.bitmapcreator  _createbc(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
b4a.example.bitmapcreator _bc = null;
_bc = new b4a.example.bitmapcreator();
_bc._initialize(ba,(int) (_bmp.getWidth()/(double)_bmp.getScale()),(int) (_bmp.getHeight()/(double)_bmp.getScale()));
_bc._copypixelsfrombitmap(_bmp);
return _bc;
}
/**
 * Designer hook. It adopts the placed view as the base, reads its BackGroundColor property and
 * docks it at the bottom of the parent. _initialize must have run first, because _invalidate adds
 * _secondpanel.
 */
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _base);
_backgroundcolor = _xui.PaintOrColorToColor(_props.Get("BackGroundColor"));
_mbase.SetLayoutAnimated(0,0,_mbase.getParent().getHeight()-_panelheight,_mbase.getParent().getWidth(),_panelheight);
_invalidate();
return "";
}
/**
 * Renders the marker image off screen and returns a snapshot. At density 1 the panel is 80 by 80
 * in _maumoi, with its top 30 rows covered by a strip in _backgroundcolor. Two 20-unit balls sit
 * at x -10 and 70, y 20, and a 60-unit circle in _mauball holding the text sits at x 10, y 0.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper  _generatebitmapselected(String _str,int _clrtext,anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _font) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.B4XViewWrapper _c = null;
anywheresoftware.b4a.objects.B4XViewWrapper _lb = null;
anywheresoftware.b4a.objects.B4XViewWrapper _t = null;
anywheresoftware.b4a.objects.B4XViewWrapper _l = null;
_p = _xui.CreatePanel(ba,"");
_c = _xui.CreatePanel(ba,"");
_lb = _crealabel("",_str,_clrtext,_font);
_t = _creaball();
_l = _creaball();
_p.SetLayoutAnimated(0,0,0,_imageviewlsize+_bordersize,_imageviewlsize+_bordersize);
_p.setColor(_maumoi);
_p.AddView((android.view.View)(_c.getObject()),0,0,_imageviewlsize+_bordersize,(int) (_imageviewlsize/2d));
_c.setColor(_backgroundcolor);
_p.AddView((android.view.View)(_l.getObject()),(int) (-_bordersize/2d),(int) ((_imageviewlsize-_bordersize)/2d),_bordersize,_bordersize);
_p.AddView((android.view.View)(_t.getObject()),(int) (_imageviewlsize+_bordersize/2d),(int) ((_imageviewlsize-_bordersize)/2d),_bordersize,_bordersize);
// Overrides the size that came with the item's font, so the marker text always has size 22.
_lb.setTextSize(22);
_p.AddView((android.view.View)(_lb.getObject()),(int) (_bordersize/2d),0,_imageviewlsize,_imageviewlsize);
_lb.SetColorAndBorder(_mauball,0,_maumoi,(int) (_imageviewlsize/2d));
return _p.Snapshot();
}
public int  _getposition() throws Exception{
return _positiones;
}
/**
 * Must be called before any other method. innerInitialize resets all fields, so the colors and
 * views are set after it. _slct is created after the colors because _creaimageview reads _mautext.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
_chrmenu.Initialize();
_maumoi = _xui.Color_RGB(30,26,121);
_mauball = _xui.Color_RGB(194,10,34);
_mautext = _xui.Color_Black;
_slct = _creaimageview("Slct",_imageviewlsize,_imageviewlsize);
_secondpanel = _xui.CreatePanel(ba,"");
_secondpanel.setColor(_maumoi);
return "";
}
/**
 * Rebuilds the whole bar from _chrmenu and _positiones. Items share the width equally. Centers
 * start at half a slot and advance by one slot, but they are stored as int, so fractions drop:
 * width 1000 with 3 items gives slots of 333.33 and centers 166, 499 and 832.
 */
public String  _invalidate() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _lbl = null;
float _w = 0f;
int _x = 0;
int _hh = 0;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
// With an empty list this is a floating-point division by zero, which gives a non-finite value.
// The loop then runs no times and only the strip is drawn.
_w = (float) (_mbase.getWidth()/(double)_chrmenu.getSize());
_x = (int) (_w/2d);
_hh = (int) ((_imageviewlsize-_bordersize)/2d);
// Removing every child also detaches _slct, so it can be added again below without already having
// a parent.
_mbase.RemoveAllViews();
_mbase.setColor(_backgroundcolor);
// At density 1 the strip starts 20 units down, from (60-20)/2, which leaves a band of background
// color above it. It runs to the bar's bottom.
_mbase.AddView((android.view.View)(_secondpanel.getObject()),0,_hh,_mbase.getWidth(),_panelheight-_hh);
_secondpanel.setColor(_maumoi);
_m = new anywheresoftware.b4a.objects.collections.Map();
{
final int step26 = 1;
final int limit26 = _chrmenu.getSize()-1;
_i = 0;
for (;_i <= limit26 ;_i = _i + step26 ) {
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_chrmenu.Get(_i)));
_lbl = _crealabel("Label",BA.ObjectToString(_m.Get("CharText")),_xui.Color_Gray,(anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont)(_m.Get("Font")));
// The tag carries the item index that _label_click reads back.
_lbl.setTag(_i);
// Worked numbers at density 1 with width 1080 and 4 items: w = 270, x = 135, 405, 675, 945. Labels
// are 40x40 at left x-20 and top 20.
_mbase.AddView((android.view.View)(_lbl.getObject()),(int) (_x-_labelsize/2d),_bordersize,_labelsize,_labelsize);
// Only the selected item gets the marker. It is centered on the same x, 80 units wide, at the top
// of the bar, and is added after its label so it covers it.
if (_i==_positiones) { 
_slct.SetBitmap((_generatebitmapselected(BA.ObjectToString(_m.Get("CharText")),_xui.Color_White,(anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont)(_m.Get("Font")))).getObject());
_mbase.AddView((android.view.View)(_slct.getObject()),(int) (_x-(_imageviewlsize+_bordersize)/2d),0,_imageviewlsize+_bordersize,_imageviewlsize+_bordersize);
 };
_x = (int) (_x+_w);
 }
};
return "";
}
/**
 * Handles a tap on an item label. The marker slides over 200 ms to the tapped slot while showing
 * an empty bitmap, then a transition reveals the item's text. Last, the callback gets
 * "<event>_Selected" with the new index if it has such a sub taking one argument.
 */
public String  _label_click() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _lb = null;
int _tag = 0;
int _offset = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
_lb = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba));
_tag = (int) (BA.ObjectToNumber(_lb.getTag()));
// Left edge that puts the marker's center on the slot center. With width 1080, 4 items and tag 2:
// 2.5 × 270 − 40 = 635.
_offset = (int) ((_tag+0.5d)*(float) (_mbase.getWidth()/(double)_chrmenu.getSize())-(_imageviewlsize+_bordersize)/2d);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_chrmenu.Get(_tag)));
// The index is stored before the animation starts, so _getposition already returns it during the
// transition.
_positiones = _tag;
_slct.BringToFront();
_slct.SetBitmap((_generatebitmapselected("",_xui.Color_White,_xui.CreateDefaultBoldFont(16))).getObject());
_slct.SetLayoutAnimated(200,_offset,0,_imageviewlsize+_bordersize,_imageviewlsize+_bordersize);
// Both transitions get a 10 ms duration. The scatter variant then has 0 steps and shows the final
// bitmap at once. On Android the fade draws at most one blended frame, because its first 16 ms
// pause outlasts the duration.
if (_transitiontype==0) { 
_transitionanimated(10,_generatebitmapselected(BA.ObjectToString(_m.Get("CharText")),_xui.Color_White,(anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont)(_m.Get("Font"))),_slct);
 }else {
_transitionanimated2(10,_generatebitmapselected("",_xui.Color_White,_xui.CreateDefaultBoldFont(16)),_generatebitmapselected(BA.ObjectToString(_m.Get("CharText")),_xui.Color_White,(anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont)(_m.Get("Font"))),_slct);
 };
// SubExists checks that the callback has the sub with one parameter, so a callback without it gets
// no event and no error.
if (_xui.SubExists(ba,_mcallback,_meventname+"_Selected",1)) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcallback,_meventname+"_Selected",_positiones);
 };
return "";
}
/**
 * Tilts a view in 3D by calling Android View methods by name. The pivot is the view's center, so
 * it turns around its middle. The camera distance is set to 1280 times the density, a far camera
 * that limits perspective stretching at large angles.
 */
public String  _rotate(anywheresoftware.b4a.objects.B4XViewWrapper _v,float _rotx,float _roty,float _rot) throws Exception{
anywheresoftware.b4j.object.JavaObject _im = null;
float _camera = 0f;
float _w2 = 0f;
float _h2 = 0f;
_im = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (_v.getObject()));
_w2 = (float) (_v.getWidth()/2d);
_h2 = (float) (_v.getHeight()/2d);
_camera = (float)(BA.ObjectToNumber(_im.RunMethod("getCameraDistance",(java.lang.Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_im.RunMethod("setCameraDistance",new Object[]{1280f*anywheresoftware.b4a.keywords.Common.Density});
_im.RunMethod("setPivotX",new Object[]{_w2});
_im.RunMethod("setPivotY",new Object[]{_h2});
_im.RunMethod("setRotationX",new Object[]{_rotx});
_im.RunMethod("setRotationY",new Object[]{_roty});
_im.RunMethod("setRotation",new Object[]{_rot});
return "";
}
/**
 * Stores the color without redrawing; it shows at the next _invalidate. The marker's border color,
 * set in _initialize, is not changed.
 */
public String  _setbackgroundcolor(int _clr) throws Exception{
_backgroundcolor = _xui.PaintOrColorToColor(_clr);
return "";
}
/**
 * Selects an item from code and redraws at once, with no animation and no _Selected event. An
 * index that is not below the item count is ignored.
 */
public String  _setposition(int _pos) throws Exception{
if (_pos<_chrmenu.getSize()) { 
_positiones = _pos;
_invalidate();
 };
return "";
}
/**
 * Does nothing, so a tap on the marker leaves the selection as it is.
 */
public String  _slct_click() throws Exception{
return "";
}
/**
 * Starts the scatter transition and returns its wrapper once the coroutine reaches its first pause
 * or its end. The rest runs on later resumes.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _transitionanimated(int _duration,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp,anywheresoftware.b4a.objects.B4XViewWrapper _imageview) throws Exception{
ResumableSub_TransitionAnimated rsub = new ResumableSub_TransitionAnimated(this,_duration,_bmp,_imageview);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
// Pixel groups start at scattered positions and move back to their source positions step by step.
public static class ResumableSub_TransitionAnimated extends BA.ResumableSub {
public ResumableSub_TransitionAnimated(mt.video.tiktok.song.downloader.footermenu parent,int _duration,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp,anywheresoftware.b4a.objects.B4XViewWrapper _imageview) {
this.parent = parent;
this._duration = _duration;
this._bmp = _bmp;
this._imageview = _imageview;
}
/**
 * Step and limit pairs hold the bounds of each for loop. They are kept as fields so a loop can
 * continue after a pause.
 */
int step5;
int limit5;
int step11;
int limit11;
int step21;
int limit21;
int step22;
int limit22;
int step23;
int limit23;
mt.video.tiktok.song.downloader.footermenu parent;
int _duration;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp;
anywheresoftware.b4a.objects.B4XViewWrapper _imageview;
/**
 * _source holds the full-size pixels and _target the frame being drawn. _pgs is a w by h grid of 6
 * by 6 pixel blocks.
 */
b4a.example.bitmapcreator _source = null;
int _numberofsteps = 0;
int _steps = 0;
int _groupsize = 0;
int _w = 0;
int _h = 0;
mt.video.tiktok.song.downloader.footermenu._bcepixelgroup[][] _pgs = null;
int _x = 0;
int _y = 0;
b4a.example.bitmapcreator _target = null;
int _i = 0;
mt.video.tiktok.song.downloader.footermenu._bcepixelgroup _pg = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _r = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Runs as a state machine. Each case sets the next state and breaks back into the loop; a
    // pause stores the state to resume at and returns; state -1 ends the sub.
    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

// One step per 20 ms of duration, rounded down, so 100 ms gives 5 frames. Sizes are counted in
// 6-unit groups: an 80-unit bitmap gives 13 by 13 groups and a 78 by 78 target.
case 0:
this.state = 1;
_source = parent._createbc(_bmp);
_numberofsteps = (int) ((_duration/20d));
_steps = _numberofsteps;
_groupsize = 6;
_w = (int) (_bmp.getWidth()/(double)_bmp.getScale()/(double)_groupsize);
_h = (int) (_bmp.getHeight()/(double)_bmp.getScale()/(double)_groupsize);
_pgs = new mt.video.tiktok.song.downloader.footermenu._bcepixelgroup[_w][];
{
int d0 = _pgs.length;
int d1 = _h;
 for (int i0 = 0;i0 < d0;i0++) {
_pgs[i0] = new mt.video.tiktok.song.downloader.footermenu._bcepixelgroup[d1];
for (int i1 = 0;i1 < d1;i1++) {
_pgs[i0][i1] = new mt.video.tiktok.song.downloader.footermenu._bcepixelgroup();
}
}
}
;
_target = new b4a.example.bitmapcreator();
_target._initialize(ba,_w*_groupsize,_h*_groupsize);
if (true) break;

case 1:
this.state = 24;
step5 = 1;
limit5 = _w-1;
_x = 0;
this.state = 43;
if (true) break;

case 43:
this.state = 24;
if ((step5 > 0 && _x <= limit5) || (step5 < 0 && _x >= limit5)) this.state = 3;
if (true) break;

case 44:
this.state = 43;
_x = _x + step5;
if (true) break;

case 45:
this.state = 23;
if ((step11 > 0 && _y <= limit11) || (step11 < 0 && _y >= limit11)) this.state = 6;
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 23;
step11 = 1;
limit11 = _h-1;
_y = 0;
this.state = 45;
if (true) break;

// Each group's source corner is its grid position times 6.
case 6:
this.state = 7;
_pg = _pgs[_x][_y];
_pg.SrcX = _x*_groupsize;
_pg.SrcY = _y*_groupsize;
 if (true) break;

case 7:
this.state = 22;
// Groups in the middle band start away from home. For 13 by 13 groups that is columns 5 to 8 and
// rows 3 to 6, which makes 16 groups. All other groups start at home and stay put.
if (_x>_w*0.33 && _x<_w*0.66 && _y>_h*0.2 && _y<_h*0.5) { 
this.state = 9;
}else {
this.state = 21;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 19;
// Picks one of four edges at random; Rnd excludes its upper bound, so the result is 0 to 3. The
// choices are a vertical line at a quarter or three quarters of the width with a random height in
// the middle half, or a horizontal line at a quarter or three quarters of the height with a random
// x.
switch (BA.switchObjectToInt(parent.__c.Rnd(0,4),0,1,2,3)) {
case 0: {
this.state = 12;
if (true) break;
}
case 1: {
this.state = 14;
if (true) break;
}
case 2: {
this.state = 16;
if (true) break;
}
case 3: {
this.state = 18;
if (true) break;
}
}
if (true) break;

case 12:
this.state = 19;
_pg.x = (float) (_target._mwidth*0.25);
_pg.y = (float) (parent.__c.Rnd((int) (_target._mheight*0.25),(int) (_target._mheight*0.75)));
 if (true) break;

case 14:
this.state = 19;
_pg.x = (float) (_target._mwidth*0.75);
_pg.y = (float) (parent.__c.Rnd((int) (_target._mheight*0.25),(int) (_target._mheight*0.75)));
 if (true) break;

case 16:
this.state = 19;
_pg.x = (float) (parent.__c.Rnd((int) (_target._mwidth*0.25),(int) (_target._mwidth*0.75)));
_pg.y = (float) (_target._mheight*0.25);
 if (true) break;

case 18:
this.state = 19;
_pg.x = (float) (parent.__c.Rnd((int) (_target._mwidth*0.25),(int) (_target._mwidth*0.75)));
_pg.y = (float) (_target._mheight*0.75);
 if (true) break;

case 19:
this.state = 22;
if (true) break;

case 21:
this.state = 22;
_pg.x = _x*_groupsize;
_pg.y = _y*_groupsize;
 if (true) break;

case 22:
this.state = 46;
// Per-step move that brings a group to its source after _steps frames. Going from x 19.5 to a
// source x of 30 over 5 steps moves it 2.1 per frame.
_pg.dx = (float) ((_pg.SrcX-_pg.x)/(double)_steps);
_pg.dy = (float) ((_pg.SrcY-_pg.y)/(double)_steps);
 if (true) break;

case 46:
this.state = 45;
_y = _y + step11;
if (true) break;

case 23:
this.state = 44;
 if (true) break;

case 24:
this.state = 25;
_r = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_r.Initialize(0,0,0,0);
if (true) break;

case 25:
this.state = 42;
step21 = 1;
limit21 = _steps-1;
_i = 0;
this.state = 47;
if (true) break;

case 27:
this.state = 28;
// Each frame starts from a transparent target, so the blocks leave no trails.
_target._fillrect(parent._xui.Color_Transparent,_target._targetrect);
if (true) break;

case 28:
this.state = 35;
step22 = 1;
limit22 = _w-1;
_x = 0;
this.state = 49;
if (true) break;

case 30:
this.state = 31;
if (true) break;

case 31:
this.state = 34;
step23 = 1;
limit23 = _h-1;
_y = 0;
this.state = 51;
if (true) break;

case 33:
this.state = 52;
// Moves the group one step and copies its 6 by 6 source block to the new position, truncated to
// int.
_pg = _pgs[_x][_y];
_pg.x = _pg.x+_pg.dx;
_pg.y = _pg.y+_pg.dy;
_r.setLeft(_pg.SrcX);
_r.setRight(_pg.SrcX+_groupsize);
_r.setTop(_pg.SrcY);
_r.setBottom(_pg.SrcY+_groupsize);
_target._drawbitmapcreator(_source,_r,(int) (_pg.x),(int) (_pg.y),parent.__c.True);
 if (true) break;

case 34:
this.state = 50;
 if (true) break;

case 35:
this.state = 36;
// Shows the finished frame, then pauses 5 ms on iOS or 16 ms elsewhere before the next one.
_imageview.SetBitmap((_target._getbitmap()).getObject());
if (true) break;

case 36:
this.state = 41;
if (parent._xui.getIsB4i()) { 
this.state = 38;
}else {
this.state = 40;
}if (true) break;

case 38:
this.state = 41;
parent.__c.Sleep(ba,this,5);
this.state = 53;
return;
case 53:
this.state = 41;
 if (true) break;

case 40:
this.state = 41;
parent.__c.Sleep(ba,this,16);
this.state = 54;
return;
case 54:
this.state = 41;
 if (true) break;

case 41:
this.state = 48;
if (true) break;

case 48:
this.state = 47;
_i = _i + step21;
if (true) break;

case 42:
this.state = -1;
// After the last frame the original bitmap replaces the drawn frames, including pixels outside the
// group grid, and the wrapper completes with True.
_imageview.SetBitmap((_bmp.getObject()));
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;

case 47:
this.state = 42;
if ((step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21)) this.state = 27;
if (true) break;

case 49:
this.state = 35;
if ((step22 > 0 && _x <= limit22) || (step22 < 0 && _x >= limit22)) this.state = 30;
if (true) break;

case 50:
this.state = 49;
_x = _x + step22;
if (true) break;

case 51:
this.state = 34;
if ((step23 > 0 && _y <= limit23) || (step23 < 0 && _y >= limit23)) this.state = 33;
if (true) break;

case 52:
this.state = 51;
_y = _y + step23;
if (true) break;
}
}
}
}
/**
 * Starts the cross fade. Like _transitionanimated, it returns after the first pause.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _transitionanimated2(int _duration,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _frombmp,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _tobmp,anywheresoftware.b4a.objects.B4XViewWrapper _imageview) throws Exception{
ResumableSub_TransitionAnimated2 rsub = new ResumableSub_TransitionAnimated2(this,_duration,_frombmp,_tobmp,_imageview);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
// Cross-fades every pixel from the first bitmap to the second until the duration has passed.
public static class ResumableSub_TransitionAnimated2 extends BA.ResumableSub {
public ResumableSub_TransitionAnimated2(mt.video.tiktok.song.downloader.footermenu parent,int _duration,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _frombmp,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _tobmp,anywheresoftware.b4a.objects.B4XViewWrapper _imageview) {
this.parent = parent;
this._duration = _duration;
this._frombmp = _frombmp;
this._tobmp = _tobmp;
this._imageview = _imageview;
}
int step4;
int limit4;
int step6;
int limit6;
mt.video.tiktok.song.downloader.footermenu parent;
int _duration;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _frombmp;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _tobmp;
anywheresoftware.b4a.objects.B4XViewWrapper _imageview;
b4a.example.bitmapcreator _frombc = null;
/**
 * _tobc is read at every pixel of _frombc, so it must be at least as large. Here both come from
 * _generatebitmapselected at the same size.
 */
b4a.example.bitmapcreator _tobc = null;
b4a.example.bitmapcreator _target = null;
long _starttime = 0L;
long _endtime = 0L;
b4a.example.bitmapcreator._argbcolor _fromclr = null;
b4a.example.bitmapcreator._argbcolor _toclr = null;
float _progress = 0f;
int _x = 0;
int _y = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_frombc = parent._createbc(_frombmp);
_tobc = parent._createbc(_tobmp);
_target = new b4a.example.bitmapcreator();
_target._initialize(ba,_frombc._mwidth,_frombc._mheight);
_starttime = parent.__c.DateTime.getNow();
_endtime = _starttime+_duration;
_fromclr = new b4a.example.bitmapcreator._argbcolor();
_toclr = new b4a.example.bitmapcreator._argbcolor();
if (true) break;

case 1:
this.state = 18;
// The while acts as a single test: if the end time has not been reached, draw another frame;
// otherwise finish.
while (parent.__c.DateTime.getNow()<_endtime) {
this.state = 3;
if (true) break;
}
if (true) break;

case 3:
this.state = 4;
// Progress is elapsed time over duration. Inside the loop it stays below 1, so the last blended
// frame never quite equals _tobmp, which is shown when the loop ends.
_progress = (float) ((parent.__c.DateTime.getNow()-_starttime)/(double)_duration);
if (true) break;

case 4:
this.state = 11;
step4 = 1;
limit4 = _frombc._mwidth-1;
_x = 0;
this.state = 19;
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
step6 = 1;
limit6 = _frombc._mheight-1;
_y = 0;
this.state = 21;
if (true) break;

case 9:
this.state = 22;
// Linear blend per channel, written into _toclr: at progress 0.25, a red channel going from 0 to
// 200 becomes 50. Overwriting _toclr is fine because _getargb refills it at the next pixel.
_frombc._getargb(_x,_y,_fromclr);
_tobc._getargb(_x,_y,_toclr);
_toclr.a =(int) (_fromclr.a +_progress*(_toclr.a -_fromclr.a ));
_toclr.r =(int) (_fromclr.r +_progress*(_toclr.r -_fromclr.r ));
_toclr.g =(int) (_fromclr.g +_progress*(_toclr.g -_fromclr.g ));
_toclr.b =(int) (_fromclr.b +_progress*(_toclr.b -_fromclr.b ));
_target._setargb(_x,_y,_toclr);
 if (true) break;

case 10:
this.state = 20;
 if (true) break;

case 11:
this.state = 12;
// Shows the frame and pauses as the scatter transition does. Elapsed time, not a frame count,
// decides when the fade stops.
_imageview.SetBitmap((_target._getbitmap()).getObject());
if (true) break;

case 12:
this.state = 17;
if (parent._xui.getIsB4i()) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
parent.__c.Sleep(ba,this,5);
this.state = 23;
return;
case 23:
this.state = 17;
 if (true) break;

case 16:
this.state = 17;
parent.__c.Sleep(ba,this,16);
this.state = 24;
return;
case 24:
this.state = 17;
 if (true) break;

case 17:
this.state = 1;
 if (true) break;

case 18:
this.state = -1;
// Ends on the destination bitmap itself, as the last blended frame stops short of it.
_imageview.SetBitmap((_tobmp.getObject()));
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;

case 19:
this.state = 11;
if ((step4 > 0 && _x <= limit4) || (step4 < 0 && _x >= limit4)) this.state = 6;
if (true) break;

case 20:
this.state = 19;
_x = _x + step4;
if (true) break;

case 21:
this.state = 10;
if ((step6 > 0 && _y <= limit6) || (step6 < 0 && _y >= limit6)) this.state = 9;
if (true) break;

case 22:
this.state = 21;
_y = _y + step6;
if (true) break;
}
}
}
}
/**
 * Starts the swing and returns no wrapper, so a caller cannot wait for it to end. _slct must
 * already be laid out inside the bar.
 */
public void  _dangles(anywheresoftware.b4a.objects.B4XViewWrapper _lb) throws Exception{
ResumableSub_Dangles rsub = new ResumableSub_Dangles(this,_lb);
rsub.resume(ba, null);
}
// Swings the selection marker back and forth around its X axis, then puts it back in place.
public static class ResumableSub_Dangles extends BA.ResumableSub {
public ResumableSub_Dangles(mt.video.tiktok.song.downloader.footermenu parent,anywheresoftware.b4a.objects.B4XViewWrapper _lb) {
this.parent = parent;
this._lb = _lb;
}
int step5;
int limit5;
int step7;
int limit7;
int step9;
int limit9;
mt.video.tiktok.song.downloader.footermenu parent;
anywheresoftware.b4a.objects.B4XViewWrapper _lb;
int _height = 0;
int _top = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _paneldanglese = null;
anywheresoftware.b4a.objects.B4XViewWrapper _panelsupport = null;
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Sets up the pivot. With an 80-unit marker, the helper panel is 120 tall starting at y -40, so
// its center, where _rotate pivots, lies at y 20, the top of the strip. The marker sits inside it
// at y 40, which keeps it at y 0 on screen.
_height = (int) ((parent._slct.getHeight()-(parent._imageviewlsize-parent._bordersize)/2d));
_top = (int) ((parent._imageviewlsize-parent._bordersize)/2d-_height);
_paneldanglese = parent._xui.CreatePanel(ba,"");
_panelsupport = parent._xui.CreatePanel(ba,"");
parent._mbase.AddView((android.view.View)(_panelsupport.getObject()),0,0,parent._mbase.getWidth(),parent._mbase.getHeight());
_lb.setTextColor(parent._xui.Color_White);
_panelsupport.AddView((android.view.View)(_paneldanglese.getObject()),parent._slct.getLeft(),_top,parent._slct.getWidth(),(int) (_height*2d));
parent._slct.RemoveViewFromParent();
_paneldanglese.AddView((android.view.View)(parent._slct.getObject()),0,-_top,parent._slct.getWidth(),parent._slct.getHeight());
if (true) break;

// Angles run from 0 to -45, from -45 to 45, then from 45 to 0 in 15-degree steps with 40 ms
// pauses: 4, 7 and 4 frames, about 600 ms in all.
case 1:
this.state = 4;
step5 = -15;
limit5 = -45;
_i = 0;
this.state = 11;
if (true) break;

case 3:
this.state = 12;
parent._rotate(_paneldanglese,_i,0,0);
parent.__c.Sleep(ba,this,40);
this.state = 13;
return;
case 13:
this.state = 12;
 if (true) break;

case 4:
this.state = 7;
step7 = 15;
limit7 = 45;
_i = -45;
this.state = 14;
if (true) break;

case 6:
this.state = 15;
parent._rotate(_paneldanglese,_i,0,0);
parent.__c.Sleep(ba,this,40);
this.state = 16;
return;
case 16:
this.state = 15;
 if (true) break;

case 7:
this.state = 10;
step9 = -15;
limit9 = 0;
_i = 45;
this.state = 17;
if (true) break;

case 9:
this.state = 18;
parent._rotate(_paneldanglese,_i,0,0);
parent.__c.Sleep(ba,this,40);
this.state = 19;
return;
case 19:
this.state = 18;
 if (true) break;

// Puts the marker back into the bar at the helper's left and top 0, removes both helper panels,
// and turns the given label gray again.
case 10:
this.state = -1;
_lb.setTextColor(parent._xui.Color_Gray);
parent._slct.RemoveViewFromParent();
parent._mbase.AddView((android.view.View)(parent._slct.getObject()),_paneldanglese.getLeft(),0,parent._slct.getWidth(),parent._slct.getHeight());
_paneldanglese.RemoveViewFromParent();
_panelsupport.RemoveViewFromParent();
if (true) break;

case 11:
this.state = 4;
if ((step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5)) this.state = 3;
if (true) break;

case 12:
this.state = 11;
_i = _i + step5;
if (true) break;

case 14:
this.state = 7;
if ((step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7)) this.state = 6;
if (true) break;

case 15:
this.state = 14;
_i = _i + step7;
if (true) break;

case 17:
this.state = 10;
if ((step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9)) this.state = 9;
if (true) break;

case 18:
this.state = 17;
_i = _i + step9;
if (true) break;
}
}
}
}
/**
 * One 6 by 6 block in the scatter transition. SrcX and SrcY are its home corner, x and y its
 * current float position, and dx and dy its move per frame.
 */
public static class _bcepixelgroup{
public boolean IsInitialized;
public int SrcX;
public int SrcY;
public float x;
public float y;
public float dx;
public float dy;
public void Initialize() {
IsInitialized = true;
SrcX = 0;
SrcY = 0;
x = 0f;
y = 0f;
dx = 0f;
dy = 0f;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Stores the sender in BA.senderHolder and reports SubNotFound for every sub name.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
