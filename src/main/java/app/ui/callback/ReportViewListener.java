/*
 * Extends CameraListener with report display calls: titles, title and message pairs, notes,
 * RelativeItem lists and one PersonAccessInfo. It also shows the camera entry, lock settings and
 * RFID registration buttons.
 */
package app.ui.callback;

import java.util.List;

import app.schedule.PersonAccessInfo;
import app.schedule.RelativeItem;

public interface ReportViewListener extends CameraListener {
    void showCameraEntry();

    void showReportPair(String title, String message);

    void showReportTitle(String reportTitle);

    void showLockSettingsButton();

    void showReportItems(List<RelativeItem> relatives);

    void showRegisterRfidButton();

    void showReportDetail(PersonAccessInfo person);

    void showReportNote(String message);
}
