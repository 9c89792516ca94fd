/*
 * Receives the boolean result of the location-settings request made in
 * PersonInfoPresenter.showLockConfirmation; only true goes on to call personService.showUsername
 * with the current person's ID, and false does nothing.
 */
package app.person;

import app.presenter.camera.PersonPresenter;
import app.ui.feedback.BooleanListener;

public final class ConfirmRegistrationCallback implements BooleanListener
{
    public final PersonInfoPresenter presenter;

    public ConfirmRegistrationCallback(PersonInfoPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    // app.ui.feedback.BooleanListener
    public final void onValueChanged(boolean z)
    {
        PersonPresenter presenter = this.presenter;
        if (z)
        {
            presenter.personService.showUsername(presenter.currentPerson.getID());
        }
    }
}
