// Stand-in for Maximus' n library: a video's first frame as a Bitmap, read with MediaMetadataRetriever.
package com.maximus.n;

import android.media.MediaMetadataRetriever;
import java.io.IOException;

public class n {
    /** The frame at time 0, or null when none can be read. */
    public static Object CreateVideoThumb(String path) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime(0);
        } finally {
            retriever.release();
        }
    }
}
