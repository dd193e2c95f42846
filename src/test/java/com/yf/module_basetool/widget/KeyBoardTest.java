/*
 * Exercises the digit keypad in two forms, a popup KeyBoardView and a KeyBoardDialogFragment, each
 * bound to an EditText that key taps write into. The dialog tests show the fragment through the
 * support fragment manager, then idle the main looper so its view exists before any key is
 * clicked. The last test recreates the hosting screen and checks that the restored dialog writes
 * into the new screen's field.
 */
package com.yf.module_basetool.widget;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.yf.module_basetool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KeyBoardTest {

    @Test
    public void popupKeypadShowsAndTypesItsFirstDigit() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EditText edt = new EditText(activity);
        // The popup is already showing right after construction, with no separate show call.
        KeyBoardView keypad = new KeyBoardView(activity, edt);
        assertTrue(keypad.isShowing());
        // conentView is the keypad's inflated layout, reached directly through the field under its
        // name as it stands.
        keypad.conentView.findViewById(R.id.key_five).performClick();
        assertEquals("5", edt.getText().toString());
    }

    @Test
    public void dialogKeypadWorksWithoutAListener() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EditText edt = new EditText(activity);
        KeyBoardDialogFragment keypad = KeyBoardDialogFragment.newInstance(edt);
        keypad.show(activity.getSupportFragmentManager(), "keypad");
        // The fragment transaction started by show runs on the main looper, so the looper is idled
        // before getView is used.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        keypad.getView().findViewById(R.id.key_seven).performClick();
        assertEquals("7", edt.getText().toString());
    }

    /**
     * Gives the field the fixed id android.R.id.edit, so the recreated screen has a field that
     * findViewById can find under the same id.
     */
    public static class Screen extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            EditText edt = new EditText(this);
            edt.setId(android.R.id.edit);
            setContentView(edt);
        }
    }

    @Test
    public void dialogKeypadWritesToTheFieldOfTheRecreatedScreen() {
        ActivityController<Screen> screen = Robolectric.buildActivity(Screen.class).setup();
        KeyBoardDialogFragment.newInstance((EditText) screen.get().findViewById(android.R.id.edit)).show(screen.get().getSupportFragmentManager(), "keypad");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Recreation builds a new Screen and restores the dialog from saved state. The key tap
        // must then reach the new screen's field, not the destroyed one.
        screen.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((KeyBoardDialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("keypad")).getView().findViewById(R.id.key_seven).performClick();
        // screen.get() now returns the recreated activity, so this reads the new field.
        assertEquals("7", ((EditText) screen.get().findViewById(android.R.id.edit)).getText().toString());
    }
}
