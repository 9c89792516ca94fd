/*
 * Accessor pairs for five properties: Data, Version, Checksum, DecodedDataLength and DataLength.
 * Checksum is an int; the others are strings.
 */
package app.data.realm;

public interface VersionedDataInterface {
    String realmGet$Data();
    void realmSet$Data(String data);
    String realmGet$Version();
    void realmSet$Version(String version);
    int realmGet$Checksum();
    void realmSet$Checksum(int Checksum);
    String realmGet$DecodedDataLength();
    void realmSet$DecodedDataLength(String decodedDataLength);
    String realmGet$DataLength();
    void realmSet$DataLength(String dataLength);
}
