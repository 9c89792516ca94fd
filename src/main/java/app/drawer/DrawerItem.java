package app.drawer;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import support.logging.core.Logger2;

/**
 * An item shown in the drawer.
 */
public class DrawerItem {
    /**
     * Each constructor sets type, order and exactly one content source; the other source fields
     * stay null.
     */
    public int type;
    public Runnable action;
    public int order;
    public Intent intent;
    public Bundle fragmentArgs;
    public Class<? extends Fragment> fragmentClass;

    /**
     * Builds a new fragment on every call through the class's public no-argument constructor.
     * Returns null for items built from an action or an intent, since only the fragment
     * constructors set fragmentClass.
     */
    public Fragment createFragment()
    {
        if(fragmentClass == null) return null;
        Logger2.i("Getting fragment from Drawer %s", fragmentClass.getName());
        try {
            Fragment fragment = fragmentClass.newInstance();
            // Arguments are optional; the three-argument fragment constructor leaves them null.
            if(fragmentArgs != null) {
                fragment.setArguments(fragmentArgs);
            }
            return fragment;
        } catch (InstantiationException e) {
            Logger2.t(e, "Someone trying to create me a fragment that doesn't exist? InstantiationException");
        } catch (IllegalAccessException e) {
            Logger2.t(e, "Someone trying to create me a fragment that doesn't exist? IllegalAccessException");
        }
        // Both reflection failures are logged and end here, so a set but uninstantiable class
        // throws instead of returning null.
        throw new RuntimeException("Please don't let this be in production..");
    }

    /**
     * Constructor for an item whose content is a fragment
     *
     * @param type of item
     * @param order inside the drawer
     * @param fragmentClass fragment class destined to be used as content fragment associated to this item
     */
    public DrawerItem(int type, int order, Class<? extends Fragment> fragmentClass) {
        this.type = type;
        this.order = order;
        this.fragmentClass = fragmentClass;
    }

    /**
     * Constructor for an item whose content is a fragment with arguments
     *
     * @param type of item
     * @param order inside the drawer
     * @param fragmentClass fragment class destined to be used as content fragment associated to this item
     * @param fragmentArgs the arguments destined to be set in the content fragment
     */
    public DrawerItem(int type, int order, Class<? extends Fragment> fragmentClass, Bundle fragmentArgs) {
        this.type = type;
        this.order = order;
        this.fragmentClass = fragmentClass;
        this.fragmentArgs = fragmentArgs;
    }

    /**
     * constructor that receives an action to be triggered on the drawer fragment
     *
     * @param type of item
     * @param order inside the drawer
     * @param action runnable to be triggered upon item click
     */
    public DrawerItem(int type, int order, Runnable action) {
        this.type = type;
        this.order = order;
        this.action = action;
    }

    /**
     * constructor that receives an intent
     *  @param type of item
     * @param order inside the drawer
     * @param intent the intent of this item
     */
    public DrawerItem(int type, int order, Intent intent) {
        this.type = type;
        this.order = order;
        this.intent = intent;
    }
}
