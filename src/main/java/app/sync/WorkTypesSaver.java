/*
 * Writes each work type in the list as a Parameter of type "WORKTYPELIST" into the session Realm,
 * between b() and l(), then closes the Realm.
 */
package app.sync;

import io.realm.Realm;

import se.dravavia.tesapp.data.models.Parameter;
import se.dravavia.tesapp.tesrest.model.generaldata.LssWorkTypeDto;
import se.dravavia.tesapp.tesrest.model.generaldata.LssWorkTypesListDto;

public final class WorkTypesSaver implements io.reactivex.functions.Consumer<LssWorkTypesListDto> {
    public final RealmDataWriter writer;

    public WorkTypesSaver(RealmDataWriter writer) {
        this.writer = writer;
    }

    @Override public void accept(LssWorkTypesListDto lssWorkTypesListDto) {
        Realm realm = writer.realmFactory.getSessionRealm();
        realm.b();
        for (LssWorkTypeDto workTypeDto : lssWorkTypesListDto.lssWorkTypes) {
            Parameter parameter = new Parameter();
            parameter.setId(workTypeDto.id);
            parameter.setText(workTypeDto.name);
            // Unlike RealmDataWriter.saveParameters, this also sets a value: equivalentValue
            // turned into text with String.valueOf.
            parameter.setValue(String.valueOf(workTypeDto.equivalentValue));
            parameter.setType("WORKTYPELIST");
            realm.l0(parameter);
        }
        realm.l();
        realm.close();
    }
}
