/*
 * When the progress dialog of AlarmLogFragment is cancelled, pops the top entry of the fragment
 * manager's back stack.
 */
package app.alarm.log;

import android.content.DialogInterface;

public final class FragmentDismissListener implements DialogInterface.OnCancelListener
{
    public final AlarmLogFragment fragment;
    
    public FragmentDismissListener(final AlarmLogFragment f) {
        this.fragment = f;
    }
    
    @Override
    public void onCancel(final DialogInterface dialogInterface) {
        this.fragment.getFragmentManager().popBackStack();
    }
}
