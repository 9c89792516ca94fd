package se.dravavia.tesapp.data.models;

import f.b.FirmwareSignatureRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * The signature of the recommended firmware for one lock.
 */
public class FirmwareSignature extends RealmObject implements FirmwareSignatureRealmProxyInterface {

    private String DeviceAddress;
    private String FirmwareVersion;
    private String Signature;

    public FirmwareSignature() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setDeviceAddress(String value) {
        realmSet$DeviceAddress(value);
    }

    public void setFirmwareVersion(String value) {
        realmSet$FirmwareVersion(value);
    }

    public String getSignature() {
        return realmGet$Signature();
    }

    public void setSignature(String value) {
        realmSet$Signature(value);
    }

    @Override
    public String realmGet$DeviceAddress() {
        return DeviceAddress;
    }

    @Override
    public void realmSet$DeviceAddress(String value) {
        this.DeviceAddress = value;
    }

    @Override
    public String realmGet$FirmwareVersion() {
        return FirmwareVersion;
    }

    @Override
    public void realmSet$FirmwareVersion(String value) {
        this.FirmwareVersion = value;
    }

    @Override
    public String realmGet$Signature() {
        return Signature;
    }

    @Override
    public void realmSet$Signature(String value) {
        this.Signature = value;
    }
}
