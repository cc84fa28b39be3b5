package com.lw.nextgeneartion4.launcher;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void startsAndSetsInstanceAndPager() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        assertSame(launcher, Launcher.instance);
        assertNotNull(launcher.viewPager);
        assertSame(launcher.viewPager, launcher.findViewById(android.R.id.content) == null ? null
                : ((android.view.ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0));
    }
}
