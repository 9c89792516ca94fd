package app.mobile.client.lock.protocol.bluetooth.command;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import app.device.lock.DeviceListener;
import app.lock.LicenseToken;
import app.lock.protocol.BaseCommand;
import app.sync.ReferenceDataLoader;
import app.util.AppUtils;
import comm.lock.response.LockCommand;
import se.dravavia.tesapp.data.models.TBDN;
import se.dravavia.tesapp.managers.bt.commonlock.LockException;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetLockInfoAction;
import se.dravavia.tesapp.tesrest.model.actiondata.department.LockInfoReceivedData;
import se.dravavia.tesapp.tesrest.model.generaldata.LockDto;

/**
 * Opens a session on a BT lock with the user's key (command 0x20: the validity window as epoch
 * seconds, then the key), then sends the command it wraps. When the lock refuses the key (error
 * 71) on a first attempt, the lock's keys are fetched from the server again and handed to the
 * listener, which retries with them.
 */
public class ConnectCommand extends LockCommand {

    public final LicenseToken license;
    public final boolean reconnect;
    public final LockCommand command;
    public final ReferenceDataLoader referenceDataLoader;
    public final DeviceListener listener;

    public ConnectCommand(LicenseToken license, boolean reconnect, LockCommand command,
                          ReferenceDataLoader referenceDataLoader, DeviceListener listener) {
        this.license = license;
        this.reconnect = reconnect;
        this.command = command;
        this.referenceDataLoader = referenceDataLoader;
        this.listener = listener;
    }

    @Override
    public int getCommandCode() {
        return 0x20;
    }

    @Override
    public byte[] getPayload() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt((int) (license.validFrom.getTime() / 1000L));
        out.writeInt((int) (license.validTo.getTime() / 1000L));
        out.write(license.data);
        return bytes.toByteArray();
    }

    @Override
    public void connect(LicenseToken token, BaseCommand connection) throws IOException {
        try {
            super.connect(token, connection);
        } catch (LockException e) {
            TBDN keys = e.errorCode == 71 && !reconnect ? fetchKeys() : null;
            if (keys == null) {
                throw e;
            }
            // This attempt reports nothing; the retry with the new keys does.
            listener.onConnected();
            listener.onDataReceived(keys);
            return;
        }
        if (command != null) {
            command.send(token, connection);
            status = command.status;
        }
    }

    /**
     * The lock's keys as the server has them now, or null when it has none for this lock.
     */
    public final TBDN fetchKeys() {
        try {
            LockInfoReceivedData lockInfo = referenceDataLoader.serverHandler
                    .addAction(new GetLockInfoAction(), referenceDataLoader.session.getDepartmentGuid(), true)
                    .blockingFirst();
            String address = license.label.replace(":", "");
            for (LockDto lock : lockInfo.locks) {
                if (lock.tbdn != null && address.equalsIgnoreCase(lock.deviceAddress.replace(":", ""))) {
                    return AppUtils.toTbdn(lock.tbdn);
                }
            }
        } catch (RuntimeException e) {
            timber.log.Timber.w(e, "BT could not fetch new keys.");
        }
        return null;
    }
}
