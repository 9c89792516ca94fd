// Stand-in for Play services' LocationSettingsRequest (com.google.android.gms:play-services-location);
// the served package needs Google Play services to answer.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The location requests whose settings are to be checked.
 */
public final class LocationSettingsRequest {

    private final List<LocationRequest> locationRequests;

    LocationSettingsRequest(List<LocationRequest> locationRequests) {
        this.locationRequests = Collections.unmodifiableList(locationRequests);
    }

    List<LocationRequest> getLocationRequests() {
        return locationRequests;
    }

    public static final class Builder {
        private final ArrayList<LocationRequest> requests = new ArrayList<>();

        public Builder() {
        }

        public Builder addAllLocationRequests(Collection<LocationRequest> requests) {
            for (LocationRequest request : requests) {
                if (request != null) {
                    this.requests.add(request);
                }
            }
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(new ArrayList<>(requests));
        }
    }
}
