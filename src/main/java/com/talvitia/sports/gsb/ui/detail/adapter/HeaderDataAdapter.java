/*
 * Generic base for tables with a header row above a list of items. Subclasses supply the header
 * and item layout ids and bind the views, while this class inflates or reuses views and calls
 * those hooks. setData stores the list and refreshes; getView indexes straight into it, so setData
 * must have run before rows are drawn. The empty state is a fixed layout.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvitia.sports.common.widget.TableListAdapter;
import com.talvitia.sports.gsb.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class HeaderDataAdapter<T> extends TableListAdapter {

    protected List<T> items;

    /**
     * Reads times as epoch milliseconds in a decimal string and formats it as yy/MM/dd in the
     * default time zone. Any parse failure, including null or non-numeric input, is printed and
     * yields an empty string.
     */
    protected String formatDate(String times) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yy/MM/dd");
            Date date = new Date(Long.valueOf(times));
            return dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show after the next refresh.
     */
    public void setData(List<T> list) {
        if (list == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public boolean hasHeadView() {
        return true;
    }

    protected abstract int getItemLayoutId();

    protected abstract int getHeadLayoutId();

    protected abstract void bindHeadView(View convertView, ViewGroup parent);

    protected abstract void bindItemView(int position, View convertView, ViewGroup parent, T item);

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getHeadLayoutId(), parent, false);
        }
        // Header binding runs on every call, including calls with a reused view.
        bindHeadView(convertView, parent);
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
        }
        bindItemView(position, convertView, parent, items.get(position));
        return convertView;
    }

    public List<T> getData() {
        // A null list yields a new empty list that is not stored, so adding to it changes nothing
        // here.
        return items == null ? new ArrayList<>() : items;
    }

    @Override
    public View getEmptyView(View emptyView, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.zlk, parent, false);
    }

    @Override
    public T getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
