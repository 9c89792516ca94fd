/*
 * A Realm transaction that copies a FirmwareVersionDto into a new FirmwareVersion model and hands
 * it to realm.l0 inside the transaction. Data, both lengths and the version are copied as they
 * are; only the checksum changes type.
 */
package app.sync;

import io.realm.Realm;

import se.dravavia.tesapp.data.models.FirmwareVersion;
import se.dravavia.tesapp.tesrest.model.generaldata.FirmwareVersionDto;

public final class FirmwareVersionConverter implements Realm.Transaction {

    public final FirmwareVersionDto firmwareVersionDto;

    public FirmwareVersionConverter(FirmwareVersionDto firmwareVersionDto) {
        this.firmwareVersionDto = firmwareVersionDto;
    }

    @Override
    public final void execute(Realm realm) {
        FirmwareVersionDto firmwareVersionDto = this.firmwareVersionDto;
        FirmwareVersion firmwareVersion = new FirmwareVersion();
        // The checksum arrives as text and is parsed as a decimal int, so "1234" becomes 1234; a
        // non-numeric or null string throws NumberFormatException, and nothing reaches realm.
        firmwareVersion.setChecksum(Integer.parseInt(firmwareVersionDto.checksum));
        firmwareVersion.setData(firmwareVersionDto.data);
        firmwareVersion.setDataLength(firmwareVersionDto.dataLength);
        firmwareVersion.setDecodedDataLength(firmwareVersionDto.decodedDataLength);
        firmwareVersion.setVersion(firmwareVersionDto.version);
        realm.l0(firmwareVersion);
    }
}
