/*
 * Drives the start screen of the shift flow: a searchable, swipe-refreshable person list plus a
 * banner for an ongoing shift, with RFID tags arriving through the host. The presenter
 * (presenter2) loads people and calls back through the PersonListener methods. While a load runs,
 * onPersonDeselected swaps the list for a loading view and onPersonSelected swaps it back. Taps on
 * a person, taps on the banner and tag scans all go to the presenter, which decides whether a
 * shift may start. The adapter is attached in onResume and detached in onPause.
 */
package app.lss.start;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.contract.Marker;
import app.di.appcomponent.AppComponentImpl;
import app.keyboard.KeyboardToggleSource;
import app.persons.list.PersonAdapter;
import app.presenter.camera.AttachmentContext;
import app.presenter.camera.BaseMvpFragment;
import app.ui.callback.PersonListener;
import app.ui.presenter.AlarmPresenter;

import io.realm.RealmResults;

import java.util.List;

import se.dravavia.accentsmart.R;
import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.views.widgets.SearchEditText;

public class LssStartFragment extends BaseMvpFragment<AlarmPresenter, PersonListener> implements app.ui.callback.PersonListener, AttachmentContext {
   public ListView listView;
   public SearchEditText searchEdit;
   public PersonAdapter adapter;
   public View loadingView;
   public View scanHintView;
   public TextView ongoingShiftView;
   public SwipeRefreshLayout refreshLayout;
   public boolean loading;

   @Override
   public int getLayoutId() {
      return R.layout.fragment_lss_start;
   }

   @Override
   public String getTitleText() {
      return "LSS Start";
   }

   @Override
   public void onYubicoToken(String yubicoToken) {
   }

   @Override
   public void onPersonsEmpty() {
      // Stops the swipe-refresh spinner. The presenter calls this at the end of every load,
      // whether it completes or fails.
      this.refreshLayout.setRefreshing(false);
   }

   @Override
   public void onPersonsLoaded() {
      // The presenter calls this when a load fails after the first load has ended, as with a
      // pull-to-refresh, so the refresh-failed message is shown.
      this.showErrorRes(R.string.person_refresh_failed);
   }

   @Override
   public void onPersonsError() {
      // The presenter calls this for each item emitted by a load after the first has ended, hence
      // the success message.
      this.showSuccessRes(R.string.person_refresh_success);
   }

   /**
    * Search is enabled only once a list arrives, since setUpView disables it. Any filter text
    * already held by the adapter is applied to the new data, then the section index is rebuilt
    * over the result.
    */
   @Override
   public void showPersonList(RealmResults<Person> persons, List<Person> inactivePersons) {
      this.searchEdit.setEnabled(true);
      PersonAdapter personAdapter = this.adapter;
      personAdapter.inactivePersons = inactivePersons;
      personAdapter.updateData(persons);
      String filterText = personAdapter.filterText;
      if (filterText != null) {
         personAdapter.applyFilter(filterText);
      }

      personAdapter.buildSectionIndex();
   }

   @Override
   public void setPersonsEnabled(boolean enabled) {
      // 8 and 0 are View.GONE and View.VISIBLE. The ongoing-shift banner shows only when the
      // presenter reports an ongoing shift.
      this.ongoingShiftView.setVisibility(!enabled ? 8 : 0);
   }

   @Override
   public void showPersonsEmpty() {
      // Shown when a scanned tag belongs to someone other than the person with the ongoing shift.
      this.showErrorRes(R.string.lss_rfid_not_match_ongoing);
   }

   @Override
   public void clearPersons() {
      // Shown when a scanned tag matches no person in the department.
      this.showErrorRes(R.string.rfid_no_person_found);
   }

   @Override
   public void refreshPersons() {
      // Shown when a person picked from the list differs from the person with the ongoing shift,
      // so no new shift can start.
      this.showErrorRes(R.string.lss_cannot_start_new_shift);
   }

   @Override
   public void onTagScanned(String tagId) {
      // Tags arrive here because onResume registers this fragment as the host's tag listener.
      this.presenter2.onRfidScanned(tagId);
   }

   @Override
   public void onPersonsRefreshed() {
      // The presenter calls this when the first load after attachView fails, hence the
      // department-data error.
      this.showErrorRes(R.string.failed_fetching_department_data);
   }

   /**
    * Casting the root view requires the layout root to implement KeyboardToggleSource. The
    * callbacks use scanHintView and searchEdit, which are only assigned further down in this
    * method.
    */
   @Override
   public void setUpView(View view, Bundle savedInstanceState) {
      ((KeyboardToggleSource)view).setKeyboardToggleListener(new KeyboardToggleSource.KeyboardToggleListener() {
         @Override
         public void onKeyboardShown() {
            LssStartFragment.this.scanHintView.setVisibility(View.GONE);
         }

         @Override
         public void onKeyboardHidden() {
            // The scan hint returns only when the search box is empty and no load is running, so
            // it never covers the loading view.
            if (LssStartFragment.this.searchEdit.getText().length() == 0 && !LssStartFragment.this.loading) {
               LssStartFragment.this.scanHintView.setVisibility(View.VISIBLE);
            }
         }
      });
      this.scanHintView = view.findViewById(R.id.scan_hint);
      this.loadingView = view.findViewById(R.id.loading);
      this.ongoingShiftView = view.findViewById(R.id.ongoing_lss_shift);
      this.listView = view.findViewById(R.id.list);
      // The third argument is whether the user holds the CameraViewer role. moduleChecker must be
      // injected before this method runs.
      this.adapter = new PersonAdapter(this.getActivity(), true, moduleChecker.hasRole(Role.CameraViewer));
      this.listView.setOnItemClickListener(new LssStartItemClickListener(this));
      this.searchEdit = view.findViewById(R.id.search);
      // Stays disabled until showPersonList delivers data.
      this.searchEdit.setEnabled(false);
      this.ongoingShiftView.setOnClickListener(new LssStartScanClickListener(this));
      this.searchEdit.addTextChangedListener(new TextWatcher() {
         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Filters on every change of the search text.
            adapter.applyFilter(s.toString());
         }

         @Override
         public void afterTextChanged(Editable s) {
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }
      });
      this.refreshLayout = view.findViewById(R.id.swipe_container);
      // Pull-to-refresh starts a new department load in the presenter; onPersonsEmpty stops the
      // spinner when that load ends.
      this.refreshLayout.setOnRefreshListener(this.presenter2::refreshPersons);
   }

   @Override
   public void onPersonSelected() {
      // The presenter calls this when a load completes or fails. It clears loading and brings the
      // list controls back in place of the loading view.
      this.loading = false;
      this.searchEdit.setVisibility(View.VISIBLE);
      this.scanHintView.setVisibility(View.VISIBLE);
      this.listView.setVisibility(View.VISIBLE);
      this.refreshLayout.setVisibility(View.VISIBLE);
      this.loadingView.setVisibility(View.GONE);
   }

   @Override
   public void onPersonDeselected() {
      // The presenter calls this on attach before the department load starts. Setting loading also
      // keeps the keyboard-hidden callback from showing the scan hint.
      this.loading = true;
      this.scanHintView.setVisibility(View.GONE);
      this.listView.setVisibility(View.GONE);
      this.searchEdit.setVisibility(View.GONE);
      this.refreshLayout.setVisibility(View.GONE);
      this.loadingView.setVisibility(View.VISIBLE);
   }

   @Override
   public void onResume() {
      super.onResume();
      // Lets tags reach onTagScanned; the listener is released in onDestroyView.
      host.setTagListener(this);
      // Each time the screen returns, the banner state is refreshed and any shift that was created
      // but never started is removed.
      this.presenter2.updateOngoingState();
      this.presenter2.removeUnstartedShift();
      // Attached here and detached in onPause, so the list only holds the adapter while the screen
      // is resumed.
      this.listView.setAdapter(this.adapter);
   }

   @Override
   public void onPause() {
      super.onPause();
      this.listView.setAdapter(null);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      host.releaseTagListener(this);
   }

   @Override
   public void injectComponent(Marker component) {
		// Shared helpers come from the app component and the start presenter from the screen
		// component. setUpView reads moduleChecker, so this must run before it.
		AppComponentImpl.SubComponentImpl.ScreenComponentImpl screenComponent =
				(AppComponentImpl.SubComponentImpl.ScreenComponentImpl) component;
		session = screenComponent.subComponent.appComponent.sessionProvider.get();
		navigator = screenComponent.subComponent.appComponent.navigatorProvider.get();
		moduleChecker = screenComponent.subComponent.appComponent.moduleCheckerProvider.get();
		featureChecker = screenComponent.subComponent.appComponent.featureCheckerProvider.get();
		presenter2 = (AlarmPresenter) screenComponent.lssStartPresenterProvider.get();
   }
}
