// Stand-in for B4A's Colors: ARGB color constants.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
    public static final int White = Color.WHITE, Black = Color.BLACK, Cyan = Color.CYAN;

    public static int RGB(int r, int g, int b) { return Color.rgb(r, g, b); }
}
