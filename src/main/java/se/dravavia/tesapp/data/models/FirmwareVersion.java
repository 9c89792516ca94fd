package se.dravavia.tesapp.data.models;

import app.data.realm.VersionedDataInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * A lock firmware image downloaded from the server, by version.
 */
public class FirmwareVersion extends RealmObject implements VersionedDataInterface {

    private String Version;
    private String DataLength;
    private String DecodedDataLength;
    private String Data;
    private int Checksum;

    public FirmwareVersion() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getVersion() {
        return realmGet$Version();
    }

    public void setVersion(String value) {
        realmSet$Version(value);
    }

    public void setDataLength(String value) {
        realmSet$DataLength(value);
    }

    public void setDecodedDataLength(String value) {
        realmSet$DecodedDataLength(value);
    }

    public String getData() {
        return realmGet$Data();
    }

    public void setData(String value) {
        realmSet$Data(value);
    }

    public int getChecksum() {
        return realmGet$Checksum();
    }

    public void setChecksum(int value) {
        realmSet$Checksum(value);
    }

    @Override
    public String realmGet$Version() {
        return Version;
    }

    @Override
    public void realmSet$Version(String value) {
        this.Version = value;
    }

    @Override
    public String realmGet$DataLength() {
        return DataLength;
    }

    @Override
    public void realmSet$DataLength(String value) {
        this.DataLength = value;
    }

    @Override
    public String realmGet$DecodedDataLength() {
        return DecodedDataLength;
    }

    @Override
    public void realmSet$DecodedDataLength(String value) {
        this.DecodedDataLength = value;
    }

    @Override
    public String realmGet$Data() {
        return Data;
    }

    @Override
    public void realmSet$Data(String value) {
        this.Data = value;
    }

    @Override
    public int realmGet$Checksum() {
        return Checksum;
    }

    @Override
    public void realmSet$Checksum(int value) {
        this.Checksum = value;
    }
}
