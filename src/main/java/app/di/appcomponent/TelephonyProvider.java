/*
 * Dagger factory returning the TimeService that AppModule built at construction; the field is read
 * at each get call, and null throws NullPointerException.
 */
package app.di.appcomponent;

import app.session.TimeService;

import dagger.internal.Factory;

public final class TelephonyProvider implements Factory {
   public TelephonyProvider(AppModule module) {
      this.module = module;
   }

   @Override
   public Object get() {
      TimeService telephony = this.module.telephony;
      if (telephony == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return telephony;
      }
   }

   public final AppModule module;
}
