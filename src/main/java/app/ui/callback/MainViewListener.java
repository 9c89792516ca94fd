/*
 * Callback contract for the main view, extending CameraListener, so an implementer also owes the
 * camera callbacks and, through CommonListener, the common-state ones. Beside show and hide calls
 * for texts, menus, banners, overlays and loading or refreshing flags, it receives an AlarmState,
 * PatientScheduleDto schedules, ServiceGroup items and ColleagueInfo lists.
 */
package app.ui.callback;

import android.app.ProgressDialog;

import java.util.List;

import app.schedule.ServiceGroup;

import se.dravavia.tesapp.data.models.AlarmState;
import se.dravavia.tesapp.data.models.ColleagueInfo;
import se.dravavia.tesapp.tesrest.model.generaldata.PatientScheduleDto;

public interface MainViewListener extends CameraListener {
    void setLoading(boolean enabled);

    void showAlarmState(AlarmState alarmStatus);

    void clearView();

    void showEmptyState();

    void showError();

    void hideContent();

    void showName(String name);

    void refreshContent();

    void showSubtitle(String text);

    void showHeader(String name);

    void setMenuEnabled(boolean enabled);

    void openMenu();

    void closeMenu();

    void onMainReady();

    void showBanner();

    /**
     * This call and showPair both take a header string and then a body string, matched by
     * position.
     */
    void showDialogText(String headerText, String bodyText);

    void showPair(String header, String body);

    void hideBanner();

    void setVisible(boolean enabled);

    void setTabIndex(int index);

    void onBack();

    /**
     * onAttach2 and onDetach2 are plain interface methods with no arguments; nothing in this
     * signature links them to any framework lifecycle.
     */
    void onAttach2();

    /**
     * The only method here that returns a value: the implementer builds the ProgressDialog and
     * hands it back to the caller.
     */
    ProgressDialog createProgressDialog();

    void scrollToTop();

    /**
     * Takes the PatientScheduleDto list from the REST model package, whereas showNoSchedule takes
     * no arguments.
     */
    void showSchedule(List<PatientScheduleDto> patientScheduleDtos);

    void setRefreshing(boolean enabled);

    void showNoSchedule();

    void onDetach2();

    void showOverlay();

    void showTitleText(String text);

    void onRefresh();

    void showMessageText(String text);

    void onLogout();

    void showItems(List<ServiceGroup> items);

    void onSave();

    void onClose();

    void onReopen();

    void setBusy(boolean disabled);

    void onSelect();

    /**
     * ColleagueInfo comes from the data models package, unlike the ColleagueListItem that
     * ChatListener uses.
     */
    void showColleagues(List<ColleagueInfo> colleagues);
}
