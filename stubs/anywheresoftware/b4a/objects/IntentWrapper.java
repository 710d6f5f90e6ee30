// Stand-in for B4A's IntentWrapper: wraps an android.content.Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import anywheresoftware.b4a.AbsObjectWrapper;
import java.io.Serializable;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public void Initialize(String action, String uri) {
        setObject(uri.isEmpty() ? new Intent(action) : new Intent(action, Uri.parse(uri)));
    }

    public void SetType(String type) { getObject().setDataAndType(getObject().getData(), type); }
    public void setFlags(int flags) { getObject().setFlags(flags); }

    /** Parcelables as such; strings and boxed primitives are Serializable and read back by the matching getXxxExtra. */
    public void PutExtra(String name, Object value) {
        if (value instanceof Parcelable p) getObject().putExtra(name, p);
        else getObject().putExtra(name, (Serializable) value);
    }
}
