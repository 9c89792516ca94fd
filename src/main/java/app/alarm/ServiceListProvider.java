package app.alarm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.schedule.ServiceGroup;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.Service;

/**
 * Generates a list of granted and other services grouped by their type
 */
public class ServiceListProvider {

    /**
     * Title of the group of granted services, which is placed first in the result.
     */
    public String titleText;

    /**
     * @param person {@link Person}
     * @param parsedFlags list that the ids of the granted services are added to
     * @return list of granted and other services grouped by their type
     */
    public List<ServiceGroup> listServices(Person person, List<String> parsedFlags) {
        List<Service> grantedServices = dataManager.getGrantedServices(person, parsedFlags);
        final ArrayList<ServiceGroup> groups = new ArrayList<>();

        // A null list is replaced by a fresh one, so granted ids are still collected for the
        // lookup below, but the caller then never sees them.
        if (parsedFlags == null) {
            parsedFlags = new ArrayList<>();
        }

        if (grantedServices != null && grantedServices.size() > 0) {
            // If the list of granted services has items
            // Create a group with the title text
            // And add each granted service to the group
            ServiceGroup serviceGroup = new ServiceGroup(titleText);
            for (Service service : grantedServices) {
                serviceGroup.services.add(service);
                // The caller's list is changed here; the gathered ids are passed to getServices
                // below.
                parsedFlags.add(service.getId());
            }
            // Display the group at the top
            groups.add(0, serviceGroup);
        }

        // If the person is not null and has a flag enabled for only showing granted services, we
        // no not need to list the rest of the services.
        if (person == null || !person.isShowOnlyGrantedServices()) {
            List<Service> allServices = dataManager.getServices(parsedFlags);
            ArrayList<ServiceGroup> otherGroups = new ArrayList<>();
            for (Service service : allServices) {
                String currentType = service.getType();

                // A service without a type belongs to no group and is left out of the result.
                if (currentType == null) {
                    continue;
                }

                // With sub-category sorting, type "A" and sub-type "B" give the title "A / B". A
                // null sub-type becomes the text "null".
                if (settings.getSortBySubCategory()) {
                    currentType += " / " + service.getSubType();
                }

                ServiceGroup currentGroup = null;
                // Groups match on the exact title string, so services with equal titles share one
                // group.
                for (ServiceGroup sg : otherGroups) {
                    if (sg.title.equals(currentType)) {
                        currentGroup = sg;
                    }
                }
                if (currentGroup == null) {
                    currentGroup = new ServiceGroup(currentType);
                    otherGroups.add(currentGroup);
                }
                currentGroup.services.add(service);
            }
            // Only the other groups are sorted, so the granted group stays at index 0.
            Collections.sort(otherGroups, ServiceGroupComparator.INSTANCE);
            groups.addAll(otherGroups);
        }
        return groups;
    }

    public DataManager dataManager;
    public ApplicationSettings settings;

    public ServiceListProvider(
            DataManager dataManager,
            ApplicationSettings settings,
            String titleText
    ) {
        this.dataManager = dataManager;
        this.settings = settings;
        this.titleText = titleText;
    }
}
