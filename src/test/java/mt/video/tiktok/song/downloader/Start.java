/*
 * Prints, rather than asserts, what main shows after launch. It covers the title, both button
 * texts, the clipboard switch state and the link field's hint. It ends with the server label
 * followed by each spinner entry in brackets, plus a note when main._loaded_remoted_value is
 * false.
 */
package mt.video.tiktok.song.downloader;

import android.widget.Spinner;
import org.junit.Test;

/** The start: brings main up under Robolectric and prints what its screen shows (README: start command). */
public class Start extends AppHost {
    @Test
    public void start() {
        main m = launch();
        Spinner spinner = (Spinner) m._spnserver.getObject();
        StringBuilder servers = new StringBuilder();
        for (int i = 0; i < spinner.getCount(); i++) servers.append(" [").append(spinner.getItemAtPosition(i)).append(']');
        System.out.println("Title:    " + text(m._lbltieudechinh.getObject()));
        System.out.println("Buttons:  " + text(m._cmd_open_apptik.getObject()) + " | " + text(m._cmd_download_now.getObject()));
        System.out.println("Clipboard switch: " + (((android.widget.CompoundButton) m._switch1.getObject()).isChecked() ? "on" : "off"));
        System.out.println("Link field hint: " + ((android.widget.EditText) m._txt_manual_url_pin.getObject()).getHint());
        System.out.println(text(m._lblserver.getObject()) + servers + (main._loaded_remoted_value ? "" : " (configuration not loaded)"));
    }
}
