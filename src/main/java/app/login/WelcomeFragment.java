/*
 * Welcome splash dialog whose content is an inflated layout holding a start button and a version
 * label. BaseDialogFragment is parameterised with WelcomeView, the callback interface that exposes
 * onStartClicked.
 */
package app.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import se.dravavia.accentsmart.R;

import app.presenter.camera.BaseDialogFragment;
import app.presenter.camera.BaseView;

public class WelcomeFragment extends BaseDialogFragment<WelcomeFragment.WelcomeView> {
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_welcome, container, false);

        Button startButton = contentView.findViewById(R.id.button_start);
        // Start clicks go to RetryClickListener2, which is given this fragment.
        startButton.setOnClickListener(new RetryClickListener2(this));

        TextView versionNumber = contentView.findViewById(R.id.version);
        // The version is a fixed literal that renders as "v. 6.0.1"; it is not read from the
        // build.
        versionNumber.setText(String.format("v. %s", "6.0.1"));

        return contentView;
    }

    @Override
    public String getTitleText() {
        return "Welcome Splash";
    }

    public interface WelcomeView extends BaseView {
        void onStartClicked();
    }
}
