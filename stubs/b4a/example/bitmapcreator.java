// Stand-in for the BitmapCreator B4X library: an ARGB int[] pixel buffer that is filled, copied between creators and made into a Bitmap.
package b4a.example;

import android.graphics.Bitmap;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import java.util.Arrays;

public class bitmapcreator {
    public int _mwidth = 0;
    public int _mheight = 0;
    public B4XCanvas.B4XRect _targetrect = null;
    private int[] buffer;

    public static class _argbcolor {
        public int a, r, g, b;
    }

    public String _initialize(BA ba, int width, int height) {
        _mwidth = width;
        _mheight = height;
        buffer = new int[width * height];
        _targetrect = new B4XCanvas.B4XRect();
        _targetrect.Initialize(0, 0, width, height);
        return "";
    }

    public String _copypixelsfrombitmap(B4XViewWrapper.B4XBitmapWrapper bitmap) {
        Bitmap.createScaledBitmap(bitmap.getObject(), _mwidth, _mheight, false)
                .getPixels(buffer, 0, _mwidth, 0, 0, _mwidth, _mheight);
        return "";
    }

    public String _fillrect(int color, B4XCanvas.B4XRect rect) {
        for (int y = (int) rect.getTop(); y < (int) rect.getBottom(); y++)
            Arrays.fill(buffer, y * _mwidth + (int) rect.getLeft(), y * _mwidth + (int) rect.getRight(), color);
        return "";
    }

    /** Copies source's srcRect to (targetX, targetY), clipped to both buffers; blends source-over unless skipBlending. */
    public String _drawbitmapcreator(bitmapcreator source, B4XCanvas.B4XRect srcRect, int targetX, int targetY, boolean skipBlending) {
        int left = (int) srcRect.getLeft(), top = (int) srcRect.getTop();
        for (int y = 0; y < (int) srcRect.getHeight(); y++) {
            for (int x = 0; x < (int) srcRect.getWidth(); x++) {
                int sx = left + x, sy = top + y, tx = targetX + x, ty = targetY + y;
                if (sx < 0 || sy < 0 || sx >= source._mwidth || sy >= source._mheight
                        || tx < 0 || ty < 0 || tx >= _mwidth || ty >= _mheight) continue;
                int color = source.buffer[sy * source._mwidth + sx], t = ty * _mwidth + tx;
                buffer[t] = skipBlending ? color : sourceOver(color, buffer[t]);
            }
        }
        return "";
    }

    private static int sourceOver(int src, int dst) {
        int sa = src >>> 24, da = dst >>> 24, weight = sa * 255 + da * (255 - sa); // 255 * result alpha
        if (weight == 0) return 0;
        int result = (weight / 255) << 24;
        for (int shift = 0; shift < 24; shift += 8)
            result |= (((src >> shift) & 255) * sa * 255 + ((dst >> shift) & 255) * da * (255 - sa)) / weight << shift;
        return result;
    }

    public B4XViewWrapper.B4XBitmapWrapper _getbitmap() {
        B4XViewWrapper.B4XBitmapWrapper bitmap = new B4XViewWrapper.B4XBitmapWrapper();
        bitmap.setObject(Bitmap.createBitmap(buffer, _mwidth, _mheight, Bitmap.Config.ARGB_8888));
        return bitmap;
    }

    public _argbcolor _getargb(int x, int y, _argbcolor color) {
        int p = buffer[y * _mwidth + x];
        color.a = p >>> 24;
        color.r = (p >> 16) & 255;
        color.g = (p >> 8) & 255;
        color.b = p & 255;
        return color;
    }

    public String _setargb(int x, int y, _argbcolor color) {
        buffer[y * _mwidth + x] = color.a << 24 | color.r << 16 | color.g << 8 | color.b;
        return "";
    }
}
