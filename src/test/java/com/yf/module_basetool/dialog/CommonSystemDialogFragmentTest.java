/*
 * Shows CommonSystemDialogFragment in a plain FragmentActivity and checks how its arguments map to
 * views. An empty first title hides that view, and an empty cancel text hides the cancel button
 * and its divider. Both buttons report to the OnCancelClick listener, and the five-argument form
 * can make the dialog non-cancelable. A second test recreates the activity and checks that each of
 * two dialogs keeps its own text.
 */
package com.yf.module_basetool.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.yf.module_basetool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommonSystemDialogFragmentTest {

    @Test
    public void buttonsTellTheListenerAndAnEmptyButtonIsHidden() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final List<String> clicks = new ArrayList<>();
        // The arguments are first title, second title, cancel text and ok text; the empty first
        // title must hide its TextView.
        CommonSystemDialogFragment dialog = CommonSystemDialogFragment.newInstance("", "删除这张卡?", "取消", "确定");
        dialog.setOnCancelClick(new CommonSystemDialogFragment.OnCancelClick() {
            @Override
            public void cancelOk() {
                clicks.add("ok");
            }

            @Override
            public void cancelNo() {
                clicks.add("no");
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "system");
        // Idling the main looper runs the pending show, so getView returns the created view.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View view = dialog.getView();
        assertEquals(View.GONE, view.findViewById(R.id.tv_dialog_sing_out_first_title).getVisibility());
        assertEquals("删除这张卡?", ((TextView) view.findViewById(R.id.tv_dialog_sing_out_second_title)).getText().toString());
        view.findViewById(R.id.dia_sign_out_ok).performClick();
        view.findViewById(R.id.dia_sign_out_no).performClick();
        // Tapping ok then no gives "[ok, no]": each button calls its own listener method, in click
        // order.
        assertEquals("[ok, no]", clicks.toString());

        // An empty cancel text hides that button, and the final false makes the dialog
        // non-cancelable.
        CommonSystemDialogFragment single = CommonSystemDialogFragment.newInstance("提示", "未认证", "", "去认证", false);
        single.show(activity.getSupportFragmentManager(), "single");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, single.getView().findViewById(R.id.dia_sign_out_no).getVisibility());
        assertEquals(View.GONE, single.getView().findViewById(R.id.dia_sign_out_divider).getVisibility());
        assertEquals(false, single.isCancelable());
    }

    @Test
    public void twoDialogsKeepTheirOwnTextsWhenTheActivityIsRecreated() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        CommonSystemDialogFragment.newInstance("", "first", "", "ok").show(screen.get().getSupportFragmentManager(), "first");
        CommonSystemDialogFragment.newInstance("", "second", "", "ok").show(screen.get().getSupportFragmentManager(), "second");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Recreating rebuilds the activity, and the dialogs are found again by tag; "first" must
        // still show its own text, not the text of the dialog created last.
        screen.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View first = screen.get().getSupportFragmentManager().findFragmentByTag("first").getView();
        assertEquals("first", ((TextView) first.findViewById(R.id.tv_dialog_sing_out_second_title)).getText().toString());
    }
}
