/*
 * Consumer for the services response. It turns each ServiceDto into a Service, writes them into
 * the session Realm between b() and l(), then closes the Realm.
 */
package app.sync;

import android.text.TextUtils;

import io.realm.Realm;

import se.dravavia.tesapp.data.models.Service;
import se.dravavia.tesapp.tesrest.model.actiondata.services.ServiceDto;
import se.dravavia.tesapp.tesrest.model.actiondata.services.ServicesReceivedData;

public final class ServicesSaver implements io.reactivex.functions.Consumer<ServicesReceivedData> {
    public final RealmDataWriter writer;

    public ServicesSaver(RealmDataWriter writer) {
        this.writer = writer;
    }

    @Override public void accept(ServicesReceivedData servicesReceivedData) {
        Realm realm = writer.realmFactory.getSessionRealm();
        realm.b();
        // A response with an empty services list still runs b() and l() and writes nothing.
        for (ServiceDto serviceDto : servicesReceivedData.services) {
            Service service = new Service();
            service.setId(serviceDto.id);
            service.setAutoJournal(serviceDto.autoJournal);
            service.setText(serviceDto.name);
            service.setType(serviceDto.type);
            service.setSubType(serviceDto.subType);
            service.setFixedTime(serviceDto.fixedTime);
            // A null itemCount is stored as 0.
            Integer itemCount = serviceDto.itemCount;
            int defaultMinutes = 0;
            service.setItemCount(itemCount == null ? 0 : itemCount.intValue());
            // Only the part before the first separator is used as the default time
            String defaultTime = serviceDto.defaultTime;
            // Worked values: "30:00" becomes "30", giving 30 minutes, and "1.5" gives 1. ",15"
            // leaves an empty first part, which the second check skips, so the value stays 0. A
            // null or empty value also stays 0.
            if (!TextUtils.isEmpty(defaultTime)) {
                defaultTime = defaultTime.split("[,;.:\\*]")[0];
            }
            if (!TextUtils.isEmpty(defaultTime)) {
                try {
                    defaultMinutes = Integer.parseInt(defaultTime);
                } catch (NumberFormatException e) {
                    // A part that is not a number also keeps 0.
                    defaultMinutes = 0;
                }
            }
            service.setDefaultTime(defaultMinutes);
            realm.l0(service);
        }
        realm.l();
        realm.close();
    }
}
