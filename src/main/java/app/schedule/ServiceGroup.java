/*
 * Titled group whose final list of services starts empty; the list itself can still be changed.
 */
package app.schedule;

import java.util.LinkedList;
import java.util.List;

import se.dravavia.tesapp.data.models.Service;

public class ServiceGroup {
    public final String title;
    public final List<Service> services;

    public ServiceGroup(String title) {
        this.title = title;
        services = new LinkedList<Service>();
    }
}
