// Stand-in for the AdMob library: a banner that is a plain grey "Ad" view and an interstitial shown as a full-screen dialog; no network.
package anywheresoftware.b4a.admobwrapper;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import anywheresoftware.b4a.BA;

public class AdViewWrapper {
    private TextView view;

    public void Initialize(BA ba, String eventName, String adUnitId) {
        view = adLabel(ba.context);
        view.setBackgroundColor(Color.GRAY);
    }

    /**
     * This does nothing, unlike the library, which requests an ad.
     */
    public void LoadAd() {
    }

    public View getObject() {
        return view;
    }

    static TextView adLabel(Context context) {
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        return label;
    }

    public static class InterstitialAdWrapper {
        private BA ba;
        private String eventName;
        private boolean ready;

        public void Initialize(BA ba, String eventName, String adUnitId) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        /**
         * The ad is ready at once here; the library loads it asynchronously.
         */
        public void LoadAd() {
            ready = true;
        }

        public boolean getReady() {
            return ready;
        }

        /** Closing the dialog (a tap on it or the back key) makes it not ready and raises <eventname>_adclosed. */
        public void Show() {
            Dialog dialog = new Dialog(ba.findActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            TextView label = adLabel(dialog.getContext());
            label.setOnClickListener(v -> dialog.dismiss());
            dialog.setContentView(label);
            dialog.setOnDismissListener(d -> {
                ready = false;
                ba.raiseEvent(this, eventName + "_adclosed");
            });
            dialog.show();
        }
    }
}
