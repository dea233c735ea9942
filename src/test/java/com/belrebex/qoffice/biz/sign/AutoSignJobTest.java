package com.belrebex.qoffice.biz.sign;

import android.Manifest;

import com.belrebex.protocol.signinstruct.AutomaticSignStruct;
import com.belrebex.qoffice.AppStart;
import com.belrebex.standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in after the start: the main screen signs the user in with the device's location; without the
 * location permissions the app asks nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoSignJobTest {

    @Before
    public void theDeviceIsAtTheOffice() {
        AppStart.at(32.2044, 119.4551);
    }

    @Test
    public void theStartSignsInWhereTheDeviceIs() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The count is taken before login so the wait below ends only on a struct sent by this
        // start; the newest kept struct is then the one checked.
        int before = StandInServer.get().kept(AutomaticSignStruct.class).size();
        AppStart.loginToMain();
        AppStart.pumpUntil(() -> StandInServer.get().kept(AutomaticSignStruct.class).size() > before, WAIT_MS);

        List<AutomaticSignStruct> kept = StandInServer.get().kept(AutomaticSignStruct.class);
        AutomaticSignStruct sign = kept.get(kept.size() - 1);
        assertEquals(1001L, sign.getOrgId());
        // These are the coordinates set in theDeviceIsAtTheOffice; doubles are compared with a
        // 1e-6 delta.
        assertEquals(32.2044, sign.getLatitude(), 1e-6);
        assertEquals(119.4551, sign.getLongitude(), 1e-6);
        assertEquals(0, sign.getAutoSignMode());
        assertFalse(sign.getIsMalware());
    }

    /** The fine location alone is not enough: the app wants both location permissions. */
    @Test
    public void withoutBothLocationPermissionsNothingIsSent() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        int before = StandInServer.get().kept(AutomaticSignStruct.class).size();
        AppStart.loginToMain();
        // Nothing arrives to wait for, so the pump runs until 3000 ms of the clock have passed;
        // the kept count must then be unchanged.
        long end = System.currentTimeMillis() + 3000;
        AppStart.pumpUntil(() -> System.currentTimeMillis() > end, WAIT_MS);
        assertEquals(before, StandInServer.get().kept(AutomaticSignStruct.class).size());
    }
}
