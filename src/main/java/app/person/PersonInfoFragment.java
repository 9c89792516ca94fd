/*
 * Displays one person's details in a list whose header holds the personal fields, whose rows are
 * the relatives and whose footer is a visit schedule button. newInstance stores the person ID,
 * inject supplies presenter2, setUpView builds the views and click listeners, and onViewReady asks
 * presenter2 to load the person; the presenter then fills the screen through the show methods. The
 * lock, RFID and camera entries stay hidden until the presenter reveals them.
 */
package app.person;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import app.contract.Marker;
import app.di.appcomponent.AppComponentImpl;
import app.presenter.camera.CameraView;
import app.schedule.PersonAccessInfo;
import app.schedule.RelativeItem;
import app.ui.callback.ReportViewListener;
import app.ui.contract.PersonInfoContract;

import se.dravavia.accentsmart.R;

public class PersonInfoFragment extends CameraView<PersonInfoContract, ReportViewListener> implements ReportViewListener
{
    public TextView nameText;
    public TextView ssnText;
    public View bottomBar;
    public TextView alarmCodeText;
    public TextView addressText;
    public TextView zipText;
    public View settingsView;
    public View mapsView;
    public TextView cameraText;
    public View headerView;
    public View nfcView;
    public RelativesAdapter relativesAdapter;

    /**
     * The ID is stored under "PERSON_ID", the same key onViewReady reads back, so the two must
     * stay identical.
     */
    public static PersonInfoFragment newInstance(String id)
    {
        PersonInfoFragment fragment = new PersonInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PERSON_ID", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_person_info;
    }

    @Override
    public void setTitle(String title)
    {
        nameText.setText(title);
    }

    /**
     * Must run after inject: RelativeAdapterCallback keeps the presenter2 value it is given here,
     * whereas the other listeners read presenter2 only when clicked.
     */
    @Override
    public void setUpView(View view, Bundle bundle)
    {
        // The header has its own layout, so its fields are found in headerView; only the list, the
        // bottom bar and the two action views come from the fragment layout.
        headerView = View.inflate(getActivity(), R.layout.fragment_person_info_header, null);
        nameText = headerView.findViewById(R.id.name);
        ssnText = headerView.findViewById(R.id.social_security_nbr);
        alarmCodeText = headerView.findViewById(R.id.alarm_code);
        addressText = headerView.findViewById(R.id.address);
        zipText = headerView.findViewById(R.id.zip_code);
        cameraText = headerView.findViewById(R.id.camera);
        mapsView = headerView.findViewById(R.id.maps);
        mapsView.setOnClickListener(new MapsClickListener(this));

        ListView listView = view.findViewById(R.id.list);
        // Header and footer are added before setAdapter, which older Android versions of ListView
        // require.
        listView.addHeaderView(headerView);

        Button visitScheduleButton = (Button) View.inflate(getActivity(), R.layout.green_button, null);
        visitScheduleButton.setText(R.string.visit_schedule);
        listView.addFooterView(visitScheduleButton);
        visitScheduleButton.setOnClickListener(new VisitScheduleClickListener(this));

        cameraText.setOnClickListener(new CameraClickListener(this));

        Activity activity = getActivity();
        relativesAdapter = new RelativesAdapter(activity, new RelativeAdapterCallback(presenter2));
        listView.setAdapter(relativesAdapter);

        headerView.findViewById(R.id.call_layout).setOnClickListener(new CallClickListener(this));
        headerView.findViewById(R.id.important_info).setOnClickListener(new ImportantInfoClickListener(this));
        headerView.findViewById(R.id.directions).setOnClickListener(new DirectionsClickListener(this));
        // These views are made visible only when the presenter's role checks call
        // showRegisterRfidButton or showLockSettingsButton.
        bottomBar = view.findViewById(R.id.bottom_actionbar);
        settingsView = view.findViewById(R.id.lock_settings);
        nfcView = view.findViewById(R.id.register_nfc_tag);
    }

    @Override
    public String getTitleText()
    {
        return "Person Info";
    }

    @Override
    public void onViewReady()
    {
        // With no arguments set, getArguments returns null and this call throws.
        presenter2.loadPerson(getArguments().getString("PERSON_ID"));
    }

    @Override
    public void inject(Marker component)
    {
        // The component is cast to the fragment component type, so any other Marker throws
        // ClassCastException; most values come from the enclosing components, and presenter2 comes
        // from personInfoPresenterProvider.
        AppComponentImpl.ActivityComponentImpl.FragmentComponentImpl fragmentComponent =
                (AppComponentImpl.ActivityComponentImpl.FragmentComponentImpl) component;
        session = fragmentComponent.this$1.this$0.sessionProvider.get();
        features = fragmentComponent.this$1.this$0.featuresProvider.get();
        navigator = fragmentComponent.this$1.this$0.navigatorProvider.get();
        settings = fragmentComponent.this$1.this$0.settingsProvider.get();
        presenter2 = (PersonInfoContract) fragmentComponent.personInfoPresenterProvider.get();
        locationRequester = fragmentComponent.this$1.cameraHelperProvider.get();
    }

    @Override
    public void showReportPair(String s, String s2)
    {
        // A null or empty street shows the no_address string instead; the second line is shown as
        // given, for example "111 22 Town".
        String streetString = TextUtils.isEmpty(s) ? getString(R.string.no_address) : s;
        addressText.setText(streetString);
        zipText.setText(s2);
    }

    @Override
    public void showReportTitle(String s)
    {
        ssnText.setText(s);
    }

    @Override
    public void showReportDetail(PersonAccessInfo personAccessInfo)
    {
        // When bind returns false, the lock_info block is hidden and address_box gets the rounded
        // white background instead.
        if (!personAccessInfo.bind(getActivity(), headerView))
        {
            headerView.findViewById(R.id.lock_info)
                    .setVisibility(View.GONE);
            headerView.findViewById(R.id.address_box)
                    .setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_corner_white_bg));
        }
    }

    @Override
    public void showReportNote(String s)
    {
        // The alarm code stays hidden unless the presenter calls this, which it does only for a
        // non-empty code.
        alarmCodeText.setVisibility(View.VISIBLE);
        alarmCodeText.setText(getString(R.string.alarm_code, s));
    }

    @Override
    public void showReportItems(List<RelativeItem> list)
    {
        // Items are appended as given; this method does not clear earlier rows.
        relativesAdapter.addAll(list);
    }

    @Override
    public void showLockSettingsButton()
    {
        // The bottom bar is shared by both action buttons, so either method is enough to make it
        // visible.
        bottomBar.setVisibility(View.VISIBLE);
        settingsView.setVisibility(View.VISIBLE);
        // The listener is attached only when the presenter grants the lock role, so the permission
        // chain can start only then.
        settingsView.setOnClickListener(new PermissionClickListener(this));
    }

    @Override
    public void showRegisterRfidButton()
    {
        bottomBar.setVisibility(View.VISIBLE);
        nfcView.setVisibility(View.VISIBLE);
        nfcView.setOnClickListener(new RegisterRfidClickListener(this));
    }

    @Override
    public void showCameraEntry()
    {
        // Called only when the user has the camera viewer role and the person has a camera.
        cameraText.setVisibility(View.VISIBLE);
    }
}
