package app.mobile.client.lock.protocol.bluetooth.command;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import app.lock.LicenseToken;
import app.lock.protocol.BaseCommand;
import app.lock.protocol.FirmwareTransfer;
import comm.lock.LockEvent;
import comm.lock.response.LockCommand;

/**
 * Sends a firmware image to a lock in upgrade mode: a header (command 0x41: the image length, its
 * checksum and the signed header), then the image in blocks (command 0x42), each confirmed by the
 * lock. The lock checks the image after the last block and restarts with it.
 */
public class FirmwareSender extends LockCommand {

    public final FirmwareTransfer transfer;
    public final UpgradeCommand upgradeCommand;
    public LockEvent listener;
    /**
     * The block being sent, or null while the header is.
     */
    public byte[] block;

    public FirmwareSender(FirmwareTransfer transfer, UpgradeCommand upgradeCommand) {
        this.transfer = transfer;
        this.upgradeCommand = upgradeCommand;
    }

    @Override
    public int getCommandCode() {
        return block == null ? 0x41 : 0x42;
    }

    @Override
    public byte[] getPayload() throws IOException {
        if (block != null) {
            return block;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(transfer.firmwareSize);
        // the image's checksum, which BtLockUpgradeCommunicator passes as the block index
        out.writeShort(transfer.blockIndex);
        out.write(transfer.payload);
        return bytes.toByteArray();
    }

    @Override
    public void send(LicenseToken token, BaseCommand connection) throws IOException {
        block = null;
        super.send(token, connection);
        FirmwareTransfer.ChunkReader chunks = transfer.new ChunkReader(transfer.totalBlocks);
        while (chunks.hasMoreElements()) {
            block = (byte[]) chunks.nextElement();
            super.send(token, connection);
            if (listener != null) {
                listener.onProgress(chunks.bytesRead * 100 / Math.max(1, transfer.firmwareSize));
            }
        }
        upgradeCommand.listener.onDisconnected();
    }
}
