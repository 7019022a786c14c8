// Stand-in for the old JDK's sun.applet.AppletAudioClip, a clip made from a
// sound file's bytes, which is gone from JDK 17. It plays the bytes through
// javax.sound.sampled; where the machine has no sound device, or the bytes are
// no sound the JDK reads, it stays silent.
package sun.applet;

import java.applet.AudioClip;
import java.io.ByteArrayInputStream;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

public class AppletAudioClip implements AudioClip {
    private Clip clip;

    public AppletAudioClip(byte[] data) {
        try {
            clip = AudioSystem.getClip();
            clip.open(AudioSystem.getAudioInputStream(new ByteArrayInputStream(data)));
        } catch (Exception e) {
            clip = null;
        }
    }

    public void play() {
        if (clip != null) {
            clip.stop();
            clip.setFramePosition(0);
            clip.start();
        }
    }

    public void loop() {
        if (clip != null) {
            clip.loop(Clip.LOOP_CONTINUOUSLY);
        }
    }

    public void stop() {
        if (clip != null) {
            clip.stop();
        }
    }
}
