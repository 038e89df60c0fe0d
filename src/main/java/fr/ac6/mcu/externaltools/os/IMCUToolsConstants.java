/*
 * Declares one shared constant: the roaming directory name, Ac6.
 */
package fr.ac6.mcu.externaltools.os;

public interface IMCUToolsConstants {
	String ROAMING_DIRECTORY = "Ac6";
}
