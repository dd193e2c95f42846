/*
 * Stand-in for OptionsPickerView of Android-PickerView 4.x (com.bigkoo.pickerview), which is not
 * served by Maven Central. It holds only the members this app calls: setPicker with one or two
 * levels, and show(). In place of the wheels it shows one list dialog per level in turn (the
 * second level lists the children of the first choice) and then reports the chosen indexes to
 * the OnOptionsSelectListener. Backing out of a dialog chooses nothing.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<? extends T> options1Items;
    private List<? extends List<? extends T>> options2Items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<? extends T> optionsItems) {
        setPicker(optionsItems, null);
    }

    /**
     * Wildcard types, so Kotlin callers can hand lists of a subtype (ArrayList<JsonBean>) to an
     * OptionsPickerView<Any>.
     */
    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
    }

    public void show() {
        if (options1Items == null || options1Items.isEmpty()) {
            return;
        }
        choose(options1Items, new Chosen() {
            @Override
            public void onChosen(final int options1, View v) {
                List<? extends T> children = options2Items != null && options1 < options2Items.size()
                        ? options2Items.get(options1) : null;
                if (children == null || children.isEmpty()) {
                    select(options1, 0, v);
                    return;
                }
                choose(children, new Chosen() {
                    @Override
                    public void onChosen(int options2, View v2) {
                        select(options1, options2, v2);
                    }
                });
            }
        });
    }

    private void select(int options1, int options2, View v) {
        if (listener != null) {
            listener.onOptionsSelect(options1, options2, 0, v);
        }
    }

    private interface Chosen {
        void onChosen(int index, View v);
    }

    private void choose(List<? extends T> items, final Chosen chosen) {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = textOf(items.get(i));
        }
        final AlertDialog[] dialog = new AlertDialog[1];
        dialog[0] = new AlertDialog.Builder(context)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        chosen.onChosen(which, dialog[0].getListView());
                    }
                })
                .create();
        dialog[0].show();
    }

    private static CharSequence textOf(Object item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return String.valueOf(item);
    }
}
