/*
 * Callback contract for a view that picks a date range. It shows a title, messages and progress,
 * and is told about load, cancel and retry.
 */
package app.ui.callback;

import java.util.Date;

public interface DateRangeListener extends BaseListener {
    void showTitle(String title);

    void hideDetails();

    void refreshList();
    void showEmpty();

    void showMessage(String message);
    void clearSelection();

    void onLoaded();

    void setStartDate(Date startDate);

    void setEndDate(Date date);

    void showProgress();

    /**
     * Passes both bounds in one call, while setStartDate and setEndDate each set a single bound.
     */
    void setDateRange(Date startDate, Date endDate);

    void hideProgress();

    void onCancel2();

    void onRetry();
}
