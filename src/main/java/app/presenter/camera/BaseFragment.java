package app.presenter.camera;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.contract.Marker;
import app.di.appcomponent.AppComponentImpl;
import app.navigation.SettingsView;
import app.ui.callback.BaseListener;
import app.ui.presenter.PlanningPresenter;

import se.dravavia.tesapp.data.DataManager;

/**
 * Base of the screens that have a presenter. The content is inflated from getLayoutId and set up in
 * setUpView, the screen takes its dependencies from the fragment component in injectComponent, and
 * the presenter has the screen as its view from onViewCreated to onDestroyView.
 */
public abstract class BaseFragment<T extends PlanningPresenter<V>, V extends BaseListener> extends BaseDialogFragment<BaseView> {

    /**
     * The screen's presenter. Screens set it under either name in injectComponent, and onCreate
     * gives it the other name too.
     */
    public T presenter;
    public T presenter2;
    public SettingsView navigator;
    public DataManager dataManager;

    public abstract int getLayoutId();

    public abstract void setUpView(View view, Bundle bundle);

    /**
     * Takes the screen's dependencies from the component. Screens override this or inject.
     */
    public void injectComponent(Marker component) {
    }

    public void inject(Marker component) {
        injectComponent(component);
    }

    /**
     * Runs once the view is set up and the presenter has it. Screens load their data here.
     */
    public void onViewReady() {
    }

    /**
     * Whether this class subscribes and unsubscribes the presenter on resume and pause.
     * BaseMvpFragment does that itself, only while the activity is active.
     */
    public boolean shouldManagePresenter() {
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        inject(((AppComponentImpl.ActivityComponentImpl) host.getPresenter()).fragmentComponent());
        if (presenter2 == null) {
            presenter2 = presenter;
        } else if (presenter == null) {
            presenter = presenter2;
        }
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(getLayoutId(), viewGroup, false);
        setUpView(view, bundle);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        presenter2.attachView((V) this);
        onViewReady();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldManagePresenter()) {
            presenter2.subscribe();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (shouldManagePresenter()) {
            presenter2.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        presenter2.detachView();
        super.onDestroyView();
    }
}
