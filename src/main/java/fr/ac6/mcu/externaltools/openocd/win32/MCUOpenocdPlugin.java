/*
 * Builds the OpenOCD directory path by appending "openocd", joined with the platform's separator
 * character, to the shared tools location.
 */
package fr.ac6.mcu.externaltools.openocd.win32;

import fr.ac6.mcu.externaltools.os.MCUOSToolsPlugin;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;

public class MCUOpenocdPlugin {
	public static String getOpenOcdLocation() throws URISyntaxException, IOException {
		return MCUOSToolsPlugin.getToolsLocation() + File.separatorChar + "openocd";
	}
}
