/*
 * Names seven operation failure kinds, from firmware size and CRC failures to an invalid command
 * or response.
 */
package app.lock.protocol2;

public enum OperationError {
	INVALID_FW_SIZE,
	INVALID_COMMAND,
	FW_WRITE_OVERFLOW,
	BAD_TRANSFER_CRC,
	BAD_FLASH_CRC,
	NO_VALID_FW,
	INVALID_RESPONSE,
}
