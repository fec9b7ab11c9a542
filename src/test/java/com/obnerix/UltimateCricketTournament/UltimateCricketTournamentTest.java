/*
 * Drives the game activity through the calls the engine makes on it and checks what they do to its
 * views and dialogs under Robolectric. Each test starts from a freshly set up activity with the
 * main looper drained. Every engine call is followed by idle(), so work posted to the main thread
 * has run before anything is asserted. The default locale is process-wide, so it is saved when the
 * test instance is built and restored after each test.
 */
package com.obnerix.UltimateCricketTournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The calls the engine makes on the running activity. */
@RunWith(RobolectricTestRunner.class)
public class UltimateCricketTournamentTest {

    /**
     * JUnit builds a new instance for each test, so this holds the locale in force before that
     * test changed anything.
     */
    private final Locale startLocale = Locale.getDefault();
    private UltimateCricketTournament game;

    @Before
    public void launch() {
        // setup() takes the activity through create, start and resume.
        game = Robolectric.buildActivity(UltimateCricketTournament.class).setup().get();
        idle();
    }

    @After
    public void restoreLocale() {
        // Without this, a locale set by the dialog test would leak into later tests in the same
        // JVM.
        Locale.setDefault(startLocale);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerGoesDownAndUpAtTheBottom() {
        ViewGroup content = game.findViewById(android.R.id.content);
        // The banner must stay laid out (height above zero, bottom edge on the content's bottom
        // edge) while invisible, so hiding it does not move the game's layout.
        UltimateCricketTournament.getAd().addown();
        idle();
        AdView banner = LaunchTest.assertBannerAtBottom(content, View.INVISIBLE);
        UltimateCricketTournament.getAd().adup();
        idle();
        // Showing it again must reuse the same AdView, not add a new one.
        assertSame(banner, LaunchTest.assertBannerAtBottom(content, View.VISIBLE));
    }

    /**
     * The test expects getInstance, once the looper idles, to leave a showing exit dialog whose
     * texts follow the default locale just set.
     */
    private AlertDialog exitDialogIn(Locale locale) {
        Locale.setDefault(locale);
        assertSame(game, UltimateCricketTournament.getInstance());
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Texts come in the order title, message, positive button, negative button.
     */
    private static void assertTexts(AlertDialog dialog, String... texts) {
        assertEquals(texts[0], shadowOf(dialog).getTitle().toString());
        assertEquals(texts[1], shadowOf(dialog).getMessage().toString());
        assertEquals(texts[2], dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(texts[3], dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void exitDialogIsInEnglishUnlessOneOfFourLanguages() {
        AlertDialog english = exitDialogIn(Locale.ENGLISH);
        assertTexts(english, "Alert", "Are you sure you want to exit?", "Yes", "No");
        // The dialog can't be dismissed with the back key; "No" is the way out, and clicking it
        // must close it.
        assertFalse(shadowOf(english).isCancelable());
        english.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(english.isShowing());

        // German has no texts of its own, so it gets the English ones.
        assertTexts(exitDialogIn(Locale.GERMAN), "Alert", "Are you sure you want to exit?", "Yes", "No");
        assertTexts(exitDialogIn(new Locale("ru")), "Внимание", "Вы уверены, что хотите выйти?", "Да", "Нет");
        assertTexts(exitDialogIn(Locale.CHINESE), "提示", "您确定要退出吗？", "是", "否");
        assertTexts(exitDialogIn(Locale.JAPANESE), "警告", "終了してもよろしいですか？", "はい", "いいえ");
        assertTexts(exitDialogIn(new Locale("es")), "Alerta", "¿Seguro que quieres salir?", "Sí", "No");
    }

    @Test
    public void hideAlertboxDismissesTheExitDialog() {
        AlertDialog dialog = exitDialogIn(Locale.ENGLISH);
        game.hide_alertbox();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void webViewOpensOnceOverTheGameAndClosesByItsButton() {
        game.openWebview();
        idle();
        RelativeLayout page = game.m_webLayout;
        assertSame(page, game.m_topLayout.getChildAt(0));
        assertEquals("https://games.example/AndroidApps.aspx", shadowOf(game.m_webView).getLastLoadedUrl());
        assertTrue(game.m_webView.getSettings().getJavaScriptEnabled());
        assertTrue(game.m_webView.getSettings().supportZoom());
        // Measured sizes: Robolectric's web view has no engine to set its frame from them.
        View[] stack = {game.m_imageView, game.m_webView, game.m_backButton};
        assertEquals(stack.length, page.getChildCount());
        for (int i = 0; i < stack.length; i++) {
            assertSame(stack[i], page.getChildAt(i));
            assertTrue(stack[i].getMeasuredWidth() > 0 && stack[i].getMeasuredHeight() > 0);
        }

        // A second open while the page is up must neither stack another page nor add children to
        // the first.
        game.openWebview();
        idle();
        assertEquals(1, game.m_topLayout.getChildCount());
        assertEquals(stack.length, page.getChildCount());

        // The back button removes the page, leaving the top layout empty.
        game.m_backButton.performClick();
        idle();
        assertEquals(0, game.m_topLayout.getChildCount());
        game.openWebview();
        idle();
        // Reopening builds a new page rather than reattaching the old one.
        assertNotSame(page, game.m_topLayout.getChildAt(0));
        assertEquals(1, game.m_topLayout.getChildCount());
    }
}
