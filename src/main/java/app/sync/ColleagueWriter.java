/*
 * A Realm transaction that turns colleague DTOs into ColleagueInfo objects and hands each one to
 * the realm, after one realm.p0 call with the ColleagueInfo class. Every field is copied directly
 * except the state code, which is remapped before it is stored.
 */
package app.sync;

import io.realm.Realm;

import java.util.List;

import se.dravavia.tesapp.data.models.ColleagueInfo;
import se.dravavia.tesapp.tesrest.model.generaldata.ColleagueDto;

public final class ColleagueWriter implements Realm.Transaction {
    public final List<ColleagueDto> colleagues;

    public ColleagueWriter(final List<ColleagueDto> colleagues) {
        this.colleagues = colleagues;
    }

    @Override
    public final void execute(final Realm realm) {
        final List<ColleagueDto> colleagues = this.colleagues;
        realm.p0(ColleagueInfo.class);
        for (final ColleagueDto colleagueDto : colleagues) {
            final ColleagueInfo colleagueInfo = new ColleagueInfo();
            colleagueInfo.setPersonnelCode(colleagueDto.personnelCode);
            colleagueInfo.setName(colleagueDto.name);
            colleagueInfo.setPhone(colleagueDto.phone);
            colleagueInfo.setPresence(colleagueDto.presence);
            colleagueInfo.setPresenceTime(colleagueDto.presenceTime);
            // Maps the server state code to the stored state value
            int state;
            // Server codes 1, 2 and 3 become 0, 1 and 3, and any other code, such as 0 or 4,
            // becomes 2, so the stored value is always in the range 0 to 3.
            switch (colleagueDto.state) {
                case 1: {
                    state = 0;
                    break;
                }
                case 2: {
                    state = 1;
                    break;
                }
                case 3: {
                    state = 3;
                    break;
                }
                default: {
                    state = 2;
                    break;
                }
            }
            colleagueInfo.setState(state);
            colleagueInfo.setDepartmentUuid(colleagueDto.departmentUuid);
            colleagueInfo.setDepartmentName(colleagueDto.departmentName);
            realm.l0(colleagueInfo);
        }
    }
}
