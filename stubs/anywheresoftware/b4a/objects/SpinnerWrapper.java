// Stand-in for B4A's SpinnerWrapper: wraps a Spinner whose items live in an ArrayAdapter<String>.
package anywheresoftware.b4a.objects;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
    @SuppressWarnings("unchecked")
    private ArrayAdapter<String> adapter() {
        Spinner s = getObject();
        if (s.getAdapter() == null) s.setAdapter(new ArrayAdapter<String>(s.getContext(), android.R.layout.simple_spinner_item));
        return (ArrayAdapter<String>) s.getAdapter();
    }

    public void Add(String item) { adapter().add(item); }
    public void Clear() { adapter().clear(); }
    public int getSelectedIndex() { return getObject().getSelectedItemPosition(); }
}
