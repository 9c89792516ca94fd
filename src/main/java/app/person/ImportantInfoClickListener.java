/*
 * Forwards a click on the important-info view to presenter2.showImportantInfo, which passes the
 * current person's health information to router.showMessage.
 */
package app.person;

import android.view.View;

public final class ImportantInfoClickListener implements View.OnClickListener
{
    public final PersonInfoFragment fragment;

    public ImportantInfoClickListener(PersonInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view)
    {
        this.fragment.presenter2.showImportantInfo();
    }
}
