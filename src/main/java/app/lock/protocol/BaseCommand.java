package app.lock.protocol;

/**
 * Each command performs its step in execute and returns no result.
 */
public abstract class BaseCommand {

	public abstract void execute();

	/**
	 * Ends the command; the same as execute.
	 */
	public void close() {
		execute();
	}
}
