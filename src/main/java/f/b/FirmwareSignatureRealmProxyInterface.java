/*
 * Declares getter and setter pairs for three string properties: DeviceAddress, FirmwareVersion and
 * Signature.
 */
package f.b;

public interface FirmwareSignatureRealmProxyInterface {

  String realmGet$DeviceAddress();
  String realmGet$FirmwareVersion();
  void realmSet$DeviceAddress(String value);
  void realmSet$FirmwareVersion(String value);

  String realmGet$Signature();
  void realmSet$Signature(String value);
}
