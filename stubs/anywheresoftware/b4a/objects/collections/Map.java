// Stand-in for B4A's Map: an AbsObjectWrapper around an insertion-ordered MyMap (LinkedHashMap).
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<Map.MyMap> {
    public static class MyMap extends LinkedHashMap<Object, Object> {}

    public void Initialize() { setObject(new MyMap()); }
    public void Put(Object key, Object value) { getObject().put(key, value); }
    public Object Get(Object key) { return getObject().get(key); }
    public Object GetDefault(Object key, Object def) { return getObject().containsKey(key) ? getObject().get(key) : def; }
    public void Clear() { getObject().clear(); }
    public int getSize() { return getObject().size(); }
}
