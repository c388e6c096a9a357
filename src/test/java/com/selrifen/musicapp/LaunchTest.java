/*
 * Checks that the application object is MyApp and that launch() ends on MainActivity with the home
 * tab row ll_home already selected, so the app opens on its home screen.
 */
package com.selrifen.musicapp;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.selrifen.musicapp.activity.MainActivity;
import com.selrifen.musicapp.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LaunchTest extends AppTest {

    @Test
    public void appStartsThroughSplashIntoHomeTab() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        Activity main = launch();
        assertTrue(main instanceof MainActivity);
        assertTrue(main.findViewById(R.id.ll_home).isSelected());
    }
}
