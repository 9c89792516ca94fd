package se.dravavia.tesapp;

import android.content.RestrictionsManager;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowRestrictionsManager;

/**
 * The host's RestrictionsManager as a device without managed configuration answers: an empty
 * bundle (Robolectric's answers null until a test sets some).
 */
@Implements(RestrictionsManager.class)
public class DeviceRestrictions extends ShadowRestrictionsManager {
    @Implementation
    @Override
    protected Bundle getApplicationRestrictions() {
        Bundle restrictions = super.getApplicationRestrictions();
        return restrictions != null ? restrictions : new Bundle();
    }
}
