/*
 * Realm-backed list adapter that inflates one row layout, builds a PersonAdapter.PersonViewHolder
 * for each new row and passes every item to bindItem. It keeps its own reference, data, to the
 * collection last set through updateData. updateCollection changes only what the base adapter
 * shows, which lets PersonAdapter filter from data each time.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.realm.RealmBaseAdapter;
import io.realm.RealmObject;
import io.realm.RealmResults;

import io.realm.OrderedRealmCollection;

import se.dravavia.accentsmart.R;

public abstract class RealmSectionAdapter<T extends RealmObject, Y> extends RealmBaseAdapter<T> {

    public OrderedRealmCollection<T> data;
    public int layoutResId;
    public Context context;

    public RealmSectionAdapter(Context context, int resId, RealmResults<T> data) {
        super(data);
        this.layoutResId = resId;
        this.context = context;
        this.data = data;
    }

    public abstract void bindItem(T item, Y holder, int position);

    @Override
    public void updateData(OrderedRealmCollection<T> data) {
        // Keeps data in step with the base adapter, so later filters start from this new
        // collection.
        super.updateData(data);
        this.data = data;
    }

    /**
     * Unlike updateData, this leaves data unchanged, so a later filter still queries the unfiltered
     * collection.
     */
    public void updateCollection(RealmResults<T> resultsCollection) {
        super.updateData(resultsCollection);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(layoutResId, parent, false);

            // Subclasses must be PersonAdapter with Y as PersonViewHolder, because the holder and
            // the icon lookup are cast to those types. The icon resource is set once when a row is
            // inflated, not on each bind.
            Y holder = (Y)new PersonAdapter.PersonViewHolder();
            ((PersonAdapter.PersonViewHolder)holder).sectionLetter = (TextView) view.findViewById(R.id.section_letter);
            ((PersonAdapter.PersonViewHolder)holder).title = (TextView) view.findViewById(R.id.title);
            ((PersonAdapter.PersonViewHolder)holder).subtitle = (TextView) view.findViewById(R.id.subtitle);
            ((PersonAdapter.PersonViewHolder)holder).icon = (ImageView) view.findViewById(R.id.icon);
            ((PersonAdapter.PersonViewHolder)holder).icon.setImageResource(((PersonAdapter)this).getIconResource());
            ((PersonAdapter.PersonViewHolder)holder).sharedLock = (ImageView) view.findViewById(R.id.shared_lock);
            ((PersonAdapter.PersonViewHolder)holder).personalLock = (ImageView) view.findViewById(R.id.personal_lock);
            ((PersonAdapter.PersonViewHolder)holder).medicalLock = (ImageView) view.findViewById(R.id.madical_lock);
            ((PersonAdapter.PersonViewHolder)holder).nfcTag = view.findViewById(R.id.nfc_tag);
            ((PersonAdapter.PersonViewHolder)holder).camera = view.findViewById(R.id.camera);
            // Keeping the holder in the tag lets a recycled view skip every findViewById lookup.
            view.setTag(holder);
        }

        T item = getItem(position);
        // Both new and recycled views reach bindItem, so it must reset any state it sets
        // conditionally.
        bindItem(item, (Y)view.getTag(), position);

        return view;
    }
}
