package com.brivalio.hydra;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Console;
import org.bukkit.Server;
import org.junit.ClassRule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the stand-in server in a new folder, loads the plugin from its plugin.yml as the server
 * does, and acts through the server's console.
 */
public abstract class HydraTest
{
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	protected static Server server;

	private static final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private static Console console;

	/**
	 * @param config: lines written to plugins/Hydra/config.yml first, if any
	 */
	protected static void start(String... config) throws Exception
	{
		if(config.length > 0)
		{
			File file = new File(folder.getRoot(), "plugins/Hydra/config.yml");
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), Arrays.asList(config));
		}
		server = new Server(folder.getRoot(), new PrintStream(output, true, "UTF-8"));
		server.load(HydraTest.class.getClassLoader());
		console = new Console(server);
	}

	/**
	 * Runs console lines
	 * @return what the server printed since the last run
	 */
	protected static String run(String... lines)
	{
		for(String line : lines)
		{
			console.run(line);
		}
		String printed = new String(output.toByteArray(), StandardCharsets.UTF_8);
		output.reset();
		return printed;
	}

	protected static String[] times(int count, String line)
	{
		return Collections.nCopies(count, line).toArray(new String[0]);
	}
}
