/*
 * Scans for BLE devices with the legacy adapter scan and filters them by their raw advertisement
 * bytes. The scan callback finds the manufacturer specific record and reads a little-endian
 * customer id. From that id and the bytes that follow, it picks an address type and an address,
 * and for one id also a firmware version and an auto-open flag. A device reaches the listener only
 * when it matched and its address type is not 1, and startScan and stopScan register and remove
 * that same callback object.
 */
package app.ble.gatt;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

@TargetApi (18)
public class LeScanner {

    /**
     * Parses the advertisement packet by hand: looks for the manufacturer
     * specific data record (AD type 0xFF) and reads the customer id and the
     * payload that follows it.
     */
    public final BluetoothAdapter.LeScanCallback scanCallback = (device, rssi, scanRecord) -> {
        int offset = 0;
        int bytesleft = 0;
        boolean eofRecord = false;

        // find the manufacturer specific data record (AD type 0xFF)
        while (offset < scanRecord.length) {
            // Each record is a length byte followed by a type byte and data, with the length
            // counting both; masking reads it unsigned. On type 0xFF the loop stops with offset on
            // the type byte, otherwise offset jumps to the next length byte.
            bytesleft = ((int) scanRecord[offset++]) & 0x0ff; //len at start
            if (bytesleft == 0) { // nothing left in packet to process
                offset = scanRecord.length;
                break;
            }
            if (offset < scanRecord.length && (((int) scanRecord[offset]) & 0x0ff) == 0xff) {
                eofRecord = true;
                break;
            }
            offset += bytesleft;
        }
        int firmwareVersion = 0;
        boolean isAutoOpen = false;
        String address = null;
        int addressType = 0;
        boolean found = false;
        // the record was found and fits in the packet
        if (eofRecord && bytesleft >= 3 && ((offset + bytesleft) <= scanRecord.length)) {
            // Id bytes follow the type byte, low byte first: a record 05 FF 51 04 gives 0x0451,
            // the main id. A bytesleft of at least 3 keeps both id bytes inside the record.
            int customerId = (0x0ff & ((int) scanRecord[offset + 1])) | ((((int) (scanRecord[offset + 2])) << 8) & 0x0ff00);
            if (customerId == MAIN_CUSTOMER_ID) {
                int rspVersion = 0;
                if (7 < bytesleft) {
                    // Byte 7 of the packet is read at a fixed index: its high nibble picks the
                    // layout and its low nibble gives how many bytes to skip.
                    byte flagsLen = scanRecord[7];
                    int type = (flagsLen >> 4) & 0xF;
                    int len = flagsLen & 0xF;
                    // Layout 1 needs the four bytes after the skipped ones; with len 2 those are
                    // indexes 11 to 14, so the packet must be longer than 14.
                    if (type == 1 && (7 + len + 1 + 4) < scanRecord.length) {
                        firmwareVersion = scanRecord[7 + len + 1 + 1] & 0x0F;
                        // version in the top two bits, read unsigned
                        rspVersion = (scanRecord[7 + len + 1 + 1] >> 6) & 0x3;
                        address = "18:E2:88:" +
                                String.format("%02X", scanRecord[7 + len + 1 + 2]) + ":" +
                                String.format("%02X", scanRecord[7 + len + 1 + 3]) + ":" +
                                String.format("%02X", scanRecord[7 + len + 1 + 4]);
                        found = true;
                        isAutoOpen = true;
                    } else if (type == 0 && len == 4) {
                        firmwareVersion = scanRecord[8] & 0x0F;
                        rspVersion = (scanRecord[8] >> 6) & 0x3;
                        address = device.getAddress();
                        found = true;
                    } //else default found = false
                } //else default found = false
                // rspVersion, from 0 to 3, maps to address types 2, 3, 4 and 1, so version 3 gives
                // type 1 and is never reported.
                addressType = mapAddressType(rspVersion);
            } else {
                if (customerId == USA_CUSTOMER_ID){
                    addressType = 2;
                } else if (customerId == EU_CUSTOMER_ID){
                    addressType = 3;
                } else if (customerId == NORDIC_SEMI_CUSTOMER_ID){
                    addressType = 4;
                } else{
                    // unknown customer id
                    addressType = 1;
                }

                // check for the 18 E2 88 prefix bytes
                if ((offset + 5) < scanRecord.length && (scanRecord[offset + 3] == (byte) 0x18) && (scanRecord[offset + 4] == (byte) 0xe2)) {
                    found = scanRecord[offset + 5] == (byte) 0x88;
                } else {
                    found = false;
                }
                address = device.getAddress();
            }
        }
        if (found && addressType != 1) {
            // The boolean argument is true only for address type 3.
            LeScanner.this.listener.onScan(device, rssi, addressType == 3, addressType, address.toUpperCase(), firmwareVersion, isAutoOpen);
        }
    };

    private static final int USA_CUSTOMER_ID = 0x2509;
    private static final int EU_CUSTOMER_ID = 0x1209;
    private static final int MAIN_CUSTOMER_ID = 0x0451;
    private static final int NORDIC_SEMI_CUSTOMER_ID = 0x0709;

    public final ScanListener listener;
    public BluetoothAdapter adapter;

    public LeScanner(ScanListener listener, BluetoothAdapter adapter) {
        this.listener = listener;
        this.adapter = adapter;
    }

    public void startScan() {
        adapter.startLeScan(scanCallback);
    }

    public void stopScan() {
        try {
            // Any NullPointerException, including one from a null adapter, is swallowed here.
            adapter.stopLeScan(scanCallback);
        } catch (NullPointerException e) {
            // ignored
        }
    }

    private int mapAddressType(int rspVersion) {
        switch (rspVersion) {
            case 0:
                return 2;
            case 1:
                return 3;
            case 2:
                return 4;
            default:
                //unknown value
                return 1;
        }
    }
}
