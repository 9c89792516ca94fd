/*
 * Screen that shows the presence history list through PresenceHistoryPresenter. setUpView builds
 * the ListView, its empty view and the adapter. The presenter then pushes data through
 * showPresence, which replaces the adapter's contents. inject fills the fragment's shared
 * dependencies and its presenter from the fragment component.
 */
package app.presence;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import app.di.appcomponent.AppComponentImpl;
import app.contract.Marker;
import app.presenter.PresenceHistoryPresenter;
import app.presenter.camera.BaseMvpFragment;
import app.ui.callback.PresenceListener;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.Presence;

public class PresenceHistoryFragment extends BaseMvpFragment<PresenceHistoryPresenter, PresenceListener> implements PresenceListener {

    /**
     * Created in setUpView and used by showPresence, so setUpView must have run before the
     * presenter delivers data, or the call fails on null.
     */
    public PresenceHistoryAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_presence_history;
    }

    @Override
    public void showPresence(List<Presence> presenceList) {
        // Clearing first makes each delivery replace the rows instead of adding to them.
        adapter.clear();
        adapter.addAll(presenceList);
    }

    @Override
    public String getTitleText() {
        return "Presence History";
    }

    @Override
    public void setUpView(View view, Bundle savedInstanceState){

        ListView list = (ListView) view.findViewById(R.id.list);
        // The ListView shows this view whenever the adapter has no rows, for example before the
        // first delivery or when the history is empty.
        list.setEmptyView(view.findViewById(R.id.empty));
        adapter = new PresenceHistoryAdapter(getActivity());
        list.setAdapter(adapter);
    }

    @Override
    public void inject(Marker component) {
        // The component must be a FragmentComponentImpl or the cast throws. The four shared
        // dependencies come from the enclosing components reached through this$1 and this$0, and
        // the presenter comes from this component's own provider.
        AppComponentImpl.ActivityComponentImpl.FragmentComponentImpl fragmentComponent =
                (AppComponentImpl.ActivityComponentImpl.FragmentComponentImpl) component;
        navigator = fragmentComponent.this$1.this$0.navigatorProvider.get();
        session = fragmentComponent.this$1.this$0.sessionProvider.get();
        dialogHelper = fragmentComponent.this$1.this$0.dialogHelperProvider.get();
        permissionChecker = fragmentComponent.this$1.this$0.permissionCheckerProvider.get();
        presenter2 = (PresenceHistoryPresenter) fragmentComponent.presenceHistoryPresenterProvider.get();
    }
}
