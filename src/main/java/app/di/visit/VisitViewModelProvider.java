/*
 * Dagger factory that builds a new NavigatorImpl on each get call from the activity held in
 * VisitModule and a NavigationHelper fetched from its provider.
 */
package app.di.visit;

import javax.inject.Provider;

import app.renvedor.NavigationHelper;

import app.navigation.NavigatorImpl;

import dagger.internal.Factory;

public final class VisitViewModelProvider implements Factory {
   public VisitViewModelProvider(VisitModule module, Provider<NavigationHelper> repository) {
      this.module = module;
      this.repository = repository;
   }

   @Override
   public Object get() {
      VisitModule visitModule = this.module;
      NavigationHelper navigationHelper = this.repository.get();
      // module.visit is read at call time, so a reassigned activity is used by navigators built
      // later.
      return new NavigatorImpl(visitModule.visit, navigationHelper);
   }

   public final VisitModule module;
   public final Provider<NavigationHelper> repository;
}
