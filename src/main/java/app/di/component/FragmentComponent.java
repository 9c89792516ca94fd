package app.di.component;

import app.contract.Marker;

/**
 * The component a screen (fragment) is injected from: its presenter and the bindings of the
 * activity and the application above it.
 */
public interface FragmentComponent extends Marker {
}
