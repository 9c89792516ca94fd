package app.mobile.client.lock.protocol.bluetooth.command;

import comm.lock.response.ExtendedCommand;

/**
 * Locks the door (command 0x28); StatusCommand (0x29) unlocks it.
 */
public class LockEventCommand extends ExtendedCommand {

    @Override
    public int getCommandCode() {
        return 0x28;
    }
}
