// Stand-in for the Bukkit API (no registry serves it): only the members this plug-in and the stand-in server use.
package org.bukkit.configuration;

public interface Configuration {

	Object get(String path);
}
