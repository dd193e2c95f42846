/*
 * Shows the twelve months as a four-column grid of checkable items and reports the one the user
 * confirms. The constructor inflates the layout, wires the clicks and fills the adapter with new
 * beans. Item clicks keep at most one bean marked checked through uncheckOther and switch the
 * confirm button on or off. A confirm click scans the adapter for the first checked bean and
 * passes it on. Clicks on confirm and on the outer layout go to the OnDateSelectListener and are
 * skipped when none is set.
 */
package com.yf.module_basetool.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.module_basetool.R;
import com.yf.module_bean.publicbean.CommonCheckBean;

import java.util.ArrayList;
import java.util.List;

public class DateMonthSelectorView extends LinearLayout
        implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    public RecyclerView mDateView;
    public View mBtnConfirm;
    public BaseQuickAdapter<CommonCheckBean, BaseViewHolder> mAdapter;
    public OnDateSelectListener mConfirmListener;

    public DateMonthSelectorView(Context context) {
        this(context, null);
    }

    public DateMonthSelectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here, so init runs once for each instance.
     */
    public DateMonthSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setOnConfirmCheckedDateListener(OnDateSelectListener l) {
        mConfirmListener = l;
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_date_selector, this);
        mDateView = findViewById(R.id.recycler_view);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(this);
        this.findViewById(R.id.out_layout).setOnClickListener(this);

        // Four columns over the twelve month items give three rows.
        mDateView.setLayoutManager(new GridLayoutManager(context, 4));
        mAdapter = new BaseQuickAdapter<CommonCheckBean, BaseViewHolder>(R.layout.view_item_date) {
            @Override
            public void convert(BaseViewHolder helper, CommonCheckBean item) {
                // Text and check state both come from the bean, so after uncheckOther changes the
                // flags and calls notifyDataSetChanged, each box is redrawn from its bean.
                helper.setText(R.id.checkbox, item.text).setChecked(R.id.checkbox, item.checked);
            }
        };
        mAdapter.setOnItemClickListener(this);
        mDateView.setAdapter(mAdapter);
        mAdapter.setNewData(createDateList());
    }

    /**
     * Builds twelve new unchecked beans, one per month; for i = 3 the bean's text is "3月" and its
     * value is 3.
     */
    private List<CommonCheckBean> createDateList() {
        List<CommonCheckBean> list = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            CommonCheckBean date = new CommonCheckBean();
            date.checked = false;
            date.text = i + "月";
            date.value = i;
            list.add(date);
        }
        return list;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            if (mConfirmListener != null) {
                // Can be null when no bean is checked; the listener receives that null unchanged.
                CommonCheckBean item = getCheckedItem();
                mConfirmListener.onConfirmChecked(item);
            }
        } else if (v.getId() == R.id.out_layout) {
            if (mConfirmListener != null) {
                mConfirmListener.onClose();
            }
        }
    }

    /**
     * Returns the first bean whose checked flag is set, skipping null entries, or null when none
     * is set.
     */
    private CommonCheckBean getCheckedItem() {
        CommonCheckBean item;
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            item = mAdapter.getItem(i);
            if (item == null) {
                continue;
            }
            if (item.checked) {
                return item;
            }
        }
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Acts only when the view passed for the item is itself a CheckBox; its checked state at
        // this moment decides the branch.
        if (view instanceof CheckBox) {
            CheckBox checkbox = ((CheckBox) view);
            if (checkbox.isChecked()) {
                uncheckOther(position);
                mBtnConfirm.setEnabled(true);
            } else {
                mBtnConfirm.setEnabled(false);
            }
        }
    }

    /**
     * Sets checked on the bean at position and clears it on every other bean, so at most one month
     * stays checked; tapping position 4 after position 2 leaves only index 4 ("5月") checked.
     */
    private void uncheckOther(int position) {
        List<CommonCheckBean> list = mAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if (i != position) {
                list.get(i).checked = false;
            }else{
                list.get(i).checked = true;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * onConfirmChecked receives the chosen bean or null, and onClose fires on a click on the outer
     * layout.
     */
    public interface OnDateSelectListener {
        void onConfirmChecked(CommonCheckBean date);

        void onClose();
    }
}
