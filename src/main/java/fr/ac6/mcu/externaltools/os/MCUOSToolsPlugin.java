/*
 * Eclipse UI plugin activator that keeps a static handle to its running instance and turns this
 * bundle's "resources" and "tools" folders into absolute file-system paths. start and stop set and
 * clear the handle, which getUniqueIdentifier reads to choose the bundle ID. Folder lookups
 * resolve bundle entries through FileLocator, then fixFileURL, which throws
 * IllegalArgumentException unless the resolved URL uses the file protocol. Compiler and OpenOCD
 * locations come from their own plugin classes.
 */
package fr.ac6.mcu.externaltools.os;

import fr.ac6.mcu.externaltools.arm_none.win32.MCUCompilerPlugin;
import fr.ac6.mcu.externaltools.openocd.win32.MCUOpenocdPlugin;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

public class MCUOSToolsPlugin extends AbstractUIPlugin {
	public static final String PLUGIN_ID = "fr.ac6.mcu.externaltools.win32";

	private static MCUOSToolsPlugin plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The handle is set only after super.start succeeds, so getDefault returns null until the
		// bundle has fully started.
		MCUOSToolsPlugin.plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so callers fall back to PLUGIN_ID while the bundle shuts
		// down.
		MCUOSToolsPlugin.plugin = null;
		super.stop(context);
	}

	public static MCUOSToolsPlugin getDefault() {
		return MCUOSToolsPlugin.plugin;
	}

	public static String getUniqueIdentifier() {
		if (MCUOSToolsPlugin.getDefault() == null) {
			// If the default instance is not yet initialized,
			// return a static identifier.
			return PLUGIN_ID;
		}
		return MCUOSToolsPlugin.getDefault().getBundle().getSymbolicName();
	}

	public static String getResourceLocation() throws URISyntaxException, IOException {
		// Uses the static fallback ID when the activator has not started.
		Bundle bundle = Platform.getBundle(MCUOSToolsPlugin.getUniqueIdentifier());
		URL fileURL = bundle.getEntry("resources");
		return new File(MCUOSToolsPlugin.fixFileURL(FileLocator.resolve(fileURL))).getAbsolutePath();
	}

	public static String getToolsLocation() throws URISyntaxException, IOException {
		Bundle bundle = Platform.getBundle(MCUOSToolsPlugin.getUniqueIdentifier());
		URL fileURL = bundle.getEntry("tools");
		return new File(MCUOSToolsPlugin.fixFileURL(FileLocator.resolve(fileURL))).getAbsolutePath();
	}

	public static String getRoamingLocation() {
		return System.getenv("APPDATA") + File.separatorChar + IMCUToolsConstants.ROAMING_DIRECTORY;
	}

	public static String getMakeLocation() throws URISyntaxException, IOException {
		// With a tools folder at C:\p\tools on Windows, this gives C:\p\tools\make.
		return getToolsLocation() + File.separatorChar + "make";
	}

	public static String getCompilerLocation() throws URISyntaxException, IOException {
		return MCUCompilerPlugin.getCompilerLocation();
	}

	public static String getOpenOcdLocation() throws URISyntaxException, IOException {
		return MCUOpenocdPlugin.getOpenOcdLocation();
	}

	public static String getOpenOcdBinName() {
		return "openocd.exe";
	}

	public static String getFlasherLocation() throws URISyntaxException, IOException {
		return MCUOSToolsPlugin.getToolsLocation() + File.separatorChar + "flasher";
	}

	public static URI fixFileURL(URL url) {
		if ("file".equals(url.getProtocol())) {
			// Rebuilding through File turns the file URL's path into a URI that File(URI) on the
			// calling line accepts.
			return new File(url.getFile()).toURI();
		}

		throw new IllegalArgumentException();
	}
	
	public static String getOpenOcdEnvp() {
		return null;
	}
}
