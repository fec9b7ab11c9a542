package com.obnerix.UltimateCricketTournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the game as the Android launcher does: the manifest's launcher intent, up to resumed.
 * The README's start command runs this class with the app's log printed.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherIntentResumesTheGameWithItsBannerAtTheBottom() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        UltimateCricketTournament game =
                (UltimateCricketTournament) Robolectric.buildActivity(type, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(game.isResumed());
        ViewGroup content = game.findViewById(android.R.id.content);
        assertSame(game.m_topLayout, content.getChildAt(0));
        assertEquals(content.getHeight(), game.m_topLayout.getHeight());
        assertBannerAtBottom(content, View.VISIBLE);
    }

    /** The banner's layout is the content view's second child, and the banner sits on the bottom edge. */
    static AdView assertBannerAtBottom(ViewGroup content, int visibility) {
        AdView banner = (AdView) ((ViewGroup) content.getChildAt(1)).getChildAt(0);
        assertEquals(visibility, banner.getVisibility());
        assertTrue(banner.getHeight() > 0);
        int[] bannerAt = new int[2];
        int[] contentAt = new int[2];
        banner.getLocationInWindow(bannerAt);
        content.getLocationInWindow(contentAt);
        assertEquals(contentAt[1] + content.getHeight(), bannerAt[1] + banner.getHeight());
        return banner;
    }
}
