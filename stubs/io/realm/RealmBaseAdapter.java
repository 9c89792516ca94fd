/*
 * Stand-in for realm-android-adapters (io.realm.RealmBaseAdapter) over the in-memory Realm
 * stand-in.
 */
package io.realm;

import android.widget.BaseAdapter;

/**
 * A ListView adapter over Realm results or a list. It redraws after each change to the results it
 * shows.
 */
public abstract class RealmBaseAdapter<T> extends BaseAdapter {
    protected OrderedRealmCollection<T> adapterData;
    private final RealmChangeListener<RealmResults<T>> listener = results -> notifyDataSetChanged();

    public RealmBaseAdapter(OrderedRealmCollection<T> data) {
        this.adapterData = data;
        addListener(data);
    }

    private void addListener(OrderedRealmCollection<T> data) {
        if (data instanceof RealmResults) {
            ((RealmResults<T>) data).addChangeListener(listener);
        }
    }

    private void removeListener(OrderedRealmCollection<T> data) {
        if (data instanceof RealmResults) {
            ((RealmResults<T>) data).removeChangeListener(listener);
        }
    }

    private boolean isDataValid() {
        return adapterData != null && adapterData.isValid();
    }

    @Override
    public int getCount() {
        return isDataValid() ? adapterData.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return isDataValid() ? adapterData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** Shows data instead of the collection shown so far. */
    public void updateData(OrderedRealmCollection<T> data) {
        if (adapterData != null) {
            removeListener(adapterData);
        }
        adapterData = data;
        if (data != null) {
            addListener(data);
        }
        notifyDataSetChanged();
    }
}
