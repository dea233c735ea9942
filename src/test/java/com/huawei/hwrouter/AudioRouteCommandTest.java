/*
 * Sends route commands through the DeviceInvoker singleton and checks their effect on
 * Robolectric's AudioManager: a receiver built with 0 turns the speakerphone on, and one built
 * with 1 turns it off.
 */
package com.huawei.hwrouter;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;

import com.huawei.hwrouter.audiorouter.RouterChangeHelper;
import com.huawei.hwrouter.audiorouter.command.DeviceConcreteCommand;
import com.huawei.hwrouter.audiorouter.command.DeviceInvoker;
import com.huawei.hwrouter.audiorouter.command.DeviceReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A route change goes as a command through the invoker to the helper that switches the output.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudioRouteCommandTest {
    @Test
    public void speakerAndEarpieceCommandsSwitchTheSpeakerphone() {
        AudioManager audioManager = (AudioManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.AUDIO_SERVICE);
        // The helper wraps the system AudioManager itself, so the state checked below is the one
        // the command changed.
        RouterChangeHelper helper = new RouterChangeHelper(audioManager);

        // Each command wraps a fresh receiver holding the route code and the helper; the effect is
        // checked right after, so execution must finish before executeCommand returns.
        DeviceInvoker.getInstance().executeCommand(new DeviceConcreteCommand(new DeviceReceiver(0, helper)));
        assertTrue(audioManager.isSpeakerphoneOn());

        DeviceInvoker.getInstance().executeCommand(new DeviceConcreteCommand(new DeviceReceiver(1, helper)));
        assertFalse(audioManager.isSpeakerphoneOn());
    }
}
