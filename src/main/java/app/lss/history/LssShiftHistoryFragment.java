/*
 * Shows the shift history list. setUpView builds the adapter, wires the list's empty view and
 * attaches the row click listener. injectComponent takes the presenter and shared helpers from the
 * screen component, and showLssShifts replaces the list whenever the presenter pushes shifts. Taps
 * return to the presenter through LssShiftItemClickListener, which reads this fragment's adapter
 * and presenter2 fields.
 */
package app.lss.history;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import app.contract.Marker;
import app.di.appcomponent.AppComponentImpl;
import app.presenter.camera.BaseMvpFragment;
import app.ui.callback.LssWorkShiftListener;
import app.ui.presenter.ShiftHistoryPresenter;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.realm.LssWorkShift;

public class LssShiftHistoryFragment extends BaseMvpFragment<ShiftHistoryPresenter, LssWorkShiftListener> implements LssWorkShiftListener {
    public LssShiftHistoryAdapter adapter;

    @Override
    public void showLssShifts(List<LssWorkShift> shifts) {
        // Clearing first makes each call a full replacement rather than an append. Within this
        // class, adapter is only assigned in setUpView, so a call before that would find it null.
        this.adapter.clear();
        this.adapter.addAll(shifts);
    }

    @Override
    public String getTitleText() {
        return "LssShift History";
    }

    @Override
    public void setUpView(View view, Bundle savedInstanceState) {
        ListView listView = (ListView)view.findViewById(R.id.list);
        listView.setEmptyView(view.findViewById(R.id.empty));
        listView.setAdapter(this.adapter = new LssShiftHistoryAdapter(this.getActivity()));
        listView.setOnItemClickListener(new LssShiftItemClickListener(this));
    }

    @Override
    public void injectComponent(Marker component) {
		AppComponentImpl.SubComponentImpl.ScreenComponentImpl screenComponent =
				(AppComponentImpl.SubComponentImpl.ScreenComponentImpl) component;
		session = screenComponent.subComponent.appComponent.sessionProvider.get();
		navigator = screenComponent.subComponent.appComponent.navigatorProvider.get();
		moduleChecker = screenComponent.subComponent.appComponent.moduleCheckerProvider.get();
		featureChecker = screenComponent.subComponent.appComponent.featureCheckerProvider.get();
		presenter2 = (ShiftHistoryPresenter) screenComponent.lssShiftHistoryPresenterProvider.get();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lss_history;
    }
}
