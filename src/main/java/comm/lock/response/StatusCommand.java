/*
 * Sets command code 0x29; everything else comes from ExtendedCommand.
 */
package comm.lock.response;

public class StatusCommand extends ExtendedCommand {



    @Override
    public int getCommandCode() {
        return 0x29;
    }



}
