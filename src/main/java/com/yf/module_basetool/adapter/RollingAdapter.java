/*
 * List adapter over RlllingBean entries that reports the list's size and items and builds each row
 * from the public_rolling_adapter_item layout.
 */
package com.yf.module_basetool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.yf.module_basetool.R;
import com.yf.module_bean.publicbean.RlllingBean;

import java.util.List;

public class RollingAdapter extends BaseAdapter {
    public Context context;
    public List<RlllingBean> list;
    public RollingAdapter(Context context, List<RlllingBean> list){
        this.context = context;
        this.list = list;
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return list == null ? 0 :list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates with attachToRoot false so that the list view adds the row to parent itself. A
        // fresh row is built on every call.
        View view = LayoutInflater.from(context).inflate(R.layout.public_rolling_adapter_item,parent,false);

        return view;
    }

}
