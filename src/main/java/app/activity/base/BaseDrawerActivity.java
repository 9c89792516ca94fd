/*
 * Builds the navigation drawer for an activity and routes notification intents, back presses and
 * logout. onCreate calls setupDrawer, which sets the layout, creates a DrawerController and fills
 * its header, item list and footer, wires the toggle and back-stack listener, and registers
 * DrawerUpdateReceiver so that a features-update broadcast rebuilds the drawer items; onDestroy
 * unregisters it. Notification extras are handled in onStart and in onIntentReceived, and each
 * handled flag is removed so the same intent is not acted on twice. Logout first offers visit
 * approval, then checks for unsent messages, then asks for confirmation.
 */
package app.activity.base;

import android.app.DialogFragment;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;

import app.di.appcomponent.AppComponentImpl;
import app.drawer.BackClickListener;
import app.drawer.ChangeDepartmentClickListener;
import app.drawer.DrawerAdapter;
import app.drawer.DrawerController;
import app.drawer.DrawerItemClickListener;
import app.drawer.DrawerToggle;
import app.drawer.FinishClickListener;
import app.drawer.OpenPageClickListener;
import app.drawer.PrivacyPolicyClickListener;
import app.timeline.TimelineInjector;
import app.colleagues.ui.ColleaguesFragment;
import app.messages.MessageListFragment;
import o.a.b.presenter.chat.ChatFragment;
import app.ui.feedback.YesNoListener;
import app.client.core.unsent.UnsentMessagesDialog;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.domain.Dm80Feature;
import se.dravavia.tesapp.domain.TesFeature;

/**
 * A base activity that handles some basic flows like drawer navigation, fragment handling and logouts.
 *
 */
public abstract class BaseDrawerActivity extends AlarmController implements DrawerController.DrawerHost
{
	public Fragment currentFragment;

	public int selectedIndex;

	/**
	 * Set from the "disable_drawer" intent extra in setupDrawer and passed to the controller to
	 * lock the drawer; it is false when the extra is absent.
	 */
	public boolean drawerDisabled;

	/**
	 * Registered at the end of setupDrawer and unregistered in onDestroy; it refills the drawer
	 * items when the features-update broadcast arrives.
	 */
	public DrawerUpdateReceiver departmentChangeReceiver = new DrawerUpdateReceiver();
	/**
	 * Null until setupDrawer runs; the receiver returns early while it is still null.
	 */
	public DrawerController drawerController;

	/**
	 * Whether this screen offers the drawer menu.
	 */
	public boolean isDrawerAllowed()
	{
		return true;
	}

	/**
	 * Call when the drawer menu is to be set up
	 */
	@Override
	public void setupDrawer()
	{
		// Must come first, because every findViewById below looks up views in the drawer layout
		// and would return null before it is set.
		setContentView(R.layout.drawer_layout);

		Toolbar toolbar = findViewById(R.id.toolbar);
		// The toolbar is installed as the action bar only when none exists yet, so an action bar
		// that is already set stays in place.
		if (getSupportActionBar() == null)
		{
			getDelegate().setSupportActionBar(toolbar);
		}

		// Read again after the possible install; the null check covers the case where there is
		// still no action bar.
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
		{
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setDisplayShowTitleEnabled(false);
		}

		// Only enable department change if the data manager is usable and more than 1 department exists
		final boolean enableChangeDepartment = dataManager.isUsable() && dataManager.getDepartments().size() > 1;

		// The listeners created below all share this one controller, which holds the drawer
		// layout, list, adapter and toggle.
		DrawerController controller = new DrawerController(
				this,
				settingsStore,
				sessionPrefs,
				featureFlags,
				((AppComponentImpl) appComponent).createTaskDispatcher());
		drawerController = controller;
		controller.drawerLayout = findViewById(R.id.drawer_layout);
		// The layout and list must be assigned before the header, adapter and footer are attached
		// to them.
		controller.drawerList = controller.activity.findViewById(R.id.left_drawer_list);

		// Header with user name, team and alarm departments
		LayoutInflater inflater = controller.activity.getLayoutInflater();
		// Inflated with the list as parent for layout params but not attached; it is added as a
		// non-selectable header, so it reacts only through its own click listener.
		ViewGroup header = (ViewGroup) inflater.inflate(R.layout.drawer_header_list_view, controller.drawerList, false);
		controller.drawerList.addHeaderView(header, null, false);
		// The flag needs more than one department; for example, with a single department the
		// header gets no click listener and its change-department view is hidden.
		if (enableChangeDepartment)
		{
			header.setOnClickListener(new ChangeDepartmentClickListener(controller));
		}
		else
		{
			header.findViewById(R.id.change_department).setVisibility(View.GONE);
		}
		((TextView) header.findViewById(R.id.drawer_header_username)).setText(
				TextUtils.isEmpty(controller.permissions.getFullName())
						? controller.permissions.getUsername()
						: controller.permissions.getFullName());
		((TextView) header.findViewById(R.id.drawer_header_team)).setText(controller.permissions.getTeamName());
		// The alarm-department lines appear only when the feature flag is on, the user has the
		// alarm module and alarm is not hidden; the names from "ALARM_DEPARTMENT_NAME" are shown
		// one per line.
		if (controller.features.isDm80FeatureEnabled(Dm80Feature.AlarmDepartmentsSelection) &&
				controller.userRoles.hasAlarmModule() &&
				!controller.permissions.isAlarmHidden())
		{
			((TextView) header.findViewById(R.id.drawer_header_alarm)).setVisibility(View.VISIBLE);
			TextView alarmGroups = header.findViewById(R.id.drawer_header_alarm_groups);
			alarmGroups.setText(TextUtils.join("\n", controller.permissions.getStringSet("ALARM_DEPARTMENT_NAME")));
			alarmGroups.setVisibility(View.VISIBLE);
		}

		// DrawerUpdateReceiver refills this adapter from the same buildDrawerItems call, so the
		// initial and refreshed item lists come from one source.
		DrawerAdapter adapter = controller.drawerAdapter = new DrawerAdapter(controller.activity, controller.buildDrawerItems());
		controller.drawerList.setAdapter(adapter);
		controller.drawerList.setOnItemClickListener(new DrawerItemClickListener(controller));
		controller.drawerList.setItemsCanFocus(true);

		// Footer with settings, logout and privacy
		ViewGroup footer = (ViewGroup) inflater.inflate(R.layout.drawer_footer_list_view, controller.drawerList, false);
		// Added as a non-selectable footer; each of its buttons carries its own listener bound to
		// the controller.
		controller.drawerList.addFooterView(footer, null, false);
		footer.findViewById(R.id.drawer_footer_settings).setOnClickListener(new OpenPageClickListener(controller));
		footer.findViewById(R.id.drawer_footer_logout).setOnClickListener(new FinishClickListener(controller));
		footer.findViewById(R.id.drawer_footer_privacy).setOnClickListener(new PrivacyPolicyClickListener(controller));

		Toolbar drawerToolbar = controller.activity.findViewById(R.id.toolbar);
		// Passes 0 for both the open and the close description resources.
		ActionBarDrawerToggle toggle = new DrawerToggle(controller, controller.activity, controller.drawerLayout, drawerToolbar, 0, 0);
		controller.drawerToggle = toggle;
		// Toolbar navigation clicks go to BackClickListener when the toggle is not showing the
		// drawer indicator.
		toggle.setToolbarNavigationClickListener(new BackClickListener(controller));
		controller.drawerLayout.setDrawerListener(toggle);
		controller.activity.getFragmentManager().addOnBackStackChangedListener(controller.backStackListener);
		// Syncs the indicator with the drawer's current open state after the toggle and listeners
		// are attached.
		controller.drawerToggle.syncState();

		drawerDisabled = getIntent().getBooleanExtra("disable_drawer", false);
		drawerController.setDrawerLocked(drawerDisabled);

		// Registered only after the adapter exists; onDestroy unregisters it.
		registerReceiver(departmentChangeReceiver, new IntentFilter("com.dravavia.tesapp.update.features"));
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// Checked in onStart as well as in onIntentReceived, so a launching intent and a later
		// delivered intent both open their screens; removed flags keep a restart from reopening
		// them.
		handleNotificationIntent(getIntent());
	}

	@Override
	public void onIntentReceived(Intent intent)
	{
		handleNotificationIntent(intent);
	}

	/**
	 * Asks to approve visits first if there are any, else logs out
	 */
	public void confirmVisitsThenLogout()
	{
		// The prompt needs both the VisitApproval feature and pending visits; without either,
		// logout runs directly.
		if (featureFlags.isTesFeatureEnabled(TesFeature.VisitApproval) && (dataManager.hasVisitsToApprove()))
		{
			sipService.createAlarmDialog(
					R.string.approve_visits,
					R.string.approve_visits_message,
					false,
					new YesNoListener()
					{
						@Override
						public void onNo()
						{
							// Declining approval still continues to logout.
							logout();
						}
						@Override
						public void onYes()
						{
							// With SeparateDoneVisit on, approving clears the SIP service fields;
							// otherwise it opens timeline approval. Neither path continues to
							// logout here.
							if (featureFlags.isDm80FeatureEnabled(Dm80Feature.SeparateDoneVisit))
							{
								sipService.clearFields();
							}
							else
							{
								sipService.showTimelineApproval();
							}

						}
					});
		}
		else
		{
			logout();
		}
	}

	@Override
	public void onBackPressed()
	{
		DrawerController controller = drawerController;
		// A back press with the drawer open only closes it; with the drawer closed, the controller
		// navigates back.
		if (controller.drawerLayout.isDrawerOpen(GravityCompat.START))
		{
			controller.drawerLayout.closeDrawers();
		}
		else
		{
			controller.navigateBack();
		}
	}

	public final void handleNotificationIntent(Intent intent)
	{
		// Flags are checked in order and only the first set one is handled; for example, an intent
		// with both the colleague and messages flags opens only the colleague screen and keeps the
		// messages flag.
		if (intent.getBooleanExtra("NOTIFICATION_TO_COLLEAGUE", false))
		{
			final String colleagueID = intent.getStringExtra("NOTIFICATION_FROM_A_COLLEAGUE");
			// With a sender id the chat opens for that colleague; without one the colleagues list
			// opens, unless it already fills the fragment container, so it is not stacked twice.
			if (colleagueID != null)
			{
				Bundle bundle = new Bundle();
				bundle.putString("COLLEAGUE_ID", colleagueID);
				DialogFragment chatFragment = new ChatFragment();
				chatFragment.setArguments(bundle);
				showFragment(chatFragment);
			}
			else if (!(getFragmentManager().findFragmentById(R.id.fragment_container) instanceof ColleaguesFragment))
			{
				showFragment(new ColleaguesFragment());
			}

			intent.removeExtra("NOTIFICATION_TO_COLLEAGUE");
		}
		else if (intent.getBooleanExtra("NOTIFICATION_MISSED_VISIT", false))
		{
			showFragment(new TimelineInjector());
			intent.removeExtra("NOTIFICATION_MISSED_VISIT");
		}
		else if (intent.getBooleanExtra("NOTIFICATION_NEW_MESSAGES", false))
		{
			showFragment(new MessageListFragment());
			intent.removeExtra("NOTIFICATION_NEW_MESSAGES");
		}
	}

	public final void logout()
	{
		// Unsent stored messages for the current personnel id take precedence, so the
		// unsent-messages dialog is shown instead of the logout confirmation.
		if (dataManager.hasStoredMessages(sessionPrefs.getPersonnelId()))
		{
			new UnsentMessagesDialog(this, ((AppComponentImpl) appComponent).realmFactory.get(), sessionPrefs.getPersonnelId(), new HostHolder(this));
		}
		else
		{
			// On "yes", LogoutCallback performs the actual logout.
			sipService.createAlarmDialog(
					R.string.logout,
					R.string.logout_message,
					false,
					new LogoutCallback(this));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The drawer is built right after super.onCreate, so the views and controller exist before
		// later lifecycle calls such as onStart.
		setupDrawer();

		// This listener is added in addition to the controller's backStackListener registered in
		// setupDrawer.
		getFragmentManager().addOnBackStackChangedListener(new BackStackListener(this));
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		unregisterReceiver(departmentChangeReceiver);
	}

	/**
	 * Inner class, so it reads the enclosing activity's current drawerController on every
	 * broadcast.
	 */
	public class DrawerUpdateReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			DrawerController controller = drawerController;
			if (controller == null)
			{
				return;
			}
			ArrayAdapter adapter = controller.drawerAdapter;
			// Clears the items, re-adds them from buildDrawerItems and notifies the list, so
			// feature changes appear without rebuilding the drawer views.
			if (adapter != null)
			{
				adapter.clear();
				controller.drawerAdapter.addAll(controller.buildDrawerItems());
				controller.drawerAdapter.notifyDataSetChanged();
			}
		}
	}
}
