/*
 * Robolectric test that launches MainActivity and checks the web view's starting URL, the app name
 * string and the launcher icon.
 */
package com.draledor.draledor227470;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchShowsBundledWebApp() {
        // setup() runs create, start, post-create, resume and visible in order, so the activity is
        // fully initialised before the checks.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("https://localhost", activity.getBridge().getWebView().getUrl());
        assertEquals("Draledor", activity.getString(R.string.app_name));
        assertEquals(R.mipmap.ic_launcher, activity.getApplicationInfo().icon);
    }
}
