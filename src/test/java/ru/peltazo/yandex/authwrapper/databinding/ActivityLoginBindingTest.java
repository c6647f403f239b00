/*
 * These tests check the binding for the activity_login layout. inflate gives a root that is the
 * container itself, plus four other views matched to their ids, and with a parent and attach set
 * it adds the root to that parent. bind on a tree that lacks a required view throws a
 * NullPointerException that names the missing id.
 */
package ru.peltazo.yandex.authwrapper.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.peltazo.yandex.authwrapper.R;

@RunWith(RobolectricTestRunner.class)
public class ActivityLoginBindingTest {
    private Activity game;

    @Before
    public void setUp() {
        game = Robolectric.setupActivity(Activity.class);
    }

    @Test
    public void inflateGivesTheFiveViewsOfTheLoginForm() {
        ActivityLoginBinding binding = ActivityLoginBinding.inflate(game.getLayoutInflater());
        // The root view and the container field are the same object.
        assertSame(binding.getRoot(), binding.container);
        assertEquals(R.id.container, binding.container.getId());
        assertEquals(R.id.loading, binding.loading.getId());
        assertEquals(R.id.login, binding.login.getId());
        assertEquals(R.id.password, binding.password.getId());
        assertEquals(R.id.username, binding.username.getId());
        // The button's text comes from the layout and must not be empty.
        assertTrue(binding.login.getText().length() > 0);
    }

    @Test
    public void inflateWithParentAndAttachAddsTheRootToIt() {
        FrameLayout parent = new FrameLayout(game);
        ActivityLoginBinding binding = ActivityLoginBinding.inflate(game.getLayoutInflater(), parent, true);
        // With attach set to true the root becomes the parent's only child.
        assertEquals(1, parent.getChildCount());
        assertSame(binding.getRoot(), parent.getChildAt(0));
    }

    @Test
    public void bindOnTreeWithoutLoginButtonNamesItsId() {
        // The layout is inflated directly, without the binding, so a view can be removed before
        // bind runs.
        ViewGroup root = (ViewGroup) LayoutInflater.from(game).inflate(R.layout.activity_login, null);
        root.removeView(root.findViewById(R.id.login));
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> ActivityLoginBinding.bind(root));
        // The message starts with a fixed prefix and ends with the id's resource name, here
        // "id/login".
        assertTrue(e.getMessage(), e.getMessage().startsWith("Missing required view with ID: "));
        assertTrue(e.getMessage(), e.getMessage().endsWith("id/login"));
    }
}
