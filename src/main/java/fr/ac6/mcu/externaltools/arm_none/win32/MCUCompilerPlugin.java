/*
 * Builds the compiler directory path by appending "compiler", joined with the platform's separator
 * character, to the shared tools location.
 */
package fr.ac6.mcu.externaltools.arm_none.win32;

import fr.ac6.mcu.externaltools.os.MCUOSToolsPlugin;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;

public class MCUCompilerPlugin {
	public static String getCompilerLocation() throws URISyntaxException, IOException {
		return MCUOSToolsPlugin.getToolsLocation() + File.separatorChar + "compiler";
	}
}
