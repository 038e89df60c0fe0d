/*
 * Boots an OSGi framework from the first ServiceLoader factory, installs every class path entry as
 * a reference bundle, and starts the one matching the plugin ID; main then reflectively prints
 * each named static method's result.
 */
package fr.ac6.mcu.externaltools.os;

import java.io.File;
import java.util.Map;
import java.util.ServiceLoader;

import org.osgi.framework.Bundle;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

// Stand-in for the Eclipse host, which cannot run here: starts Equinox with the class path's bundles.
public class EclipseHost {
	static Framework framework;

	public static Bundle start() throws Exception {
		// Storage is wiped on first init, and the system bundle exports org.eclipse.ui.plugin so
		// that imports of it resolve.
		framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(Map.of(
				"org.osgi.framework.storage.clean", "onFirstInit",
				"org.osgi.framework.system.packages.extra", "org.eclipse.ui.plugin"));
		framework.start();
		Bundle plugin = null;
		for (String path : System.getProperty("java.class.path").split(File.pathSeparator)) {
			// Entries that cannot be installed as bundles throw and are skipped.
			try {
				Bundle bundle = framework.getBundleContext().installBundle("reference:file:" + path);
				if (MCUOSToolsPlugin.PLUGIN_ID.equals(bundle.getSymbolicName())) {
					plugin = bundle;
				}
			} catch (Exception e) {
			}
		}
		plugin.start();
		return plugin;
	}

	public static void main(String[] args) throws Exception {
		Class<?> plugin = start().loadClass(MCUOSToolsPlugin.class.getName());
		for (String name : args) {
			System.out.println(name + ": " + plugin.getMethod(name).invoke(null));
		}
		framework.stop();
	}
}
