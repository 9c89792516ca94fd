/*
 * Shows Person rows from Realm results. A row can have a first-letter section header, an inactive
 * marker, the address, and lock, NFC and camera indicators. applyFilter queries the unfiltered
 * collection held in data, swaps the shown rows through updateCollection and rebuilds
 * sectionIndex. bindItem reads sectionIndex so that each letter appears only above the first
 * person who starts with it. Subclasses supply the row icon.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.realm.RealmQuery;
import io.realm.RealmResults;

import app.util.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import se.dravavia.accentsmart.R;
import se.dravavia.android.network.dtos.LockDto;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;

public abstract class PersonAdapter extends RealmSectionAdapter<Person, PersonAdapter.PersonViewHolder> {
    public List<Person> inactivePersons;
    public boolean showSectionIndex;
    public boolean showLockStatus;
    public boolean useLastName;
    public boolean showCamera;
    
    /**
     * Maps an upper-cased first letter to the first person, in display order, whose name starts
     * with it. It is filled only when showSectionIndex is set.
     */
    public HashMap<String, Person> sectionIndex = new HashMap<>();
    public String filterText;

    public PersonAdapter(Context context, RealmResults<Person>  persons, List<Person> inactivePersons, boolean showSectionIndex, boolean showLockStatus, boolean showCamera) {
        super(context, R.layout.list_item_person, persons);
        this.showSectionIndex = showSectionIndex;
        this.showLockStatus = showLockStatus;
        this.inactivePersons = inactivePersons;
        this.useLastName = false;
        this.showCamera = showCamera;

        if (persons != null) {
            buildSectionIndex();
        }
    }

    public abstract int getIconResource();

    public void applyFilter(String text) {
        filterText = text;
        // Splits on single spaces, so "a  b" gives three words with an empty one in the middle;
        // each word is passed through AppUtils.capitalize.
        String[] filterWordArray = text.split(" ");

        for(int i=0; i < filterWordArray.length; ++i) {
            filterWordArray[i] = AppUtils.capitalize(filterWordArray[i]);
        }

        // The query starts from data, the collection set at construction or through updateData.
        // Each new filter therefore replaces the previous one instead of narrowing it.
        RealmQuery<Person> query = data != null ? data.b() : null;

        if (query != null) {
            // Each word adds its own group of conditions on Name, Address, SSN and AlarmCode, so a
            // two-word filter produces two groups.
            for (String s : filterWordArray) {
                query.a();
                query.c("Name", s, 2);
                query.B();
                query.c("Address", s, 2);
                query.B();
                query.c("SSN", s, 2);
                query.B();
                query.c("AlarmCode", s, 1);
                query.f();
            }
            // The results replace only the shown rows, not data, and the index is rebuilt because
            // the first letters may have changed.
            updateCollection(query.j());
            buildSectionIndex();
        }
    }

    /**
     * Walks adapterData in order, so the first person seen for a letter wins: Anna, Adam, Bo gives
     * A to Anna and B to Bo. It uses the last name or the name according to useLastName, and an
     * empty name makes substring(0, 1) throw.
     */
    public final void buildSectionIndex() {
        if (showSectionIndex) {
            sectionIndex.clear();
            // Iterates the collection currently shown by the base adapter
            for (Person person : adapterData) {
                String firstLetter = (useLastName ? person.getLastName() : person.getName())
                        .substring(0, 1)
                        .toUpperCase(Locale.US);
                if (!sectionIndex.containsKey(firstLetter)) {
                    sectionIndex.put(firstLetter, person);
                }
            }
        }
    }

    public static class PersonViewHolder {
        public TextView sectionLetter;
        public TextView title;
        public TextView subtitle;
        public ImageView icon;
        public ImageView medicalLock;
        public View nfcTag;
        public View camera;
        public ImageView sharedLock;
        public ImageView personalLock;
    }

    @Override
    public void bindItem(Person person, PersonAdapter.PersonViewHolder holder, int position) {
        String title;

        // With useLastName the title is the last name followed by the first name, for example
        // "Berg Anna"; otherwise it is the name as stored.
        if (useLastName) {
            title = String.format("%s %s", person.getLastName(), person.getFirstName());
        } else {
            title = person.getName();
        }

        if (inactivePersons != null && inactivePersons.contains(person)) {
            // Inactive persons get the localized inactive label in parentheses after the title,
            // which leaves the first letter unchanged.
            title = String.format("%s (%s)", title, context.getString(R.string.person_inactive));
        }

        holder.title.setText(title);

        if (!TextUtils.isEmpty(person.getAddress())) {
            holder.subtitle.setVisibility(View.VISIBLE);
            holder.subtitle.setText(person.getAddress());
        } else {
            holder.subtitle.setVisibility(View.GONE);

        }

        if (showSectionIndex) {
            // The letter is taken from the shown title, which begins with the same name field that
            // buildSectionIndex used. The header shows only on the person stored for that letter
            // and is hidden on every other row, which also covers recycled rows.
            String section = title.substring(0, 1).toUpperCase(Locale.US);
            Person p = sectionIndex.get(section);
            if(p != null && p.equals(person)){
                holder.sectionLetter.setText(section);
                holder.sectionLetter.setVisibility(View.VISIBLE);
            } else {
                holder.sectionLetter.setVisibility(View.GONE);
            }
        }

        if (showLockStatus) {
            // Every indicator is hidden first because rows are recycled; each one is shown again
            // only where a lock, tag or camera applies.
            holder.sharedLock.setVisibility(View.GONE);
            holder.personalLock.setVisibility(View.GONE);
            holder.medicalLock.setVisibility(View.GONE);
            holder.nfcTag.setVisibility(View.GONE);
            holder.camera.setVisibility(View.GONE);

            // The shared and personal statuses start at OK and can only rise: a status with a
            // higher ordinal replaces the current one. For locks with statuses OK, then a higher
            // one, then OK, the icon keeps the higher status.
            LockDto.BatteryStatus sharedBatStatus = LockDto.BatteryStatus.OK;
            LockDto.BatteryStatus personalBatStatus = sharedBatStatus;

            for (LockInfo li : person.getLocks()) {
                LockDto.BatteryStatus batteryStatus = li.getBattStatus();

                if (li.isGateLock()) {
                    if (batteryStatus.ordinal() > sharedBatStatus.ordinal()) {
                        sharedBatStatus = batteryStatus;
                    }
                    AppUtils.setBatteryIcon(sharedBatStatus, holder.sharedLock, 516);
                } else if (li.getDeviceType() == 8 || li.getDeviceType() == 13) {
                    AppUtils.setBatteryIcon(batteryStatus, holder.medicalLock, 354);
                } else {
                    if (batteryStatus.ordinal() > personalBatStatus.ordinal()) {
                        personalBatStatus = batteryStatus;
                    }
                    AppUtils.setBatteryIcon(personalBatStatus, holder.personalLock, 236);
                }
            }

            // The NFC tag shows if either RFID field is non-empty.
            if (!TextUtils.isEmpty(person.getRFID()) || !TextUtils.isEmpty(person.getRFIDSecond())) {
                holder.nfcTag.setVisibility(View.VISIBLE);
            }
            // The camera shows only when the person has a camera and showCamera is set.
            if(person.isHasCamera() && showCamera){
                holder.camera.setVisibility(View.VISIBLE);
            }
        }
    }
}
