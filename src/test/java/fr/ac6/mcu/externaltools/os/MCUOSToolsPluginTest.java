/*
 * Starts the plugin bundle in a live framework, checks each static location method through
 * reflection against paths under target/classes/tools, then confirms getDefault returns null once
 * the bundle stops.
 */
package fr.ac6.mcu.externaltools.os;

import static org.junit.Assert.*;

import java.io.File;
import java.net.URL;

import org.junit.Test;
import org.osgi.framework.Bundle;

public class MCUOSToolsPluginTest {
	Class<?> plugin;

	Object call(String name) throws Exception {
		return plugin.getMethod(name).invoke(null);
	}

	@Test
	public void startedBundleAnswersEachJob() throws Exception {
		Bundle bundle = EclipseHost.start();
		// The class must come from the bundle's loader rather than this test's, so the calls see
		// the started bundle's static state.
		plugin = bundle.loadClass(MCUOSToolsPlugin.class.getName());
		String tools = new File("target/classes/tools").getAbsolutePath() + File.separator;
		assertNotNull(call("getDefault"));
		assertEquals(bundle.getSymbolicName(), call("getUniqueIdentifier"));
		assertEquals(tools + "make", call("getMakeLocation"));
		assertEquals(System.getenv("APPDATA") + File.separator + "Ac6", call("getRoamingLocation"));
		assertEquals(tools + "compiler", call("getCompilerLocation"));
		assertEquals(tools + "openocd", call("getOpenOcdLocation"));
		bundle.stop();
		assertNull(call("getDefault"));
		EclipseHost.framework.stop();
	}

	@Test(expected = IllegalArgumentException.class)
	public void fixFileURLRefusesOtherProtocols() throws Exception {
		MCUOSToolsPlugin.fixFileURL(new URL("http://localhost"));
	}
}
