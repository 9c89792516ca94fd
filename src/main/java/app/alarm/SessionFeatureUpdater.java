/*
 * Applies the session user's stored Dm80 feature overrides to a FeatureSettings. When DataManager
 * finds the user, its disabled features are removed from dm80Features and its enabled ones are
 * then added. Because adding comes second, a feature stored in both lists ends up enabled. With no
 * user the set stays as loaded.
 */
package app.alarm;

import se.dravavia.tesapp.data.models.SessionUser;
import se.dravavia.tesapp.data.models.StoredFeature;
import se.dravavia.tesapp.domain.Dm80Feature;

public final class SessionFeatureUpdater implements Runnable {
  public final FeatureSettings featureSettings;
  public final String personId;

  public SessionFeatureUpdater(FeatureSettings featureSettings, String personId) {
    this.featureSettings = featureSettings;
    this.personId = personId;
  }

  @Override
  public final void run() {
    FeatureSettings receiver = this.featureSettings;
    String personnelId = this.personId;
    SessionUser user = receiver.dataManager.getSessionUser(personnelId);

    if (user != null) {
        for (StoredFeature feature : user.getDisabledFeatures()) {
            Dm80Feature name = Dm80Feature.valueOf(feature.getStoredFeature());
            receiver.dm80Features.remove(name);
        }

        for (StoredFeature feature : user.getEnabledFeatures()) {
            Dm80Feature name = Dm80Feature.valueOf(feature.getStoredFeature());
            receiver.dm80Features.add(name);
        }
    }
  }
}
