/*
 * Checks how RotationUtil reads the stored camera direction and turns device degrees into a
 * rotation index. Each test works on a fresh Robolectric application, so its preferences start
 * empty unless the test saves a value itself.
 */
package com.huawei.hwmconf.presentation.util;

import android.app.Application;

import com.huawei.hwmconf.sdk.model.conf.entity.DisplayRotation;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Rules for the in-meeting camera direction setting: automatic unless a fixed rotation is stored,
 * and how device degrees map to a rotation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraDirectionRulesTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Utils is initialised with the test application before any RotationUtil call, so the
        // preference reads and string lookups below use this application.
        Utils.init(app);
    }

    @Test
    public void nothingStoredMeansAutomaticAndFixedFallsBackToZero() {
        // With no CAMERA_DIRECTION value saved, the setting counts as automatic, the fixed
        // rotation falls back to the ROTATION_0 index, and the label is the "auto" string.
        assertTrue(RotationUtil.isAutoCameraDirection());
        assertEquals(DisplayRotation.ROTATION_0.getIndex(), RotationUtil.getFixedRotation());
        assertEquals(app.getString(com.huawei.cloudlink.permission.R.string.hwmconf_auto),
                RotationUtil.getDisplayByRotation(RotationUtil.getCameraDirectionFromPreference()));
    }

    @Test
    public void storedFixedRotationIsUsedAndInvalidValuesMeanAutomatic() {
        // Saving the ROTATION_270 index under the same file name and key that RotationUtil reads
        // switches it to fixed mode, and both the rotation and its label follow that value.
        PreferenceUtils.save("mjet_preferences", "CAMERA_DIRECTION", DisplayRotation.ROTATION_270.getIndex(), app);
        assertFalse(RotationUtil.isAutoCameraDirection());
        assertEquals(DisplayRotation.ROTATION_270.getIndex(), RotationUtil.getFixedRotation());
        assertEquals(app.getString(com.huawei.cloudlink.permission.R.string.hwmconf_rotation_270),
                RotationUtil.getDisplayByRotation(RotationUtil.getFixedRotation()));

        // A stored 9 matches none of the rotation indexes, so it is ignored: the setting reads as
        // automatic again and the fixed rotation drops back to ROTATION_0.
        PreferenceUtils.save("mjet_preferences", "CAMERA_DIRECTION", 9, app);
        assertTrue(RotationUtil.isAutoCameraDirection());
        assertEquals(DisplayRotation.ROTATION_0.getIndex(), RotationUtil.getFixedRotation());
    }

    @Test
    public void degreesMapToQuadrantsWithBordersCountingAsUpright() {
        // 100, 200 and 300 fall inside the quadrants for 1, 2 and 3, and 350 lies near the top,
        // giving 0; the borders 45 and 135 also give 0, not the neighbouring quadrant.
        assertEquals(1, RotationUtil.getRotation(100));
        assertEquals(2, RotationUtil.getRotation(200));
        assertEquals(3, RotationUtil.getRotation(300));
        assertEquals(0, RotationUtil.getRotation(350));
        assertEquals(0, RotationUtil.getRotation(45));
        assertEquals(0, RotationUtil.getRotation(135));
    }
}
