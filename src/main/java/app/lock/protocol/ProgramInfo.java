/*
 * Plain holder for a program's version, subversion and build numbers, two bc4 numbers, and high
 * and low type codes. toString prints each field on its own CRLF-ended line with lowercase labels.
 */
package app.lock.protocol;

public class ProgramInfo {
	public int programVersion;
	public int programSubversion;
	public int programBuild;
	public int bc4Major;
	public int bc4Minor;
	public int programTypeCodeHigh;
	public int programTypeCodeLow;
	public int hardwareTypeHigh;
	public int hardwareTypeLow;

	@Override
	public String toString() {
		final StringBuffer s = new StringBuffer();
		s.append("programversion: ").append(programVersion).append("\r\n");
		s.append("programsubversion: ").append(programSubversion).append("\r\n");
		s.append("programbuild: ").append(programBuild).append("\r\n");
		s.append("bc4major: ").append(bc4Major).append("\r\n");
		s.append("bc4minor: ").append(bc4Minor).append("\r\n");
		s.append("programtypecode_h: ").append(programTypeCodeHigh).append("\r\n");
		s.append("programtypecode_l: ").append(programTypeCodeLow).append("\r\n");
		s.append("hardware_type_h: ").append(hardwareTypeHigh).append("\r\n");
		s.append("hardware_type_l: ").append(hardwareTypeLow).append("\r\n");
		return s.toString();
	}
}
