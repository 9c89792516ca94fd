package app.ui.callback;

public interface ReportListener extends BaseListener {
    void onReportReady();

    void showReportError(String message);

    void exportReport();

    void closeReport();

    void printReport();

    /**
     * The four strings are matched only by position, so reordering arguments still compiles.
     */
    void fillReportFields(String sampleText, String t, String s, String s1);
}
